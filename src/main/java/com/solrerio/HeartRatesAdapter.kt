/*
 * Shows a paged list of daily heart-rate summaries in a RecyclerView, with a header row at
 * position 0 that hosts a fragment and day or week rows for the rest. getItemViewType picks the
 * row kind from each summary's date, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder either attaches the fragment to the header or has a holder turn a summary into
 * a DayItem or WeekItem through toDayItem and toWeekItem. Holders report taps to the
 * DateRangeListener as a single date or a start–end range. The header's view id is the shared link
 * between getItemId, binding and the fragment transaction that places the fragment.
 */
package com.solrerio

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary
import com.portfolio.platform.manager.ThemeManager
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

class HeartRatesAdapter(
    dailyHeartRateSummaryDifference: DailyHeartRateDiffCallback,
    private val app: PortfolioApp,
    private val onItemClick: DateRangeListener,
    private val fragmentManager: FragmentManager,
    private val fragment: BaseFragment
) :
    PagedListAdapter<DailyHeartRateSummary, RecyclerView.ViewHolder>(dailyHeartRateSummaryDifference) {

    /**
     * View-type codes returned by getItemViewType and switched on in onBindViewHolder and
     * onCreateViewHolder; these three values must stay distinct.
     */
    private val ITEM_VIEW_TYPE_HEADER = 0
    private val ITEM_VIEW_TYPE_HEART_RATE = 1
    private val ITEM_VIEW_TYPE_HEART_RATE_WEEKLY = 2

    /**
     * Reused by getItemViewType on every call instead of allocating a new Calendar, so its time is
     * overwritten each time a row type is asked for.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Display values for a week row: the 7-day range that ends on the summary's date, its label
     * and the formatted weekly resting average.
     */
    open class WeekItem(
        var startDate: Date? = null,
        var endDate: Date? = null,
        var mWeekly: String = "",
        var mWeeklyValue: String = ""
    )

    /**
     * Display values for a day row; a summary of null leaves every field at its default, including
     * a null date, so a tap on that row does nothing.
     */
    open class DayItem(
        var date: Date? = null,
        var isToday: Boolean = false,
        var mDayOfWeek: String = "",
        var mDayOfMonth: String = "",
        var restingValue: Int = 0,
        var mDailyRestingUnit: String = "",
        var maxValue: Int = 0,
        var mDailyMaxUnit: String = ""
    )

    private val primaryTextColor: Int
    private val surfaceColor: Int
    private val secondaryTextColor: Int
    private val activityDetailBackgroundColor: Int

    /**
     * Each theme colour falls back to "#FFFFFF" when the style key is absent; Color.parseColor
     * throws IllegalArgumentException if a style value it receives cannot be parsed.
     */
    init {
        var heartRateColor = ThemeManager.getInstance().getStyleValue("primaryText")
        if (heartRateColor == null) {
            heartRateColor = "#FFFFFF"
        }
        primaryTextColor = Color.parseColor(heartRateColor)
        var surface = ThemeManager.getInstance().getStyleValue("surface")
        if (surface == null) {
            surface = "#FFFFFF"
        }
        surfaceColor = Color.parseColor(surface)
        var secondaryText = ThemeManager.getInstance().getStyleValue("secondaryText")
        if (secondaryText == null) {
            secondaryText = "#FFFFFF"
        }
        secondaryTextColor = Color.parseColor(secondaryText)
        var backgroundDashboard = ThemeManager.getInstance().getStyleValue("activityDetailBackground")
        if (backgroundDashboard == null) {
            backgroundDashboard = "#FFFFFF"
        }
        activityDetailBackgroundColor = Color.parseColor(backgroundDashboard)
    }

    private fun toDayItem(summary: DailyHeartRateSummary?): DayItem {
        val item = DayItem()
        if (summary != null) {
            val cal = Calendar.getInstance()
            cal.time = summary.date
            // Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7) and is handed to the label
            // helper for days that are not today.
            val currentDay = cal.get(Calendar.DAY_OF_WEEK)
            val isCurrent = DateHelper.isToday(cal.time)
            if (isCurrent) {
                item.mDayOfWeek = LanguageHelper.getString(app, 2131820889)
            } else {
                item.mDayOfWeek = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(currentDay)
            }
            item.date = cal.time
            item.mDayOfMonth = cal[Calendar.DAY_OF_MONTH].toString()
            // A missing resting reading shows as 0; with max also 0 the row is drawn as having no
            // record in DayViewHolder.bind.
            item.restingValue = summary.resting?.value ?: 0
            item.mDailyRestingUnit = LanguageHelper.getString(app, 2131820919)
                .lowercase(Locale.getDefault())
            item.maxValue = summary.max
            item.mDailyMaxUnit = LanguageHelper.getString(app, 2131820918).lowercase(Locale.getDefault())
            item.isToday = item.restingValue + item.maxValue == 0
        }
        return item
    }

    /**
     * Builds the week ending on the summary's date by moving the calendar back 6 days, so an end
     * of the 2nd gives a start of the previous month's 24th to 27th, depending on its length.
     */
    private fun toWeekItem(summary: DailyHeartRateSummary?): WeekItem {
        val item = WeekItem()
        if (summary != null) {
            val cal = Calendar.getInstance()
            cal.time = summary.date
            val endDateString: String
            val isCurrent = DateHelper.isToday(cal.time)
            // End-of-range fields are read before the calendar is moved back; reading them
            // afterwards would give start-of-range values.
            val endDateOfMonth = cal[Calendar.DATE]
            val endMonthOfYear = cal[Calendar.MONTH]
            val endMonthName = DateHelper.getMonthName(endMonthOfYear)
            val endYear = cal[Calendar.YEAR]
            item.endDate = cal.time

            cal.add(Calendar.DATE, -6)
            val startDateOfMonth = cal[Calendar.DATE]
            val startMonthOfYear = cal[Calendar.MONTH]
            val startMonthName = DateHelper.getMonthName(startMonthOfYear)
            val startYear = cal[Calendar.YEAR]
            item.startDate = cal.time
            // For today's row the range text is replaced by a localized string from resources;
            // otherwise the label depends on whether months and years differ.
            if (isCurrent) {
                endDateString = LanguageHelper.getString(app, 2131820891)
            } else {
                // Worked cases: 10th–16th of one month gives "M 10 - M 16"; 27th of one month to
                // 2nd of the next in one year gives "M1 27 - M2 2"; a range crossing a year
                // boundary adds both years after the days.
                endDateString = if (endMonthOfYear != startMonthOfYear) {
                    if (startYear == endYear) {
                        "$startMonthName $startDateOfMonth - $endMonthName $endDateOfMonth"
                    } else {
                        "$startMonthName $startDateOfMonth, $startYear - $endMonthName $endDateOfMonth, $endYear"
                    }
                } else {
                    "$startMonthName $startDateOfMonth - $startMonthName $endDateOfMonth"
                }
            }
            item.mWeekly = endDateString
            // A missing weekly average becomes "0" before being put into the localized format
            // string.
            val weeklyValue = summary.avgRestingHeartRateOfWeek?.toString() ?: "0"
            val avgRestingHeartRateOfWeekString = String.format(
                LanguageHelper.getString(PortfolioApp.getInstance(), 2131820888),
                weeklyValue
            )
            item.mWeeklyValue = avgRestingHeartRateOfWeekString
        }
        return item
    }

    /**
     * Passes the list to PagedListAdapter.submitList, which diffs it against the current list with
     * the callback given to the constructor; null clears the adapter.
     */
    fun submitSummaries(pagedList: PagedList<DailyHeartRateSummary>?) {
        if (pagedList != null) {
            pagedList.snapshot()?.let {
                val currentCal = Calendar.getInstance()
                if (it.isNotEmpty()) {
                    currentCal.time = it.first().date
                    if (!DateHelper.isToday(currentCal.time)) {
                        currentCal.time = Date()
                        DailyHeartRateSummary(0f, currentCal.time, currentCal.time.time, currentCal.time.time, 0, 0, 0, null)
                    } else {
                        it.first()
                    }
                } else {
                    DailyHeartRateSummary(0f, currentCal.time, currentCal.time.time, currentCal.time.time, 0, 0, 0, null)
                }
            }
        }
        FLogger.INSTANCE.local.d(
            TAG,
            "updateList - size=${pagedList?.size}"
        )
        super.submitList(pagedList)
    }

    /**
     * The header's id is the fragment's id, or 1010101 when that id is 0, and onBindViewHolder
     * stores it as the header view's id so the fragment can be added into that container; other
     * rows use the superclass id.
     */
    override fun getItemId(position: Int): Long {
        return if (getItemViewType(position) == ITEM_VIEW_TYPE_HEADER) {
            if (fragment.id == 0) 1010101.toLong() else fragment.id.toLong()
        } else super.getItemId(position)
    }

    /**
     * Position 0 is always the header whatever summary sits there; any later summary dated today
     * or a Saturday becomes a week row, and any other date, or a not-yet-loaded null item, becomes
     * a day row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ITEM_VIEW_TYPE_HEADER
        }
        val item = getItem(position)
        if (item != null) {
            calendar.time = item.date
            val isCurrent = DateHelper.isToday(calendar.time)
            if (isCurrent || calendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY) {
                return ITEM_VIEW_TYPE_HEART_RATE_WEEKLY
            }
        }
        return ITEM_VIEW_TYPE_HEART_RATE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        FLogger.INSTANCE.local.d(TAG, "onBindViewHolder - position=$position")
        when (getItemViewType(position)) {
            ITEM_VIEW_TYPE_HEADER -> {
                val itemView = holder.itemView
                // A freshly created header FrameLayout has no id set, so its first bind counts as
                // a reattach; only a view whose id is already 1010101 skips it.
                val reattach = itemView.id != 1010101
                FLogger.INSTANCE.local.d(
                    TAG,
                    "onBindViewHolder - itemView.id=${holder.itemView.id}, reattach=$reattach"
                )
                holder.itemView.id = getItemId(position).toInt()
                // A listener is added on each bind and removes itself on its first attach, so the
                // fragment transaction runs once per bind, after the view is in the window and its
                // id is valid.
                holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        FLogger.INSTANCE.local.d(
                            TAG,
                            "onViewAttachedToWindow - mFragment.id=${fragment.id}, isAdded=${fragment.isAdded}"
                        )
                        holder.itemView.removeOnAttachStateChangeListener(this)
                        // Fragments are looked up by tag, so the same tag must be used when adding
                        // here and when finding later.
                        val oldFragment = fragmentManager.findFragmentByTag(fragment.getFragmentTag())
                        // No fragment under this tag yet: add it into the header view, whose id
                        // was set just above.
                        if (oldFragment == null) {
                            FLogger.INSTANCE.local.d(
                                TAG,
                                "onViewAttachedToWindow - oldFragment==NULL"
                            )
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            fragmentTransaction.add(v.id, fragment, fragment.getFragmentTag())
                            fragmentTransaction.commit()
                        } else {
                            // On a reattach the old fragment is removed and the fragment added
                            // again in two commits, so it is placed into the current header view;
                            // when no reattach is needed the fragment is left where it is.
                            if (reattach) {
                                FLogger.INSTANCE.local.d(
                                    TAG,
                                    "onViewAttachedToWindow - oldFragment.id=${oldFragment.id}, isAdded=${oldFragment.isAdded}"
                                )
                                val fragmentTransaction = fragmentManager.beginTransaction()
                                fragmentTransaction.remove(oldFragment)
                                fragmentTransaction.commit()

                                val fragmentTransactionNew = fragmentManager.beginTransaction()
                                fragmentTransactionNew.add(v.id, fragment, fragment.getFragmentTag())
                                fragmentTransactionNew.commit()
                            } else {
                                FLogger.INSTANCE.local.d(
                                    TAG,
                                    "onViewAttachedToWindow - oldFragment.id=${oldFragment.id}, isAdded=${oldFragment.isAdded}"
                                )
                            }
                        }
                        FLogger.INSTANCE.local.d(
                            TAG,
                            "onViewAttachedToWindow - mFragment.id2=${fragment.id}, isAdded2=${fragment.isAdded}"
                        )
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // do nothing
                    }
                })
            }
            // Each holder builds its own display item from the raw summary, so the casts here
            // depend on onCreateViewHolder having made the matching holder for the same view type.
            ITEM_VIEW_TYPE_HEART_RATE -> {
                val flexItem = getItem(position)
                val heartRateHolder = holder as DayViewHolder
                heartRateHolder.bind(flexItem)
            }
            ITEM_VIEW_TYPE_HEART_RATE_WEEKLY -> {
                val flexItem = getItem(position)
                val heartRateWeeklyHolder = holder as WeekViewHolder
                heartRateWeeklyHolder.bind(flexItem)
            }
            else -> {
                val flexItem = getItem(position)
                val heartRateHolder = holder as DayViewHolder
                heartRateHolder.bind(flexItem)
            }
        }
    }

    /**
     * The header is a plain FrameLayout at full width and content height; it gets its id in
     * onBindViewHolder and its content from the fragment transaction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> {
                val itemView = FrameLayout(parent.context)
                itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                PlaceholderViewHolder(itemView, itemView)
            }
            ITEM_VIEW_TYPE_HEART_RATE -> {
                val binding = ItemHeartRateDayBinding.inflate(layoutInflater, parent, false)
                DayViewHolder(binding, binding.root)
            }
            ITEM_VIEW_TYPE_HEART_RATE_WEEKLY -> {
                val binding = ItemHeartRateWeekBinding.inflate(layoutInflater, parent, false)
                WeekViewHolder(binding)
            }
            else -> {
                val binding = ItemHeartRateDayBinding.inflate(layoutInflater, parent, false)
                DayViewHolder(binding, binding.root)
            }
        }
    }

    /**
     * Base holder for both row kinds; it remembers the bound date so a tap reports that day
     * through onDateSelected.
     */
    open inner class DayViewHolder(
        private val binding: ItemHeartRateDayBinding,
        root: View
    ) : RecyclerView.ViewHolder(root) {

        private var date: Date? = null

        init {
            binding.root.setOnClickListener {
                date?.let {
                    onItemClick.onDateSelected(it)
                }
            }
        }

        open fun bind(dailyHeartRateSummary: DailyHeartRateSummary?) {
            val dayItem = toDayItem(dailyHeartRateSummary)
            date = dayItem.date
            binding.ftvDayOfWeek.text = dayItem.mDayOfWeek
            binding.ftvDayOfMonth.text = dayItem.mDayOfMonth

            // Zero max and zero resting together hide the value container and show the no-record
            // text instead.
            val isDayOff = (dayItem.maxValue == 0 && dayItem.restingValue == 0)
            if (isDayOff) {
                binding.clContainer.visibility = View.GONE
                binding.ftvNoRecord.visibility = View.VISIBLE
            } else {
                binding.clContainer.visibility = View.VISIBLE
                binding.ftvNoRecord.visibility = View.GONE
                binding.ftvRestingValue.text = dayItem.restingValue.toString()
                binding.ftvRestingUnit.text = dayItem.mDailyRestingUnit
                binding.ftvMaxValue.text = dayItem.maxValue.toString()
                binding.ftvMaxUnit.text = dayItem.mDailyMaxUnit
            }

            // Only the backgrounds differ between the two branches below; the text colours are the
            // same in both.
            binding.container.isSelected = !dayItem.isToday
            if (dayItem.isToday) {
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
     * Week row that also contains a day row: the inner day binding is built around the week
     * layout's dailyItem view, so the inherited bind fills in the day part as well.
     */
    inner class WeekViewHolder(private val binding: ItemHeartRateWeekBinding) :
        DayViewHolder(ItemHeartRateDayBinding(null, binding.dailyItem!!), binding.root) {

        private var startDate: Date? = null
        private var endDate: Date? = null

        init {
            // Only the week layout reports a range, and only once bind has set both dates; a null
            // summary leaves them null and the tap is ignored.
            binding.layoutWeek.setOnClickListener {
                if (startDate != null && endDate != null) {
                    onItemClick.onDateRangeSelected(startDate!!, endDate!!)
                }
            }
        }

        /**
         * Week fields are filled first, then the superclass fills the embedded day row from the
         * same summary.
         */
        override fun bind(dailyHeartRateSummary: DailyHeartRateSummary?) {
            val weekItem = toWeekItem(dailyHeartRateSummary)
            endDate = weekItem.endDate
            startDate = weekItem.startDate
            binding.ftvWeekly.text = weekItem.mWeekly
            binding.ftvWeeklyValue.text = weekItem.mWeeklyValue

            super.bind(dailyHeartRateSummary)
        }
    }

    /**
     * Holder for the header row; it keeps no state, as the header's content comes from the
     * fragment.
     */
    class PlaceholderViewHolder(layout: FrameLayout, view: View) :
        RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Log tag used by every debug line in this adapter.
         */
        private const val TAG = "DashboardHeartRatesAdapter"
    }
}
