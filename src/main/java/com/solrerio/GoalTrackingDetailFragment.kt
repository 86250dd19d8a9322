/*
 * Shows one day of goal-tracking data: a header with the day, the count tracked against the target
 * and a progress bar, a bar chart, and a paged list of entries. The fragment is a passive view. A
 * GoalTrackingDetailPresenter given through setPresenter fills it by calling showDay,
 * showDayDetail, showDayDetailChart and showDayDetailData. Clicks and dialog results go back to
 * the presenter as date moves, adds and deletes. The shared date field comes from the arguments or
 * saved state in onCreateView, changes on each showDay call, and seeds both the add dialog and the
 * timestamp of a new record. The presenter gets setDate in onCreateView and again before start in
 * onResume, and stop in onPause.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailPresenter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.R
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.ui.view.chart.base.BarChart
import com.portfolio.platform.uirenew.customview.RecyclerViewEmptySupport
import java.util.Calendar
import java.util.Date

class GoalTrackingDetailFragment : BaseFragment(), GoalTrackingDetailView, View.OnClickListener,
    GoalTrackingAdapter.OnItemClickListener, AlertDialogFragment.DialogListener {
    /**
     * Day currently on screen; it starts as now and is replaced in onCreateView and whenever the
     * presenter calls showDay.
     */
    private var date: Date = Date()
    private var adapter: GoalTrackingAdapter? = null
    /**
     * Views are reached through FragmentLifecycleHolder, whose get() can return null, so every
     * view-updating method checks it before touching widgets.
     */
    private var binding: FragmentLifecycleHolder<FragmentGoalTrackingDetailBinding>? = null
    private var presenter: GoalTrackingDetailPresenter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Read from the theme in setupViews; when it is null, a goal-reached day keeps whatever
     * background the header already had.
     */
    private var hybridTabColor: String? = null
    private var detailBackgroundColor: String? = null
    /**
     * Colors are resolved once, at construction, from ThemeManager style keys, falling back to
     * white when a key has no value; Color.parseColor throws IllegalArgumentException for a string
     * it cannot parse.
     */
    private val surfaceColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("surface") ?: "#FFFFFF")
    private val secondaryTextColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("secondaryText") ?: "#FFFFFF")
    private val primaryTextColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("primaryText") ?: "#FFFFFF")
    private val nonBrandDisableDayColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("nonBrandDisableCalendarDay") ?: "#FFFFFF")
    private val nonReachGoalColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("nonReachGoal") ?: "#FFFFFF")
    /**
     * Raw surface hex is kept as a string so setupViews can tint the add button's drawable with
     * it.
     */
    private val surfaceColorHex = ThemeManager.getInstance().getStyleValue("surface") ?: "#FFFFFF"
    /**
     * Gets log tag
     *
     * @return logTag
     */
    override fun getLogTag(): String = "GoalTrackingDetailFragment"

    /**
     * Sets presenter
     *
     * @param presenter presenter
     */
    override fun setPresenter(presenter: GoalTrackingDetailPresenter) {
        this.presenter = presenter
    }

    /**
     * Shows day detail chart
     *
     * @param baseModel BaseModel
     * @param arrayLegend Array Legend
     */
    override fun showDayDetailChart(baseModel: BaseChartModel, arrayLegend: ArrayList<String>) {
        FLogger.INSTANCE.getLocal()
            .d("GoalTrackingDetailFragment", "showDayDetailChart - baseModel=$baseModel")
        val binding = binding
        if (binding != null) {
            val it = binding.get()
            if (it != null) {
                val overviewDayChart = it.overviewDayChart
                if (overviewDayChart != null) {
                    // The chart model must be a BarChart.ChartModel or this cast throws; its max
                    // is replaced by calculateMax, and since the same object goes to changeModel,
                    // the chart draws with the adjusted max.
                    val tempChartModel = baseModel as BarChart.ChartModel
                    tempChartModel.max = BaseChartModel.calculateMax(tempChartModel.max)
                    // An empty legend list falls back to the default labels from
                    // DisplayTextHelper.
                    if (arrayLegend.isNotEmpty()) {
                        overviewDayChart.setLegendTexts(arrayLegend, false)
                    } else {
                        overviewDayChart.setLegendTexts(DisplayTextHelper.INSTANCE.getLabelList(), false)
                    }
                    overviewDayChart.changeModel(baseModel)
                }
            }
        }
    }

    /**
     * Must run after the adapter is created, because it hands the current adapter to the
     * RecyclerView; onCreateView keeps that order.
     */
    fun setupViews(binding: FragmentGoalTrackingDetailBinding) {
        binding.ivClose.setOnClickListener(this)
        binding.ivBackDate.setOnClickListener(this)
        binding.ivNextDate.setOnClickListener(this)
        // The drawable is tinted and placed as the button's left compound drawable only when the
        // surface hex is non-empty.
        if (!TextUtils.isEmpty(surfaceColorHex)) {
            val color = Color.parseColor(surfaceColorHex)
            PortfolioApp.instance.getDrawable(R.drawable.bg_tracking)?.apply {
                setTint(color)
                binding.btnAdd.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
            }
        }
        binding.btnAdd.setOnClickListener(this)
        binding.overviewDayChart.setBackgroundColor(surfaceColor)
        // Both theme colors are stored here for later use by showDayDetail when it switches the
        // header between reached and not-reached styles.
        hybridTabColor = ThemeManager.getInstance().getStyleValue("hybridGoalTrackingTab")
        detailBackgroundColor = ThemeManager.getInstance().getStyleValue("activityDetailBackground") ?: "#FFFFFF"
        binding.overviewDayChart.setBackgroundColor(surfaceColor)
        binding.clRoot.setBackgroundColor(surfaceColor)
        val layoutManager = LinearLayoutManager(context)
        binding.rvGoalTrackingDetail.layoutManager = layoutManager
        // Kept in a field so resetLoadMore can clear its paging state when the presenter asks.
        scrollListener = GoalTrackingScrollListener(binding.rvGoalTrackingDetail, binding.rvGoalTrackingDetail.layoutManager as LinearLayoutManager, this, layoutManager, binding)
        binding.rvGoalTrackingDetail.adapter = adapter
        // tvNotFound is shown in place of the list when the adapter has no items.
        binding.rvGoalTrackingDetail.setEmptyView(binding.tvNotFound)
        binding.rvGoalTrackingDetail.addOnScrollListener(scrollListener!!)
    }

    /**
     * On Item Click
     *
     * @param data GoalTrackingData
     */
    override fun onItemClick(data: GoalTrackingData) {
        // The confirm dialog's answer returns through onDialogFragmentResult under the
        // GOAL_TRACKING_DELETE tag.
        DialogUtils.INSTANCE.showGoalTrackingDeleteConfirmDialog(childFragmentManager, data)
    }

    /**
     * Shows day detail
     *
     * @param goalTrackingSummary GoalTrackingSummary
     */
    override fun showDayDetail(goalTrackingSummary: GoalTrackingSummary?) {
        FLogger.INSTANCE.getLocal().d("GoalTrackingDetailFragment", "showDayDetail - goalTrackingSummary=$goalTrackingSummary")
        binding?.get()?.let {
            val context = it.root.context
            // A null summary is shown as zero tracked against a zero target.
            val totalTracked = goalTrackingSummary?.totalTracked ?: 0
            val target = goalTrackingSummary?.goalTarget ?: 0
            it.ftvDailyValue.text = NumberFormatter.formatDecimal(totalTracked.toFloat(), 1)
            it.ftvDailyUnit.text = "/ $target" + " " + " " + LanguageHelper.getString(PortfolioApp.instance, R.string.times)
            // Integer percentage, truncated and not capped: 7 of 8 gives 700 / 8 = 87, 12 of 8
            // gives 150; -1 marks a day with no positive target.
            val percentage = if (target > 0) {
                totalTracked * 100 / target
            } else {
                -1
            }
            // The goal counts as reached only with a positive target; then the header switches to
            // its selected state with surface-colored text on the hybrid tab color.
            if (totalTracked >= target && target > 0) {
                val textColor = surfaceColor
                it.ftvDayOfWeek.setTextColor(textColor)
                it.ftvDayOfMonth.setTextColor(textColor)
                it.ftvDailyUnit.setTextColor(textColor)
                it.ftvDailyValue.setTextColor(textColor)
                it.ivNextDate.isSelected = true
                it.ivBackDate.isSelected = true
                it.clOverviewDay.isSelected = true
                it.ftvDayOfWeek.isSelected = true
                it.ftvDayOfMonth.isSelected = true
                it.line.isSelected = true
                it.ftvDailyValue.isSelected = true
                it.ftvDailyUnit.isSelected = true
                hybridTabColor?.let { color ->
                    it.clOverviewDay.setBackgroundColor(Color.parseColor(color))
                }
            } else {
                // Below goal, a day with some entries uses the primary and not-reached colors,
                // while a day with none shows its value and unit in the disabled-day color.
                if (totalTracked > 0) {
                    it.ftvDayOfMonth.setTextColor(primaryTextColor)
                    it.ftvDayOfWeek.setTextColor(secondaryTextColor)
                    it.ftvDailyUnit.setTextColor(nonReachGoalColor)
                    val textColor = primaryTextColor
                    it.ftvDailyValue.setTextColor(textColor)
                } else {
                    it.ftvDayOfMonth.setTextColor(primaryTextColor)
                    it.ftvDayOfWeek.setTextColor(secondaryTextColor)
                    it.ftvDailyValue.setTextColor(nonBrandDisableDayColor)
                    it.ftvDailyUnit.setTextColor(nonBrandDisableDayColor)
                }
                it.ivNextDate.isSelected = false
                it.ivBackDate.isSelected = false
                it.clOverviewDay.isSelected = false
                it.ftvDayOfWeek.isSelected = false
                it.ftvDayOfMonth.isSelected = false
                it.line.isSelected = false
                it.ftvDailyValue.isSelected = false
                it.ftvDailyUnit.isSelected = false
                // Every not-reached branch resets the header background to the detail background
                // color read in setupViews.
                it.clOverviewDay.setBackgroundColor(Color.parseColor(detailBackgroundColor))
            }
            // With no target, the bar is emptied and a localized text replaces the percent figure.
            if (percentage == -1) {
                it.pbGoal.progress = 0
                it.ftvProgressValue.text = LanguageHelper.getString(context, R.string.DashboardHybrid_Main_Today_Text__NumberMetGoalInPercentText)
            } else {
                it.pbGoal.progress = percentage
                it.ftvProgressValue.text = percentage.toString() + "%"
            }
            it.ftvGoalValue.text =
                String.format(LanguageHelper.getString(context, R.string.goals_dashboard_progress_text), target)
        }
    }

    /**
     * On DialogFragment Result
     *
     * @param tag TAG
     * @param type Type
     * @param data Data
     */
    override fun onDialogFragmentResult(tag: String, type: Int, data: Intent?) {
        // The tag names which dialog answered and type is the id of the button pressed; any other
        // tag or button is ignored.
        when (tag) {
            GOAL_TRACKING_DELETE -> {
                if (type == R.id.ftv_delete) {
                    val bundle = data?.extras
                    // The record to delete travels back in the result's extras and is passed to
                    // the presenter only when present.
                    val goalTrackingData = bundle?.getSerializable("GOAL_TRACKING_DELETE_BUNDLE") as GoalTrackingData?
                    if (goalTrackingData != null) {
                        presenter?.deleteRecord(goalTrackingData)
                    }
                }
            }
            GOAL_TRACKING_ADD -> {
                if (type == R.id.fb_ok) {
                    // The picker result maps each picker view id to its selected value.
                    val value = data?.getSerializableExtra("EXTRA_NUMBER_PICKER_RESULTS") as HashMap<Int, Int>
                    val hour = value[R.id.npc_measure_hour]
                    val minute = value[R.id.npc_measure_minute]
                    val suffix = value[R.id.npc_measure_type]
                    FLogger.INSTANCE.getLocal().d("GoalTrackingDetailFragment",
                        "onDialogFragmentResult GOAL_TRACKING_ADD: hour=$hour, minute=$minute, suffix=$suffix")

                    // Starts from the displayed day so only the hour, minute and AM/PM fields
                    // change; seconds and milliseconds carry over from date.
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    if (hour != null && minute != null && suffix != null) {
                        // Calendar.HOUR runs 0–11, so a picked 12 becomes 0: 12 with PM gives
                        // noon, 12 with AM gives midnight, and 3 with PM gives 15:00. The suffix
                        // is written straight into AM_PM, so the picker's index 0 or 1 lines up
                        // with Calendar.AM and Calendar.PM.
                        val realHour = if (hour == 12) 0 else hour
                        calendar.set(Calendar.AM_PM, suffix)
                        calendar.set(Calendar.HOUR, realHour)
                        calendar.set(Calendar.MINUTE, minute)
                        val now = Calendar.getInstance()
                        // Only a time strictly earlier than now becomes a record; a time at or
                        // after now opens the future-time error dialog instead.
                        if (now.time.time > calendar.time.time) {
                            presenter?.addRecord(calendar.time)
                        } else {
                            fragmentManager?.let {
                                DialogUtils.INSTANCE.showGoalTrackingAddFutureErrorDialog(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows day
     *
     * @param date Date
     * @param isCreateAt Whether the date is the creation date
     * @param isToday Whether the date is today
     * @param isDateAfter Whether the date is after today
     */
    override fun showDay(
        date: Date,
        isCreateAt: Boolean,
        isToday: Boolean,
        isDateAfter: Boolean
    ) {
        FLogger.INSTANCE.getLocal()
            .d("GoalTrackingDetailFragment", "showDay - date=$date - isCreateAt: $isCreateAt - isToday - $isToday - isDateAfter: $isDateAfter")
        // Stored so a later add dialog and its resulting record both refer to this day.
        this.date = date
        val calendar = Calendar.getInstance()
        calendar.time = date
        val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
        binding?.get()?.let {
            it.ftvDayOfMonth.text = calendar.get(Calendar.DATE).toString()
            // On the creation day the back arrow becomes invisible but keeps its space; on today
            // or a later day the next arrow is removed from layout with GONE.
            if (isCreateAt) {
                it.ivBackDate.visibility = View.INVISIBLE
            } else {
                it.ivBackDate.visibility = View.VISIBLE
            }
            // Today is labelled with the localized "today" text; a later day and any past day get
            // the weekday name from DisplayTextHelper.
            if (isToday || isDateAfter) {
                it.ivNextDate.visibility = View.GONE
                if (isToday) {
                    it.ftvDayOfWeek.text = LanguageHelper.getString(context, R.string.Today_Steps_CTA__Today)
                } else {
                    it.ftvDayOfWeek.text = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(weekDay)
                }
            } else {
                it.ivNextDate.visibility = View.VISIBLE
                it.ftvDayOfWeek.text = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(weekDay)
            }
        }
    }

    /**
     * Shows day detail data
     *
     * @param goalTrackingDataList Goal Tracking Data List
     */
    override fun showDayDetailData(goalTrackingDataList: PagedList<GoalTrackingData>) {
        FLogger.INSTANCE.getLocal().d("GoalTrackingDetailFragment", "showDayDetailData - goalTrackingDataList=$goalTrackingDataList")
        val binding = binding
        // The paged list is handed to the adapter only while the view binding is alive; the
        // adapter diffs it with GoalTrackingDataDiffCallback.
        if (binding != null && binding.get() != null) {
            adapter?.submitList(goalTrackingDataList)
        }
    }

    /**
     * Applies chart theme
     */
    fun applyChartTheme() {
        // Chart colors are passed as theme style key names; this runs on view creation and on
        // every resume so theme changes show up.
        binding?.get()?.overviewDayChart?.updateColors("hybridGoalTrackingTab", "nonReachGoal")
    }

    /**
     * Reset load more
     */
    override fun resetLoadMore() {
        // Clears the scroll listener's load-more state so end-of-list detection starts over.
        scrollListener?.resetState()
    }

    /**
     * On Click
     *
     * @param view View
     */
    override fun onClick(view: View?) {
        FLogger.INSTANCE.getLocal().d("GoalTrackingDetailFragment", "onClick - v=${view?.id}")
        when (view?.id) {
            R.id.iv_close -> {
                activity?.finish()
            }
            R.id.iv_back_date -> {
                presenter?.moveToPrevDate()
            }
            R.id.iv_next_date -> {
                presenter?.moveToNextDate()
            }
            // The picker is prefilled with the current time when the shown day is today, otherwise
            // with 12:00 AM.
            R.id.add -> {
                val isToday = DateHelper.isToday(date)
                var hour = 12
                var minute = 0
                var amPm = Calendar.AM
                if (isToday) {
                    val calendar = Calendar.getInstance()
                    hour = calendar.get(Calendar.HOUR)
                    minute = calendar.get(Calendar.MINUTE)
                    amPm = calendar.get(Calendar.AM_PM)
                    // Calendar.HOUR reports 0 at midnight and noon, which the picker shows as 12;
                    // at 00:15 this gives 12, 15, AM, and onDialogFragmentResult turns 12 back
                    // into 0.
                    if (hour == 0) {
                        hour = 12
                    }
                }
                // Labels are passed in AM, PM order so their positions match the Calendar.AM and
                // Calendar.PM values used for amPm.
                val amString = LanguageHelper.getString(PortfolioApp.instance, R.string.am).toUpperCase()
                val pmString = LanguageHelper.getString(PortfolioApp.instance, R.string.pm).toUpperCase()
                DialogUtils.INSTANCE.showGoalTrackingAddDialog(childFragmentManager, hour, minute, amPm, arrayOf(amString, pmString))
            }
        }
    }

    /**
     * On Create View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentGoalTrackingDetailBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_goal_tracking_detail, container, false,
                dataBindingComponent)
        // The date comes from the arguments written by newInstance, or is now when there are none;
        // a value saved under the same key overrides both.
        date = if (arguments != null) {
            Date(arguments!!.getLong(Companion.KEY_LONG_TIME))
        } else {
            Date(Calendar.getInstance().timeInMillis)
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(Companion.KEY_LONG_TIME)) {
            date = Date(savedInstanceState.getLong(Companion.KEY_LONG_TIME))
        }
        adapter = GoalTrackingAdapter(this, GoalTrackingDataDiffCallback())
        setupViews(binding)
        presenter?.setDate(date)
        // The binding is wrapped only after setupViews, and applyChartTheme follows because it
        // reads the chart through the holder.
        this.binding = FragmentLifecycleHolder(this, binding)
        applyChartTheme()
        return this.binding?.get()?.root
    }

    /**
     * On Destroy
     */
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter from its data source when the fragment itself is destroyed, not
        // merely its view.
        presenter?.removeDataSourceObserver()
    }

    /**
     * On Destroy View
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * On Pause
     */
    override fun onPause() {
        super.onPause()
        // Pausing stops the presenter; onResume re-sends the date and starts it again.
        presenter?.stop()
    }

    /**
     * On Resume
     */
    override fun onResume() {
        super.onResume()
        applyChartTheme()
        presenter?.setDate(date)
        presenter?.start()
    }

    /**
     * On Save Instance State
     *
     * @param outState Bundle
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into outState before the base class saves the fragment's
        // own.
        presenter?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Turns the superclass's end-of-list events into presenter.retryAllFailed calls, reaching the
     * presenter through the enclosing fragment.
     */
    private class GoalTrackingScrollListener(listView: RecyclerViewEmptySupport, layoutManager: LinearLayoutManager, private val fragment: GoalTrackingDetailFragment, linearLayoutManager: LinearLayoutManager, binding: FragmentGoalTrackingDetailBinding) : EndlessRecyclerViewScrollListener(layoutManager) {
        /**
         * On Load More
         *
         * @param page Current Page
         */
        override fun onLoadMore(page: Int) {
            fragment.presenter?.retryAllFailed()
        }

        /**
         * On Scrolled
         *
         * @param dx Scroll DX
         * @param dy Scroll DY
         */
        override fun onScrolled(dx: Int, dy: Int) {
        }
    }

    companion object {
        /**
         * Stores the day as epoch milliseconds under KEY_LONG_TIME, which onCreateView reads back
         * into date.
         */
        fun newInstance(date: Date): GoalTrackingDetailFragment {
            val fragment = GoalTrackingDetailFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_LONG_TIME, date.time)
            fragment.arguments = bundle
            return fragment
        }

        private const val KEY_LONG_TIME = "KEY_LONG_TIME"
        /**
         * Compared against the tag of a returning dialog in onDialogFragmentResult to tell delete
         * results from add results.
         */
        private const val GOAL_TRACKING_DELETE = "GOAL_TRACKING_DELETE"
        private const val GOAL_TRACKING_ADD = "GOAL_TRACKING_ADD"
    }
}
