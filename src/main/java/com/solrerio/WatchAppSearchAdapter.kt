/*
 * Shows watch apps in a RecyclerView in one of two modes, chosen by whether searchResults is null.
 * In browse mode a hint row sits at position 0 and is followed by every entry of watchApps, each
 * shifted down by one. In search mode only result rows appear, and their names have the query
 * bolded. setWatchApps and setSearchResults replace the data and rebind everything, but
 * setSearchQuery only stores the query, so it must be called before setSearchResults for the new
 * query to reach the highlight and the empty-results callback.
 */
package com.solrerio

import com.portfolio.platform.R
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
import com.portfolio.platform.data.model.diana.WatchApp
import com.portfolio.platform.view.CustomizeWidget
import com.portfolio.platform.view.FlexibleTextView

class WatchAppSearchAdapter : RecyclerView.Adapter<WatchAppSearchAdapter.SearchViewHolder>() {
    companion object {
        val TAG = WatchAppSearchAdapter::class.java.name
    }

    private var itemClickListener: OnWatchAppClickListener? = null
    private var queryListener: OnSearchQueryListener? = null
    /**
     * Each pair couples an app with a string, and a non-empty string makes that row show the
     * assigned label.
     */
    private var watchApps: List<Pair<WatchApp, String?>> = mutableListOf()
    private var searchQuery: String = ""

    /**
     * Null selects browse mode, and any non-null list, even an empty one, selects search mode.
     */
    private var searchResults: List<Pair<WatchApp, String?>>? = null

    interface OnWatchAppClickListener {
        fun onWatchAppClick(watchApp: WatchApp)
    }

    interface OnSearchQueryListener {
        fun onQueryChanged(query: String)
    }

    fun setQueryListener(listener: OnSearchQueryListener) {
        queryListener = listener
    }

    fun setItemClickListener(listener: OnWatchAppClickListener) {
        itemClickListener = listener
    }

    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    fun setWatchApps(value: List<Pair<WatchApp, String?>>) {
        watchApps = value
        notifyDataSetChanged()
    }

    /**
     * Only a non-null but empty list reports the stored query to queryListener. Passing null
     * returns to browse mode without a callback.
     */
    fun setSearchResults(results: List<Pair<WatchApp, String?>>?) {
        searchResults = results
        results?.let {
            if (searchResults?.isEmpty() == true) {
                queryListener?.onQueryChanged(searchQuery)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Without search results, a leading row holds the empty-state hint.
        return searchResults?.size ?: (watchApps.size + 1)
    }

    /**
     * Type 1 is the hint row and type 2 is an app row. In browse mode with three apps, position 0
     * is type 1 and positions 1 to 3 are type 2.
     */
    override fun getItemViewType(i: Int): Int {
        return when {
            searchResults != null -> 2
            i == 0 -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SearchViewHolder {
        // The view type picks the holder class, and onBindViewHolder then tells the two apart with
        // an is check.
        return if (i == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_watch_app_suggestion, parent, false)
            EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_watch_app_search_result, parent, false)
            ResultViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, i: Int) {
        if (holder is EmptyViewHolder) {
            // INVISIBLE hides the hint when there are no apps but keeps the row's space in the
            // layout.
            if (watchApps.isEmpty()) {
                holder.tvEmpty.visibility = View.INVISIBLE
            } else {
                holder.tvEmpty.visibility = View.VISIBLE
            }
        } else {
            holder as ResultViewHolder
            val results = searchResults
            if (results != null) {
                if (i - 1 < results.size) {
                    // A non-empty second value marks the app as assigned and shows a localized
                    // label. Otherwise GONE removes the label from the layout.
                    if (!TextUtils.isEmpty(results[i].second)) {
                        holder.tvAssignedTo.visibility = View.VISIBLE
                        holder.tvAssignedTo.text = LanguageHelper.getString(PortfolioApp.companion.getInstance(), R.string.Profile_AppsTabHeader_AppsAndDevices_Text__Assigned)
                    } else {
                        holder.tvAssignedTo.visibility = View.GONE
                    }
                    holder.watchAppIcon.setWatchAppIcon(results[i].first.watchappId)
                    val name = LanguageHelper.getStringByKey(PortfolioApp.companion.getInstance(), results[i].first.nameKey, results[i].first.name)
                    holder.tvName.text = highlightQuery(name, searchQuery)
                    // The app is stored on the holder so a click reports the app this row shows
                    // now, because holders are reused across positions.
                    holder.watchApp = results[i].first
                } else {
                    holder.watchApp = null
                }
            } else {
                // Browse positions are offset by one for the hint row, so position 1 shows
                // watchApps[0].
                val index = i - 1
                if (index < watchApps.size) {
                    if (!TextUtils.isEmpty(watchApps[index].second)) {
                        holder.tvAssignedTo.visibility = View.VISIBLE
                        holder.tvAssignedTo.text = LanguageHelper.getString(PortfolioApp.companion.getInstance(), R.string.Profile_AppsTabHeader_AppsAndDevices_Text__Assigned)
                    } else {
                        holder.tvAssignedTo.visibility = View.GONE
                    }
                    holder.watchAppIcon.setWatchAppIcon(watchApps[index].first.watchappId)
                    holder.tvName.text = LanguageHelper.getStringByKey(PortfolioApp.companion.getInstance(), watchApps[index].first.nameKey, watchApps[index].first.name)
                    holder.watchApp = watchApps[index].first
                } else {
                    // Clearing the app makes a click on this row only log, instead of reporting an
                    // app left over from an earlier bind.
                    holder.watchApp = null
                }
            }
        }
    }

    // Bolds every occurrence of the query in the lowercased text.
    fun highlightQuery(s: String, query: String): SpannableString {
        return if (s.isNotEmpty() && query.isNotEmpty()) {
            // Escaping makes characters such as a dot match literally. For s = "Weather" and query
            // "eat", the match in "weather" starts at 1, so the span covers 1 to 4 over the
            // original casing.
            val pattern = Regex(Regex.escape(query.toLowerCase()))
            val toLowerCase = s.toLowerCase()
            val spannable = SpannableString(s)

            for (match in pattern.findAll(toLowerCase)) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), match.range.first, match.range.first + query.length, 0)
            }
            spannable
        } else SpannableString(s)
    }

    open inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class EmptyViewHolder(itemView: View) : SearchViewHolder(itemView) {
        val tvEmpty: FlexibleTextView = itemView.findViewById<FlexibleTextView>(R.id.tv_empty_watch_app_hint)!!
    }

    inner class ResultViewHolder(itemView: View) : SearchViewHolder(itemView) {
        var watchAppIcon: CustomizeWidget = itemView.findViewById(R.id.wc_icon)!!
        var tvName: FlexibleTextView = itemView.findViewById(R.id.tv_name)!!
        val tvAssignedTo = itemView.findViewById<FlexibleTextView>(R.id.tv_assigned_to)!!
        var watchApp: WatchApp? = null

        init {
            // The handler is set once per holder and reads watchApp at click time, so rebinding
            // changes what is reported. With no app or no listener it only logs.
            itemView.setOnClickListener {
                watchApp?.let {
                    itemClickListener?.onWatchAppClick(it) ?: FLogger.local.d(TAG, "itemClick(), no listener.")
                } ?: FLogger.local.d(TAG, "itemClick(), watch app tag null.")
            }
        }

    }
}
