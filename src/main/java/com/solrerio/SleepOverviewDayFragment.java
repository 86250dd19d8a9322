/*
 * Shows the day's sleep sessions as a horizontal list that snaps to one page at a time, filled by
 * SleepOverviewDayPresenter through setDetailChartData. The presenter comes in through
 * setPresenter, the adapter is built in onCreateView, and the presenter runs from onResume until
 * onStop. A list pushed before onCreateView has made the adapter is dropped, since nothing holds
 * it.
 */
package com.solrerio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.R;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewDayPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Today tab of the sleep overview: one chart page per sleep session of the day, paged sideways.
 */
public final class SleepOverviewDayFragment extends BaseFragment implements SleepOverviewDayView {
    /**
     * Holds the inflated binding together with this fragment; set in onCreateView.
     */
    public FragmentLifecycleHolder<FragmentSleepOverviewDayBinding> binding;
    public SleepOverviewDayPresenter presenter;
    /**
     * Null until onCreateView runs, which is why setDetailChartData checks it.
     */
    private SleepChartAdapter sessionAdapter;

    @Override
    public String getFragmentName() {
        return "SleepOverviewDayFragment";
    }

    @Override
    public void setPresenter(SleepOverviewDayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setDetailChartData(List<SleepChartAdapter.SleepUiData> listOfSleepSessionUIData) {
        FLogger.INSTANCE.getLocal().d("SleepOverviewDayFragment", "setDetailChartData - size=" + listOfSleepSessionUIData.size());
        // Before onCreateView the list is dropped, not queued; the log line above still reads its
        // size, so a null list throws NullPointerException there.
        if (this.sessionAdapter != null) {
            this.sessionAdapter.setData(listOfSleepSessionUIData);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FLogger.INSTANCE.getLocal().d("SleepOverviewDayFragment", "onCreateView");
        FragmentSleepOverviewDayBinding dayBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sleep_overview_day, container, false, getDataBindingComponent());
        // Starts empty; rows arrive later through setDetailChartData.
        this.sessionAdapter = new SleepChartAdapter(new ArrayList<SleepChartAdapter.SleepUiData>());
        dayBinding.rvSleeps.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dayBinding.rvSleeps.setAdapter(this.sessionAdapter);
        // One session per page.
        new PagerSnapHelper().attachToRecyclerView(dayBinding.rvSleeps);
        this.binding = new FragmentLifecycleHolder<>(this, dayBinding);
        return dayBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("SleepOverviewDayFragment", "onResume");
        if (this.presenter != null) {
            // start and stop are paired across onResume and onStop, so a presenter set after
            // onResume is not started until the next resume.
            this.presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("SleepOverviewDayFragment", "onStop");
        if (this.presenter != null) {
            this.presenter.stop();
        }
    }
}
