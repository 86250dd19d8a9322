/*
 * Feeds a paged list of daily activity summaries into a RecyclerView: position 0 is a container
 * that hosts a supplied fragment, and every later row is a day row or a week row. getItemViewType
 * picks the row kind from the summary's date, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder either attaches the fragment or passes the summary to the holder's bind. bind
 * turns the summary into a DayItem or WeekItem through createDayItem or createWeekItem. Theme
 * colors are read once at construction and shared by all holders, and the distance unit stored by
 * updateUserUnits takes effect when rows are next bound. Row clicks report one date or a start/end
 * range through the DateRangeCallback.
 */
package com.solrerio

import com.portfolio.platform.R
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.manager.ThemeManager
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * activityDifference is the diff callback PagedListAdapter uses to compare lists; mFragment is
 * placed into the header row through mFragmentManager.
 */
class DashboardActivitiesAdapter(
    activityDifference: ActivitySummaryDiffCallback,
    private val mApp: PortfolioApp,
    private val mOnItemClick: DateRangeCallback,
    private val mFragmentManager: FragmentManager,
    private val mFragment: BaseFragment
) : PagedListAdapter<ActivitySummary, RecyclerView.ViewHolder>(activityDifference) {
    private val primaryTextColor: Int
    private val surfaceColor: Int
    private val nonReachGoalColor: Int
    private val dianaStepsTabColor: Int
    private val secondaryTextColor: Int
    private val activityDetailBackgroundColor: Int
    /**
     * Unit here is the imported platform enum, not Kotlin's Unit; it starts as metric, changes
     * only in updateUserUnits and is read by createDayItem.
     */
    private var mDistanceUnit: Unit = Unit.METRIC

    init {
        // A missing theme key falls back to white, but a present value that Color.parseColor
        // cannot parse throws during construction.
        val defaultNumber = "#FFFFFF"
        primaryTextColor =
            Color.parseColor(ThemeManager.getInstance().getStyleValue("primaryText")
                ?: defaultNumber)
        surfaceColor =
            Color.parseColor(ThemeManager.getInstance().getStyleValue("surface") ?: defaultNumber)
        nonReachGoalColor = Color.parseColor(
            ThemeManager.getInstance().getStyleValue("nonReachGoal") ?: defaultNumber
        )
        dianaStepsTabColor = Color.parseColor(
            ThemeManager.getInstance().getStyleValue("dianaStepsTab") ?: defaultNumber
        )
        secondaryTextColor = Color.parseColor(
            ThemeManager.getInstance().getStyleValue("secondaryText") ?: defaultNumber
        )
        activityDetailBackgroundColor = Color.parseColor(
            ThemeManager.getInstance().getStyleValue("activityDetailBackground") ?: defaultNumber
        )
    }
    /**
     * Mutated on every getItemViewType call; only year, month and day are set, so its time of day
     * stays at when the adapter was created.
     */
    val mCalendar = Calendar.getInstance()

    companion object {
        const val VIEW_TYPE_DAY = 1
        const val VIEW_TYPE_WEEK = 2
        const val VIEW_TYPE_EMPTY = 0
        // Used as the header's item id and view id when the hosted fragment's id is 0.
        const val ID_HEADER_EMPTY = 1010101L
        private const val TAG = "DashboardActivitiesAdapter"
    }

    /*
    Day data
     */
    open class DayItem(
        var date: Date? = null,
        var highlighted: Boolean = false,
        var goalReached: Boolean = false,
        var mDayOfWeek: String = "",
        var mDayOfMonth: String = "",
        var mDailyValue: String = "",
        var mDailyUnit: String = "",
        var mDailyEst: String = ""
    )

    /*
    Week data
     */
    open class WeekItem(
        var startDate: Date? = null,
        var endDate: Date? = null,
        var mWeekly: String = "",
        var mWeeklyValue: String = ""
    )

    /**
     * Open so WeekViewHolder can reuse this binding logic; the root view is passed separately
     * because a week holder's itemView is the week layout while its binding points at the nested
     * day part.
     */
    open inner class DayViewHolder constructor(private val binding: ItemActivityDayBinding, root: View) :
        RecyclerView.ViewHolder(root) {
        var boundDate: Date? = null

        init {
            // Installed once per holder and reads boundDate at click time, so a recycled holder
            // reports the date it was last bound to; a null summary leaves boundDate null and the
            // click does nothing.
            binding.root.setOnClickListener {
                boundDate?.apply {
                    mOnItemClick.onDate(this)
                }
            }
            // ftvEst keeps this color for the holder's lifetime, while bind overwrites the
            // ftvDailyUnit color on every call.
            binding.ftvDailyUnit.setTextColor(nonReachGoalColor)
            binding.ftvEst.setTextColor(nonReachGoalColor)
        }

        open fun bind(summary: ActivitySummary?) {
            val item = createDayItem(summary)
            boundDate = item.date
            binding.ftvDayOfWeek.text = item.mDayOfWeek
            binding.ftvDayOfMonth.text = item.mDayOfMonth
            binding.ftvDailyValue.text = item.mDailyValue
            binding.ftvDailyUnit.text = item.mDailyUnit
            binding.ftvEst.text = item.mDailyEst
            // createDayItem sets goalReached only for summaries with zero or fewer steps, so this
            // branch styles empty days with all-caps unit text.
            if (item.goalReached) {
                binding.ftvDailyUnit.setTextColor(
                    ContextCompat.getColor(
                        PortfolioApp.instance,
                        R.color.steps_active_tab_color
                    )
                )
                binding.ftvDailyUnit.isAllCaps = true
            } else {
                binding.ftvDailyUnit.setTextColor(
                    ContextCompat.getColor(
                        PortfolioApp.instance,
                        R.color.history_daily_color
                    )
                )
                binding.ftvDailyUnit.isAllCaps = false
            }
            // Selected for days that have steps and for null summaries, since both leave
            // goalReached false.
            binding.container.isSelected = item.goalReached.not()
            binding.ftvDayOfWeek.isSelected = item.highlighted
            binding.ftvDayOfMonth.isSelected = item.highlighted
            // highlighted needs steps above zero and goalReached needs steps at zero or below, so
            // at most one of the first two branches can apply. Every branch sets both background
            // and text colors so a recycled holder keeps nothing from its previous row.
            if (item.highlighted) {
                binding.container.setBackgroundColor(activityDetailBackgroundColor)
                binding.ftvDayOfWeek.setBackgroundColor(dianaStepsTabColor)
                binding.ftvDayOfMonth.setBackgroundColor(dianaStepsTabColor)
                binding.ftvDayOfWeek.setTextColor(surfaceColor)
                binding.ftvDayOfMonth.setTextColor(surfaceColor)
            } else if (item.goalReached) {
                binding.container.setBackgroundColor(surfaceColor)
                binding.ftvDayOfWeek.setBackgroundColor(surfaceColor)
                binding.ftvDayOfMonth.setBackgroundColor(surfaceColor)
                binding.ftvDayOfWeek.setTextColor(secondaryTextColor)
                binding.ftvDayOfMonth.setTextColor(primaryTextColor)
            } else {
                binding.container.setBackgroundColor(activityDetailBackgroundColor)
                binding.ftvDayOfWeek.setBackgroundColor(activityDetailBackgroundColor)
                binding.ftvDayOfMonth.setBackgroundColor(activityDetailBackgroundColor)
                binding.ftvDayOfWeek.setTextColor(secondaryTextColor)
                binding.ftvDayOfMonth.setTextColor(primaryTextColor)
            }
        }
    }

    /**
     * The week layout's nested dailyItem view is wrapped in a day binding so super.bind can fill
     * it; if dailyItem is null the !! throws while the holder is created.
     */
    inner class WeekViewHolder constructor(private val binding: ItemActivityWeekBinding) :
        DayViewHolder(ItemActivityDayBinding(null, binding.dailyItem!!), binding.root) {
        var startDate: Date? = null
        var endDate: Date? = null

        init {
            // A range is reported only when both dates were set by bind, so an unloaded (null)
            // summary makes the container click do nothing.
            binding.container.setOnClickListener {
                startDate?.let { start ->
                    endDate?.let { end ->
                        mOnItemClick.onDateRange(start, end)
                    }
                }
            }
        }

        /**
         * Fills the week header first, then super.bind fills the nested day row for the same
         * summary and sets boundDate as well.
         */
        override fun bind(summary: ActivitySummary?) {
            val item = createWeekItem(summary)
            endDate = item.endDate
            startDate = item.startDate
            binding.ftvWeekly.text = item.mWeekly
            binding.ftvWeeklyValue.text = item.mWeeklyValue
            super.bind(summary)
        }
    }

    /**
     * Header holder; the frame passed as view becomes itemView and later gets its id set in
     * onBindViewHolder.
     */
    class EmptyViewHolder constructor(layout: FrameLayout, view: View) :
        RecyclerView.ViewHolder(view)

    /**
     * submitList diffs against the current list with the constructor's diff callback; null clears
     * the rows.
     */
    fun updateList(list: PagedList<ActivitySummary>?) {
        FLogger.INSTANCE.local.d(TAG, "updateList - size=" + list?.size)
        submitList(list)
    }

    /**
     * Stores the unit, then rebinds a window padded by five rows on each side. For example, with
     * 30 items, loaded 10 and front 20, it rebinds 20 rows starting at 5, covering positions 5 to
     * 24. A negative loaded or front skips the refresh but still stores the unit.
     */
    fun updateUserUnits(distanceUnit: Unit, loaded: Int, front: Int) {
        FLogger.INSTANCE.local.d(
            TAG,
            "updateUserUnits - old=" + mDistanceUnit + ", new=" + distanceUnit
        )
        mDistanceUnit = distanceUnit
        val count = itemCount
        if (count > 0) {
            if (front >= 0 && loaded >= 0) {
                notifyItemRangeChanged(
                    max(0, loaded - 5), min(count, front + 5) - max(0, loaded - 5)
                )
            }
        }
    }

    /**
     * The header takes the fragment's id, or ID_HEADER_EMPTY when that id is 0; other rows keep
     * the default adapter id.
     */
    override fun getItemId(position: Int): Long {
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            return if (mFragment.id == 0) {
                ID_HEADER_EMPTY
            } else {
                mFragment.id.toLong()
            }
        }
        return super.getItemId(position)
    }

    /**
     * Position 0 is always the header, so the list item at index 0 is never shown as a row, and
     * row N shows list item N. A Saturday or today's date gives a week row, any other date gives a
     * day row, and a not-yet-loaded null item falls back to a day row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_EMPTY
        } else {
            val item = getItem(position)
            item?.apply {
                // Summary months are 1-based and Calendar months are 0-based, so month 3 becomes
                // index 2 (March).
                mCalendar.set(year, month - 1, day)
                if (DateHelper.isToday(mCalendar.time) || mCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    return VIEW_TYPE_WEEK
                }
                return VIEW_TYPE_DAY
            }
            return VIEW_TYPE_DAY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_EMPTY -> {
                // Read before the id is overwritten below. A new FrameLayout has no id, so its
                // first bind reattaches. When the fragment id is nonzero the view id never equals
                // ID_HEADER_EMPTY, so every bind reattaches; only a rebind with fragment id 0
                // skips it.
                val reattach = holder.itemView.id != ID_HEADER_EMPTY.toInt()
                FLogger.INSTANCE.local.d(
                    TAG,
                    "onBindViewHolder - itemView.id=" + holder.itemView.id + ", reattach="
                        + reattach
                )
                // The header frame needs this id because the fragment transactions below use v.id
                // as their container.
                holder.itemView.id = getItemId(position).toInt()
                // A listener is added on every bind and removes itself on its first attach, so
                // each bind triggers at most one fragment check.
                holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        FLogger.INSTANCE.local.d(
                            TAG,
                            "onViewAttachedToWindow - mFragment.id=" + mFragment.id + ", isAdded="
                                + mFragment.isAdded
                        )
                        holder.itemView.removeOnAttachStateChangeListener(this)
                        // Three cases: no fragment under the tag means add it to this frame; one
                        // found with reattach set means remove it and add mFragment here;
                        // otherwise leave it as it is.
                        val oldFragment = mFragmentManager.findFragmentByTag(mFragment.getFragmentTag())
                        if (oldFragment == null) {
                            FLogger.INSTANCE.local.d(
                                TAG,
                                "onViewAttachedToWindow - oldFragment==NULL"
                            )
                            val transaction = mFragmentManager.beginTransaction()
                            transaction.add(v.id, mFragment, mFragment.getFragmentTag())
                            transaction.commit()
                        } else if (reattach) {
                            FLogger.INSTANCE.local.d(
                                TAG,
                                "onViewAttachedToWindow - oldFragment.id=" + oldFragment.id + ", isAdded=" + oldFragment.isAdded
                            )
                            // Removal and add are committed as separate transactions, the remove
                            // first, so the old instance under the same tag is dropped before
                            // mFragment is added to the new frame.
                            var transaction = mFragmentManager.beginTransaction()
                            transaction.remove(oldFragment)
                            transaction.commit()
                            transaction = mFragmentManager.beginTransaction()
                            transaction.add(v.id, mFragment, mFragment.getFragmentTag())
                            transaction.commit()
                        } else {
                            FLogger.INSTANCE.local.d(
                                TAG,
                                "onViewAttachedToWindow - oldFragment.id=" + oldFragment.id + ", isAdded=" + oldFragment.isAdded
                            )
                        }
                        FLogger.INSTANCE.local.d(
                            TAG,
                            "onViewAttachedToWindow - mFragment.id2=" + mFragment.id + ", isAdded2=" + mFragment.isAdded
                        )
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
            VIEW_TYPE_WEEK -> {
                // The item may be null while paging loads; bind handles null by showing an empty
                // row.
                val weekItem = getItem(position) as ActivitySummary?
                val weekViewHolder = holder as WeekViewHolder
                weekViewHolder.bind(weekItem)
            }
            else -> {
                val dayItem = getItem(position) as ActivitySummary?
                val dayViewHolder = holder as DayViewHolder
                dayViewHolder.bind(dayItem)
            }
        }
    }

    /**
     * A null summary yields a blank DayItem with a null date and both flags false. With steps, it
     * fills the step count, unit, distance estimate and highlight; without steps, it sets only the
     * unit text and goalReached.
     */
    private fun createDayItem(summary: ActivitySummary?): DayItem {
        val dayItem = DayItem()
        summary?.apply {
            val calendar = Calendar.getInstance()
            calendar.set(year, month - 1, day)
            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            val isToday = DateHelper.isToday(calendar.time)
            // date
            if (isToday) {
                // Today gets a localized label from a string resource in place of the weekday
                // name.
                dayItem.mDayOfWeek = LanguageHelper.getString(mApp, 2131820928)
            } else {
                dayItem.mDayOfWeek = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(dayOfWeek)
            }
            dayItem.date = calendar.time
            dayItem.mDayOfMonth = calendar[Calendar.DATE].toString()
            // values
            if (steps > 0) {
                dayItem.mDailyValue = ActivityValueFormatter.INSTANCE.formatSteps(steps.toInt())
                dayItem.mDailyUnit = LanguageHelper.getString(mApp, 2131820931)
                    .toLowerCase()
                // Both branches use the same format resource and distance value and differ only in
                // the mile or km suffix.
                dayItem.mDailyEst = if (mDistanceUnit == Unit.IMPERIAL) {
                    "${String.format(
                        LanguageHelper.getString(mApp, 2131820921),
                        ActivityValueFormatter.INSTANCE.formatDistance(distance.toFloat(), mDistanceUnit)
                    )} ${PortfolioApp.instance.getString(R.string.mile)}"
                } else {
                    "${String.format(
                        LanguageHelper.getString(mApp, 2131820921),
                        ActivityValueFormatter.INSTANCE.formatDistance(distance.toFloat(), mDistanceUnit)
                    )} ${PortfolioApp.instance.getString(R.string.km)}"
                }
                // For example, 10000 steps against a goal of 8000 highlights the day, 7000 does
                // not, and a goal of 0 never highlights.
                if (stepGoal > 0) {
                    dayItem.highlighted = steps >= stepGoal
                } else {
                    dayItem.highlighted = false
                }
            } else {
                dayItem.mDailyUnit = LanguageHelper.getString(mApp, 2131820949)
                dayItem.goalReached = true
            }
        }
        return dayItem
    }

    /**
     * Treats the summary's date as the last day of a seven-day span and steps back six days for
     * the start, so a Saturday gives a Sunday-to-Saturday range. Today's label wins over the date
     * text. A span within one month repeats the start month name, a span across months names both
     * months, and a span across a year boundary adds both years.
     */
    private fun createWeekItem(summary: ActivitySummary?): WeekItem {
        val weekItem = WeekItem()
        summary?.let {
            val calendar = Calendar.getInstance()
            // Same as calendar.set(year, month - 1, day); the time of day stays at when the
            // Calendar was created, and endDate and startDate carry it.
            calendar[it.year, it.month - 1] = it.day
            val isToday = DateHelper.isToday(calendar.time)
            val currentEndDay = calendar[Calendar.DATE]
            val currentMonth = calendar[Calendar.MONTH]
            val currentMonthName = DateHelper.getMonthName(currentMonth)
            val currentYear = calendar[Calendar.YEAR]
            weekItem.endDate = calendar.time
            // Calendar rolls back across month and year boundaries, so an end on the 3rd gives a
            // start in the previous month.
            calendar.add(Calendar.DATE, -6)
            val startDay = calendar[Calendar.DATE]
            val startMonth = calendar[Calendar.MONTH]
            val startMonthName = DateHelper.getMonthName(startMonth)
            val startYear = calendar[Calendar.YEAR]
            weekItem.startDate = calendar.time
            when {
                isToday -> {
                    weekItem.mWeekly = LanguageHelper.getString(mApp, 2131820932)
                }
                currentMonth != startMonth -> {
                    // check year
                    weekItem.mWeekly = if (startYear == currentYear) {
                        "$startMonthName $startDay - $currentMonthName $currentEndDay"
                    } else {
                        "$startMonthName $startDay, $startYear - $currentMonthName $currentEndDay, $currentYear"
                    }

                }
                else -> {
                    weekItem.mWeekly = "$startMonthName $startDay - $startMonthName $currentEndDay"
                }
            }
            // If either weekly total is missing, the safe-call chain passes null to formatSteps.
            val totalValuesOfWeek =
                String.format(
                    LanguageHelper.getString(mApp, 2131820924),
                    ActivityValueFormatter.INSTANCE.formatSteps(it.totalValuesOfWeek?.totalStepsOfWeek?.toInt())
                )
            weekItem.mWeeklyValue = totalValuesOfWeek
        }

        return weekItem
    }

    /**
     * Any view type other than the three known ones falls back to a day holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                // Built in code rather than inflated: a full-width frame whose height follows the
                // fragment placed into it.
                val frameLayout = FrameLayout(parent.context)
                frameLayout.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                return EmptyViewHolder(frameLayout, frameLayout)
            }
            VIEW_TYPE_WEEK -> {
                return WeekViewHolder(
                    ItemActivityWeekBinding.inflate(layoutInflater, parent, false)
                )
            }
            VIEW_TYPE_DAY -> {
                val itemActivityDayBinding = ItemActivityDayBinding.inflate(layoutInflater, parent, false)
                val view = itemActivityDayBinding.root
                DayViewHolder(itemActivityDayBinding, view)
            }
            else -> {
                val itemActivityDayBinding = ItemActivityDayBinding.inflate(layoutInflater, parent, false)
                val view = itemActivityDayBinding.root
                DayViewHolder(itemActivityDayBinding, view)
            }
        }
    }
}
