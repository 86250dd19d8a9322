/*
 * Shows the goal-tracking dashboard as a paged vertical list of goal summaries, with an overview
 * fragment passed to the list adapter. The injected presenter sets up its data source in
 * onViewCreated and is started in onResume. It is stopped in onStop, onDestroyView and onDestroy,
 * and it delivers pages through setSummaries. setEnabled ignores its argument and jumps the list
 * to the top whenever the fragment is visible and inflated. Load-more requests from the scroll
 * listener make the presenter retry failed requests.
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
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewFragment
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailActivity
import java.util.Date

class DashboardGoalTrackingFragment : BaseFragment(), GoalTrackingDashboardView,
    DateRangeCallback, EnableCallback {

    /**
     * Lateinit; setEnabled checks isInitialized because it may run before onCreateView.
     */
    private lateinit var mBinding: AutoClearedValue<BaseRecyclerBinding>
    /**
     * Assigned only via setPresenter. onDestroy checks isInitialized, but onViewCreated, onResume,
     * onStop and onDestroyView assume it is set.
     */
    private lateinit var mPresenter: GoalTrackingDashboardPresenter
    private lateinit var mDashboardGoalTrackingAdapter: DashboardGoalTrackingAdapter
    private var overviewFragment: GoalTrackingOverviewFragment? = null

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun needsLazyLoad(): Boolean {
        return false
    }

    companion object {
        @JvmField val TAG = DashboardGoalTrackingFragment::class.java.simpleName!!

        fun newInstance(): DashboardGoalTrackingFragment {
            return DashboardGoalTrackingFragment()
        }

        fun getTAG(): String {
            return TAG
        }

        fun getPresenter(dr: DashboardGoalTrackingFragment): GoalTrackingDashboardPresenter {
            return dr.mPresenter
        }
    }

    /**
     * Behaves the same for true and false: when shown and inflated, the list jumps without
     * animation to position 0 and the scroll listener is reset.
     */
    override fun setEnabled(visible: Boolean) {
        if (isVisible() && ::mBinding.isInitialized) {
            getBinding()?.recyclerView?.let {
                // Already at the top: nothing to scroll back
                val firstItemView = it.findViewHolderForAdapterPosition(0)?.itemView
                // Non-local return from the inline let: a top-aligned first row leaves both scroll
                // position and listener state unchanged.
                if (firstItemView?.y == 0f) {
                    return
                }

                it.scrollToPosition(0)
                scrollListener?.resetState()
            }
        }
    }

    override fun reloadData() {
        scrollListener?.resetState()
    }

    override fun getFragmentName(): String = TAG

    fun getBinding(): BaseRecyclerBinding? {
        return mBinding.value
    }

    override fun setPresenter(presenter: GoalTrackingDashboardPresenter) {
        this.mPresenter = presenter
    }

    override fun setSummaries(summaries: PagedList<GoalTrackingSummary>) {
        mDashboardGoalTrackingAdapter.updateList(summaries)
    }

    override fun onDate(date: Date) {
        FLogger.local.d(TAG, "onDayClicked: $date")
        // No context means the fragment is detached, so the detail activity is not started.
        context?.let {
            GoalTrackingDetailActivity.Companion().start(date, it)
        }
    }

    override fun onDateRange(startWeekDate: Date, endWeekDate: Date) {
        FLogger.local.d(
            TAG,
            "onWeekClicked - startWeekDate=$startWeekDate, endWeekDate=$endWeekDate"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val dataBinding = DataBindingUtil.inflate<BaseRecyclerBinding>(
            inflater,
            R.layout.fragment_dashboard_goal_tracking,
            container,
            false,
            dataBindingComponent
        )
        mBinding = AutoClearedValue(this, dataBinding)
        return mBinding.value!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids a lateinit exception if setPresenter was never called; otherwise stop
        // runs again after onStop and onDestroyView already called it.
        if (::mPresenter.isInitialized) {
            mPresenter.stop()
        }
    }

    override fun onDestroyView() {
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
        // Reuses an overview fragment already registered under this tag with the child manager
        // instead of building a new one.
        overviewFragment =
            childFragmentManager.findFragmentByTag("GoalTrackingOverviewFragment") as GoalTrackingOverviewFragment?
        if (overviewFragment == null) {
            overviewFragment = GoalTrackingOverviewFragment()
        }
        val diffCallback = GoalTrackingSummaryDiffCallback()
        mDashboardGoalTrackingAdapter = DashboardGoalTrackingAdapter(
            diffCallback,
            PortfolioApp.instance,
            this,
            childFragmentManager,
            overviewFragment!!
        )
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getBinding()?.recyclerView?.apply {
            layoutManager = linearLayoutManager
            adapter = mDashboardGoalTrackingAdapter
            scrollListener = GoalTrackingScrollListener(
                this,
                layoutManager as LinearLayoutManager,
                this@DashboardGoalTrackingFragment,
                linearLayoutManager
            )
            addOnScrollListener(scrollListener!!)
            // A cache size of 0 forces rows coming back on screen to be rebound by the adapter.
            setItemViewCacheSize(0)
            val divider = DashboardItemDecoration(linearLayoutManager.orientation)
            val drawable = ContextCompat.getDrawable(this.context, R.drawable.bg_item_decoration_1w)
            divider.setDivider(drawable!!)
            this.addItemDecoration(divider)
            // Requested only after the adapter and scroll listener are attached; skipped if the
            // binding or recycler view is null.
            mPresenter.initDataSource()
        }
        getBinding()?.recyclerView
        getBinding()?.recyclerView?.let {
            val itemAnimator = it.itemAnimator
            // Only a SimpleItemAnimator exposes this switch; turning it off stops changed rows
            // from crossfading.
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.setSupportsChangeAnimations(false)
            }
        }
        activity?.let { activity ->
            ViewModelProviders.of(activity).get(IntValueViewModel::class.java)
        }
    }

    /**
     * onScrolled is empty; load-more requests go to retryAllFailedRequests on the presenter
     * reached through getPresenter.
     */
    class GoalTrackingScrollListener(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        private val fragment: DashboardGoalTrackingFragment,
        viewManager: LinearLayoutManager
    ) :
        EndlessRecyclerViewScrollListener(layoutManager) {

        override fun onScrolled(dx: Int, dy: Int) {
        }

        override fun onLoadMore(totalItemsCount: Int) {
            getPresenter(fragment).retryAllFailedRequests()
        }
    }
}
