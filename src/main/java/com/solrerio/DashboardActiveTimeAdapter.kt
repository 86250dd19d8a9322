/*
 * Feeds a RecyclerView of daily active-time summaries from a paged list, and keeps position 0 for
 * a container that hosts a supplied fragment. getItemViewType sorts rows into three codes: the
 * fragment host (0), a plain day row (1), and a day row that also carries a seven-day summary (2).
 * onCreateViewHolder and onBindViewHolder switch on those same codes. Day and week holders turn an
 * ActivitySummary into a DayModel or WeekModel through buildDayModel and buildWeekModel, then
 * paint it with theme colors parsed once at construction. Taps go to the DateRangeCallback as a
 * single date or a start/end range, and updateList is how new data arrives.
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
import com.portfolio.platform.manager.ThemeManager
import java.util.Calendar
import java.util.Date

/**
 * activityDifference goes to PagedListAdapter, which uses it to diff each list passed to
 * updateList. fragment is the one instance shown at position 0, and fragmentManager is where it
 * gets added.
 */
class DashboardActiveTimeAdapter(
    activityDifference: ActivitySummaryDiffCallback,
    private val app: PortfolioApp,
    private val onItemClick: DateRangeCallback,
    private val fragmentManager: FragmentManager,
    private val fragment: BaseFragment
) : PagedListAdapter<ActivitySummary, RecyclerView.ViewHolder>(activityDifference) {
    /**
     * Shared by getItemViewType, which calls set(year, month, day) on it for each row. Only those
     * fields change, so the time of day stays whatever it was when the adapter was built.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Each theme color is looked up and parsed once, here and in the fields below. A null style
     * value falls back to white, while a string Color.parseColor cannot read throws
     * IllegalArgumentException at construction.
     */
    private val primaryTextColor = Color.parseColor(
        ThemeManager.getInstance().getStyleValue("primaryText")
            ?: "#FFFFFF"
    )
    private val surfaceColor = Color.parseColor(
        ThemeManager.getInstance().getStyleValue("surface")
            ?: "#FFFFFF"
    )
    private val nonReachGoalColor = Color.parseColor(
        ThemeManager.getInstance().getStyleValue("nonReachGoal")
            ?: "#FFFFFF"
    )
    private val activeMinutesTabColor = Color.parseColor(
        ThemeManager.getInstance().getStyleValue("dianaActiveMinutesTab")
            ?: "#FFFFFF"
    )
    private val secondaryTextColor = Color.parseColor(
        ThemeManager.getInstance().getStyleValue("secondaryText")
            ?: "#FFFFFF"
    )
    private val activityDetailBackgroundColor = Color.parseColor(
        ThemeManager.getInstance().getStyleValue("activityDetailBackground")
            ?: "#FFFFFF"
    )
    /**
     * Only the fragment host row gets a custom id: the fragment's id, or 1010101 while the
     * fragment's id is 0. Other rows get the base adapter's RecyclerView.NO_ID. onBindViewHolder
     * copies this value onto the host view, and it becomes the container id for the fragment
     * transactions.
     */
    override fun getItemId(i: Int): Long {
        return if (getItemViewType(i) == 0) {
            if (fragment.id == 0) 1010101L else fragment.id.toLong()
        } else super.getItemId(i)
    }

    // Today and Saturdays get the week row; the first position hosts the fragment.
    override fun getItemViewType(i: Int): Int {
        // Position 0 is type 0 whatever item sits there.
        return if (i == 0) {
            0
        } else {
            var type = 1
            val item = getItem(i)
            // A null item, such as an unloaded paging placeholder, stays type 1.
            if (item != null) {
                // One is subtracted because Calendar months start at 0: month 3 becomes index 2,
                // which is March.
                calendar.set(item.year, item.month - 1, item.day)
                val isToday = DateHelper.isToday(calendar.time)
                if (isToday || calendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY) {
                    type = 2
                }
            }
            type
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // The codes match getItemViewType, and any other code also gets a day row.
        return when (i) {
            0 -> {
                // The fragment host is a bare FrameLayout built in code, full width and as tall as
                // its content. The fragment is put into it later, when the view attaches.
                val localMemoryLayout = FrameLayout(viewGroup.context)
                localMemoryLayout.layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                EmptyViewHolder(localMemoryLayout, localMemoryLayout)
            }
            2 -> {
                val binding = ItemActiveTimeWeekBinding.inflate(inflater, viewGroup, false)
                WeekViewHolder(binding)
            }
            1 -> {
                val binding = ItemActiveTimeDayBinding.inflate(inflater, viewGroup, false)
                DayViewHolder(binding, binding.root)
            }
            else -> {
                val binding = ItemActiveTimeDayBinding.inflate(inflater, viewGroup, false)
                DayViewHolder(binding, binding.root)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        FLogger.INSTANCE
            .local
            .d(TAG, "onBindViewHolder - position=$position")
        // The type is recomputed here rather than read from the holder, so each cast relies on it
        // still matching the type the holder was created for.
        when (getItemViewType(position)) {
            1 -> {
                (viewHolder as DayViewHolder).bindDay(getItem(position))
            }
            2 -> {
                (viewHolder as WeekViewHolder).bindDay(getItem(position))
            }
            0 -> {
                var reattach = false
                run {
                    val itemView = viewHolder.itemView
                    // reattach is true when the view's id, read before it is overwritten below, is
                    // anything but 1010101.
                    if (itemView.id != 1010101) {
                        reattach = true
                    }
                    FLogger.INSTANCE
                        .getLocal()
                        .d(TAG, "onBindViewHolder - itemView.id=" + itemView.id + ", reattach=" + reattach)
                    // The container id then follows getItemId(0), that is, the fragment's id or
                    // 1010101.
                    itemView.id = getItemId(position).toInt()
                }
                val finalReattach = reattach
                // A new listener is added on every bind of this row. Each one removes itself on
                // its first attach, so its fragment work runs once.
                viewHolder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        FLogger.INSTANCE
                            .local
                            .d(
                                TAG,
                                "onViewAttachedToWindow - mFragment.id=" + fragment.id
                                    + ", isAdded=" + fragment.isAdded
                            )
                        viewHolder.itemView.removeOnAttachStateChangeListener(this)
                        // Looking the fragment up by tag keeps an instance already known to
                        // fragmentManager from being added a second time.
                        val oldFragment = fragmentManager.findFragmentByTag(fragment.getFragmentTag())
                        if (oldFragment == null) {
                            FLogger.INSTANCE
                                .local
                                .d(TAG, "onViewAttachedToWindow - oldFragment==NULL")
                            val ft = fragmentManager.beginTransaction()
                            // The fragment goes into the view whose id the bind step set, which is
                            // why the id is assigned before attachment.
                            ft.add(v.id, fragment, fragment.getFragmentTag())
                            ft.commit()
                        } else if (finalReattach) {
                            FLogger.INSTANCE
                                .local
                                .d(
                                    TAG,
                                    "onViewAttachedToWindow - oldFragment.id=" + oldFragment.id
                                        + ", isAdded=" + oldFragment.isAdded
                                )
                            // Removal and re-add are two separate commits. Both are scheduled
                            // rather than run at once, and they execute in the order committed.
                            var ft = fragmentManager.beginTransaction()
                            ft.remove(oldFragment)
                            ft.commit()
                            ft = fragmentManager.beginTransaction()
                            ft.add(v.id, fragment, fragment.getFragmentTag())
                            ft.commit()
                        } else {
                            FLogger.INSTANCE
                                .local
                                .d(
                                    TAG,
                                    "onViewAttachedToWindow - oldFragment.id=" + oldFragment.id
                                        + ", isAdded=" + oldFragment.isAdded
                                )
                        }
                        FLogger.INSTANCE
                            .local
                            .d(
                                TAG,
                                "onViewAttachedToWindow - mFragment.id2=" + fragment.id
                                    + ", isAdded2=" + fragment.isAdded
                            )
                    }

                    // Detach needs no action; the listener only acts on attach.
                    override fun onViewDetachedFromWindow(v: View) {
                        return
                    }
                })
            }
            else -> {
                (viewHolder as DayViewHolder).bindDay(getItem(position))
            }
        }
    }

    /**
     * Logs the new size, or null when there is no list, then hands the list to submitList. That
     * call diffs it against the current list with the constructor's callback; a null list clears
     * the rows.
     */
    fun updateList(pagedList: PagedList<ActivitySummary>?) {
        val sb = StringBuilder()
        sb.append("updateList - size=")
        sb.append(if (pagedList != null) pagedList.size else null)
        FLogger.INSTANCE
            .local
            .d(TAG, sb.toString())
        super.submitList(pagedList)
    }

    /**
     * Display strings for one day row. The defaults (null date, both flags false, empty texts) are
     * exactly what buildDayModel returns for a null summary.
     */
    open class DayModel(
        var date: Date? = null,
        var goalReached: Boolean = false,
        var noRecord: Boolean = false,
        var dayOfWeek: String = "",
        var dayOfMonth: String = "",
        var dailyValue: String = "",
        var dailyUnit: String = "",
        var dailyEst: String = ""
    )

    private fun buildDayModel(activity: ActivitySummary?): DayModel {
        val dayModel = DayModel()
        return if (activity != null) {
            // A fresh Calendar is used here, so the shared field used by getItemViewType is not
            // disturbed.
            val calendar = Calendar.getInstance()
            calendar[activity.year, activity.month - 1] = activity.day
            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            val isToday = DateHelper.isToday(calendar.time)
            // Today gets a fixed resource label; other days get a label picked from the weekday
            // number.
            dayModel.dayOfWeek = if (isToday) {
                LanguageHelper.getString(app, 2131820882)
            } else {
                DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(dayOfWeek)
            }
            dayModel.date = calendar.time
            dayModel.dayOfMonth = calendar[Calendar.DATE].toString()
            val activeTime = activity.activeTime
            // Only a positive active time counts as a record. Zero or less leaves dailyValue
            // empty, puts a different resource text in the unit slot and sets noRecord.
            if (activeTime > 0) {
                dayModel.dailyValue = ActivityValueFormatter.INSTANCE.formatActiveTime(activeTime)
                // toLowerCase uses the default locale.
                dayModel.dailyUnit = LanguageHelper.getString(app, 2131820880).toLowerCase()
                dayModel.dailyEst = ""
                // Reaching the goal exactly counts: 30 against a goal of 30 gives true, 29 gives
                // false. A goal of 0 or less never counts as reached.
                if (activity.activeTimeGoal > 0) {
                    dayModel.goalReached = activeTime >= activity.activeTimeGoal
                } else {
                    dayModel.goalReached = false
                }
            } else {
                dayModel.dailyUnit = LanguageHelper.getString(app, 2131820857)
                dayModel.noRecord = true
            }
            dayModel
        } else {
            dayModel
        }
    }

    open inner class DayViewHolder(
        val binding: ItemActiveTimeDayBinding,
        root: View
    ) : RecyclerView.ViewHolder(root) {
        /**
         * Set on each bind and read by the click listener, so a tap reports the date this holder
         * last showed. It is null after binding a null summary, and then taps do nothing.
         */
        private var selectedDate: Date? = null

        open fun bindDay(day: ActivitySummary?) {
            val dayModel = buildDayModel(day)
            selectedDate = dayModel.date
            val textViewDayOfWeek = binding.ftvDayOfWeek
            textViewDayOfWeek.text = dayModel.dayOfWeek
            val textViewDayOfMonth = binding.ftvDayOfMonth
            textViewDayOfMonth.text = dayModel.dayOfMonth
            val textViewSummary = binding.ftvDailyValue
            textViewSummary.text = dayModel.dailyValue
            val textViewUnit = binding.ftvDailyUnit
            textViewUnit.text = dayModel.dailyUnit
            val textViewEst = binding.ftvEst
            textViewEst.text = dayModel.dailyEst
            // No-record rows show the unit slot in warmGrey and all caps; others in
            // dashboard_blue_text and mixed case.
            if (dayModel.noRecord) {
                textViewUnit.setTextColor(ContextCompat.getColor(PortfolioApp.instance, R.color.warmGrey))
                textViewUnit.isAllCaps = true
            } else {
                textViewUnit.setTextColor(ContextCompat.getColor(PortfolioApp.instance, R.color.dashboard_blue_text))
                textViewUnit.isAllCaps = false
            }
            val constraintLayout = binding.container
            // The container is selected whenever there is a record, the two day labels only when
            // the goal was reached.
            constraintLayout.isSelected = !dayModel.noRecord
            textViewDayOfWeek.isSelected = dayModel.goalReached
            textViewDayOfMonth.isSelected = dayModel.goalReached
            // Three palettes in priority order: goal reached, then no record, then a plain record.
            // goalReached and noRecord are never both true, because goalReached is only set on the
            // record path.
            if (dayModel.goalReached) {
                constraintLayout.setBackgroundColor(activityDetailBackgroundColor)
                textViewDayOfWeek.setBackgroundColor(activeMinutesTabColor)
                textViewDayOfMonth.setBackgroundColor(activeMinutesTabColor)
                textViewDayOfWeek.setTextColor(surfaceColor)
                textViewDayOfMonth.setTextColor(surfaceColor)
            } else if (dayModel.noRecord) {
                constraintLayout.setBackgroundColor(surfaceColor)
                textViewDayOfWeek.setBackgroundColor(surfaceColor)
                textViewDayOfMonth.setBackgroundColor(surfaceColor)
                textViewDayOfWeek.setTextColor(secondaryTextColor)
                textViewDayOfMonth.setTextColor(primaryTextColor)
            } else {
                constraintLayout.setBackgroundColor(activityDetailBackgroundColor)
                textViewDayOfWeek.setBackgroundColor(activityDetailBackgroundColor)
                textViewDayOfMonth.setBackgroundColor(activityDetailBackgroundColor)
                textViewDayOfWeek.setTextColor(secondaryTextColor)
                textViewDayOfMonth.setTextColor(primaryTextColor)
            }
        }

        init {
            binding.root.setOnClickListener {
                val date = selectedDate
                if (date != null) {
                    onItemClick.onDate(date)
                }
            }
            // The unit color set here is replaced on every bind, so only the estimate text keeps
            // nonReachGoalColor.
            binding.ftvDailyUnit.setTextColor(nonReachGoalColor)
            binding.ftvEst.setTextColor(nonReachGoalColor)
        }
    }

    /**
     * Label and total for the seven days ending on the bound row's date. All fields stay empty or
     * null for a null summary.
     */
    open class WeekModel(
        var startDate: Date? = null,
        var endDate: Date? = null,
        var weekly: String = "",
        var weeklyValue: String = ""
    )

    /**
     * The day row inside the week layout is wrapped as a day binding so the inherited bindDay
     * fills it. dailyItem must be non-null, or construction throws NullPointerException.
     */
    inner class WeekViewHolder(val _binding: ItemActiveTimeWeekBinding) : DayViewHolder(ItemActiveTimeDayBinding(null, _binding.dailyItem!!), _binding.root) {
        private var startDate: Date? = null
        private var endDate: Date? = null
        override fun bindDay(day: ActivitySummary?) {
            val weekModel = buildWeekModel(day)
            endDate = weekModel.endDate
            startDate = weekModel.startDate
            val textViewWeek = _binding.ftvWeekly
            textViewWeek.text = weekModel.weekly
            val textViewWeekly = _binding.ftvWeeklyValue
            textViewWeekly.text = weekModel.weeklyValue
            // The week fields are filled first; the parent then fills the day row and records
            // selectedDate.
            super.bindDay(day)
        }

        init {
            _binding.container.setOnClickListener {
                // Tapping the week container reports the seven-day range, and does nothing until a
                // non-null summary has been bound.
                if (startDate != null && endDate != null) {
                    onItemClick.onDateRange(startDate!!, endDate!!)
                }
            }
        }
    }

    /**
     * root must be non-null, or construction throws NullPointerException.
     */
    class EmptyViewHolder(
        localMemoryLayout: FrameLayout?,
        root: View?
    ) : RecyclerView.ViewHolder(root!!)

    private fun buildWeekModel(activity: ActivitySummary?): WeekModel {
        val weekModel = WeekModel()
        if (activity != null) {
            val calendar = Calendar.getInstance()
            calendar[activity.year, activity.month - 1] = activity.day
            val isToday = DateHelper.isToday(calendar.time)
            val endWeekDay = calendar[Calendar.DATE]
            val endWeekMonth = calendar[Calendar.MONTH]
            val endMonthName = DateHelper.getMonthName(endWeekMonth)
            val endWeekYear = calendar[Calendar.YEAR]
            weekModel.endDate = calendar.time
            // Going back six days gives an inclusive seven-day span, and Calendar.add rolls month
            // and year over as needed. An end on the 4th, following a 30-day month, starts on the
            // 28th of that earlier month.
            calendar.add(Calendar.DATE, -6)
            val startWeekDay = calendar[Calendar.DATE]
            val startWeekMonth = calendar[Calendar.MONTH]
            val startMonthName = DateHelper.getMonthName(startWeekMonth)
            val startWeekYear = calendar[Calendar.YEAR]
            weekModel.startDate = calendar.time
            val dateFormat: String
            // Label choice: today uses a fixed resource text. The same start and end month gives
            // "<month> 3 - <month> 9" with the month repeated. The same year with different months
            // names both months. A span crossing a year adds both years.
            dateFormat = when {
                isToday -> LanguageHelper.getString(app, 2131820884)
                endWeekMonth == startWeekMonth -> "$startMonthName $startWeekDay - $startMonthName $endWeekDay"
                startWeekYear == endWeekYear -> "$startMonthName $startWeekDay - $endMonthName $endWeekDay"
                else -> "$startMonthName $startWeekDay, $startWeekYear - $endMonthName $endWeekDay, $endWeekYear"
            }
            weekModel.weekly = dateFormat
            // The weekly total comes from the summary's totalValuesOfWeek, which may be null and
            // is passed to the formatter as it is. The result is inserted into a resource format
            // string.
            weekModel.weeklyValue = String.format(
                LanguageHelper.getString(app, 2131820881),
                ActivityValueFormatter.INSTANCE.formatActiveTime(activity.totalValuesOfWeek?.totalActiveTimeOfWeek)
            )
        }
        return weekModel
    }

    companion object {
        /**
         * Labels every log line this adapter writes.
         */
        private const val TAG = "DashboardActiveTimeAdapter"
    }
}
