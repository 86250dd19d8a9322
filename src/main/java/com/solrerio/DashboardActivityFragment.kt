/*
 * Shows a vertical, paged list of step activity summaries, opens a detail screen for a chosen day,
 * and redraws visible rows when the distance unit changes. setPresenter must inject the presenter
 * first. onViewCreated builds the adapter with a shared overview child fragment, configures the
 * RecyclerView and then starts the presenter's data source. After that, page lists flow in through
 * setData. onResume and onStop start and stop the presenter and tracer together, and onDestroyView
 * detaches the data-source observer. setEnabled pauses or resumes tracing and moves the list back
 * to its first row.
 */
package com.solrerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewFragment
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailActivity
import java.util.Date

class DashboardActivityFragment : BaseFragment(), ActivityView, DateRangeCallback, EnableCallback {
    /**
     * Assigned in onCreateView; setEnabled checks isInitialized because it can be called before
     * the view is inflated.
     */
    lateinit var mBinding: AutoClearedValue<FragmentActivityBinding>
    /**
     * Used without a null check across the lifecycle methods, so setPresenter has to run before
     * onViewCreated.
     */
    lateinit var mPresenter: ActivityPresenter
    lateinit var mDashboardActivitiesAdapter: DashboardActivitiesAdapter
    var overviewFragment: ActivityOverviewFragment? = null
    var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Scrolls back only while the fragment is visible and inflated; hiding just stops the tracer.
     */
    override fun setEnabled(visible: Boolean) {
        if (visible) {
            tracer?.start()
            if (isVisible && this::mBinding.isInitialized) {
                getBinding()?.recyclerView?.run {
                    val holder = findViewHolderForAdapterPosition(0)
                    // Example: if position 0 is off screen (null holder) or partly scrolled to y =
                    // -80f, the list returns to position 0; at y = 0.0f nothing changes.
                    if (holder == null || holder.itemView.y != 0.0f) {
                        scrollToPosition(0)
                        // Reset together with the jump so the endless-scroll tracking starts over
                        // from the top.
                        scrollListener?.resetState()
                    }
                }
            }
        } else {
            tracer?.stop("")
        }
    }

    override fun setPresenter(presenter: ActivityPresenter) {
        this.mPresenter = presenter
    }

    override fun setData(pagedList: PagedList<ActivitySummary>) {
        mDashboardActivitiesAdapter.submitList(pagedList)
    }

    /**
     * Only the currently visible range is passed on. For example, with rows 2 to 5 on screen the
     * call is updateUserUnits(unit, 2, 5). Nothing happens if the binding is missing or the layout
     * manager is not a LinearLayoutManager.
     */
    override fun onDistanceUnitChanged(distanceUnit: Unit) {
        val layoutManager = getBinding()?.recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager as LinearLayoutManager?
            val startIndex: Int = linearLayoutManager!!.findFirstVisibleItemPosition()
            val endIndex: Int = linearLayoutManager!!.findLastVisibleItemPosition()
            mDashboardActivitiesAdapter.updateUserUnits(distanceUnit, startIndex, endIndex)
        }
    }

    override fun onDate(date: Date) {
        FLogger.local.d(TAG, "onDayClicked - date=$date")
        // Skipped when the fragment has no context.
        context?.run {
            ActivityDetailActivity.companion.start(date, this)
        }
    }

    override fun onDateRange(startWeekDate: Date, endWeekDate: Date) {
        FLogger.local.d(TAG, "onWeekClicked - startWeekDate=$startWeekDate, endWeekDate=$endWeekDate")
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun isAnimationEnabled(): Boolean {
        return false
    }

    fun getBinding(): FragmentActivityBinding? {
        return mBinding.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding =
                AutoClearedValue(this, DataBindingUtil.inflate<FragmentActivityBinding>(inflater, 2131558516, container, false, bindingComponent))
        return mBinding.value!!.root
    }

    override fun onDestroy() {
        FLogger.local.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removed before the view goes away so the presenter stops delivering lists to it.
        mPresenter.removeDataSourceObserver()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Paired with mPresenter.stop in onStop, so the presenter runs only between resume and
        // stop.
        mPresenter.start()
        tracer?.start()
    }

    override fun onStop() {
        super.onStop()
        mPresenter.stop()
        tracer?.stop("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the overview fragment already held by the child fragment manager under this tag,
        // so a recreated view does not add a second one.
        overviewFragment =
                childFragmentManager.findFragmentByTag("ActivityOverviewFragment") as ActivityOverviewFragment?
        if (overviewFragment == null) {
            overviewFragment = ActivityOverviewFragment()
        }
        val listener = ActivitySummaryDiffCallback()
        val portfolioApp = PortfolioApp.instance
        // Must be created before the RecyclerView block assigns it as the adapter;
        // onDistanceUnitChanged and setData also rely on it existing.
        mDashboardActivitiesAdapter = DashboardActivitiesAdapter(
                listener,
                portfolioApp,
                this,
                childFragmentManager,
                overviewFragment!!
        )
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getBinding()?.recyclerView?.run {
            this.layoutManager = layoutManager
            adapter = mDashboardActivitiesAdapter
            val linearLayoutManager = this.layoutManager as LinearLayoutManager
            val scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                // On reaching the end of the list, the presenter retries its failed requests
                // rather than loading a page directly.
                override fun onLoadMore(page: Int) {
                    mPresenter.retryAllFailedRequests()
                }

                override fun onScrolled(dx: Int, dy: Int) {
                }
            }
            this@DashboardActivityFragment.scrollListener = scrollListener
            addOnScrollListener(scrollListener)
            // Rows leaving the screen are not kept in the view cache, so they are rebound when
            // scrolled back into view.
            setItemViewCacheSize(0)

            // add divider
            val dividerItemDecoration = DashboardItemDecoration(
                    linearLayoutManager.orientation
            )
            val drawable = ContextCompat.getDrawable(context, 2131230875)!!
            dividerItemDecoration.setDivider(drawable)
            addItemDecoration(dividerItemDecoration)
        }
        getBinding()?.recyclerView?.run {
            itemAnimator.apply {
                // Disabling change animations keeps updated rows, such as those redrawn after a
                // unit change, from animating between old and new contents.
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
            }
        }
        initTracer("steps_view")
        activity?.let {
            val updateSharedViewModel = ViewModelProviders.of(it).get(
                    IntValueViewModel::class.java
            )
        }
        // Runs after the RecyclerView setup and outside the binding block, so the data source is
        // initialized even if the binding is null.
        mPresenter.initDataSource()
    }

    /**
     * Allows the presenter side to restart endless-scroll tracking after the list contents are
     * replaced.
     */
    override fun resetScrollListener() {
        scrollListener?.resetState()
    }

    companion object {
        fun getTag(): String {
            return TAG
        }

        /**
         * The class's simple name; it serves as the log tag and as the value of getFragmentTag.
         */
        val TAG: String = DashboardActivityFragment::class.java.simpleName!!

        fun newInstance(): DashboardActivityFragment {
            return DashboardActivityFragment()
        }
    }
}
