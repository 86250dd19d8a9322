/*
 * Loads every watch app and the recently searched ones on the IO dispatcher, then shows either the
 * recent list or, when it is empty, the full list. Name searches replace any search still running.
 * Every list shown is labelled by the slot (top, middle or bottom) that each app's id fills.
 * Selecting an app records its id in a recent list capped at five before the view shows the app.
 * The slot ids must be set before start or search runs, or every app is labelled as not placed.
 */
package com.portfolio.platform.uirenew.home.customize.diana.watchapps.search

import android.os.Bundle
import android.text.TextUtils
import com.solrerio.WatchAppSearchBasePresenter
import com.solrerio.SharedPreferencesManager
import com.solrerio.WatchAppSearchView
import com.portfolio.platform.data.model.diana.WatchApp
import com.portfolio.platform.data.source.WatchAppRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatchAppSearchPresenter(
        private val view: WatchAppSearchView,
        private val watchAppRepository: WatchAppRepository,
        private val sharedPreferencesManager: SharedPreferencesManager
) : WatchAppSearchBasePresenter() {
    private var watchAppTop = "empty"
    private var watchAppMiddle = "empty"
    private var watchAppBottom = "empty"
    private var searchQuery: String? = null
    private var searchJob: Job? = null
    private var allWatchApps = ArrayList<WatchApp>()
    private var allSearchedWatchApps = ArrayList<WatchApp>()
    /**
     * Writes the keys that the activity's onCreate reads back. A null bundle is returned
     * unchanged.
     */
    fun saveState(outState: Bundle?): Bundle? {
        outState?.run {
            this.putString("top", watchAppTop)
            this.putString("middle", watchAppMiddle)
            this.putString("bottom", watchAppBottom)
        }
        return outState
    }

    /**
     * The when checks top first, so if top and middle both hold "a", app "a" gets the label "top".
     * Apps with id "empty" are dropped, and apps in no slot get an empty label.
     */
    fun labelWatchApps(watchApps: List<WatchApp>): List<Pair<WatchApp, String>> {
        val list = mutableListOf<Pair<WatchApp, String>>()
        for (watchApp in watchApps) {
            if (watchApp.watchappId == "empty") continue
            when (watchApp.watchappId) {
                watchAppTop -> list.add(Pair(watchApp, "top"))
                watchAppMiddle -> list.add(Pair(watchApp, "middle"))
                watchAppBottom -> list.add(Pair(watchApp, "bottom"))
                else -> list.add(Pair(watchApp, ""))
            }
        }
        return list
    }

    /**
     * An id already in the recent list keeps its place. A new id goes to the front; with five
     * stored, the sixth is cut by subList(0, 5), dropping the oldest.
     */
    override fun onWatchAppSelected(selectedWatchApp: WatchApp) {
        val newList = sharedPreferencesManager.watchAppSearchedIdsRecent
        if (!newList.contains(selectedWatchApp.watchappId)) {
            newList.add(0, selectedWatchApp.watchappId)
            var list = newList
            // Keep only the five most recent searches
            if (newList.size > 5) {
                list = newList.subList(0, 5)
            }
            sharedPreferencesManager.setWatchAppSearchedRecent(list)
        }
        view.showWatchApp(selectedWatchApp)
    }

    override fun search(query: String) {
        // Cancelling the previous job stops a slower, older query from overwriting newer results.
        searchJob?.cancel()
        searchJob = presenterScope.launch {
            var list: List<WatchApp> = ArrayList()
            // An empty query skips the repository and shows an empty result list.
            if (query.isNotEmpty()) {
                list = withContext(ioDispatcher) {
                    watchAppRepository.queryWatchAppByName(query).toList()
                }
            }
            view.showSearchResults(labelWatchApps(list))
            searchQuery = query
        }
    }

    /**
     * Only stores the ids; labels change the next time a list is shown.
     */
    fun setWatchAppIds(top: String, middle: String, bottom: String) {
        watchAppTop = top
        watchAppBottom = bottom
        watchAppMiddle = middle
    }

    /**
     * Both loads run in sequence and replace their lists before anything is shown.
     */
    override fun start() {
        presenterScope.launch {
            val list = withContext(ioDispatcher) {
                watchAppRepository.getAllWatchAppRaw()
            }
            allWatchApps.clear()
            allWatchApps.addAll(list)
            val listSearched = withContext(ioDispatcher) {
                watchAppRepository.getWatchAppByIds(sharedPreferencesManager.watchAppSearchedIdsRecent)
            }
            allSearchedWatchApps.clear()
            allSearchedWatchApps.addAll(listSearched)
            showWatchApps()
        }

    }

    override fun stop() {
    }

    override fun reset() {
        // Clearing the query stops showWatchApps from re-running the last search.
        searchQuery = ""
        view.showLoading()
        showWatchApps()
    }

    private fun showWatchApps() {
        if (allSearchedWatchApps.isEmpty()) {
            view.showSearchResults(labelWatchApps(allWatchApps.toList()))
        } else {
            view.showFavorites(labelWatchApps(allSearchedWatchApps.toList()))
        }
        // A query kept from an earlier search is run again after the default list appears, so its
        // results replace that list.
        if (!TextUtils.isEmpty(searchQuery)) {
            searchQuery?.let {
                view.showMessage(it)
                search(it)
            }
        }
    }

    fun attachView() {
        view.setPresenter(this)
    }
}
