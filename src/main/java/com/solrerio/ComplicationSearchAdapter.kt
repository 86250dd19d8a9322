/*
 * Backs a RecyclerView list of complications, each paired with a string, in one of two modes
 * chosen by whether searchResults is null. In browse mode, position 0 is a header row holding the
 * not-found view and the complications fill the positions from 1. In search mode every row is a
 * search result, and the query is bolded inside each name. setComplications and setSearchResults
 * replace their lists and refresh the whole view, while setQuery only stores its text, so it
 * should be called before setSearchResults. A click on a bound row hands that row's complication
 * to the click listener.
 */
package com.solrerio

import com.portfolio.platform.R
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.view.CustomizeWidget
import com.portfolio.platform.view.FlexibleTextView

class ComplicationSearchAdapter : RecyclerView.Adapter<ComplicationSearchAdapter.BaseViewHolder>() {
    /**
     * Browse-mode data; a non-empty second value in a pair shows the localized "set to" label on
     * that row.
     */
    private var complications: List<Pair<Complication, String>> = ArrayList()

    // Bolds every occurrence of the query in the lower-cased input.
    fun highlightQuery(input: String, match: String): SpannableString {
        return if (input.isEmpty() || match.isEmpty()) {
            SpannableString(input)
        } else {
            // Regex.fromLiteral escapes the query, so characters such as '.' or '(' match
            // themselves instead of acting as regex syntax.
            val pattern = Regex.fromLiteral(match.toLowerCase())
            // The query is lower-cased too, so matching ignores case. For example, with input
            // "Heart Rate" and match "rate", characters 6 to 10
            // are bolded.
            val results = pattern.findAll(input.toLowerCase(), 0)
            val content = SpannableString(input)
            results.forEach {
                content.setSpan(StyleSpan(Typeface.BOLD), it.range.first, it.range.first + match.length, 0)
            }
            content
        }
    }

    private var clickListener: OnComplicationClickListener? = null
    private var searchListener: OnSearchListener? = null
    private var query: String = ""
    /**
     * Null means browse mode; any non-null list, even an empty one, switches getItemCount and
     * getItemViewType to search mode.
     */
    private var searchResults: List<Pair<Complication, String>>? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Only browse-mode position 0 gets the EMPTY type, so this branch always binds the header
        // row.
        if (holder is EmptyViewHolder) {
            if (complications.isEmpty()) {
                holder.emptyView.visibility = View.INVISIBLE
            } else {
                holder.emptyView.visibility = View.VISIBLE
            }
        } else {
            // Every other view type is ITEM, which onCreateViewHolder builds as a
            // ComplicationViewHolder, so this cast holds.
            val complicationViewHolder = holder as ComplicationViewHolder
            when {
                searchResults != null -> {
                    // Copied to a local so the smart cast holds for the mutable property.
                    val searchResultsLocal = searchResults
                    if (searchResultsLocal != null) {
                        if (position - 1 < searchResultsLocal.size) {
                            val pairData = searchResultsLocal[position]
                            // TextUtils.isEmpty treats a null or empty value alike, and either one
                            // hides the label.
                            if (!TextUtils.isEmpty(pairData.second)) {
                                complicationViewHolder.valueView.visibility = View.VISIBLE
                                complicationViewHolder.valueView.text = LanguageHelper.getLocalizedString(
                                    PortfolioApp.get.instance(),
                                    R.string.Customization_CurrentComplication_Text__SetTo
                                )
                            } else {
                                complicationViewHolder.valueView.visibility = View.GONE
                            }
                            complicationViewHolder.icon.setComplicationIcon(pairData.first.complicationId)
                            val nameKey = LanguageHelper.getLocalizedString(
                                PortfolioApp.get.instance(),
                                pairData.first.nameKey,
                                pairData.first.name
                            )
                            // Only search rows go through highlightQuery; browse rows get plain
                            // text.
                            complicationViewHolder.nameView.text = highlightQuery(nameKey, query)
                            // The holder keeps the bound complication so that its click listener
                            // can report it.
                            complicationViewHolder.complication = pairData.first
                        } else {
                            complicationViewHolder.complication = null
                        }
                    }
                }
                else -> {
                    // Row 0 is the header row, so items start at position 1.
                    val index = position - 1
                    // With three complications getItemCount returns 4, so positions 1 to 3 map to
                    // indices 0 to 2 and pass this check.
                    if (index < complications.size) {
                        val pairData = complications[index]
                        if (!TextUtils.isEmpty(pairData.second)) {
                            complicationViewHolder.valueView.visibility = View.VISIBLE
                            complicationViewHolder.valueView.text = LanguageHelper.getLocalizedString(
                                PortfolioApp.get.instance(),
                                R.string.Customization_CurrentComplication_Text__SetTo
                            )
                        } else {
                            complicationViewHolder.valueView.visibility = View.GONE
                        }
                        complicationViewHolder.icon.setComplicationIcon(pairData.first.complicationId)
                        val nameKey = LanguageHelper.getLocalizedString(
                            PortfolioApp.get.instance(),
                            pairData.first.nameKey,
                            pairData.first.name
                        )
                        complicationViewHolder.nameView.text = nameKey
                        complicationViewHolder.complication = pairData.first
                    } else {
                        // Clearing the complication makes a click on this row log a message
                        // instead of calling the listener.
                        complicationViewHolder.complication = null
                    }
                }
            }
        }
    }

    fun setClickListener(aClickListener: OnComplicationClickListener) {
        this.clickListener = aClickListener
    }

    fun setSearchListener(aSearchListener: OnSearchListener) {
        this.searchListener = aSearchListener
    }

    /**
     * Rows pick up the new query on their next bind, and setSearchResults triggers that bind.
     */
    fun setQuery(aQuery: String) {
        this.query = aQuery
    }

    fun setComplications(data: List<Pair<Complication, String>>) {
        complications = data
        notifyDataSetChanged()
    }

    fun setSearchResults(searchResultsLocal: List<Pair<Complication, String>>?) {
        this.searchResults = searchResultsLocal
        // An empty but non-null result list reports the current query to the search listener; a
        // null list, which returns to browse mode, does not.
        if (this.searchResults?.isEmpty() == true) {
            searchListener?.onSearchQuery(query)
        }
        notifyDataSetChanged()
    }

    /**
     * Search mode has no header row, so the count equals the number of results; browse mode adds
     * one for the header, giving 1 even with no complications.
     */
    override fun getItemCount(): Int {
        val searchResultsLocal = searchResults
        if (searchResultsLocal != null) {
            return searchResultsLocal.size
        }
        return complications.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // In search mode every position, including 0, is an item row.
            searchResults != null -> ITEM
            position == 0 -> EMPTY
            else -> ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_complication_item, parent, false)
            EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_complication_item, parent, false)
            ComplicationViewHolder(view)
        }
    }

    inner class ComplicationViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val icon: CustomizeWidget
        val nameView: FlexibleTextView
        val valueView: FlexibleTextView
        private val backgroundView: View
        var complication: Complication? = null

        /**
         * Child views are looked up once per holder; a non-empty theme "background" style is
         * parsed as a color string and applied.
         */
        init {
            icon = itemView.findViewById<View>(R.id.wc_icon) as CustomizeWidget
            nameView = itemView.findViewById<View>(R.id.tv_name) as FlexibleTextView
            valueView = itemView.findViewById<View>(R.id.tvComplicationValue) as FlexibleTextView
            backgroundView = itemView.findViewById(R.id.background)!!
            val bgColor = ThemeManager.getInstance().getStyleValue("background")
            if (!TextUtils.isEmpty(bgColor)) {
                backgroundView.setBackgroundColor(Color.parseColor(bgColor))
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Read at click time, so it reflects the row's most recent bind, not the state
                    // when the holder was created.
                    val complicationTag = complication
                    if (complicationTag != null) {
                        val listener: OnComplicationClickListener? = this@ComplicationSearchAdapter.clickListener
                        if (listener != null) {
                            listener.onComplicationClick(complicationTag)
                        } else {
                            FLogger.getLocal().d(TAG, "itemClick(), no listener.")
                        }
                    } else {
                        FLogger.getLocal().d(TAG, "itemClick(), complication tag null.")
                    }
                }
            })
        }
    }

    interface OnComplicationClickListener {
        fun onComplicationClick(complication: Complication)
    }

    interface OnSearchListener {
        fun onSearchQuery(query: String)
    }

    inner class EmptyViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val emptyView: FlexibleTextView

        init {
            emptyView = itemView.findViewById(R.id.tvNotFound)!!
            val lbColor = ThemeManager.getInstance().getStyleValue("background")
            if (!TextUtils.isEmpty(lbColor)) {
                emptyView.setBackgroundColor(Color.parseColor(lbColor))
            }
        }
    }

    /**
     * A common supertype that lets one adapter type hold both the header holder and the item
     * holder.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val TAG: String = ComplicationSearchAdapter::class.java.name
        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder.
         */
        private val EMPTY = 1
        private val ITEM = 2
    }
}
