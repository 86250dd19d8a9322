/*
 * Shows the calories dashboard as a paged vertical list of daily activity summaries, with an
 * overview fragment handed to the list adapter. A presenter injected through setPresenter drives
 * the list. onViewCreated wires the RecyclerView and asks the presenter to init its data source,
 * onResume and onStop start and stop it, and pages come back through setSummaries. setEnabled
 * follows visibility changes, starting or stopping the tracer and scrolling the list back to the
 * top. When the scroll listener asks for more items, the presenter retries failed requests.
 */
package com.solrerio

import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import androidx.recyclerview.widget.SimpleItemAnimator

import androidx.paging.PagedList

import com.portfolio.platform.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewFragment
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailActivity
import java.util.Date

class DashboardCaloriesFragment : BaseFragment(), CaloriesDashboardView, DateRangeCallback,
    EnableCallback {

    /**
     * Lateinit, so anything that can run before onCreateView must check isInitialized first, as
     * setEnabled does.
     */
    private lateinit var mBinding: AutoClearedValue<FragmentDashboardCaloriesBinding>
    /**
     * Set only by setPresenter, which must come before onViewCreated and onResume or the lateinit
     * read throws.
     */
    private lateinit var mPresenter: CaloriesDashboardPresenter
    private lateinit var mDashboardCaloriesAdapter: DashboardCaloriesAdapter
    private var overviewFragment: CaloriesOverviewFragment? = null

    /**
     * Kept so reloadData and setEnabled can reset its paging state after the list returns to the
     * top.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun needsLazyLoad(): Boolean {
        return false
    }

    override fun setEnabled(visible: Boolean) {
        FLogger.local.d(
            "onVisibleChanged",
            "DashboardCaloriesFragment visible=$visible, tracer=${getTracer()}, isRunning=${getTracer()?.isRunning}"
        )
        if (visible) {
            getTracer()?.start()
            // isVisible plus the lateinit check keeps this from reaching for a view that has not
            // been inflated.
            if (isVisible() && ::mBinding.isInitialized) {
                getBinding()?.recyclerView?.let {
                    // Already at the top: nothing to scroll back
                    val firstItemView = it.findViewHolderForAdapterPosition(0)?.itemView
                    // let is inline, so this return leaves setEnabled entirely, skipping both the
                    // scroll and the listener reset.
                    if (firstItemView?.y == 0f) {
                        return
                    }

                    // Animated scroll, then resetState so the listener's load-more tracking starts
                    // over from the top.
                    it.smoothScrollToPosition(0)
                    scrollListener?.resetState()
                }
            }
        } else {
            getTracer()?.stop("")
        }
    }

    override fun reloadData() {
        scrollListener?.resetState()
    }

    override fun getFragmentName(): String = "DashboardCaloriesFragment"

    fun getBinding(): FragmentDashboardCaloriesBinding? {
        return mBinding.value
    }

    override fun setPresenter(presenter: CaloriesDashboardPresenter) {
        this.mPresenter = presenter
    }

    override fun showLoadError() {
        if (isActive) DialogUtils.INSTANCE.showNetworkErrorDialog(childFragmentManager)
    }

    override fun setSummaries(summaries: PagedList<ActivitySummary>) {
        mDashboardCaloriesAdapter.updateSummaries(summaries)
    }

    override fun onDate(date: Date) {
        FLogger.local.d("DashboardCaloriesFragment", "onDayClicked: $date")
        // A null context, as on a detached fragment, skips opening the detail screen.
        context?.let {
            CaloriesDetailActivity.Companion().start(date, it)
        }
    }

    override fun onDateRange(startWeekDate: Date, endWeekDate: Date) {
        FLogger.local.d(
            "DashboardCaloriesFragment",
            "onWeekClicked - startWeekDate=$startWeekDate, endWeekDate=$endWeekDate"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val dataBinding = DataBindingUtil.inflate<FragmentDashboardCaloriesBinding>(
            inflater,
            R.layout.fragment_dashboard_calories,
            container,
            false,
            dataBindingComponent
        )
        mBinding = AutoClearedValue(this, dataBinding)
        return mBinding.value!!.root
    }

    override fun onDestroy() {
        FLogger.local.d("DashboardCaloriesFragment", "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // On a normal teardown onStop runs first, so the presenter's stop is called twice.
        mPresenter.stop()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
        getTracer()?.start()
    }

    override fun onStop() {
        super.onStop()
        mPresenter.stop()
        getTracer()?.stop("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses an overview fragment the child manager already holds under this tag, for example
        // after recreation, instead of creating a second one.
        overviewFragment =
            childFragmentManager.findFragmentByTag("CaloriesOverviewFragment") as CaloriesOverviewFragment?
        if (overviewFragment == null) {
            overviewFragment = CaloriesOverviewFragment()
        }
        val diffCallback = ActivitySummaryDiffCallback()
        mDashboardCaloriesAdapter = DashboardCaloriesAdapter(
            diffCallback,
            PortfolioApp.instance,
            this,
            childFragmentManager,
            overviewFragment!!
        )
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getBinding()?.recyclerView?.apply {
            layoutManager = linearLayoutManager
            adapter = mDashboardCaloriesAdapter
            scrollListener = CaloriesScrollListener(
                this,
                layoutManager as LinearLayoutManager,
                this@DashboardCaloriesFragment,
                linearLayoutManager
            )
            addOnScrollListener(scrollListener!!)
            // With a cache size of 0, rows scrolled back into view are rebound by the adapter
            // rather than reused as they were.
            setItemViewCacheSize(0)
            val divider = DashboardItemDecoration(linearLayoutManager.orientation)
            val drawable = ContextCompat.getDrawable(this.context, R.drawable.bg_item_decoration_1w)
            divider.setDivider(drawable!!)
            this.addItemDecoration(divider)
            // Runs only after the adapter and scroll listener are attached, so pages arriving
            // through setSummaries have an adapter to land in. It is skipped entirely if the
            // binding or recycler view is null.
            mPresenter.initDataSource()
        }
        val itemAnimator = getBinding()?.recyclerView?.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // Turns off change crossfades so updated summary rows redraw in place.
            itemAnimator.setSupportsChangeAnimations(false)
        }
        initTracer("calories_view")
        activity?.let { activity ->
            ViewModelProviders.of(activity).get(IntValueViewModel::class.java)
        }
    }

    companion object {
        val TAG: String = DashboardCaloriesFragment::class.java.simpleName

        /**
         * Lets the nested scroll listener reach the private presenter of the fragment it holds.
         */
        fun getPresenter(dq: DashboardCaloriesFragment): CaloriesDashboardPresenter {
            return dq.mPresenter
        }
    }


    /**
     * Scroll events are ignored in onScrolled; each load-more request is answered by
     * retryAllFailed on the fragment's presenter.
     */
    class CaloriesScrollListener(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        private val fragment: DashboardCaloriesFragment,
        viewManager: LinearLayoutManager
    ) :
        EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onScrolled(dx: Int, dy: Int) {

        }

        override fun onLoadMore(totalItemsCount: Int) {
            getPresenter(fragment).retryAllFailed()
        }

    }
}
