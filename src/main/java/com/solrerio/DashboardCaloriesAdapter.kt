/*
 * Shows a paged list of daily calorie summaries on a dashboard, with a fragment hosted in a header
 * row above them. New pages arrive through updateSummaries and go into the paging adapter.
 * getItemViewType sorts each position into the header, a plain day row, or a day row that also
 * carries a week total, and both onCreateViewHolder and onBindViewHolder branch on that same type.
 * Day and week holders turn an ActivitySummary into a DayItem or WeekItem through createDayItem
 * and createWeekItem, then copy the text and theme colours onto their bindings. Clicks go back
 * through onItemClick as a single date or as a seven-day range.
 */
package com.solrerio

import com.portfolio.platform.R
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.manager.ThemeManager
import java.util.Calendar
import java.util.Date
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

/**
 * Position 0 is always the header, so the item the paged list holds at index 0 is never bound as a
 * day row. Every other position maps directly to the same item index.
 */
class DashboardCaloriesAdapter(
    activityDifference: ActivitySummaryDiffCallback,
    private val app: PortfolioApp,
    private val onItemClick: DateRangeCallback,
    private val fragmentManager: FragmentManager,
    private val fragment: BaseFragment
) : PagedListAdapter<ActivitySummary, RecyclerView.ViewHolder>(activityDifference) {
    /**
     * This shared Calendar is reused by getItemViewType for every position, so its fields change
     * on each call. createDayItem and createWeekItem use their own instances, so they are not
     * affected by it.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Theme colours are read once, when the adapter is built, and a style missing from
     * ThemeManager falls back to white. A theme change after construction does not reach this
     * adapter.
     */
    private val primaryTextColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("primaryText") ?: "#FFFFFF")
    private val surfaceColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("surface") ?: "#FFFFFF")
    private val nonReachGoalColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("nonReachGoal") ?: "#FFFFFF")
    private val activeCaloriesTabColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("dianaActiveCaloriesTab") ?: "#FFFFFF")
    private val secondaryTextColor = Color.parseColor(ThemeManager.getInstance().getStyleValue("secondaryText") ?: "#FFFFFF")
    private val activityDetailBackground =
        Color.parseColor(ThemeManager.getInstance().getStyleValue("activityDetailBackground") ?: "#FFFFFF")

    companion object {}

    /**
     * Hands the new list to the paging diff machinery through submitList. A null list clears the
     * rows, and the log then shows size=null.
     */
    fun updateSummaries(pagedList: PagedList<ActivitySummary>?) {
        FLogger.getLocal().d(
            "DashboardCaloriesAdapter",
            "updateList - size=${pagedList?.size}"
        )
        super.submitList(pagedList)
    }

    override fun getItemId(position: Int): Long {
        // The header row uses the hosted fragment's id, or 1010101 while it has none
        return if (getItemViewType(position) == 0) {
            if (fragment.id == 0) {
                1010101
            } else {
                fragment.id.toLong()
            }
        } else {
            // Day rows fall back to the adapter default, which is RecyclerView.NO_ID unless stable
            // ids are supplied elsewhere.
            super.getItemId(position)
        }
    }

    // 0: fragment header, 2: today or a Saturday (day row with the week's total), 1: any other day
    override fun getItemViewType(position: Int): Int {
        // This check comes first, so the header needs no item and does not wait for the page to
        // load.
        if (position == 0) {
            return 0
        }
        val summary = getItem(position)
        summary?.let {
            // Calendar months are zero-based, so summary month 3 (March) becomes 2.
            calendar.set(summary.year, summary.month - 1, summary.day)
            if (DateHelper.isToday(calendar.time)
                || (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
            ) {
                return 2
            }
            return 1
        }
        // A position whose item is not loaded yet (a null placeholder) is treated as a plain day
        // row.
        return 1
    }

    class EmptyViewHolder(viewGroup: FrameLayout, view: View) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            0 -> {
                // The header is an empty FrameLayout. Its id later becomes the container id that
                // the fragment transaction adds the fragment into.
                val emptyViewGroup = FrameLayout(viewGroup.context)
                emptyViewGroup.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                EmptyViewHolder(emptyViewGroup, emptyViewGroup)
            }
            2 -> {
                val parentBinding =
                    ItemCaloriesWeekBinding.inflate(inflater, viewGroup, false)
                WeekViewHolder(parentBinding)
            }
            else -> {
                val binding = ItemCaloriesDayBinding.inflate(inflater, viewGroup, false)
                DayViewHolder(binding, binding.root)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        FLogger.getLocal().d("DashboardCaloriesAdapter", "onBindViewHolder - position=$position")
        when (getItemViewType(position)) {
            0 -> {
                // This is read before the id is overwritten below. A fresh FrameLayout has no id
                // (View.NO_ID), and an id left from a bind where the fragment had an id is also
                // not 1010101. So reattach is false only when the view was last bound while the
                // fragment had no id.
                val reattach = holder.itemView.id != 1010101
                FLogger.getLocal().d(
                    "DashboardCaloriesAdapter",
                    "onBindViewHolder - itemView.id=${holder.itemView.id}, " +
                            "reattach=$reattach"
                )
                // The id must be set before the view attaches, because the transactions below use
                // v.id as the container.
                holder.itemView.id = getItemId(position).toInt()
                // The fragment is added to the header view once it is attached to the window
                holder.itemView.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            FLogger.getLocal().d(
                                "DashboardCaloriesAdapter",
                                "onViewAttachedToWindow - " +
                                        "mFragment.id=${fragment.id}, " +
                                        "isAdded=${fragment.isAdded}"
                            )
                            // The listener removes itself at once, so it runs for a single attach;
                            // each bind registers a new one.
                            holder.itemView.removeOnAttachStateChangeListener(this)
                            val oldFragment =
                                fragmentManager.findFragmentByTag(fragment.getFragmentTag())
                            // When no fragment carries the tag yet, the hosted fragment is added
                            // into this header view.
                            if (oldFragment == null) {
                                FLogger.getLocal()
                                    .d(
                                        "DashboardCaloriesAdapter",
                                        "onViewAttachedToWindow - oldFragment==NULL"
                                    )
                                val ft = fragmentManager.beginTransaction()
                                ft.add(v.id, fragment, fragment.getFragmentTag())
                                ft.commit()
                            } else {
                                // When a fragment already carries the tag and reattach holds, that
                                // fragment is removed and the hosted fragment is added again into
                                // the current header view. This uses two commits, so the remove is
                                // queued ahead of the add.
                                if (reattach) {
                                    FLogger.getLocal().d(
                                        "DashboardCaloriesAdapter",
                                        "onViewAttachedToWindow - " +
                                                "oldFragment.id=${oldFragment.id}, " +
                                                "isAdded=${oldFragment.isAdded}"
                                    )
                                    val ft = fragmentManager.beginTransaction()
                                    ft.remove(oldFragment)
                                    ft.commit()
                                    val ft2 = fragmentManager.beginTransaction()
                                    ft2.add(v.id, fragment, fragment.getFragmentTag())
                                    ft2.commit()
                                } else {
                                    FLogger.getLocal().d(
                                        "DashboardCaloriesAdapter",
                                        "onViewAttachedToWindow - " +
                                                "oldFragment.id=${oldFragment.id}, " +
                                                "isAdded=${oldFragment.isAdded}"
                                    )
                                }
                            }
                            FLogger.getLocal().d(
                                "DashboardCaloriesAdapter",
                                "onViewAttachedToWindow - " +
                                        "mFragment.id2=${fragment.id}, " +
                                        "isAdded2=${fragment.isAdded}"
                            )
                        }

                        override fun onViewDetachedFromWindow(v: View) {

                        }
                    })
            }
            2 -> {
                // getItem may return null for a placeholder, and bind then leaves the row's text
                // empty.
                val item = getItem(position)
                (holder as WeekViewHolder).bind(item)
            }
            else -> {
                val item = getItem(position)
                (holder as DayViewHolder).bind(item)
            }
        }
    }

    open inner class DayViewHolder(val binding: ItemCaloriesDayBinding, view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The date is set on each bind and is null for a placeholder row, in which case a click
         * does nothing.
         */
        private var date: Date? = null

        init {
            binding.root.setOnClickListener {
                date?.let {
                    onItemClick.onDate(it)
                }
            }
            // These are the starting colours. bind overwrites ftvDailyUnit's colour every time,
            // while ftvEst keeps this one.
            binding.ftvDailyUnit.setTextColor(nonReachGoalColor)
            binding.ftvEst.setTextColor(nonReachGoalColor)
        }

        /**
         * Every field, colour and background is set on each bind, because a recycled holder keeps
         * whatever its last item set.
         */
        open fun bind(summary: ActivitySummary?) {
            val item = createDayItem(summary)
            date = item.date
            binding.ftvDayOfWeek.text = item.dayOfWeek
            binding.ftvDayOfMonth.text = item.dayOfMonth
            binding.ftvDailyValue.text = item.dailyValue
            binding.ftvDailyUnit.text = item.dailyUnit
            binding.ftvEst.text = item.dailyEst
            // createDayItem sets isSelected only for a day with zero or negative calories. Such a
            // day shows its no-record text in the active colour and in capitals.
            if (item.isSelected) {
                binding.ftvDailyUnit.setTextColor(
                    ContextCompat.getColor(PortfolioApp.instance, R.color.activeColorPrimary)
                )
                binding.ftvDailyUnit.isAllCaps = true
            } else {
                binding.ftvDailyUnit.setTextColor(
                    ContextCompat.getColor(PortfolioApp.instance, 2131099907)
                )
                binding.ftvDailyUnit.isAllCaps = false
            }
            binding.container.isSelected = !item.isSelected
            binding.ftvDayOfWeek.isSelected = item.isToday
            binding.ftvDayOfMonth.isSelected = item.isToday
            // item.isToday is set by createDayItem when the rounded calories reach a positive
            // goal. The two flags come from exclusive branches there, so at most one of the first
            // two cases applies to an item.
            when {
                item.isToday -> {
                    binding.container.setBackgroundColor(activityDetailBackground)
                    binding.ftvDayOfWeek.setBackgroundColor(activeCaloriesTabColor)
                    binding.ftvDayOfMonth.setBackgroundColor(activeCaloriesTabColor)
                    binding.ftvDayOfWeek.setTextColor(surfaceColor)
                    binding.ftvDayOfMonth.setTextColor(surfaceColor)
                }
                item.isSelected -> {
                    binding.container.setBackgroundColor(surfaceColor)
                    binding.ftvDayOfWeek.setBackgroundColor(surfaceColor)
                    binding.ftvDayOfMonth.setBackgroundColor(surfaceColor)
                    binding.ftvDayOfWeek.setTextColor(secondaryTextColor)
                    binding.ftvDayOfMonth.setTextColor(primaryTextColor)
                }
                else -> {
                    binding.container.setBackgroundColor(activityDetailBackground)
                    binding.ftvDayOfWeek.setBackgroundColor(activityDetailBackground)
                    binding.ftvDayOfMonth.setBackgroundColor(activityDetailBackground)
                    binding.ftvDayOfWeek.setTextColor(secondaryTextColor)
                    binding.ftvDayOfMonth.setTextColor(primaryTextColor)
                }
            }
        }
    }

    inner class WeekViewHolder(binding: ItemCaloriesWeekBinding) :
        DayViewHolder(ItemCaloriesDayBinding(null, binding.dailyItem!!), binding.root) {
        private val weekBinding: ItemCaloriesWeekBinding =
            binding
        private var startDate: Date? = null
        private var endDate: Date? = null

        init {
            weekBinding.rootLayout.setOnClickListener {
                val localEndDate = endDate
                val localStartDate = startDate
                // Both dates stay null until a non-null summary is bound, so placeholder rows
                // ignore clicks.
                if (localStartDate != null && localEndDate != null) {
                    onItemClick.onDateRange(localStartDate, localEndDate)
                }
            }
        }

        override fun bind(summary: ActivitySummary?) {
            val item = createWeekItem(summary)
            endDate = item.endDate
            startDate = item.startDate
            weekBinding.ftvWeekly.text = item.weekly
            weekBinding.ftvWeeklyValue.text = item.weeklyValue
            // super.bind runs after the week fields are set and fills the embedded day part from
            // the same summary.
            super.bind(summary)
        }
    }

    /**
     * DayItem is a plain holder of display values; its defaults (null date, false flags, empty
     * strings) are what a row shows for a missing summary.
     */
    open class DayItem(
        var date: Date? = null,
        var isToday: Boolean = false,
        var isSelected: Boolean = false,
        var dayOfWeek: String = "",
        var dayOfMonth: String = "",
        var dailyValue: String = "",
        var dailyUnit: String = "",
        var dailyEst: String = ""
    )

    open class WeekItem(
        var startDate: Date? = null,
        var endDate: Date? = null,
        var weekly: String = "",
        var weeklyValue: String = ""
    )

    /**
     * A null summary returns an all-default item, which bind shows as blank text with the default
     * styling.
     */
    private fun createDayItem(it: ActivitySummary?): DayItem {
        val dayItem = DayItem()
        it?.let { summary ->
            val calendar = Calendar.getInstance()
            // The indexed set is Calendar.set(year, month, date), with the month shifted to
            // zero-based.
            calendar[summary.year, summary.month - 1] = summary.day
            val weekday = calendar[Calendar.DAY_OF_WEEK]
            val isToday = DateHelper.isToday(calendar.time)
            if (isToday) {
                dayItem.dayOfWeek = LanguageHelper.getString(app, R.string.DashboardDiana_Main_CaloriesToday_Text__Today)
            } else {
                dayItem.dayOfWeek = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(weekday)
            }
            dayItem.date = calendar.time
            dayItem.dayOfMonth = calendar[Calendar.DAY_OF_MONTH].toString()
            if (summary.calories > 0) {
                val realValue = summary.calories.toFloat()
                // The value is rounded to the nearest whole calorie before formatting and before
                // the goal check; for example, 1234.6 becomes 1235.0.
                val value = Math.round(realValue).toFloat()
                dayItem.dailyValue = ActivityValueFormatter.INSTANCE.formatCalories(value)
                dayItem.dailyUnit = LanguageHelper
                    .getString(app, R.string.DashboardDiana_Main_CaloriesMonth_Label__Cals).toLowerCase()
                dayItem.dailyEst = ""
                // A goal of 0 or less never sets the flag. With a goal of 1200 and 1235 calories,
                // 1235 >= 1200 and the flag is true.
                dayItem.isToday = summary.caloriesGoal > 0 && value >= summary.caloriesGoal
            } else {
                // With no calories, dailyValue stays empty and the unit slot carries the no-record
                // text instead.
                dayItem.dailyUnit = LanguageHelper.getString(app, R.string.DashboardDiana_Main_CaloriesToday_Text__NoRecord)
                dayItem.isSelected = true
            }
        }
        return dayItem
    }

    private fun createWeekItem(it: ActivitySummary?): WeekItem {
        val weekItem = WeekItem()
        it?.let { summary ->
            val calendar = Calendar.getInstance()
            calendar[summary.year, summary.month - 1] = summary.day
            val isToday = DateHelper.isToday(calendar.time)
            // The last day's fields are read before the calendar is moved back.
            val currentDay = calendar[Calendar.DATE]
            val currentMonth = calendar[Calendar.MONTH]
            val currentMonthName = DateHelper.getMonthName(currentMonth)
            val currentYear = calendar[Calendar.YEAR]
            weekItem.endDate = calendar.time
            // Going six days back gives a seven-day range that ends on the row's day; for example,
            // Saturday the 9th goes back to Sunday the 3rd.
            calendar.add(Calendar.DATE, -6)
            val previousDay = calendar[Calendar.DATE]
            val previousMonth = calendar[Calendar.MONTH]
            val previousMonthName = DateHelper.getMonthName(previousMonth)
            val previousYear = calendar[Calendar.YEAR]
            weekItem.startDate = calendar.time
            // The label is the "this week" text for today. Otherwise it shows one month name when
            // both ends share a month, two month names within one year, and both years when the
            // range crosses a year; for example, a range ending January 2 starts December 27 of
            // the year before.
            weekItem.weekly = when {
                isToday -> LanguageHelper.getString(app, R.string.DashboardDiana_Main_CaloriesToday_Title__ThisWeek)
                currentMonth == previousMonth -> previousMonthName + ' ' + previousDay + " - " + previousMonthName + ' ' + currentDay
                currentYear == previousYear -> previousMonthName + ' ' + previousDay + " - " + currentMonthName + ' ' + currentDay
                else -> previousMonthName + ' ' + previousDay + ", " + previousYear + " - " + currentMonthName + ' ' + currentDay + ", " + currentYear
            }
            // The week total is formatted into the localized pattern. The total is null when
            // totalValuesOfWeek or its calorie field is missing.
            weekItem.weeklyValue = String.format(
                LanguageHelper
                    .getString(app, R.string.DashboardDiana_Main_CaloriesToday_Text__NumberCals),
                ActivityValueFormatter.INSTANCE
                    .formatCalories(
summary.totalValuesOfWeek?.totalCaloriesOfWeek?.toFloat())
            )
        }
        return weekItem
    }
}
