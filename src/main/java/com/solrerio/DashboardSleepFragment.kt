/*
 * Shows a vertical, paged list of sleep summaries and opens a sleep detail screen for a tapped
 * day. onCreateView only inflates and stores the binding. onViewCreated then attaches the adapter,
 * endless scroll listener, divider and animator settings to the binding's recycler view and calls
 * initDataSource, so setPresenter must have run before that. Pages reach the adapter through
 * setSleepData. The tracer is started by onResume or setEnabled(true) and stopped by onStop or
 * setEnabled(false), while the presenter runs from onResume to onStop.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.dashboard.sleep.DashboardSleepPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.SleepSummary
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewFragment
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailActivity
import java.util.Date
import java.util.HashMap
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator

class DashboardSleepFragment : BaseFragment(), DashboardSleepView,
    DateRangeCallback, EnableCallback {
    private lateinit var mBinding: AutoClearedValue<RecyclerViewBinding>
    private lateinit var mPresenter: DashboardSleepPresenter
    private lateinit var mDashboardSleepsAdapter: DashboardSleepsAdapter
    private lateinit var overviewFragment: SleepOverviewFragment
    private var viewCache: HashMap<*, *>? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        val TAG: String = DashboardSleepFragment::class.java.simpleName
        fun newInstance(): DashboardSleepFragment {
            return DashboardSleepFragment()
        }
    }

    override fun setEnabled(enable: Boolean) {
        // Enabling starts the tracer and, when the list is shown, jumps back to the top. Disabling
        // only stops the tracer.
        if (enable) {
            getTracer()?.start()
            // The isInitialized check guards against a call before onCreateView, where reading the
            // lateinit mBinding would throw.
            if (isVisible && this::mBinding.isInitialized) {
                // Scroll back to the top unless the first item is already there
                getBinding()?.recyclerView?.let {
                    val itemViewHolder = it.findViewHolderForAdapterPosition(0)
                    // A null holder, with row 0 not laid out, also makes this true, so the list
                    // scrolls. A first row at y = -80 scrolls, while one at exactly 0 does not.
                    if (itemViewHolder?.itemView?.y != 0.0f) {
                        it.scrollToPosition(0)
                        scrollListener?.resetState()
                    }
                }
            }
        } else {
            getTracer()?.stop("")
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun setPresenter(presenter: DashboardSleepPresenter) {
        this.mPresenter = presenter
    }

    override fun setSleepData(sleepSummaries: PagedList<SleepSummary>?) {
        mDashboardSleepsAdapter.updateList(sleepSummaries)
    }

    override fun onDate(date: Date) {
        FLogger.INSTANCE.local.d(DashboardActivityFragment.getTag(), "onDayClicked: $date")
        context?.let {
            // Nothing opens while detached, when context is null.
            SleepDetailActivity.Companion().start(date, it)
        }
    }

    override fun onDateRange(startWeekDate: Date, endWeekDate: Date) {
        FLogger.INSTANCE.local.d(TAG, "onWeekClicked - startWeekDate=$startWeekDate, endWeekDate=$endWeekDate")
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    fun isCallbackEnabled(): Boolean {
        return false
    }

    /**
     * The stored value's get() is nullable, so every caller goes through safe calls. Calling this
     * before onCreateView throws because mBinding is lateinit.
     */
    fun getBinding(): RecyclerViewBinding? {
        return mBinding.get()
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
        val binding = DataBindingUtil.inflate<RecyclerViewBinding>(
            inflater, 2131558520, container, false, dataBindingComponent
        )
        // Only inflation happens here, and everything that needs the presenter waits for
        // onViewCreated.
        this.mBinding = AutoClearedValue(this, binding)
        return this.mBinding.get()!!.root
    }



    override fun onDestroy() {
        FLogger.INSTANCE.local.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the presenter's observer before the base class tears down the view.
        mPresenter.removeDataSourceObserver()
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
        getTracer()?.start()
    }

    /**
     * The presenter and tracer stop here in onStop, pairing with their starts in onResume.
     */
    override fun onStop() {
        super.onStop()
        mPresenter.stop()
        getTracer()?.stop("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the overview fragment already registered under this tag, as after recreation, and
        // creates one only when none is found.
        overviewFragment =
            (childFragmentManager.findFragmentByTag("SleepOverviewFragment") as SleepOverviewFragment?)
                ?: SleepOverviewFragment()
        val sleepsDiffCallback = SleepSummaryDiffCallback()
        mDashboardSleepsAdapter = DashboardSleepsAdapter(
            sleepsDiffCallback,
            PortfolioApp.instance,
            this,
            childFragmentManager,
            overviewFragment
        )
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // If the binding or its recycler view is null, this whole block is skipped, including the
        // scroll listener and initDataSource.
        getBinding()?.recyclerView?.let {
            it.layoutManager = layoutManager
            it.adapter = mDashboardSleepsAdapter
            // The cast holds because the line above just set a LinearLayoutManager. The page
            // number is ignored, and reaching the end only retries failed requests.
            scrollListener = object : EndlessRecyclerViewScrollListener(it.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int) {
                    mPresenter.retryAllFailedRequests()
                }

                override fun onScrolled(dx: Int, dy: Int) {

                }
            }
            it.addOnScrollListener(scrollListener!!)
            // With no off-screen view cache, rows scrolled away are recycled at once and rebound
            // when they come back.
            it.setItemViewCacheSize(0)
            val divider = DividerItemDecoration(layoutManager.orientation)
            val dividerDrawable = ContextCompat.getDrawable(it.context, 2131230875)!!
            divider.divider = dividerDrawable
            it.addItemDecoration(divider)
            // Runs only after the adapter and scroll listener are attached, and needs mPresenter
            // already set by setPresenter.
            mPresenter.initDataSource()
        }
        getBinding()?.recyclerView?.let { recyclerView ->
            val itemAnimator = recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                // Change animations are off so updated items rebind in place instead of
                // cross-fading.
                itemAnimator.supportsChangeAnimations = false
            }
        }
        // Runs after onCreateView and before onResume, which starts this tracer.
        initTracer("sleep_view")
        activity?.let {
            val viewModel = ViewModelProviders.of(it).get(IntValueViewModel::class.java)
        }
    }
}
