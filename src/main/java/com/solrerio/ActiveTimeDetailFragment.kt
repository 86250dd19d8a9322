/*
 * Shows one day's active time: a day header with back and next arrows, the total against a goal
 * with a progress bar, a bar chart and a paged list of workouts. The presenter drives the screen
 * by calling showDay, showDayDetail, showDayDetailChart and showWorkouts, and each of these does
 * nothing while the binding holder is absent or yields null. onCreateView works out the date, sets
 * up the views and wraps the binding. onResume hands selectedDate to the presenter and starts it,
 * and onPause stops it. The same date travels through the "KEY_LONG_TIME" key from newInstance, or
 * from saved state, into onCreateView.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailPresenter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.local.diana.workout.WorkoutSessionDifference
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.ui.view.chart.base.BarChart
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart
import com.portfolio.platform.uirenew.home.details.activity.WorkoutPagedAdapter
import java.util.Calendar
import java.util.Date
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.paging.PagedList

class ActiveTimeDetailFragment : BaseFragment(), ActiveTimeDetailView, View.OnClickListener {
    /**
     * One Calendar is reused by showDay to read the day of month and day of week, so its time is
     * overwritten on every call.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private var workoutAdapter: WorkoutPagedAdapter? = null
    /**
     * Starts at the current time, is replaced in onCreateView and on every showDay call, and is
     * given to the presenter on each onResume.
     */
    private var selectedDate: Date = Date()
    /**
     * Stays null until onCreateView has run initViews and showSyncDate, so on first creation any
     * view callback made before that point finds no binding.
     */
    private var bindingRef: FragmentLifecycleHolder<FragmentOverviewBinding>? = null
    private var presenter: ActiveTimeDetailPresenter? = null
    /**
     * Set in initViews from a device-specific style key and may stay null when that style is
     * missing, so showDayDetail checks it before parsing it.
     */
    private var activeMinutesTab: String? = null
    private var activityDetailBackground: String? = null

    // Theme colors, falling back to white when the style is missing
    private val surfaceColor: Int = Color.parseColor(ThemeManager.getInstance().getStyleValue("surface") ?: "#FFFFFF")
    private val backgroundColor: Int = Color.parseColor(ThemeManager.getInstance().getStyleValue("background") ?: "#FFFFFF")
    private val secondaryTextColor: Int = Color.parseColor(ThemeManager.getInstance().getStyleValue("secondaryText") ?: "#FFFFFF")
    private val primaryTextColor: Int = Color.parseColor(ThemeManager.getInstance().getStyleValue("primaryText") ?: "#FFFFFF")
    private val disableDayColor: Int = Color.parseColor(ThemeManager.getInstance().getStyleValue("nonBrandDisableCalendarDay") ?: "#FFFFFF")
    private val nonReachGoalColor: Int = Color.parseColor(ThemeManager.getInstance().getStyleValue("nonReachGoal") ?: "#FFFFFF")

    /**
     * The cast assumes the presenter always sends a BarChart.ChartModel, and a different model
     * type throws ClassCastException. The max is rewritten on that same object before changeModel
     * receives it, and an empty legend list falls back to the default labels.
     */
    override fun showDayDetailChart(baseModel: BaseChartModel, arrayLegend: ArrayList<String>) {
        FLogger.getLocal().d("ActiveTimeDetailFragment", "showDayDetailChart - baseModel=" + baseModel)
        bindingRef?.let {
            val binding: FragmentOverviewBinding? = it.get()
            if (binding != null) {
                val overviewDayChart: OverviewDayChart? = binding.overviewDayChart
                if (overviewDayChart != null) {
                    val chartModel: BarChart.ChartModel = baseModel as BarChart.ChartModel
                    val maxValue: Int = chartModel.max
                    chartModel.max = BaseChartModel.calculateMax(maxValue)
                    if (!arrayLegend.isEmpty()) {
                        overviewDayChart.setLegendTexts(arrayLegend, false)
                    } else {
                        overviewDayChart.setLegendTexts(DisplayTextHelper.INSTANCE.getLabelList(), false)
                    }
                    overviewDayChart.changeModel(baseModel)
                }
            }
        }
    }

    override fun setPresenter(presenter: ActiveTimeDetailPresenter) {
        this.presenter = presenter
    }

    /**
     * Must run before the adapter is used, because workoutAdapter, activeMinutesTab and
     * activityDetailBackground are only assigned here. A null presenter gives a null device type,
     * which selects the hybrid style key.
     */
    fun initViews(binding: FragmentOverviewBinding) {
        binding.ivArrow.setOnClickListener(this)
        binding.ivBackDate.setOnClickListener(this)
        binding.ivNextDate.setOnClickListener(this)
        val deviceType: FossilDeviceSerialPatternUtil.DEVICE? = presenter?.getDeviceType()
        activeMinutesTab = if (deviceType == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            ThemeManager.getInstance().getStyleValue("dianaActiveMinutesTab")
        } else {
            ThemeManager.getInstance().getStyleValue("hybridActiveMinutesTab")
        }
        activityDetailBackground = ThemeManager.getInstance().getStyleValue("activityDetailBackground") ?: "#FFFFFF"
        // Created with IMPERIAL as its first unit, and showWorkouts later supplies the actual unit
        // through setData.
        workoutAdapter = WorkoutPagedAdapter(WorkoutPagedAdapter.WorkoutItem.ACTIVE_TIME, Unit.IMPERIAL, WorkoutSessionDifference(), activeMinutesTab)
        binding.llWorkout.setBackgroundColor(backgroundColor)
        binding.overviewDayChart.setBackgroundColor(surfaceColor)
        binding.clHeader.setBackgroundColor(surfaceColor)
        val rvItems: RecyclerView = binding.rvWorkout
        rvItems.setAdapter(workoutAdapter)
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvItems.setLayoutManager(mLayoutManager)
        // The divider decoration is added only when this drawable resolves, so a missing drawable
        // just leaves the list without dividers.
        val drawable: Drawable? = ContextCompat.getDrawable(rvItems.getContext(), 2131230876)
        if (drawable != null) {
            val itemDecoration = DashboardItemDecoration(mLayoutManager.orientation)
            itemDecoration.setDivider(drawable)
            rvItems.addItemDecoration(itemDecoration)
        }
    }

    /**
     * A null summary counts as zero progress and zero goal. With progress 0 the value is blank and
     * a different label is shown in upper case, while positive progress shows the formatted time
     * with a lower-case label.
     */
    override fun showDayDetail(unit: Unit, activitySummary: ActivitySummary?) {
        FLogger.getLocal().d("ActiveTimeDetailFragment", "showDayDetail - distanceUnit=$unit, activitySummary=$activitySummary")
        bindingRef?.let {
            val binding: FragmentOverviewBinding? = it.get()
            if (binding != null) {
                val context: Context? = binding.getRoot().getContext()
                val progress: Int
                val goal: Int
                if (activitySummary != null) {
                    progress = activitySummary.activeTime
                    goal = activitySummary.activeTimeGoal
                } else {
                    progress = 0
                    goal = 0
                }
                if (progress > 0) {
                    binding.ftvDailyValue.setText(ActivityValueFormatter.INSTANCE.formatActiveTime(progress))
                    binding.ftvDailyUnit.setText(LanguageHelper.getString(context, 2131820858).toLowerCase())
                } else {
                    binding.ftvDailyValue.setText("")
                    binding.ftvDailyUnit.setText(LanguageHelper.getString(context, 2131820857).toUpperCase())
                }
                // -1 marks "no goal" and selects the alternate progress text below. Integer
                // division truncates: for example, 20 minutes against a 30-minute goal gives 2000
                // / 30 = 66, and 45 against 30 gives 150.
                var percentProgress: Int = -1
                if (goal > 0) {
                    percentProgress = progress * 100 / goal
                }
                // Goal reached needs a positive goal, so a zero goal with zero progress is never
                // treated as reached. Every header view is then marked selected and recolored with
                // the surface color.
                if (progress >= goal && goal > 0) {
                    binding.ftvDayOfWeek.setTextColor(surfaceColor)
                    binding.ftvDayOfMonth.setTextColor(surfaceColor)
                    binding.ftvDailyUnit.setTextColor(surfaceColor)
                    binding.ftvDailyValue.setTextColor(surfaceColor)
                    binding.ftvEst.setTextColor(surfaceColor)
                    binding.ivNextDate.setSelected(true)
                    binding.ivBackDate.setSelected(true)
                    binding.clOverviewDay.setSelected(true)
                    binding.ftvDayOfWeek.setSelected(true)
                    binding.ftvDayOfMonth.setSelected(true)
                    binding.line.setSelected(true)
                    binding.ftvDailyValue.setSelected(true)
                    binding.ftvDailyUnit.setSelected(true)
                    binding.ftvEst.setSelected(true)
                    // Copied to a local so the null check also covers the value that gets parsed.
                    val backgroundReachGoal: String? = activeMinutesTab
                    if (backgroundReachGoal != null) {
                        binding.clOverviewDay.setBackgroundColor(Color.parseColor(backgroundReachGoal))
                    }
                } else {
                    // Below goal, zero progress greys out the value and unit with the disabled-day
                    // color. In that case the "est" label keeps whatever color an earlier call
                    // set.
                    if (progress > 0) {
                        binding.ftvDayOfMonth.setTextColor(primaryTextColor)
                        binding.ftvDayOfWeek.setTextColor(secondaryTextColor)
                        binding.ftvDailyUnit.setTextColor(nonReachGoalColor)
                        binding.ftvDailyValue.setTextColor(primaryTextColor)
                        binding.ftvEst.setTextColor(primaryTextColor)
                    } else {
                        binding.ftvDayOfMonth.setTextColor(primaryTextColor)
                        binding.ftvDayOfWeek.setTextColor(secondaryTextColor)
                        binding.ftvDailyValue.setTextColor(disableDayColor)
                        binding.ftvDailyUnit.setTextColor(disableDayColor)
                    }
                    binding.ivNextDate.setSelected(false)
                    binding.ivBackDate.setSelected(false)
                    binding.clOverviewDay.setSelected(false)
                    binding.ftvDayOfWeek.setSelected(false)
                    binding.ftvDayOfMonth.setSelected(false)
                    binding.line.setSelected(false)
                    binding.ftvDailyValue.setSelected(false)
                    binding.ftvDailyUnit.setSelected(false)
                    binding.ftvEst.setSelected(false)
                    // Color.parseColor throws IllegalArgumentException on a malformed string.
                    // initViews defaults this value to white when the style is missing.
                    binding.clOverviewDay.setBackgroundColor(Color.parseColor(activityDetailBackground))
                }
                // When there is no goal the bar is set to 0 and a fixed string replaces the
                // percentage. Otherwise the raw percentage is passed to the bar, even above 100.
                if (percentProgress == -1) {
                    binding.pbGoal.setProgress(0)
                    binding.ftvProgressValue.setText(LanguageHelper.getString(context, 2131821497))
                } else {
                    binding.pbGoal.setProgress(percentProgress)
                    binding.ftvProgressValue.setText(StringBuilder().append(percentProgress).append("%").toString())
                }
                // The goal text is the goal time, formatted, inserted into a localized format
                // string. It is shown even when the goal is 0.
                val stringFormat: String = LanguageHelper.getString(context, 2131820862)
                val localizedGoal: String = String.format(stringFormat, ActivityValueFormatter.INSTANCE.formatActiveTime(goal))
                binding.ftvGoalValue.setText(localizedGoal)
            }
        }
    }

    /**
     * Re-expands the app bar each time the day changes. A day flagged isCreateAt hides the back
     * arrow with INVISIBLE, which keeps its layout space, while today or later days remove the
     * next arrow with GONE.
     */
    override fun showDay(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean) {
        selectedDate = date
        calendar.setTime(date)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and goes to the day-label helper unless
        // the day is today.
        val day: Int = calendar.get(Calendar.DAY_OF_WEEK)
        FLogger.getLocal().d("ActiveTimeDetailFragment", "showDay - date=" + date + " - isCreateAt: " + isCreateAt + " - isToday - " + isToday + " - isDateAfter: " + isDateAfter + " - calendar: " + calendar)
        bindingRef?.let {
            val binding: FragmentOverviewBinding? = it.get()
            if (binding != null) {
                binding.appBarLayout.setExpanded(true, true)
                binding.ftvDayOfMonth.setText(calendar.get(Calendar.DAY_OF_MONTH).toString())
                if (isCreateAt) {
                    binding.ivBackDate.setVisibility(View.INVISIBLE)
                } else {
                    binding.ivBackDate.setVisibility(View.VISIBLE)
                }
                if (isToday || isDateAfter) {
                    binding.ivNextDate.setVisibility(View.GONE)
                    if (isToday) {
                        binding.ftvDayOfWeek.setText(LanguageHelper.getString(getContext(), 2131820907))
                    } else {
                        binding.ftvDayOfWeek.setText(DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(day))
                    }
                } else {
                    binding.ivNextDate.setVisibility(View.VISIBLE)
                    binding.ftvDayOfWeek.setText(DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(day))
                }
            }
        }
    }

    /**
     * The adapter receives the data even when it is empty, so it never keeps showing an older
     * day's sessions. When hasWorkout is false, the whole workout section is hidden and the
     * adapter is left untouched.
     */
    override fun showWorkouts(hasWorkout: Boolean, unit: Unit, data: PagedList<WorkoutSession>) {
        bindingRef?.let {
            val fragmentBinding: FragmentOverviewBinding? = it.get()
            if (fragmentBinding != null) {
                if (hasWorkout) {
                    fragmentBinding.llWorkout.setVisibility(View.VISIBLE)
                    if (!data.isEmpty()) {
                        fragmentBinding.ftvNoWorkoutRecorded.setVisibility(View.GONE)
                        fragmentBinding.rvWorkout.setVisibility(View.VISIBLE)
                        workoutAdapter?.setData(unit, data)
                    } else {
                        fragmentBinding.ftvNoWorkoutRecorded.setVisibility(View.VISIBLE)
                        fragmentBinding.rvWorkout.setVisibility(View.GONE)
                        workoutAdapter?.setData(unit, data)
                    }
                } else {
                    fragmentBinding.llWorkout.setVisibility(View.GONE)
                }
                val params = fragmentBinding.appBarLayout.getLayoutParams() as CoordinatorLayout.LayoutParams
                // Builds a default Behavior if the layout params have none, and assigns it back
                // below so the drag callback takes effect.
                var behavioral: AppBarLayout.Behavior? = params.behavior as AppBarLayout.Behavior?
                behavioral = behavioral ?: AppBarLayout.Behavior()
                // The app bar can only be dragged while there are workouts to show
                behavioral.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        // The captured list is checked when a drag starts, not when the callback
                        // is installed.
                        return hasWorkout && !data.isEmpty()
                    }
                })
                params.behavior = behavioral
            }
        }
    }

    override fun getLogTag(): String {
        return "ActiveTimeDetailFragment"
    }

    /**
     * Passes style keys, not colors, to the chart, choosing them by the presenter's device type.
     * It is called from onCreateView and onResume, so a style change is applied when the screen
     * comes back.
     */
    fun updateChartGoalColor() {
        bindingRef?.let {
            val binding: FragmentOverviewBinding? = it.get()
            if (binding != null) {
                val overviewDayChart: OverviewDayChart? = binding.overviewDayChart
                if (overviewDayChart != null) {
                    val deviceType: FossilDeviceSerialPatternUtil.DEVICE? = presenter?.getDeviceType()
                    if (deviceType == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                        overviewDayChart.updateColors("dianaActiveMinutesTab", "nonReachGoal")
                    } else {
                        overviewDayChart.updateColors("hybridActiveMinutesTab", "nonReachGoal")
                    }
                }
            }
        }
    }

    /**
     * Clicks are dispatched by view id, and ids that are not listed are ignored.
     */
    override fun onClick(v: View?) {
        FLogger.getLocal().d("ActiveTimeDetailFragment", "onClick - v=" + v?.getId())
        v?.let {
            when (v.getId()) {
                2131362476 -> {
                    activity?.finish()
                }
                2131362477 -> presenter?.showError()
                2131362528 -> presenter?.hideLoading()
                else -> {
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // An argument bundle that lacks the key yields 0L from getLong, which is the epoch rather
        // than now. A missing bundle falls back to the current time.
        val binding: FragmentOverviewBinding = DataBindingUtil.inflate(inflater, 2131558484, container, false, dataBindingComponent)
        val bundle: Bundle? = getArguments()
        var timeInMillis: Long = if (bundle != null) {
            bundle.getLong("KEY_LONG_TIME")
        } else {
            val calendar: Calendar = Calendar.getInstance()
            calendar.getTimeInMillis()
        }
        selectedDate = Date(timeInMillis)
        // A saved time takes precedence over the argument time when the fragment is recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("KEY_LONG_TIME")) {
            timeInMillis = savedInstanceState.getLong("KEY_LONG_TIME")
            selectedDate = Date(timeInMillis)
        }
        initViews(binding)
        // Runs before bindingRef is assigned and before the presenter is started in onResume.
        presenter?.showSyncDate(selectedDate)
        bindingRef = FragmentLifecycleHolder(this, binding)
        updateChartGoalColor()
        // Returns the root through the holder rather than directly from the local binding.
        return bindingRef?.get()?.getRoot()
    }

    override fun onDestroyView() {
        // The presenter's observer is removed before the view is torn down.
        presenter?.removeDataSourceObserver()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        presenter?.stop()
    }

    override fun onResume() {
        super.onResume()
        updateChartGoalColor()
        // The date has to be set before start so the presenter loads the day shown on screen.
        presenter?.setDate(selectedDate)
        presenter?.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Hands the outgoing bundle to the presenter before the superclass saves its own state.
        presenter?.restoreState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object Factory {
        /**
         * Stores the date as epoch milliseconds under the key that onCreateView reads back.
         */
        fun newInstance(date: Date): ActiveTimeDetailFragment {
            val fragment: ActiveTimeDetailFragment = ActiveTimeDetailFragment()
            val bundle: Bundle = Bundle()
            bundle.putLong("KEY_LONG_TIME", date.getTime())
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
