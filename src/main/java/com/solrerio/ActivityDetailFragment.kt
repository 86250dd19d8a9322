/*
 * Shows one day's step activity: a step total with an estimated distance, progress toward the step
 * goal, a bar chart and a paged list of workout sessions. The presenter drives it through the view
 * callbacks (showDay, showDayDetail, showDayDetailChart, showWorkoutSessions), and the fragment
 * sends back-arrow and next-arrow taps to previousDay and nextDay. The presenter must be attached
 * through setPresenter before onCreateView, because setupBinding reads its device type and
 * onCreateView hands it the starting date. The day travels as epoch milliseconds under
 * KEY_LONG_TIME in the arguments and saved state, and it is kept in selectedDate so onResume can
 * hand it back before start.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailPresenter
import com.portfolio.platform.R
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.local.diana.workout.WorkoutSessionDifference
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.ui.view.chart.base.BarChart
import com.portfolio.platform.uirenew.home.details.activity.WorkoutPagedAdapter
import java.util.Calendar
import java.util.Date

class ActivityDetailFragment : BaseFragment(), ActivityDetailView, View.OnClickListener {
    /**
     * Every view callback checks both this holder and its value for null, and does nothing if
     * either is missing, so calls that arrive with no view are dropped.
     */
    private var binding: AutoClearedValue<OverviewDayBinding>? = null
    @JvmField var presenter: ActivityDetailPresenter? = null
    var stepsAdapter: WorkoutPagedAdapter? = null
    /**
     * Each theme color is resolved once, when the fragment is constructed. The style key's value
     * is used if present, and "#FFFFFF" otherwise. Color.parseColor throws
     * IllegalArgumentException if a theme value is not a valid color string.
     */
    val surfaceColor: Int = run {
        val surfaceKey = ThemeManager.getInstance().getStyleValue("surface")
        val surfaceColor = surfaceKey ?: "#FFFFFF"
        Color.parseColor(surfaceColor)
    }
    val backgroundColor: Int = run {
        val key = ThemeManager.getInstance().getStyleValue("background")
        val defaultColor = key ?: "#FFFFFF"
        Color.parseColor(defaultColor)
    }
    /**
     * stepsTabKey and backgroundKey hold raw color strings from setupBinding. showDayDetail parses
     * them only when it paints the day header, and it leaves the header background unchanged if
     * the value is null.
     */
    private var stepsTabKey: String? = null
    private var backgroundKey: String? = null
    val secondaryTextColor: Int = run {
        val secondaryTextKey = ThemeManager.getInstance().getStyleValue("secondaryText")
        val secondaryTextColor = secondaryTextKey ?: "#FFFFFF"
        Color.parseColor(secondaryTextColor)
    }
    val primaryTextColor: Int = run {
        val key = ThemeManager.getInstance().getStyleValue("primaryText")
        val primaryTextColor = key ?: "#FFFFFF"
        Color.parseColor(primaryTextColor)
    }
    val nonBrandDisableColor: Int = run {
        val nonBrandDisableCalendarDayKey = ThemeManager.getInstance()
                .getStyleValue("nonBrandDisableCalendarDay")
        val nonBrandDisableCalendarDay = nonBrandDisableCalendarDayKey
                ?: "#FFFFFF"
        Color.parseColor(nonBrandDisableCalendarDay)
    }
    val nonReachGoalColor: Int = run {
        val nonBrandDisableCalendarDayKey = ThemeManager.getInstance()
                .getStyleValue("nonReachGoal")
        val nonBrandDisableCalendarDay = nonBrandDisableCalendarDayKey
                ?: "#FFFFFF"
        Color.parseColor(nonBrandDisableCalendarDay)
    }
    /**
     * Starts as the current time and is replaced first by the arguments, then by saved state, then
     * by each showDay call.
     */
    private var selectedDate = Date()

    override fun showDayDetailChart(baseModel: BaseChartModel, arrayLegend: ArrayList<String>) {
        FLogger.getLocal().d(TAG, "showDayDetailChart - baseModel=$baseModel")
        val binding = binding
        if (binding != null) {
            val dm = binding.value
            if (dm != null) {
                val chart = dm.dayChart
                if (chart != null) {
                    // Precondition: baseModel must be a BarChart.ChartModel, or this cast throws
                    // ClassCastException. Its max is passed through calculateMax and written back
                    // before changeModel sees the model.
                    val model = baseModel as BarChart.ChartModel
                    model.max = BaseChartModel.calculateMax(model.max)
                    // An empty legend from the presenter falls back to DisplayTextHelper's default
                    // label list.
                    if (arrayLegend.isNotEmpty()) {
                        chart.setLegendTexts(arrayLegend, false)
                    } else {
                        chart.setLegendTexts(DisplayTextHelper.INSTANCE.getLabelList(), false)
                    }
                    chart.changeModel(baseModel)
                }
            }
        }
    }

    override fun setPresenter(presenter: ActivityDetailPresenter) {
        this.presenter = presenter
    }

    /**
     * Runs from onCreateView before the binding is wrapped, so it works on the raw binding passed
     * in. If the presenter is null, getDeviceType yields null, which fails the DIANA test and
     * picks the hybrid tab color.
     */
    private fun setupBinding(dm: OverviewDayBinding) {
        dm.ivBack.setOnClickListener(this)
        dm.ivBackDate.setOnClickListener(this)
        dm.ivNextDate.setOnClickListener(this)
        stepsTabKey = if (presenter?.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            ThemeManager.getInstance().getStyleValue("dianaStepsTab")
        } else {
            ThemeManager.getInstance().getStyleValue("hybridStepsTab")
        }
        backgroundKey = ThemeManager.getInstance().getStyleValue("activityDetailBackground")
        // The adapter is built with IMPERIAL, but showWorkoutSessions passes the real distance
        // unit with every setData call.
        stepsAdapter = WorkoutPagedAdapter(WorkoutPagedAdapter.WorkoutItem.STEPS, Unit.IMPERIAL, WorkoutSessionDifference(), stepsTabKey)
        dm.llWorkout.setBackgroundColor(backgroundColor)
        dm.dayChart.setBackgroundColor(surfaceColor)
        dm.clContainer.setBackgroundColor(surfaceColor)
        dm.rvWorkout.adapter = stepsAdapter
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        dm.rvWorkout.layoutManager = linearLayoutManager
        val drawable = ContextCompat.getDrawable(dm.rvWorkout.context, R.drawable.bg_dash_board_workout_divider)
        // The divider decoration is added only when the drawable resolves, so a missing resource
        // just leaves the rows without dividers.
        if (drawable != null) {
            val itemDecoration = DashboardItemDecoration(linearLayoutManager.orientation)
            itemDecoration.setDivider(drawable)
            dm.rvWorkout.addItemDecoration(itemDecoration)
        }
    }

    override fun showDayDetail(distanceUnit: Unit, activitySummary: ActivitySummary?) {
        FLogger.getLocal().d(TAG, "showDayDetail - distanceUnit=$distanceUnit, activitySummary=$activitySummary")
        val binding = binding
        if (binding != null) {
            val dm = binding.value
            if (dm != null) {
                val context = dm.root.context
                // A null summary counts as zero steps, zero goal and zero distance. That shows the
                // no-record text and the set-goal prompt instead of failing.
                val steps = activitySummary?.steps?.toInt() ?: 0
                val goal = activitySummary?.stepGoal ?: 0
                val distance = activitySummary?.distance ?: 0.0
                /**
                 * Set steps summary
                 */
                if (steps > 0) {
                    dm.ftvDailyValue.text = ActivityValueFormatter.INSTANCE.formatSteps(steps)
                    dm.ftvDailyUnit.text = LanguageHelper.getString(context, R.string.Dashboard_StepsToday_Label__Steps).toLowerCase()
                    // Builds the estimate as the localized "est." text around the formatted
                    // distance, followed by a unit word: mile for IMPERIAL, km for every other
                    // unit.
                    dm.ftvEst.text = "${String.format(LanguageHelper.getString(context, R.string.Dashboard_StepsToday_Text__EstNumberUnit), ActivityValueFormatter.INSTANCE.formatDistance(distance.toFloat(), distanceUnit))} ${when (distanceUnit) {
                        Unit.IMPERIAL -> {
                            PortfolioApp.instance.getString(R.string.mile_singular)
                        }
                        else -> {
                            PortfolioApp.instance.getString(R.string.km_singular)
                        }
                    }}"
                } else {
                    dm.ftvDailyValue.text = ""
                    dm.ftvDailyUnit.text = LanguageHelper.getString(context, R.string.Dashboard_StepsToday_ActiveNoRecord_Text__NoRecord).toUpperCase()
                    dm.ftvEst.text = ""
                }
                // -1 marks "no goal set". With steps 7500 and goal 10000, integer division gives
                // 75. With 12000 over 10000 it gives 120, which is shown as "120%" and sent
                // unchanged to pbGoal.
                var percentage = -1
                if (goal > 0) {
                    percentage = steps * 100 / goal
                }
                /**
                 * Set styles
                 */
                if (steps >= goal && goal > 0) {
                    dm.ftvDayOfWeek.setTextColor(surfaceColor)
                    dm.ftvDayOfMonth.setTextColor(surfaceColor)
                    dm.ftvDailyUnit.setTextColor(surfaceColor)
                    dm.ftvDailyValue.setTextColor(surfaceColor)
                    dm.ftvEst.setTextColor(surfaceColor)

                    // The selected state is set on every header view so that their selector
                    // drawables switch to the goal-reached look; the else branch clears it again.
                    dm.ivNextDate.isSelected = true
                    dm.ivBackDate.isSelected = true
                    dm.clOverviewDay.isSelected = true
                    dm.ftvDayOfWeek.isSelected = true
                    dm.ftvDayOfMonth.isSelected = true
                    dm.line.isSelected = true
                    dm.ftvDailyValue.isSelected = true
                    dm.ftvDailyUnit.isSelected = true
                    dm.ftvEst.isSelected = true
                    stepsTabKey?.let {
                        dm.clOverviewDay.setBackgroundColor(Color.parseColor(it))
                    }
                } else {
                    // With some steps but the goal not reached, the unit label uses the
                    // nonReachGoal color. With zero steps, the value and unit use the disabled
                    // color, and ftvEst keeps whatever color it had before, since its text is
                    // empty.
                    if (steps > 0) {
                        dm.ftvDayOfMonth.setTextColor(primaryTextColor)
                        dm.ftvDayOfWeek.setTextColor(secondaryTextColor)
                        dm.ftvDailyUnit.setTextColor(nonReachGoalColor)
                        dm.ftvDailyValue.setTextColor(primaryTextColor)
                        dm.ftvEst.setTextColor(primaryTextColor)
                    } else {
                        dm.ftvDayOfMonth.setTextColor(primaryTextColor)
                        dm.ftvDayOfWeek.setTextColor(secondaryTextColor)
                        dm.ftvDailyValue.setTextColor(nonBrandDisableColor)
                        dm.ftvDailyUnit.setTextColor(nonBrandDisableColor)
                    }
                    dm.ivNextDate.isSelected = false
                    dm.ivBackDate.isSelected = false
                    dm.clOverviewDay.isSelected = false
                    dm.ftvDayOfWeek.isSelected = false
                    dm.ftvDayOfMonth.isSelected = false
                    dm.line.isSelected = false
                    dm.ftvDailyValue.isSelected = false
                    dm.ftvDailyUnit.isSelected = false
                    dm.ftvEst.isSelected = false
                    backgroundKey?.let {
                        dm.clOverviewDay.setBackgroundColor(Color.parseColor(it))
                    }
                }
                /**
                 * Set Goal steps progress
                 */
                if (percentage == -1) {
                    dm.pbGoal.progress = 0
                    dm.ftvProgressValue.text = LanguageHelper.getString(context, R.string.Steps_Details_ButtonSync_CTA__Setupsleepgoal)
                } else {
                    dm.pbGoal.progress = percentage
                    dm.ftvProgressValue.text = "$percentage%"
                }
                dm.ftvGoalValue.text = String.format(LanguageHelper.getString(context, R.string.Steps_DetailPage_Title__OfNumberSteps), ActivityValueFormatter.INSTANCE.formatSteps(goal))
            }
        }
    }

    /**
     * selectedDate is stored before the binding check, so the day is kept even when no view
     * exists. onResume then passes it back to the presenter.
     */
    override fun showDay(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean) {
        FLogger.getLocal().d(TAG, "showDay - date=$date - isCreateAt: $isCreateAt - isToday - $isToday - isDateAfter: $isDateAfter")
        selectedDate = date
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        val binding = binding
        if (binding != null) {
            val dm = binding.value
            if (dm != null) {
                // Expands the app bar with animation on every day change, so the header is fully
                // visible for the new day.
                dm.appBarLayout.setExpanded(true, true)
                dm.ftvDayOfMonth.text = calendar.get(Calendar.DATE).toString()
                // isCreateAt hides the back arrow so the user cannot step before that day.
                // INVISIBLE keeps its space, so the day header does not shift.
                if (isCreateAt) {
                    dm.ivBackDate.visibility = View.INVISIBLE
                } else {
                    dm.ivBackDate.visibility = View.VISIBLE
                }
                // The next arrow is removed (GONE) for today and for later dates. Today gets the
                // localized "Today" title, and other days get the weekday label from
                // Calendar.DAY_OF_WEEK.
                if (isToday || isDateAfter) {
                    dm.ivNextDate.visibility = View.GONE
                    if (isToday) {
                        dm.ftvDayOfWeek.text = LanguageHelper.getString(context, R.string.Dashboard_StepsToday_Title__Today)
                    } else {
                        dm.ftvDayOfWeek.text = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(dayOfWeek)
                    }
                } else {
                    dm.ivNextDate.visibility = View.VISIBLE
                    dm.ftvDayOfWeek.text = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(dayOfWeek)
                }
            }
        }
    }

    override fun showWorkoutSessions(hasWorkout: Boolean,
                                     distanceUnit: Unit,
                                     workoutSessions: PagedList<WorkoutSession>) {
        val binding = binding
        if (binding != null) {
            val dm = binding.value
            if (dm != null) {
                // hasWorkout false hides the whole section. When it is true, the adapter gets the
                // list even if the list is empty, so old rows are replaced, and the empty-state
                // text is shown instead of the RecyclerView.
                if (hasWorkout) {
                    dm.llWorkout.visibility = View.VISIBLE
                    if (workoutSessions.isNotEmpty()) {
                        dm.ftvNoWorkoutRecorded.visibility = View.GONE
                        dm.rvWorkout.visibility = View.VISIBLE
                        stepsAdapter?.setData(distanceUnit, workoutSessions)
                    } else {
                        dm.ftvNoWorkoutRecorded.visibility = View.VISIBLE
                        dm.rvWorkout.visibility = View.GONE
                        stepsAdapter?.setData(distanceUnit, workoutSessions)
                    }
                } else {
                    dm.llWorkout.visibility = View.GONE
                }
                // allow dragging the app bar only while workout sessions are shown
                val layoutParams = dm.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                // Reuses the app bar's existing behavior, or creates one if none is set. Each call
                // installs a new drag callback that replaces the previous one.
                val behavior = layoutParams.behavior as AppBarLayout.Behavior? ?: AppBarLayout.Behavior()
                behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        // hasWorkout and workoutSessions are captured from this call, and
                        // isNotEmpty is checked each time a drag starts.
                        return if (hasWorkout && workoutSessions.isNotEmpty()) {
                            true
                        } else {
                            false
                        }
                    }
                })
                layoutParams.behavior = behavior
            }
        }
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * Passes theme style key names, not parsed colors, to the chart. The goal-reached key follows
     * the device type, and the not-reached key is always nonReachGoal. Does nothing before the
     * binding exists.
     */
    private fun updateChartTabs() {
        binding?.value?.dayChart?.let {
            when (presenter?.getDeviceType()) {
                FossilDeviceSerialPatternUtil.DEVICE.DIANA -> {
                    it.updateColors("dianaStepsTab", "nonReachGoal")
                }
                else -> {
                    it.updateColors("hybridStepsTab", "nonReachGoal")
                }
            }
        }
    }

    override fun onClick(v: View?) {
        FLogger.getLocal().d(TAG, "onClick - v=${v?.id}")
        // Clicks on the day arrows only ask the presenter to move the day. The header changes when
        // the presenter calls showDay back.
        when (v?.id) {
            // The back button finishes the whole hosting activity, not just this fragment.
            R.id.iv_back -> {
                activity?.finish()
            }
            R.id.iv_back_date -> {
                presenter?.previousDay()
            }
            R.id.iv_next_date -> {
                presenter?.nextDay()
            }
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val dm: OverviewDayBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_detail, container, false, dataBindingComponent)
        // Default order: arguments first, then the current time. If arguments exist without the
        // key, Bundle.getLong returns 0, which is the epoch. A KEY_LONG_TIME entry in saved state
        // then overrides both.
        selectedDate = Date(arguments?.getLong("KEY_LONG_TIME") ?: Calendar.getInstance().timeInMillis)
        if (savedInstanceState != null && savedInstanceState.containsKey("KEY_LONG_TIME")) {
            selectedDate = Date(savedInstanceState.getLong("KEY_LONG_TIME"))
        }
        // Listeners, the adapter and the theme keys are set before the presenter receives the
        // date. updateChartTabs runs after the binding is wrapped, because it reads through
        // binding.
        setupBinding(dm)
        presenter?.setDate(selectedDate)
        binding = AutoClearedValue(this, dm)
        // update colors
        updateChartTabs()
        return binding?.value?.root
    }

    override fun onDestroyView() {
        // The presenter is stopped before super tears down the view. Since onPause also calls
        // stop, a normal teardown calls it twice.
        presenter?.stop()


        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        presenter?.stop()
    }

    override fun onResume() {
        super.onResume()
        // The presenter gets selectedDate on every resume, so a day changed with the arrows
        // survives pause and resume. start follows setDate.
        presenter?.setDate(selectedDate)
        presenter?.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into outState before super saves the fragment state.
        // onCreateView reads KEY_LONG_TIME from that same bundle.
        presenter?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val TAG = "ActivityDetailFragment"
        /**
         * Stores the day as epoch milliseconds under KEY_LONG_TIME, the same key that onCreateView
         * reads back.
         */
        fun newInstance(date: Date): ActivityDetailFragment {
            val fragment = ActivityDetailFragment()
            val arguments = Bundle()
            arguments.putLong("KEY_LONG_TIME", date.time)
            fragment.arguments = arguments
            return fragment
        }
    }
}
