/*
 * Feeds a RecyclerView list of micro apps for a search screen, each paired with a string whose
 * non-empty value marks the app as assigned. It has two modes. While searchResults is null, it
 * shows a leading empty-state row followed by every entry of microApps. Once setSearchResults
 * gives a list, it shows only that list and bolds searchKeyword in each name. The keyword should
 * be set before the results, because an empty result list reports the current keyword to the
 * no-result listener. A tap on a row passes the bound MicroApp to the click listener.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.microapp.MicroApp
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.view.CustomizeWidget
import com.portfolio.platform.view.FlexibleTextView

class SearchMicroAppAdapter : RecyclerView.Adapter<SearchMicroAppAdapter.BaseViewHolder>() {
    companion object {
        val TAG = SearchMicroAppAdapter::class.java.name
    }

    /**
     * Each pair holds a micro app and a string. A non-empty string shows the assigned label in
     * that app's row.
     */
    private var microApps: List<Pair<MicroApp, String>> = emptyList()
    /**
     * Null means no search is active. An empty list means a search found nothing.
     */
    private var searchResults: List<Pair<MicroApp, String>>? = null
    private var searchKeyword: String = ""
    private var clickListener: OnMicroAppClickListener? = null
    private var noResultListener: OnNoResultListener? = null

    interface OnMicroAppClickListener {
        fun onMicroAppClick(microApp: MicroApp)
    }

    interface OnNoResultListener {
        fun onNoResult(searchKeyword: String)
    }

    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class EmptyStateViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val textView: FlexibleTextView = itemView.findViewById(R.id.tv_content)!!
    }

    inner class ResultViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val iconWidget: CustomizeWidget = itemView.findViewById(R.id.wc_icon)!!
        val nameView: FlexibleTextView = itemView.findViewById(R.id.tv_name)!!
        val assignedToView: FlexibleTextView = itemView.findViewById(R.id.atv_assignee)!!
        /**
         * This is set on every bind. It stays null when the bound position has no data, so a tap
         * there only logs.
         */
        var microApp: MicroApp? = null
        val rootBackground: ConstraintLayout = itemView.findViewById(R.id.root_background)!!

        init {
            // When the theme gives a non-empty background value, it is parsed as a color and
            // applied to the row.
            val styleValue = ThemeManager.getInstance().getStyleValue("background")
            if (!TextUtils.isEmpty(styleValue)) {
                rootBackground.setBackgroundColor(Color.parseColor(styleValue))
            }
            // The listener reads microApp at tap time rather than at creation, so a recycled
            // holder reports whatever was bound to it last.
            itemView.setOnClickListener {
                val tempData = microApp
                if (tempData != null) {
                    val listener = clickListener
                    if (listener != null) {
                        listener.onMicroAppClick(tempData)
                    } else {
                        FLogger.local.d(TAG, "itemClick(), no listener.")
                    }
                } else {
                    FLogger.local.d(TAG, "itemClick(), MicroApp tag null.")
                }
            }
        }
    }

    fun setOnNoResultListener(listener: OnNoResultListener) {
        noResultListener = listener
    }

    fun setOnMicroAppClickListener(listener: OnMicroAppClickListener) {
        clickListener = listener
    }

    fun setSearchKeyword(value: String) {
        searchKeyword = value
    }

    fun setMicroApps(value: List<Pair<MicroApp, String>>) {
        microApps = value
        notifyDataSetChanged()
    }

    fun setSearchResults(list: List<Pair<MicroApp, String>>?) {
        searchResults = list
        // Only an empty non-null list calls onNoResult. Passing null to leave search mode does
        // not.
        if (searchResults?.isEmpty() == true) {
            noResultListener?.onNoResult(searchKeyword)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // In search mode there is one row per result. Otherwise the +1 adds the empty-state row,
        // so 3 micro apps give 4 rows.
        return searchResults?.size ?: microApps.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the empty-state row and type 2 is a result row. Search mode has no such
        // leading row, so every position there is type 2.
        return when {
            searchResults != null -> 2
            position == 0 -> 1
            else -> 2
        }
    }

    /**
     * Matching is case-insensitive because both strings are lowercased. The bold spans go on the
     * original text, so the caller's casing is kept.
     */
    fun highlightKeyword(text: String, keyword: String): SpannableString {
        if (text.isEmpty() || keyword.isEmpty()) {
            return SpannableString(text)
        }
        // The keyword is matched literally, so regex metacharacters are escaped
        val regex = Regex.escape(keyword.toLowerCase()).toRegex()
        val spannableString = SpannableString(text)
        // Match offsets come from the lowercased text. For example, "Ring" with keyword "in"
        // matches at 1, so bold covers 1 up to 1 + 2 = 3.
        regex.findAll(text.toLowerCase()).forEach {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), it.range.first, it.range.first + keyword.length, 0
            )
        }
        return spannableString
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is ResultViewHolder -> {
                val searchResultData = searchResults
                if (searchResultData == null) {
                    // Position 0 is the empty-state row, so list rows are shifted by one: position
                    // 1 shows microApps[0].
                    val realPosition = position - 1
                    if (realPosition < microApps.size) {
                        // A non-empty second value shows the localized assigned label. Otherwise
                        // the label is set to GONE so it takes no space.
                        if (!TextUtils.isEmpty(microApps[realPosition].second)) {
                            holder.assignedToView.visibility = View.VISIBLE
                            holder.assignedToView.text =
                                LanguageHelper.getLocalizedString(PortfolioApp.instance.getContext(), 2131820805)
                        } else {
                            holder.assignedToView.visibility = View.GONE
                        }
                        holder.iconWidget.setMicroAppIcon(microApps[realPosition].first.id)
                        holder.nameView.text = LanguageHelper.getLocalizedString(
                            PortfolioApp.instance.getContext(),
                            microApps[realPosition].first.nameKey,
                            microApps[realPosition].first.name
                        )
                        holder.microApp = microApps[realPosition].first
                    } else {
                        // A position past the list leaves the holder without a MicroApp, so a tap
                        // on it does nothing but log.
                        holder.microApp = null
                    }
                } else if (position - 1 < searchResultData.size) {
                    // Search mode has no leading row, so position indexes searchResults directly.
                    if (!TextUtils.isEmpty(searchResultData[position].second)) {
                        holder.assignedToView.visibility = View.VISIBLE
                        holder.assignedToView.text =
                            LanguageHelper.getLocalizedString(PortfolioApp.instance.getContext(), 2131820805)
                    } else {
                        holder.assignedToView.visibility = View.GONE
                    }
                    holder.iconWidget.setMicroAppIcon(searchResultData[position].first.id)
                    val nameText = LanguageHelper.getLocalizedString(
                        PortfolioApp.instance.getContext(),
                        searchResultData[position].first.nameKey,
                        searchResultData[position].first.name
                    )
                    // Only names in search mode get the keyword highlight. The browse list shows
                    // plain names.
                    holder.nameView.text = highlightKeyword(nameText, searchKeyword)
                    holder.microApp = searchResultData[position].first
                } else {
                    holder.microApp = null
                }
            }
            is EmptyStateViewHolder -> {
                // The empty-state text is hidden while microApps is empty. INVISIBLE still keeps
                // its space in the layout.
                if (microApps.isEmpty()) {
                    holder.textView.visibility = View.INVISIBLE
                } else {
                    holder.textView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View type 1 from getItemViewType inflates the empty-state row. Any other type inflates a
        // result row.
        return if (viewType == 1) {
            EmptyStateViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_search_empty, parent, false)
            )
        } else {
            ResultViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
            )
        }
    }
}
