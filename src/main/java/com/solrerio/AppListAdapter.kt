/*
 * Shows a switch list of apps for one hand group, filtered by a text query. setAppWrappers
 * replaces both the full list and the shown list. The Filter searches the full list by title,
 * ignoring case, and publishes its result into the shown list. Holders bind from the shown list
 * and report switch clicks through OnAppToggledListener. An app assigned to a different nonzero
 * hand group gets a label and an unchecked switch.
 */
package com.solrerio

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filter.FilterResults
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.InstalledApp
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import java.util.ArrayList

class AppListAdapter : RecyclerView.Adapter<AppListAdapter.AppViewHolder>(), Filterable {

    /**
     * The listener gets the wrapper and the state to report; the adapter never writes isSelected
     * itself.
     */
    fun interface OnAppToggledListener {
        fun onAppToggled(wrapper: AppWrapper, isChecked: Boolean)
    }

    private var listener: OnAppToggledListener? = null

    fun setListener(listener: OnAppToggledListener) {
        this.listener = listener
    }

    /**
     * The filter always searches this full list; filteredApps is what the list shows.
     */
    var allApps: List<AppWrapper> = ArrayList()

    /**
     * This stays null until setAppWrappers or a filter result sets it.
     */
    var filteredApps: List<AppWrapper>? = null
    /**
     * Wrappers whose currentHandGroup is nonzero and differs from this value are treated as
     * assigned to another group.
     */
    var currentHandGroup: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): AppViewHolder {
        val binding = ItemAppHybridNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.bind(filteredApps!![position])
    }

    /**
     * Setting both lists drops any active filter until the filter runs again.
     */
    fun setAppWrappers(listAppWrapper: List<AppWrapper>, handGroup: Int) {
        this.currentHandGroup = handGroup
        allApps = listAppWrapper
        filteredApps = listAppWrapper
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val results = FilterResults()
                // An empty query publishes allApps itself, not a copy.
                if (TextUtils.isEmpty(charSequence)) {
                    results.values = allApps
                } else {
                    val filtered = mutableListOf<AppWrapper>()
                    // Both sides are lowercased, so the query "Mail" matches the title "Gmail".
                    // Wrappers without installedApp or title never match.
                    val query = charSequence.toString().toLowerCase()
                    allApps.forEach {
                        if (it.installedApp?.title?.lowercase()?.contains(query) == true) {
                            filtered += it
                        }
                    }
                    results.values = filtered
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The filter's result becomes the shown list and the whole list is redrawn.
                filteredApps = filterResults.values as List<AppWrapper>?
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // This returns 0 before the first setAppWrappers call.
        return if (filteredApps != null) filteredApps!!.size else 0
    }

    inner class AppViewHolder(val binding: ItemAppHybridNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.swEnabled.setOnClickListener {
                // The position is NO_POSITION while the holder is detached from the data, and the
                // click is dropped.
                val adapterPosition = adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val wrapper = filteredApps!![adapterPosition]
                val isChecked = wrapper.installedApp!!.isSelected
                // A selected app from another hand group is reported with its state kept; otherwise the state is toggled
                if (isChecked && wrapper.currentHandGroup != 0 && wrapper.currentHandGroup != currentHandGroup) {
                    listener?.onAppToggled(filteredApps!![adapterPosition], isChecked)
                } else {
                    listener?.onAppToggled(filteredApps!![adapterPosition], !isChecked)
                }
            }
            // Theme colors are set once per holder, not on each bind, and null or empty values are
            // skipped. Color.parseColor throws IllegalArgumentException on a string it cannot
            // parse.
            val separateColor: String? =
                ThemeManager.getInstance().getStyleValue("nonBrandSeparatorLine")
            val bgColor: String? = ThemeManager.getInstance().getStyleValue("background")
            if (!bgColor.isNullOrEmpty()) {
                val bgColorParse = Color.parseColor(bgColor)
                binding.clRoot.setBackgroundColor(bgColorParse)
            }
            if (!separateColor.isNullOrEmpty()) {
                val separateColorParse = Color.parseColor(separateColor)
                binding.separatorLine.setBackgroundColor(separateColorParse)
            }
        }

        fun bind(appWrapper: AppWrapper) {
            val iconUrl = appWrapper.uri
            // Disk and memory caching are both off, so the icon is loaded from uri on every bind.
            GlideApp.with(binding.ivAppIcon.context)
                .load(iconUrl)
                .apply(
                    (ImageOptions()
                        .circleCrop() as ImageOptions)
                        .withDiskCacheStrategy(DiskCacheStrategy.NONE)
                        .withSkipMemoryCache(true)
                )
                .dontAnimate()
                .into(binding.ivAppIcon)
            binding.ftvAppName.text = appWrapper.installedApp?.title
            // installedApp must be non-null here, although the title line above tolerates null.
            val isChecked = appWrapper.installedApp!!.isSelected
            binding.swEnabled.isChecked = isChecked

            // Example: a wrapper in group 3 seen while editing group 2 shows the label formatted
            // with 3. Its switch is shown off even if it is selected.
            if (appWrapper.currentHandGroup != 0 && appWrapper.currentHandGroup != currentHandGroup) {
                var message = LanguageHelper.getString(
                    PortfolioApp.instance,
                    2131820608
                )
                message = String.format(
                    message,
                    appWrapper.currentHandGroup
                )
                binding.ftvAssigned.text = message
                binding.ftvAssigned.visibility = View.VISIBLE
                binding.swEnabled.isChecked = false
            } else {
                // The text and visibility are cleared because holders are reused for other rows.
                binding.ftvAssigned.text = ""
                binding.ftvAssigned.visibility = View.GONE
            }
        }
    }
}
