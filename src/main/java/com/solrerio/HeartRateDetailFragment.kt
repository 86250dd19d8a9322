/*
 * Shows one day's heart rate detail: a resting heart rate chart, resting and maximum values,
 * arrows to move between days and a paged list of workout sessions. The fragment takes the day
 * from its arguments or saved state, builds the views and passes the date to the SleepSessionSink
 * presenter. The presenter then fills the screen through the view callbacks showDay,
 * showHeartRateData, showWorkouts and showRestingAndMax. Each callback writes through the
 * auto-cleared binding and does nothing while its value is null. setPresenter must run before
 * onCreateView, which then forwards lifecycle events to the presenter in a fixed order.
 */
package com.solrerio

import com.portfolio.platform.R
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.common.log.MFLogger
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.source.local.diana.workout.WorkoutSessionDifference
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.details.activity.WorkoutPagedAdapter
import java.util.Calendar
import java.util.Date
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.paging.PagedList

class HeartRateDetailFragment : BaseFragment(), HeartRateDetailView, View.OnClickListener {
    /**
     * Every read goes through value?., so callbacks skip their work whenever the value is null.
     * The field is assigned only in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AutoClearedValue<FragmentHeartRateDetailBinding>
    /**
     * Must be set through setPresenter before onCreateView, because onCreateView, the lifecycle
     * methods and the click handler call it without a check.
     */
    private lateinit var mPresenter: SleepSessionSink
    /**
     * Holds the day shown on screen. It is set on creation, replaced by every showDay call and
     * handed to the presenter in onCreateView and each onResume.
     */
    private var date: Date = Date()
    private var adapter: WorkoutPagedAdapter? = null
    /**
     * Reused by showDay to split the date into day of week and day of month, so it always holds
     * the last shown date.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private var heartRateTab: String? = null
    /**
     * Theme colors are resolved once, when the fragment is constructed. A missing style key falls
     * back to white, but a value that Color.parseColor cannot read throws IllegalArgumentException
     * at construction.
     */
    private val surfaceColor: Int =
        Color.parseColor(ThemeManager.getInstance().getStyleValue("surface") ?: "#FFFFFF")
    private val backgroundColor: Int =
        Color.parseColor(ThemeManager.getInstance().getStyleValue("background") ?: "#FFFFFF")
    private val secondaryTextColor: Int =
        Color.parseColor(ThemeManager.getInstance().getStyleValue("secondaryText") ?: "#FFFFFF")
    private val primaryTextColor: Int =
        Color.parseColor(ThemeManager.getInstance().getStyleValue("primaryText") ?: "#FFFFFF")
    private val nonReachGoalColor: Int =
        Color.parseColor(ThemeManager.getInstance().getStyleValue("nonReachGoal") ?: "#FFFFFF")
    private val activityDetailBackgroundColor: Int =
        Color.parseColor(
            ThemeManager.getInstance().getStyleValue("activityDetailBackground") ?: "#FFFFFF"
        )

    override fun clearViewCache() {
    }

    override fun showHeartRateData(
        dayInMinute: Int,
        listTodayHeartRateModel: List<TodayHeartRateModel>,
        listTimeZoneChange: List<Triple<Int, Pair<Int, Float>, String>>
    ) {
        mBinding.value?.rhrChart?.let {
            it.setDayInMinuteWithTimeZone(dayInMinute)
            it.setListTimeZoneChange(listTimeZoneChange)
            it.updateHeartRatePoints(listTodayHeartRateModel)
        }
    }

    override fun setPresenter(presenter: SleepSessionSink) {
        mPresenter = presenter
    }

    private fun setupViews(binding: FragmentHeartRateDetailBinding) {
        binding.ivBack.setOnClickListener(this)
        binding.ivBackDate.setOnClickListener(this)
        binding.ivNextDate.setOnClickListener(this)
        // Can be null, and is passed to the adapter unchanged.
        heartRateTab = ThemeManager.getInstance().getStyleValue("dianaHeartRateTab")
        // The adapter starts with imperial units. showWorkouts later passes the real distance unit
        // with each setData call.
        adapter = WorkoutPagedAdapter(
            WorkoutPagedAdapter.WorkoutItem.HEART_RATE,
            Unit.IMPERIAL,
            WorkoutSessionDifference(),
            heartRateTab
        )
        binding.rvWorkout.apply {
            adapter = this@HeartRateDetailFragment.adapter
            val lm = LinearLayoutManager(this@HeartRateDetailFragment.context, LinearLayoutManager.VERTICAL, false)
            layoutManager = lm
            val divider = ContextCompat.getDrawable(context, R.drawable.bg_line_divider_0_5dp)
            // If the drawable cannot be loaded, the list is shown without dividers instead of
            // failing.
            if (divider != null) {
                val itemDecoration = DashboardItemDecoration(lm.orientation)
                itemDecoration.setDivider(divider)
                addItemDecoration(itemDecoration)
            }
        }
        binding.llWorkout.setBackgroundColor(backgroundColor)
        binding.rhrChart.setBackgroundColor(surfaceColor)
        binding.clResting.setBackgroundColor(surfaceColor)
        binding.ftvRestingValue.setTextColor(primaryTextColor)
        binding.tvMaxValueExpand.setTextColor(nonReachGoalColor)
        binding.ftvMaxValue.setTextColor(primaryTextColor)
        binding.tvMaxLabel.setTextColor(nonReachGoalColor)
        binding.ftvDayOfWeek.setTextColor(secondaryTextColor)
        binding.ftvDayOfMonth.setTextColor(primaryTextColor)
        binding.clRoot.setBackgroundColor(activityDetailBackgroundColor)
    }

    override fun showDay(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean) {
        this.date = date
        calendar.time = date
        // Calendar numbers the days 1 for Sunday through 7 for Saturday. That value goes straight
        // to the label helper.
        val weekdayInt = calendar.get(Calendar.DAY_OF_WEEK)
        FLogger.INSTANCE.local.d(TAG,
            "showDay - date=$date - isCreateAt: $isCreateAt - isToday - $isToday - isDateAfter: $isDateAfter - calendar: $calendar")
        mBinding.value?.let {
            // Re-expands the app bar on every day change, so a collapsed chart from the previous
            // day is not left hidden.
            it.appBarLayout.setExpanded(true, true)
            it.ftvDayOfMonth.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            if (isCreateAt) {
                // INVISIBLE rather than GONE keeps the arrow's space, so the date text does not
                // shift on the first day.
                it.ivBackDate.visibility = View.INVISIBLE
            } else {
                it.ivBackDate.visibility = View.VISIBLE
            }
            // Example: for today, isToday is true, so the next arrow is GONE and the label reads
            // the localized today string. For a later day with isToday false, the arrow is also
            // GONE but the label shows the weekday name.
            if (isToday || isDateAfter) {
                it.ivNextDate.visibility = View.GONE
                if (isToday) {
                    it.ftvDayOfWeek.text = LanguageHelper.getString(context, R.string.title_today)
                } else {
                    it.ftvDayOfWeek.text = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(weekdayInt)
                }
            } else {
                it.ivNextDate.visibility = View.VISIBLE
                it.ftvDayOfWeek.text = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(weekdayInt)
            }
        }
    }

    override fun showWorkouts(
        isShow: Boolean,
        distanceUnit: Unit,
        workoutSessions: PagedList<WorkoutSession>
    ) {
        mBinding.value?.let {
            if (isShow) {
                it.llWorkout.visibility = View.VISIBLE
                if (workoutSessions.isNotEmpty()) {
                    it.ftvNoWorkoutRecorded.visibility = View.GONE
                    it.rvWorkout.visibility = View.VISIBLE
                    // setData runs in both branches, so an empty page still replaces any older
                    // list held by the adapter.
                    adapter?.setData(distanceUnit, workoutSessions)
                } else {
                    it.ftvNoWorkoutRecorded.visibility = View.VISIBLE
                    it.rvWorkout.visibility = View.GONE
                    adapter?.setData(distanceUnit, workoutSessions)
                }
            } else {
                it.llWorkout.visibility = View.GONE
            }
            val appBarLayoutParam = it.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // A new Behavior is created when none is attached, and it is assigned back below so
            // the drag rule takes effect.
            val appBarLayoutBehavior =
                (appBarLayoutParam.behavior as AppBarLayout.Behavior?) ?: AppBarLayout.Behavior()
            // The app bar can only be dragged while workouts are listed
            appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return isShow && workoutSessions.isNotEmpty()
                }
            })
            appBarLayoutParam.behavior = appBarLayoutBehavior
        }
    }

    override fun showRestingAndMax(resting: Int, max: Int) {
        mBinding.value?.let {
            // A value of zero counts as no reading only when both values are zero. For example,
            // resting 0 and max 120 still shows the container, with 0 and 120.
            if (resting == 0 && max == 0) {
                it.ftvNoRecord.visibility = View.VISIBLE
                it.clContainer.visibility = View.GONE
            } else {
                it.ftvNoRecord.visibility = View.GONE
                it.clContainer.visibility = View.VISIBLE
                it.ftvRestingValue.text = resting.toString()
                it.ftvMaxValue.text = max.toString()
            }
        }
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    private fun updateChartLabels() {
        mBinding.value?.rhrChart?.setHeartRateColors("maxHeartRate", "lowestHeartRate")
    }

    override fun onClick(v: View?) {
        MFLogger.d(TAG, "onClick - v=${v?.id}")
        // A null view or an unknown id matches no branch and is ignored.
        when (v?.id) {
            R.id.iv_back -> {
                activity?.finish()
            }
            // Moving to the previous or next day is left entirely to the presenter. The fragment
            // only updates when showDay is called back.
            R.id.iv_back_date -> mPresenter.onResume()
            R.id.iv_next_date -> mPresenter.onPause()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding =
            DataBindingUtil.inflate<FragmentHeartRateDetailBinding>(
                inflater,
                R.layout.fragment_heart_rate_detail,
                container,
                false,
                getDataBindingComponent()
            )
        // With no arguments, the screen opens on the current time. newInstance stores the chosen
        // day's epoch millis under KEY_LONG_TIME.
        val time = arguments?.getLong(KEY_LONG_TIME) ?: Calendar.getInstance().timeInMillis
        date = Date(time)
        // A saved value overrides the argument, but only when onBundle actually wrote
        // KEY_LONG_TIME into the bundle.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LONG_TIME)) {
            val calendarMillis = savedInstanceState.getLong(KEY_LONG_TIME)
            date = Date(calendarMillis)
        }
        setupViews(binding)
        // The presenter is started before mBinding is assigned, after setupViews has already wired
        // the adapter and click listeners.
        mPresenter.onStart(date)
        mBinding = AutoClearedValue(this, binding)
        // Runs after mBinding is assigned, because it reads the chart through the binding.
        // onResume runs it again.
        updateChartLabels()
        return mBinding.value?.root
    }

    override fun onDestroyView() {
        // The presenter is reset before super.onDestroyView, while the binding is still reachable.
        mPresenter.onReset()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.stop()
    }

    override fun onResume() {
        super.onResume()
        updateChartLabels()
        // Each resume passes the stored date to onEnd and then calls start. onPause calls stop, so
        // each start is matched by a stop.
        mPresenter.onEnd(date)
        mPresenter.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into the bundle before the superclass saves the fragment
        // state.
        mPresenter.onBundle(outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val TAG = "HeartRateDetailFragment"
        const val KEY_LONG_TIME = "KEY_LONG_TIME"

        fun newInstance(date: Date): HeartRateDetailFragment {
            val fragment = HeartRateDetailFragment()
            val args = Bundle()
            args.putLong(KEY_LONG_TIME, date.time)
            fragment.arguments = args
            return fragment
        }
    }
}
