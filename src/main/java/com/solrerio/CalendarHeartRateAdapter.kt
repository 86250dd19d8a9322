/*
 * Renders month calendars as a grid of heart-rate cells, 49 adapter items per month block, where
 * the first item of every group of seven is a weekday header and the other six are day cells.
 * Callers supply styling, a date range, a current date and a map of readings keyed by day start.
 * getItemCount derives the block count from the start and end months. bindDay and getCalendarItem
 * both turn a position into a date by stepping back from baseCalendar one month per block and
 * mapping position % 49 through dayIndexMap. Taps go through getCalendarItem and reach the
 * listener only for dates inside the range.
 */
package com.solrerio

import com.portfolio.platform.R
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.view.FlexibleTextView
import com.portfolio.platform.view.recyclerview.RecyclerViewHeartRateCalendar
import java.util.Calendar
import java.util.TreeMap

class CalendarHeartRateAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: FlexibleTextView = itemView as FlexibleTextView

        fun bindTitle(position: Int) {
            // position / 7 counts groups of seven across the whole list, and % 7 picks the group
            // within a 49-item block; position 57 gives 8 % 7 = 1, so the second header string.
            val weekIndex = (position / 7) % 7
            // Day-of-week header labels
            val title = when (weekIndex) {
                0 -> LanguageHelper.getString(context, 2131820993)
                1 -> LanguageHelper.getString(context, 2131820990)
                2 -> LanguageHelper.getString(context, 2131820995)
                3 -> LanguageHelper.getString(context, 2131820996)
                4 -> LanguageHelper.getString(context, 2131820994)
                5 -> LanguageHelper.getString(context, 2131820991)
                6 -> LanguageHelper.getString(context, 2131820992)
                else -> ""
            }

            titleText.text = title
        }
    }

    inner class DayViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val dayText: FlexibleTextView = itemView.findViewById(R.id.ftvDay)!!
        private val backgroundView: ImageView = itemView.findViewById(R.id.ivBackground)!!

        init {
            itemView.setOnClickListener(this)
        }

        fun bindDay(position: Int) {
            if (position == -1) {
                return
            }

            val month = baseCalendar.clone() as Calendar
            // Blocks run right to left (reversed layout), each one month before the last.
            month.add(Calendar.MONTH, -(position / 49))
            // This offset is 0 to 6, the column of this month block's first weekday counted from
            // DAY_OF_WEEK 1.
            val minDayOfWeek = month.get(Calendar.DAY_OF_WEEK) - 1
            // dayIndexMap turns the slot in the block into a grid cell from 0 to 41, counted row
            // by row; slot 1 gives cell 6 and slot 8 gives cell 5.
            var dayNumber = dayIndexMap[position % 49]

            // Cells before the offset or past the month's length are padding and are hidden; with
            // offset 3 and a 30-day month, cells 3 to 32 show days and the rest stay blank.
            if (dayNumber < minDayOfWeek || dayNumber >= minDayOfWeek + month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                dayText.visibility = View.INVISIBLE
                backgroundView.visibility = View.INVISIBLE
                return
            }

            // Subtracting the offset gives the days to add to the block's date; cell 3 with offset
            // 3 adds 0, and cell 10 adds 7.
            dayNumber -= minDayOfWeek
            month.add(Calendar.DAY_OF_MONTH, dayNumber)

            // A cell that matches currentDate claims the selection only while nothing is selected,
            // and that bind draws it bold; once selectedPosition is set, every later bind uses
            // NORMAL weight.
            val firstSelect = if (selectedPosition == -1) {
                if (DateHelper.isSameDate(currentDate!!.time, month.time)) {
                    setSelectedPosition(position)
                    true
                } else {
                    false
                }
            } else {
                false
            }

            if (firstSelect) {
                dayText.setTypeface(dayText.typeface, Typeface.BOLD)
            } else {
                dayText.setTypeface(dayText.typeface, Typeface.NORMAL)
            }

            // Visibility, text and color are reset on every bind because holders are recycled; a
            // cell without a positive reading shows its day number with no background.
            dayText.visibility = View.VISIBLE
            backgroundView.visibility = View.INVISIBLE
            dayText.text = month.get(Calendar.DAY_OF_MONTH).toString()
            dayText.setTextColor(normalTextColor)
            // The lookup uses the day start in milliseconds, so keys in setData's map must be in
            // the same form for a cell to find its reading.
            val heartRate = heartRateMap[DateHelper.getStartOfDay(month.time).time]
            if (heartRate != null && heartRate > 0) {
                dayText.text = heartRate.toString()
                dayText.setTextColor(highlightTextColor)
                backgroundView.visibility = View.VISIBLE
                // Readings above the integer mean from setData get the highlight fill, and a
                // reading equal to the mean gets the normal fill.
                val background = if (heartRate > averageValue) highlightDrawable else normalDrawable
                val isCurrentDate = DateHelper.isToday(month.time)

                if (isCurrentDate) {
                    setDayBackground(backgroundView, background, true)
                } else {
                    setDayBackground(backgroundView, background)
                }
            }
        }

        /**
         * Expects a LayerDrawable background whose layer 0 is a GradientDrawable ring and whose
         * optional layer 1 is the fill. Today gets a 2dp stroke in strokeColor, and other days get
         * the same width in color 0, which is transparent, so the ring keeps its size. Failed
         * casts inside the try are only logged.
         */
        fun setDayBackground(imageView: ImageView, background: Int, isToDay: Boolean = false) {
            val layerDrawable: LayerDrawable = imageView.background as LayerDrawable
            try {
                val shape = layerDrawable.getDrawable(0) as GradientDrawable
                if (isToDay) {
                    shape.setStroke(PhoneUtils.dpToPx(2f).toInt(), strokeColor)
                } else {
                    shape.setStroke(PhoneUtils.dpToPx(2f).toInt(), 0)
                }
                if (layerDrawable.numberOfLayers > 1) {
                    val shape1 = layerDrawable.getDrawable(1) as GradientDrawable
                    shape1.setColor(background)
                }
            } catch (e: Exception) {
                FLogger.local.d(TAG, "DayViewHolder - e=$e")
            }
        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while the holder has no settled position, so such
            // taps are dropped; padding cells give a null date and are ignored.
            val position = adapterPosition
            if (listener != null && position != RecyclerView.NO_POSITION) {
                val calendar = getCalendarItem(position)
                if (calendar != null && !calendar.before(startDate) && !calendar.after(endDate)) {
                    listener!!.onCalendarItemClick(position, calendar)
                }
            }
        }
    }

    companion object {
        const val TAG = "CalendarHeartRateAdapter"
    }

    /**
     * Month blocks count back from this calendar: block n shows the month n months before it.
     */
    var baseCalendar = Calendar.getInstance()
        private set
    var startDate: Calendar? = null
        private set
    var endDate: Calendar? = null
        private set
    var currentDate: Calendar? = null
        private set
    var averageValue: Int = 0
        private set
    var selectedPosition = RecyclerView.NO_POSITION
        private set
    /**
     * Accumulates across setData calls; nothing here removes entries.
     */
    val heartRateMap = TreeMap<Long, Int>()
    /**
     * Filled once in init; maps position % 49 to a grid cell, and the header slots (multiples of
     * 7) are left at 0.
     */
    val dayIndexMap: IntArray

    var listener: RecyclerViewHeartRateCalendar.OnCalendarItemClickListener? = null
        private set

    /**
     * Read only in onCreateViewHolder, so it must be set before views are created; holders that
     * already exist keep their width.
     */
    private var cellWidth = 0
    var highlightTextColor = 0
        private set
    var normalTextColor = 0
        private set
    var normalDrawable = 0
        private set
    var highlightDrawable = 0
        private set
    var strokeColor = 0
        private set

    fun setStyleColors(
        highlightTextColorString: Int,
        normalTextColorString: Int,
        stroke: Int,
        backgroundNormal: Int,
        backgroundHighlight: Int,
        backgroundMarkerColor: Int
    ) {
        this.highlightTextColor = highlightTextColorString
        this.normalTextColor = normalTextColorString
        this.normalDrawable = backgroundNormal
        this.highlightDrawable = backgroundHighlight
        this.strokeColor = backgroundMarkerColor
    }

    fun setListener(listener: RecyclerViewHeartRateCalendar.OnCalendarItemClickListener) {
        this.listener = listener
    }

    fun setEndDate(endDate: Calendar?) {
        this.endDate = endDate
    }

    fun setData(
        data: Map<Long, Int>,
        average: Int,
        max: Int,
        baseCalendar: Calendar
    ) {
        FLogger.local.d(TAG, "setData")
        // putAll merges with earlier data and replaces days already present. The average then
        // covers every positive reading in the merged map and uses integer division: readings 60,
        // 0 and 75 give 135 / 2 = 67, and an empty or all-zero map gives 0.
        heartRateMap.putAll(data)
        val heartRateMapCount =
            if (heartRateMap.isNotEmpty()) {
                heartRateMap.count { it.value > 0 }
            } else {
                0
            }
        averageValue = heartRateMap.filter { it.value > 0 }
            .map { it.value }
            .sum()
            .div(if (heartRateMapCount > 0) heartRateMapCount else 1)

        this.baseCalendar = baseCalendar
    }


    fun setCurrentDate(currentDate: Calendar) {
        this.currentDate = currentDate
        // A missing start or end falls back to the same Calendar instance as currentDate, not a
        // copy, so a single setCurrentDate call already yields one 49-item block.
        if (startDate == null) {
            startDate = this.currentDate
        }
        if (endDate == null) {
            endDate = this.currentDate
        }
    }

    fun setCellWidth(width: Int) {
        cellWidth = width
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setStartDate(startDate: Calendar?) {
        this.startDate = startDate
    }

    override fun getItemCount(): Int {
        // Months are counted inclusively: start month index 10 and end month index 1 of the next
        // year give 12 + 1 - 10 = 3, so 4 blocks and 196 items. A missing bound gives 0.
        val calendarStart = startDate ?: return 0
        val calendarEnd = endDate ?: return 0
        val numberOfMonth =
            (calendarEnd[Calendar.YEAR] - calendarStart[Calendar.YEAR]) * 12 + calendarEnd[Calendar.MONTH] - calendarStart[Calendar.MONTH]
        return (numberOfMonth + 1) * 49
    }

    override fun getItemViewType(position: Int): Int {
        // Slot 0 of each group of seven is the weekday header, which matches the slots dayIndexMap
        // leaves unused.
        return if (position % 7 == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> (holder as TitleViewHolder).bindTitle(position)
            1 -> (holder as DayViewHolder).bindDay(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val titleView = LayoutInflater.from(context).inflate(
                R.layout.item_title_day,
                parent,
                false
            )
            titleView.layoutParams.width = cellWidth
            TitleViewHolder(titleView)
        } else {
            val dayView = LayoutInflater.from(context).inflate(
                R.layout.item_day,
                parent,
                false
            )
            dayView.layoutParams.width = cellWidth
            DayViewHolder(dayView)
        }
    }

    // Swap Column
    init {
        // matrix2[i][j] equals j*7 + 6 - i, which is grid column 6 - i read top to bottom. Copying
        // its first six entries into slots i*7+1 to i*7+6 gives group i the six weeks of that
        // column, so dayIndexMap[1..6] becomes 6, 13, 20, 27, 34, 41.
        val matrix =
            Array(7) { i -> IntArray(7) { j -> i * 7 + j } }
        val matrix2 =
            Array(7) { i -> IntArray(7) { j -> matrix[j][7 - i - 1] } }
        dayIndexMap = IntArray(7 * 7)
        for (i in 0..6) {
            System.arraycopy(matrix2[i], 0, dayIndexMap, i * 7 + 1, 6)
        }

        // This block runs after the property initialisers above it, so baseCalendar already holds
        // Calendar.getInstance() here.
        baseCalendar = DateHelper.addMonths(0, baseCalendar)
    }

    /**
     * Uses the same position-to-date mapping as bindDay but touches no views or selection; returns
     * null for padding cells.
     */
    fun getCalendarItem(position: Int): Calendar? {
        val calendar = baseCalendar.clone() as Calendar
        calendar.add(Calendar.MONTH, -(position / 49))
        var dayNumber = dayIndexMap[position % 49]
        val minDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        if (dayNumber >= minDayOfWeek && dayNumber < minDayOfWeek + calendar.getActualMaximum(
                Calendar.DAY_OF_MONTH
            )
        ) {
            dayNumber -= minDayOfWeek
            calendar.add(Calendar.DAY_OF_MONTH, dayNumber)
            FLogger.local.d(
                TAG,
                "getCalendarItem day=${calendar.get(Calendar.DAY_OF_MONTH)} month=${calendar.get(Calendar.MONTH)}"
            )
            return calendar
        }
        return null
    }
}
