/*
 * Lists apps, each with a toggle switch, in a RecyclerView, and filters them by title.
 * setAppWrappers replaces the master list under a lock and shows it in full. The filter reads a
 * locked snapshot in performFiltering, which Android's Filter runs on a worker thread.
 * publishResults then swaps the shown list on the main thread. Switch taps never change the model
 * themselves: they report the wanted new value to the listener, and bind always draws the switch
 * from the model.
 */
package com.solrerio

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper

class NotificationAppsAdapter : RecyclerView.Adapter<NotificationAppsAdapter.AppViewHolder>(), Filterable {
    private var listener: OnItemSwitchListener? = null
    private val appWrappers: MutableList<AppWrapper> = mutableListOf()
    /**
     * Null until the first setAppWrappers call; getItemCount reports 0 meanwhile, so
     * onBindViewHolder is not reached with a null list.
     */
    private var filteredAppWrappers: List<AppWrapper>? = null

    interface OnItemSwitchListener {
        fun onItemSwitch(appWrapper: AppWrapper, isChecked: Boolean)
    }

    init {
        // Ids are row positions, so after filtering the same id can refer to a different app.
        setHasStableIds(true)
    }

    fun setOnItemSwitchListener(listener: OnItemSwitchListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(appViewHolder: AppViewHolder, position: Int) {
        appViewHolder.bind(filteredAppWrappers!![position])
    }

    fun setAppWrappers(listAppWrapper: List<AppWrapper>) {
        // Locked because performFiltering may be copying this list on a worker thread at the same
        // moment.
        synchronized(appWrappers) {
            appWrappers.clear()
            appWrappers.addAll(listAppWrapper)
        }
        // Points at the caller's list itself rather than the locked copy.
        filteredAppWrappers = listAppWrapper
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val filterResults = Filter.FilterResults()
                val snapshot: List<AppWrapper> = synchronized(appWrappers) { appWrappers.toList() }
                // An empty query restores every app by handing out a copy of the full list.
                if (TextUtils.isEmpty(charSequence)) {
                    filterResults.values = snapshot
                } else {
                    val filteredResults = mutableListOf<AppWrapper>()
                    // Lower-cased with the default locale and matched as a substring, so "map"
                    // matches "Weather Map". Apps with no installedApp or no title never match a
                    // non-empty query.
                    val charString: String = charSequence.toString().toLowerCase()
                    for (iApp in snapshot) {
                        val appName: String? = iApp.installedApp?.title?.toLowerCase()
                        if (appName != null && appName.contains(charString)) {
                            filteredResults.add(iApp)
                        }
                    }
                    filterResults.values = filteredResults
                }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // performFiltering sets values to a list on both of its branches, which this cast
                // relies on.
                filteredAppWrappers = filterResults.values as List<AppWrapper>?
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredAppWrappers?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding: ItemAppNotificationBinding = ItemAppNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppViewHolder(binding)
    }

    inner class AppViewHolder(val binding: ItemAppNotificationBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Theme colours are read each time a holder is created; a value parseColor cannot read
            // throws here.
            val primaryColor = ThemeManager.getInstance().getStyleValue("background")
            val separatorLine = ThemeManager.getInstance().getStyleValue("nonBrandSeparatorLine")
            binding.container.setBackgroundColor(Color.parseColor(primaryColor))
            binding.lineSeparator.setBackgroundColor(Color.parseColor(separatorLine))
            binding.swEnabled.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A holder being removed or laid out can report NO_POSITION; taps at that
                    // moment are dropped.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    val wrappers = filteredAppWrappers!!
                    // Apps without a uri ignore taps, which matches the dimmed, disabled switch
                    // that bind draws for them.
                    if (wrappers[position].uri == null) {
                        return
                    }
                    val isSelected = wrappers[position].installedApp!!.isSelected!!
                    FLogger.getLocal().d(TAG, "isSelected = $isSelected")
                    // Sends the opposite of the model's value. The model only changes if the
                    // listener changes it, and the next bind resets the switch to the model.
                    listener?.onItemSwitch(wrappers[position], !isSelected)
                }
            })
        }

        fun bind(appWrapper: AppWrapper) {
            with(binding) {
                val imageView = ivAppIcon
                val installedApp = appWrapper.installedApp!!
                GlideApp.with(ivAppIcon.context)
                        .loadObject(InstalledAppKey(installedApp))
                        .placeholder(android.R.drawable.sym_def_app_icon)
                        .circleCrop()
                        .into(imageView)
                ftvAppName.text = installedApp.title

                val switch = swEnabled
                if (appWrapper.uri != null) {
                    // An alpha of 255 is fully opaque; the disabled state below uses 100 out of
                    // 255, about 39%.
                    ftvAppName.setTextColor(ftvAppName.textColors.withAlpha(255))
                    switch.isEnabled = true
                    switch.background.alpha = 255
                } else {
                    ftvAppName.setTextColor(ftvAppName.textColors.withAlpha(100))
                    switch.isEnabled = false
                    switch.background.alpha = 100
                }

                // Setting isChecked does not fire the click listener, so binding a row never calls
                // onItemSwitch.
                switch.isChecked = installedApp.isSelected!!
            }
        }
    }

    companion object {
        private val TAG = NotificationAppsAdapter::class.java.simpleName
    }
}
