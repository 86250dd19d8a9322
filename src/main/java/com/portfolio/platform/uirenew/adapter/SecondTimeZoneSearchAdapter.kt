/*
 * Builds a sectioned, searchable list of second time zones for a RecyclerView. setTimeZones sorts
 * the full list by name and places a letter header row before each group of value rows in items.
 * filter either rebuilds items as flat value rows matching a case-insensitive substring or, for an
 * empty query, restores the sectioned list. Each row's TYPE ordinal is its view type, so
 * onCreateViewHolder and onBindViewHolder choose the header or item holder from it. Item holders
 * report their adapter position, which indexes items and not timezoneSettings.
 */
package com.portfolio.platform.uirenew.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.portfolio.platform.R
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.adapter.SecondTimeZoneSearchAdapter.SecondTimeZoneSearchModel.TYPE.TYPE_HEADER
import com.portfolio.platform.uirenew.adapter.SecondTimeZoneSearchAdapter.SecondTimeZoneSearchModel.TYPE.TYPE_VALUE
import com.portfolio.platform.view.FlexibleTextView

class SecondTimeZoneSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Full source list. Only setTimeZones replaces it, so filter always searches the last list
     * passed to setTimeZones.
     */
    var timezoneSettings: List<SecondTimezoneSetting> = ArrayList()
        private set
    /**
     * Rows currently shown. Positions sent to the click listener and returned by
     * getPositionForLetter index into this list.
     */
    val items = ArrayList<SecondTimeZoneSearchModel>()
    private var clickListener: OnItemClickListener? = null

    /**
     * The listener is handed to each ItemViewHolder when that holder is created, so holders
     * created before this call keep a null listener and ignore clicks.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.clickListener = listener
    }

    fun filter(query: String) {
        // An empty query rebuilds the sectioned list with headers instead of showing every row
        // flat.
        if (TextUtils.isEmpty(query)) {
            setTimeZones(timezoneSettings)
        } else {
            items.clear()
            // Filtered results keep the order of timezoneSettings as given, unsorted, and contain
            // no header rows. For example, query "YORK" matches "New York".
            for (second in timezoneSettings) {
                // A setting with a null name throws here.
                val timezoneName: String = second.timeZoneName!!
                if (timezoneName.toLowerCase().contains(query.toLowerCase())) {
                    val model = SecondTimeZoneSearchModel()
                    model.setting = second
                    model.type = TYPE_VALUE
                    items.add(model)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setTimeZones(secondTimeZoneList: List<SecondTimezoneSetting>) {
        items.clear()
        timezoneSettings = secondTimeZoneList

        // A header row is inserted whenever the upper-cased first letter changes
        var header: String? = ""
        // compareValues sorts case-sensitively while section letters are upper-cased. So the names
        // "Berlin", "Zurich", "athens" sort in that order and produce the headers B, Z, A.
        for (second in secondTimeZoneList.sortedWith(TimeZoneNameComparator())) {
            // An empty or null name throws here.
            val letter: Char = second.timeZoneName!!.toCharArray()[0]
            val sectionHeader = letter.toUpperCase().toString()
            // header starts as an empty string, so the first name always opens a section.
            if (!TextUtils.equals(header, sectionHeader)) {
                header = sectionHeader
                val modelHeader = SecondTimeZoneSearchModel()
                modelHeader.label = sectionHeader
                modelHeader.type = TYPE_HEADER
                items.add(modelHeader)
            }
            val model = SecondTimeZoneSearchModel()
            model.setting = second
            model.type = TYPE_VALUE
            items.add(model)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the index in items of the header whose label exactly equals letter, or -1 if there
     * is none. The letter must be upper-case to match. After a non-empty filter, items holds no
     * headers, so the result is -1.
     */
    fun getPositionForLetter(letter: String): Int {
        var position = -1
        var index = 0
        for (item in items) {
            val type = item.type
            if (type == TYPE_HEADER && item.label == letter) {
                position = index
                break
            }
            index++
        }
        return position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is 0 for a header and 1 for a value, and onCreateViewHolder compares
        // viewType against these.
        val type = items[position].type
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER.ordinal) {
            val headerViewHolder = holder as HeaderViewHolder
            headerViewHolder.textView.text = items[position].label!!
        } else {
            // Value rows always have setting assigned by setTimeZones or filter.
            val second: SecondTimezoneSetting = items[position].setting!!
            val itemViewHolder = holder as ItemViewHolder
            itemViewHolder.textView.text = second.timeZoneName
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER.ordinal) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_section_header, parent, false)
            return HeaderViewHolder(v)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_second_time_zone, parent, false)
        // The listener in use at creation time is captured here. Later calls to
        // setOnItemClickListener do not reach existing holders.
        return ItemViewHolder(view, clickListener)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: FlexibleTextView

        init {
            textView = itemView.findViewById<FlexibleTextView>(R.id.tv_header)!!
            // The theme colour is applied only when the style value is non-empty. Color.parseColor
            // throws on a malformed colour string.
            val headerBackground = ThemeManager.getInstance().getStyleValue("background")
            if (!TextUtils.isEmpty(headerBackground)) {
                textView.setBackgroundColor(Color.parseColor(headerBackground))
            }
        }
    }

    inner class ItemViewHolder(itemView: View, listener: OnItemClickListener?) : RecyclerView.ViewHolder(itemView) {
        private val listener: OnItemClickListener?
        val textView: FlexibleTextView

        init {
            this.listener = listener
            val container = itemView.findViewById<View>(R.id.container)!!
            val divider = itemView.findViewById<View>(R.id.divider_item)!!
            val headerBackground = ThemeManager.getInstance().getStyleValue("background")
            val dividerColor = ThemeManager.getInstance().getStyleValue("nonBrandSeparatorLine")
            if (!TextUtils.isEmpty(headerBackground)) {
                container.setBackgroundColor(Color.parseColor(headerBackground))
            }
            if (!TextUtils.isEmpty(dividerColor)) {
                divider.setBackgroundColor(Color.parseColor(dividerColor))
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (listener != null) {
                        // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not
                        // bound to a position.
                        listener.onItemClick(adapterPosition)
                    }
                }
            })
            textView = itemView.findViewById<FlexibleTextView>(R.id.text_timezone)!!
        }
    }

    /**
     * One row of items. Header rows use label and value rows use setting. type defaults to
     * TYPE_HEADER, so callers must set TYPE_VALUE explicitly.
     */
    class SecondTimeZoneSearchModel {
        enum class TYPE {
            TYPE_HEADER, TYPE_VALUE
        }

        var setting: SecondTimezoneSetting? = null
        var label: String? = null
        var type = TYPE.TYPE_HEADER
    }

    class TimeZoneNameComparator : Comparator<SecondTimezoneSetting> {
        /**
         * compareValues puts a null name before any non-null one and compares strings by character
         * code.
         */
        override fun compare(a: SecondTimezoneSetting, b: SecondTimezoneSetting): Int =
            compareValues(a.timeZoneName, b.timeZoneName)
    }
}
