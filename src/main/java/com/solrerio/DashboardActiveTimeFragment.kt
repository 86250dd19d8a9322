/*
 * Shows a vertical, paged list of active-time summaries and opens a detail screen for a day the
 * user picks. The presenter is injected through setPresenter and must be set before the view
 * lifecycle runs. onViewCreated builds the adapter around a shared overview child fragment, wires
 * the RecyclerView and asks the presenter to set up its data source. After that, pages arrive
 * through setData. onResume and onStop start and stop the presenter and tracer together,
 * onDestroyView detaches the data-source observer, and setEnabled pauses or resumes tracing and
 * returns the list to the top.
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
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewFragment
import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailActivity
import java.util.Date

class DashboardActiveTimeFragment : BaseFragment(), ActiveTimeView, DateRangeCallback,
EnableCallback {
    /**
     * Assigned in onCreateView; getBinding reads through it, so anything that may run before
     * inflation must check isInitialized first, as setEnabled does.
     */
    lateinit var mBinding: AutoClearedValue<FragmentActiveTimeBinding>
    /**
     * Dereferenced without a null check in onViewCreated, onResume, onStop and onDestroyView, so
     * setPresenter has to be called before any of them.
     */
    lateinit var mPresenter: ActiveTimePresenter
    lateinit var mDashboardActiveTimeAdapter: DashboardActiveTimeAdapter
    var overviewFragment: ActiveTimeOverviewFragment? = null
    /**
     * Held so setEnabled and resetScrollListener can reset the listener after the list is moved
     * back to the top.
     */
    var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * The scroll-to-top step runs only when the fragment is visible and the binding exists;
     * disabling only stops the tracer.
     */
    override fun setEnabled(visible: Boolean) {
        FLogger.local.d(
                "onVisibleChanged",
                "DashboardActiveTimeFragment visible=$visible, tracer=$tracer, isRunning=${tracer?.isRunning}"
        )
        if (visible) {
            tracer?.start()
            if (isVisible && this::mBinding.isInitialized) {
                getBinding()?.recyclerView?.run {
                    val holder = findViewHolderForAdapterPosition(0)
                    // Example: position 0 not laid out (holder null) or scrolled so its y is -120f
                    // jumps to the top, while a holder already at y = 0.0f leaves the list where
                    // it is.
                    if (holder == null || holder.itemView.y != 0.0f) {
                        scrollToPosition(0)
                        scrollListener?.resetState()
                    }
                }
            }
        } else {
            tracer?.stop("")
        }
    }

    override fun setPresenter(presenter: ActiveTimePresenter) {
        this.mPresenter = presenter
    }

    /**
     * The adapter was built with an ActivitySummaryDiffCallback, so each submitted page list is
     * compared against the current one.
     */
    override fun setData(pagedList: PagedList<ActivitySummary>) {
        mDashboardActiveTimeAdapter.submitList(pagedList)
    }

    override fun onDate(date: Date) {
        FLogger.local.d("DashboardActiveTimeFragment", "onDayClicked - date=$date")
        // Skipped when the fragment has no context, such as when it is detached.
        context?.run {
            ActiveTimeDetailActivity.companion.start(date, this)
        }
    }

    override fun onDateRange(startWeekDate: Date, endWeekDate: Date) {
        FLogger.local.d("DashboardActiveTimeFragment", "onWeekClicked - startWeekDate=$startWeekDate, endWeekDate=$endWeekDate")
    }

    override fun getFragmentTag(): String {
        return "DashboardActiveTimeFragment"
    }

    override fun isAnimationEnabled(): Boolean {
        return false
    }

    fun getBinding(): FragmentActiveTimeBinding? {
        return mBinding.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; the root is returned for the framework to
        // attach.
        mBinding =
                AutoClearedValue(this, DataBindingUtil.inflate<FragmentActiveTimeBinding>(inflater, 2131558515, container, false, bindingComponent))
        return mBinding.value!!.root
    }

    override fun onDestroy() {
        FLogger.local.d("DashboardActiveTimeFragment", "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The presenter's observer is removed before the view is torn down, so no page lists are
        // delivered to a destroyed view.
        mPresenter.removeDataSourceObserver()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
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
        // Reuses an overview fragment already registered with the child fragment manager under
        // this tag, and creates one only if none exists.
        overviewFragment =
                childFragmentManager.findFragmentByTag("ActiveTimeOverviewFragment") as ActiveTimeOverviewFragment?
        if (overviewFragment == null) {
            overviewFragment = ActiveTimeOverviewFragment()
        }
        val listener = ActivitySummaryDiffCallback()
        val portfolioApp = PortfolioApp.instance
        mDashboardActiveTimeAdapter = DashboardActiveTimeAdapter(
                listener,
                portfolioApp,
                this,
                childFragmentManager,
                overviewFragment!!
        )
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getBinding()?.recyclerView?.run {
            this.layoutManager = layoutManager
            adapter = mDashboardActiveTimeAdapter
            val linearLayoutManager = this.layoutManager as LinearLayoutManager
            val scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                // Reaching the end does not request a next page here; it asks the presenter to
                // retry every failed request.
                override fun onLoadMore(page: Int) {
                    mPresenter.retryAllFailedRequests()
                }

                override fun onScrolled(dx: Int, dy: Int) {
                }
            }
            this@DashboardActiveTimeFragment.scrollListener = scrollListener
            addOnScrollListener(scrollListener)
            // With a cache size of 0, rows scrolled off screen are not held in the view cache and
            // are rebound when they return.
            setItemViewCacheSize(0)

            // add divider
            val dividerItemDecoration = DashboardItemDecoration(
                    linearLayoutManager.orientation
            )
            val drawable = ContextCompat.getDrawable(context, 2131230875)!!
            dividerItemDecoration.setDivider(drawable)
            addItemDecoration(dividerItemDecoration)
            // Called inside the binding block, so the data source is set up only when a binding
            // with a RecyclerView exists and the adapter is already attached.
            mPresenter.initDataSource()
        }
        getBinding()?.recyclerView?.run {
            itemAnimator.apply {
                // Turning off change animations makes updated rows redraw in place instead of
                // animating between old and new content.
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
            }
        }
        initTracer("active_minutes_view")
        activity?.let {
            val updateSharedViewModel = ViewModelProviders.of(it).get(
                    IntValueViewModel::class.java
            )
        }
    }

    /**
     * Lets the presenter side restart the endless-scroll tracking, for example after the data set
     * is replaced.
     */
    override fun resetScrollListener() {
        scrollListener?.resetState()
    }

    companion object {
        val TAG: String = DashboardActiveTimeFragment::class.java.simpleName

        fun newInstance(): DashboardActiveTimeFragment {
            return DashboardActiveTimeFragment()
        }
    }
}
