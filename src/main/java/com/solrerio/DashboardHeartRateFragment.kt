/*
 * Shows a vertical, paged list of daily heart rate summaries and opens a detail screen for a
 * tapped day. setPresenter must run before onCreateView, because onCreateView builds the adapter,
 * scroll listener and list and then calls initDataSource. Pages then arrive through
 * setHeartRateData and go straight to the adapter. onResume and onPause start and stop the
 * presenter and the tracer as a pair, and onDestroyView detaches the presenter's data source
 * observer.
 */
package com.solrerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewFragment
import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailActivity
import java.util.Date
import java.util.HashMap
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator

class DashboardHeartRateFragment : BaseFragment(), DashboardHeartRateView,
    DateRangeListener, EnableCallback {
    private lateinit var mBinding: AutoClearedValue<FragmentDashboardHeartRateBinding>

    private lateinit var mPresenter: BaseDashboardPresenter
    private lateinit var mDashboardHeartRatesAdapter: HeartRatesAdapter
    private lateinit var overviewFragment: HeartRateOverviewFragment
    private var viewCache: HashMap<*, *>? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        val TAG: String = DashboardHeartRateFragment::class.java.simpleName
        fun newInstance(): DashboardHeartRateFragment {
            return DashboardHeartRateFragment()
        }
    }

    override fun setEnabled(enable: Boolean) {
        // Does nothing while hidden or before onCreateView has run, since reading the unset
        // lateinit mBinding would throw.
        if (isVisible && this::mBinding.isInitialized) {
            // Scroll back to the top unless the first item is already there
            val recyclerView = mBinding.get()?.recyclerView
            val itemViewHolder = recyclerView?.findViewHolderForAdapterPosition(0)
            // A null holder, meaning row 0 is off screen or not laid out, makes this comparison
            // true, so the list scrolls. A first row at y = -120 also scrolls, while one at
            // exactly 0 leaves the list alone.
            if (itemViewHolder?.itemView?.y != 0.0f) {
                recyclerView?.scrollToPosition(0)
                // The endless listener is reset together with the jump, the same reset that
                // refresh() performs.
                scrollListener?.resetState()
            }
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun setPresenter(presenter: BaseDashboardPresenter) {
        this.mPresenter = presenter
    }

    override fun setHeartRateData(heartRateSummaries: PagedList<DailyHeartRateSummary>?) {
        mDashboardHeartRatesAdapter.submitSummaries(heartRateSummaries)
    }

    override fun onDateSelected(date: Date) {
        FLogger.INSTANCE.local.d(TAG, "onDayClicked: $date")
        context?.let {
            // Nothing opens while the fragment is detached and context is null.
            HeartRateDetailActivity.Companion().start(date, it)
        }
    }

    override fun onDateRangeSelected(startWeekDate: Date, endWeekDate: Date) {
        FLogger.INSTANCE.local.d(TAG, "onWeekClicked - startWeekDate=$startWeekDate, endWeekDate=$endWeekDate")
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun isCallbackEnabled(): Boolean {
        return false
    }

    override fun showNetworkError() {
        if (isActive) DialogUtils.INSTANCE.showNetworkErrorDialog(childFragmentManager)
    }

    override fun refresh() {
        scrollListener?.resetState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<FragmentDashboardHeartRateBinding>(
            inflater,
            2131558519,
            container,
            false,
            dataBindingComponent
        )
        // Reuses a child overview fragment already registered under this tag, as after recreation,
        // and creates a new one only when none is found. The adapter receives it along with the
        // child fragment manager.
        overviewFragment =
            (childFragmentManager.findFragmentByTag("HeartRateOverviewFragment") as HeartRateOverviewFragment?)
                ?: HeartRateOverviewFragment()
        val heartRateDiffCallback = DailyHeartRateDiffCallback()
        mDashboardHeartRatesAdapter = HeartRatesAdapter(
            heartRateDiffCallback,
            PortfolioApp.instance,
            this,
            childFragmentManager,
            overviewFragment
        )
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            // The page number is ignored, and reaching the end of the list only asks the presenter
            // to retry failed requests.
            override fun onLoadMore(page: Int) {
                mPresenter.retryAllFailed()
            }

            override fun onScrolled(dx: Int, dy: Int) {

            }
        }
        val divider = DividerItemDecoration(layoutManager.orientation)
        val dividerDrawable = ContextCompat.getDrawable(context!!, 2131230875)!!
        divider.divider = dividerDrawable
        binding.recyclerView.run {
            this.layoutManager = layoutManager
            adapter = mDashboardHeartRatesAdapter
            addOnScrollListener(scrollListener!!)
            // With no off-screen view cache, rows scrolled away are recycled at once and rebound
            // when they return.
            setItemViewCacheSize(0)
            addItemDecoration(divider)
            val itemAnimator = itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                // With change animations off, item updates rebind in place instead of cross-fading
                // between old and new views.
                itemAnimator.supportsChangeAnimations = false
            }
        }
        // Needs mPresenter already set by setPresenter, otherwise the lateinit read throws here.
        mPresenter.initDataSource()
        this.mBinding = AutoClearedValue(this, binding)
        return this.mBinding.get()!!.root
    }

    override fun onDestroy() {
        FLogger.INSTANCE.local.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The presenter's observer is detached before the base class tears down the view.
        mPresenter.removeDataSourceObserver()
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        mPresenter.stop()
        // The tracer exists only after initTracer in onViewCreated, hence the null-safe call.
        // Stopping it here pairs with the start in onResume.
        getTracer()?.stop("")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
        getTracer()?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists and before onResume, which starts this tracer.
        initTracer("heart_rate_view")
        activity?.let {
            val viewModel = ViewModelProviders.of(it).get(IntValueViewModel::class.java)
        }
    }
}
