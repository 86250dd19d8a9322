/*
 * Shows one day of calorie data: a daily total with progress toward the goal, a bar chart, and a
 * paged list of workout sessions. The fragment only renders; a CaloriesDetailPresenter decides
 * what to show and calls back through showDate, showActivitySummary, showChart and showWorkouts.
 * The presenter must be injected with setPresenter before onCreateView, because view binding reads
 * the device type from it and then hands it the starting date. Lifecycle callbacks drive the
 * presenter: it is started on resume, stopped on pause, and its paging observer is removed on
 * destroyView. The shown date is kept in a field so each resume asks the presenter for the last
 * day displayed.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailPresenter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.local.diana.workout.WorkoutSessionDifference
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.ui.view.chart.base.BarChart
import com.portfolio.platform.uirenew.home.details.activity.WorkoutPagedAdapter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import androidx.databinding.DataBindingUtil

/**
 * Implements the view contract and handles clicks on the back, previous-day and next-day controls,
 * all routed through onClick.
 */
class CaloriesDetailFragment : BaseFragment(), SleepOverviewWeekContract, View.OnClickListener {
    private var adapter: WorkoutPagedAdapter? = null
    /**
     * Holds the inflated layout; every show method reads it through getValue and does nothing
     * while it is still null.
     */
    private var binding: FragmentLifecycleHolder<OverviewFragmentBinding>? = null
    /**
     * Starts as the current time, then is replaced by the argument or restored date in
     * onCreateView and by each showDate call.
     */
    private var date: Date = Date()
    private val calendar: Calendar = Calendar.getInstance()
    private var presenter: CaloriesDetailPresenter? = null
    private var activeCaloriesTab: String? = null
    private var activityDetailBackground: String? = null
    /**
     * Each theme color is parsed once, when the fragment is constructed, and falls back to white
     * when the theme has no value for that key.
     */
    private val surfaceColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("surface") ?: "#FFFFFF")
    private val backgroundColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("background") ?: "#FFFFFF")
    private val secondaryTextColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("secondaryText") ?: "#FFFFFF")
    private val primaryTextColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("primaryText") ?: "#FFFFFF")
    private val disabledDayColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("nonBrandDisableCalendarDay") ?: "#FFFFFF")
    private val nonReachGoalColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("nonReachGoal") ?: "#FFFFFF")

    fun bindViews(viewBinding: OverviewFragmentBinding) {
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.ivBackDate.setOnClickListener(this)
        viewBinding.ivNextDate.setOnClickListener(this)
        // The workout area and the chart use different theme colors, so the chart stands out as a
        // surface over the background.
        viewBinding.llWorkout.setBackgroundColor(this.backgroundColor)
        viewBinding.dayChart.setBackgroundColor(this.surfaceColor)
        viewBinding.overviewContainer.setBackgroundColor(this.surfaceColor)
        // With no presenter set yet, device is null and the hybrid tab color is chosen.
        val device = presenter?.getCurrentDeviceType()
        if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            // Unlike activityDetailBackground, this value has no fallback, so it can stay null;
            // the goal-reached branch of showActivitySummary then leaves the day background
            // unchanged.
            activeCaloriesTab = ThemeManager.getInstance().getStyleValue("dianaActiveCaloriesTab")
        } else {
            activeCaloriesTab = ThemeManager.getInstance().getStyleValue("hybridActiveCaloriesTab")
        }
        activityDetailBackground = ThemeManager.getInstance().getStyleValue("activityDetailBackground") ?: "#FFFFFF"
        // The adapter is built with IMPERIAL here, but showWorkouts later passes the presenter's
        // unit through setData.
        adapter = WorkoutPagedAdapter(WorkoutPagedAdapter.WorkoutItem.CALORIES, Unit.IMPERIAL, WorkoutSessionDifference(), activeCaloriesTab)
        val recyclerView = viewBinding.rvWorkout
        recyclerView.adapter = adapter
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; the divider below reads
        // this same orientation.
        val layoutManager = LinearLayoutManager(context, 1, false)
        recyclerView.layoutManager = layoutManager
        val drawable = ContextCompat.getDrawable(recyclerView.context, 2131230876)
        // If the drawable cannot be resolved, the list is shown without dividers.
        if (drawable != null) {
            // Divider between workout rows, following the list orientation
            val decoration = DashboardItemDecoration(layoutManager.orientation)
            decoration.setDivider(drawable)
            recyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * Recolors the day chart with the same diana or hybrid tab key that bindViews uses; it does
     * nothing before the binding exists. It runs both in onCreateView and on every resume.
     */
    fun updateChartTheme() {
        val baseChart: BarChart?
        val it = binding
        val baseChart2 = if (it != null) {
            it.getValue()
        } else {
            null
        }
        if (baseChart2 != null) {
            baseChart = baseChart2.dayChart
        } else {
            baseChart = null
        }
        if (baseChart != null) {
            val prDevice = presenter?.getCurrentDeviceType()
            if (prDevice == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                baseChart.updateColors("dianaActiveCaloriesTab", "nonReachGoal")
            } else {
                baseChart.updateColors("hybridActiveCaloriesTab", "nonReachGoal")
            }
        }
    }

    override fun onClick(view: View?) {
        FLogger.INSTANCE.getLocal().d(getFragmentName(), "onClick - v=" + view?.id)
        // A null view is only logged; any id not listed below is ignored.
        if (view != null) {
            when (view.id) {
                // back
                2131362476 -> {
                    val activity = activity
                    activity?.finish()
                }
                // previous day
                2131362477 -> presenter?.showPreviousDay()
                // next day
                2131362528 -> presenter?.showNextDay()
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(layoutInflater, viewGroup, bundle)
        val bindingComponent = getDataBindingComponent()
        // The layout is inflated with the fragment's data binding component so binding adapters in
        // the layout can use it.
        val viewBinding = DataBindingUtil.inflate(layoutInflater, 2131558499, viewGroup, false, bindingComponent) as OverviewFragmentBinding
        val arguments = arguments
        // If arguments exist but lack KEY_LONG_TIME, Bundle.getLong returns 0, giving the epoch
        // date; newInstance always sets the key.
        val time = if (arguments != null) {
            arguments.getLong("KEY_LONG_TIME")
        } else {
            val instance = Calendar.getInstance()
            instance.timeInMillis
        }
        date = Date(time)
        // A restored state containing KEY_LONG_TIME overrides the argument date. This class writes
        // nothing under that key itself; saved state is left to presenter.onSaveInstanceState.
        if (bundle != null && bundle.containsKey("KEY_LONG_TIME")) {
            date = Date(bundle.getLong("KEY_LONG_TIME"))
        }
        // Views are wired before the presenter gets the date, so the adapter exists by the time
        // workouts arrive.
        bindViews(viewBinding)
        val caloriesDetailPresenter = presenter
        if (caloriesDetailPresenter != null) {
            // The binding is assigned only after this call, so any callback the presenter makes
            // during setDate finds a null binding and draws nothing.
            caloriesDetailPresenter.setDate(date)
        }
        binding = FragmentLifecycleHolder(this, viewBinding)
        updateChartTheme()
        val fragmentLifecycleHolder = binding
        return (if (fragmentLifecycleHolder != null) {
            fragmentLifecycleHolder.getValue()
        } else {
            null
        })?.root
    }

    override fun onDestroyView() {
        val presenter = this.presenter
        if (presenter != null) {
            // The paging observer is detached before the view hierarchy goes away, so later page
            // loads do not reach a destroyed view.
            presenter.removePagingObserver()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val caloriesDetailPresenter = presenter
        if (caloriesDetailPresenter != null) {
            caloriesDetailPresenter.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        updateChartTheme()
        val presenter2 = this.presenter
        if (presenter2 != null) {
            // Resending the stored date means a day changed with the arrows survives pause and
            // resume, because showDate updates this.date.
            presenter2.setDate(this.date)
        }
        val presenter3 = this.presenter
        if (presenter3 != null) {
            presenter3.start()
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        val presenter2 = this.presenter
        if (presenter2 != null) {
            // The presenter writes its state first, before the base class saves the fragment's own
            // state.
            presenter2.onSaveInstanceState(bundle)
        }
        super.onSaveInstanceState(bundle)
    }

    override fun setPresenter(caloriesDetailPresenter: CaloriesDetailPresenter) {
        this.presenter = caloriesDetailPresenter
    }

    /**
     * Turns the summary into the headline value, the goal styling and the progress bar. A null
     * summary counts as 0 calories with a goal of 0, which gives the empty, no-goal display.
     */
    override fun showActivitySummary(unit: Unit, activitySummary: ActivitySummary?) {
        FLogger.INSTANCE.getLocal().d(getFragmentName(), "showDayDetail - distanceUnit=" + unit + ", activitySummary=" + activitySummary)
        val it = binding
        val viewBinding = if (it != null) {
            it.getValue()
        } else {
            null
        }
        if (viewBinding != null) {
            val root = viewBinding.getRoot()
            val context = root.context
            var calories = 0
            var caloriesGoal = 0
            if (activitySummary != null) {
                // Calories are rounded to the nearest whole number, so 1234.6 becomes 1235.
                calories = activitySummary.calories.toFloat().roundToInt()
                caloriesGoal = activitySummary.caloriesGoal
            }
            if (calories > 0) {
                viewBinding.ftvDailyValue.setText(ActivityValueFormatter.INSTANCE.formatCalories(calories.toFloat()))
                viewBinding.ftvDailyUnit.setText(LanguageHelper.getString(context, 2131820868).toLowerCase())
            } else {
                viewBinding.ftvDailyValue.setText("")
                viewBinding.ftvDailyUnit.setText(LanguageHelper.getString(context, 2131820872).toUpperCase())
            }
            // Integer percentage with truncation: 1235 calories against a goal of 2000 gives
            // 123500 / 2000 = 61. A goal of zero or less gives -1, which marks that there is no
            // goal.
            val progressValue = if (caloriesGoal > 0) {
                (calories * 100) / caloriesGoal
            } else {
                -1
            }
            // Reaching the goal means calories >= goal with a positive goal, so 2000 of 2000
            // counts as reached. Any day without a positive goal always uses the not-reached
            // styling, however high its calories.
            if (calories < caloriesGoal || caloriesGoal <= 0) {
                // With calories, the unit gets the non-reach-goal color; with none, the value and
                // unit use the disabled-day color.
                if (calories > 0) {
                    viewBinding.ftvDayOfMonth.setTextColor(this.primaryTextColor)
                    viewBinding.ftvDayOfWeek.setTextColor(this.secondaryTextColor)
                    viewBinding.ftvDailyUnit.setTextColor(this.nonReachGoalColor)
                    viewBinding.ftvDailyValue.setTextColor(this.primaryTextColor)
                    viewBinding.ftvEst.setTextColor(this.primaryTextColor)
                } else {
                    viewBinding.ftvDayOfMonth.setTextColor(this.primaryTextColor)
                    viewBinding.ftvDayOfWeek.setTextColor(this.secondaryTextColor)
                    viewBinding.ftvDailyValue.setTextColor(this.disabledDayColor)
                    viewBinding.ftvDailyUnit.setTextColor(this.disabledDayColor)
                }
                viewBinding.ivNextDate.setSelected(false)
                viewBinding.ivBackDate.setSelected(false)
                // Below the goal the selected state is cleared, undoing the goal-reached
                // styling from a previously shown day.
                viewBinding.clOverviewDay.setSelected(false)
                viewBinding.ftvDayOfWeek.setSelected(false)
                viewBinding.ftvDayOfMonth.setSelected(false)
                viewBinding.line.setSelected(false)
                viewBinding.ftvDailyValue.setSelected(false)
                viewBinding.ftvDailyUnit.setSelected(false)
                viewBinding.ftvEst.setSelected(false)
                viewBinding.clOverviewDay.setBackgroundColor(Color.parseColor(this.activityDetailBackground))
            } else {
                // Goal reached: text switches to the surface color and every element is marked
                // selected, so selector drawables can show their reached state.
                viewBinding.ftvDayOfWeek.setTextColor(this.surfaceColor)
                viewBinding.ftvDayOfMonth.setTextColor(this.surfaceColor)
                viewBinding.ftvDailyUnit.setTextColor(this.surfaceColor)
                viewBinding.ftvDailyValue.setTextColor(this.surfaceColor)
                viewBinding.ftvEst.setTextColor(this.surfaceColor)
                viewBinding.ivNextDate.setSelected(true)
                viewBinding.ivBackDate.setSelected(true)
                viewBinding.clOverviewDay.setSelected(true)
                viewBinding.ftvDayOfWeek.setSelected(true)
                viewBinding.ftvDayOfMonth.setSelected(true)
                viewBinding.line.setSelected(true)
                viewBinding.ftvDailyValue.setSelected(true)
                viewBinding.ftvDailyUnit.setSelected(true)
                viewBinding.ftvEst.setSelected(true)
                // The day background turns to the device's tab color only when the theme supplied
                // one.
                val str = this.activeCaloriesTab
                if (str != null) {
                    viewBinding.clOverviewDay.setBackgroundColor(Color.parseColor(str))
                }
            }
            // With no goal, the bar is emptied and a fixed string replaces the percentage.
            if (progressValue == -1) {
                viewBinding.pbGoal.setProgress(0)
                viewBinding.ftvProgressValue.setText(LanguageHelper.getString(context, 2131821497))
            } else {
                // Above 100%, for example 2100 of 2000 giving 105, ProgressBar clamps the bar to
                // its max, while the text still shows 105%.
                viewBinding.pbGoal.setProgress(progressValue)
                val textView = viewBinding.ftvProgressValue
                textView.setText("" + progressValue + '%')
            }
            val string = LanguageHelper.getString(context, 2131820856)
            // The goal is formatted the same way as the daily value and put into a localized
            // pattern; with no summary this shows a goal of 0.
            viewBinding.ftvGoalValue.setText(String.format(string, ActivityValueFormatter.INSTANCE.formatCalories(caloriesGoal.toFloat())))
        }
    }

    override fun showChart(baseModel: BaseChartModel, arrayList: ArrayList<String>) {
        FLogger.INSTANCE.getLocal().d(getFragmentName(), "showDayDetailChart - baseModel=$baseModel")
        val it = binding
        val viewBinding = if (it != null) {
            it.getValue()
        } else {
            null
        }
        if (viewBinding != null) {
            val dayChart = viewBinding.dayChart
            if (dayChart != null) {
                // The presenter must pass a BarChart.ChartModel; any other model type fails this
                // cast.
                val chartModel: BarChart.ChartModel = baseModel as BarChart.ChartModel
                // Rounds the model's max through calculateMax in place, before the model is handed
                // to the chart, so the axis is scaled from the adjusted max.
                chartModel.setMax(BaseChartModel.calculateMax(chartModel.getMax()))
                // An empty label list from the presenter falls back to the default labels from
                // DisplayTextHelper.
                if (!arrayList.isEmpty()) {
                    dayChart.setLegendTexts(arrayList, false)
                } else {
                    dayChart.setLegendTexts(DisplayTextHelper.INSTANCE.getLabelList(), false)
                }
                dayChart.changeModel(baseModel)
            }
        }
    }

    override fun showDate(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean) {
        // Stored so onResume can hand this day back to the presenter.
        this.date = date
        val instance = calendar
        instance.setTime(date)
        // The calendar instance is
        // shared and is overwritten on every call.
        val i = instance.get(Calendar.DAY_OF_WEEK)
        FLogger.INSTANCE.getLocal().d(getFragmentName(), "showDay - date=$date - isCreateAt: $isCreateAt - isToday - $isToday - isDateAfter: $isDateAfter - calendar: $instance")
        val it = binding
        val viewBinding = if (it != null) {
            it.getValue()
        } else {
            null
        }
        if (viewBinding != null) {
            // Re-expands the app bar on every date change, so a new day always opens with the
            // summary in view.
            viewBinding.appBarLayout.setExpanded(true, true)
            viewBinding.ftvDayOfMonth.setText(instance.get(Calendar.DAY_OF_MONTH).toString())
            // On the first day with data, the back arrow is hidden but keeps its space
            // (INVISIBLE), so the date text does not shift.
            if (isCreateAt) {
                viewBinding.ivBackDate.setVisibility(View.INVISIBLE)
            } else {
                viewBinding.ivBackDate.setVisibility(View.VISIBLE)
            }
            // There is no next arrow from today or later. Today takes priority for the label; for
            // a later date the weekday label is used instead.
            if (isToday || isDateAfter) {
                viewBinding.ivNextDate.setVisibility(View.GONE)
                if (isToday) {
                    viewBinding.ftvDayOfWeek.setText(LanguageHelper.getString(context, 2131820874))
                } else {
                    viewBinding.ftvDayOfWeek.setText(DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(i))
                }
            } else {
                viewBinding.ivNextDate.setVisibility(View.VISIBLE)
                viewBinding.ftvDayOfWeek.setText(DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(i))
            }
        }
    }

    /**
     * Shows or hides the workout section and controls whether the app bar can be dragged, based on
     * the same two inputs.
     */
    override fun showWorkouts(isWorkoutVisible: Boolean, unit: Unit, pagedList: PagedList<WorkoutSession>) {
        val it = binding
        val viewBinding = if (it != null) {
            it.getValue()
        } else {
            null
        }
        if (viewBinding != null) {
            if (isWorkoutVisible) {
                viewBinding.llWorkout.setVisibility(View.VISIBLE)
                // Both branches pass the list to the adapter, so an empty list also replaces rows
                // left from a previous day.
                if (!pagedList.isEmpty()) {
                    viewBinding.ftvNoWorkoutRecorded.setVisibility(View.GONE)
                    viewBinding.rvWorkout.setVisibility(View.VISIBLE)
                    val workoutPagedAdapter = adapter
                    if (workoutPagedAdapter != null) {
                        workoutPagedAdapter.setData(unit, pagedList)
                    }
                } else {
                    viewBinding.ftvNoWorkoutRecorded.setVisibility(View.VISIBLE)
                    viewBinding.rvWorkout.setVisibility(View.GONE)
                    val workoutPagedAdapter2 = adapter
                    if (workoutPagedAdapter2 != null) {
                        workoutPagedAdapter2.setData(unit, pagedList)
                    }
                }
            } else {
                viewBinding.llWorkout.setVisibility(View.GONE)
            }
            val params = viewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // If the layout declared no behavior, a new one is created and installed below, so the
            // drag callback always takes effect.
            var appBarBehavior = params.behavior as AppBarLayout.Behavior?
            if (appBarBehavior == null) {
                appBarBehavior = AppBarLayout.Behavior()
            }
            // Only allow dragging the app bar when there are workouts to scroll
            appBarBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                // The callback captures this call's flag and list, and it is replaced on every
                // showWorkouts call, so dragging follows the latest data.
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return isWorkoutVisible && !pagedList.isEmpty()
                }
            })
            params.behavior = appBarBehavior
        }
    }

    override fun getFragmentName(): String {
        return "CaloriesDetailFragment"
    }

    companion object {
        /**
         * Stores the date as epoch milliseconds under the key that onCreateView reads.
         */
        fun newInstance(date: Date): CaloriesDetailFragment {
            val fragment = CaloriesDetailFragment()
            val bundle = Bundle()
            bundle.putLong("KEY_LONG_TIME", date.time)
            fragment.arguments = bundle
            return fragment
        }
    }
}
