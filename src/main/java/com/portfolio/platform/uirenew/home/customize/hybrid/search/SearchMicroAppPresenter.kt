/*
 * Presenter for a micro-app search screen. start loads every micro app and the recently picked
 * ones for the active device on the background dispatcher, then updateLists shows them. search
 * replaces any running query and shows name matches, each tagged with the watch slot (top, middle
 * or bottom) it already fills. Picking an app pushes its id onto a persisted recent list capped at
 * five. The slot ids come from setWatchApps, and saveState writes them into a Bundle.
 */
package com.portfolio.platform.uirenew.home.customize.hybrid.search

import android.os.Bundle
import android.text.TextUtils
import com.solrerio.MicroAppSelectionPresenter
import com.solrerio.SharedPreferencesManager
import com.solrerio.WatchAppsView
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.microapp.MicroApp
import com.portfolio.platform.data.source.MicroAppRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchMicroAppPresenter(
    private val mView: WatchAppsView,
    private val mMicroAppRepository: MicroAppRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val mApp: PortfolioApp
) : MicroAppSelectionPresenter() {
    private var query: String? = null
    private var searchJob: Job? = null
    private val allMicroApps: ArrayList<MicroApp> = ArrayList()
    private val searchedMicroApps: ArrayList<MicroApp> = ArrayList()

    /**
     * Slot ids hold the placeholder "empty" until setWatchApps replaces them; tagMicroApps
     * compares each app id against them.
     */
    private var topAppId = "empty"
    private var middleAppId = "empty"
    private var bottomAppId = "empty"
    /**
     * Returns the same Bundle with the slot ids under the keys top, middle and bottom; a null
     * Bundle comes back as null.
     */
    fun saveState(outState: Bundle?): Bundle? {
        outState?.let {
            it.putString("top", topAppId)
            it.putString("middle", middleAppId)
            it.putString("bottom", bottomAppId)
        }
        return outState
    }

    override fun setMicroApp(selectedMicroApp: MicroApp) {
        // save recent searched
        val microAppIds = sharedPreferencesManager.microAppSearchedIdsRecent
        var limit = 5
        // An id already in the list is left where it is, so picking a recent app again neither
        // reorders nor rewrites the stored list.
        if (!microAppIds.contains(selectedMicroApp.id)) {
            microAppIds.add(0, selectedMicroApp.id)

            // Example: five stored ids plus a new one at index 0 make six, and subList(0, 5) keeps
            // the newest five, dropping the oldest.
            val temp = if (microAppIds.size > limit) {
                microAppIds.subList(0, limit)
            } else {
                microAppIds
            }
            sharedPreferencesManager.setMicroAppSearchedRecent(temp)
        }
        mView.showMicroApp(selectedMicroApp)
    }

    private fun tagMicroApps(array: List<MicroApp>): List<Pair<MicroApp, String>> {
        val list = mutableListOf<Pair<MicroApp, String>>()
        array.forEach {
            // Branches are checked in order, so if two slot ids are equal the app takes the first
            // matching tag; an app in no slot gets an empty tag.
            when (it.id) {
                topAppId -> {
                    list.add(Pair(it, "top"))
                }
                middleAppId -> {
                    list.add(Pair(it, "middle"))
                }
                bottomAppId -> {
                    list.add(Pair(it, "bottom"))
                }
                else -> {
                    list.add(Pair(it, ""))
                }
            }
        }
        return list
    }

    override fun search(query: String) {
        // Cancelling the earlier job stops a slower, older query from replacing newer results.
        searchJob?.cancel()
        searchJob = presenterScope.launch {
            var results: MutableList<MicroApp> = arrayListOf()
            // An empty query skips the repository and shows an empty list.
            if (query.isNotEmpty()) {
                results = withContext(backgroundDispatcher) {
                    mMicroAppRepository.queryMicroAppByName(query, mApp.activeSerial()).toMutableList()
                }
            }
            mView.showRecentMicroApps(tagMicroApps(results))
            // The query is recorded only after its results are shown, so a cancelled search leaves
            // the previous query in place.
            this@SearchMicroAppPresenter.query = query
        }


    }

    override fun start() {
        presenterScope.launch {
            val microApps = withContext(backgroundDispatcher) {
                mMicroAppRepository.getAllMicroApp(mApp.activeSerial())
            }
            this@SearchMicroAppPresenter.allMicroApps.clear()
            this@SearchMicroAppPresenter.allMicroApps.addAll(microApps)
            val array = withContext(backgroundDispatcher) {
                mMicroAppRepository.getMicroAppByIds(
                    sharedPreferencesManager.microAppSearchedIdsRecent,
                    mApp.activeSerial()
                )
            }
            this@SearchMicroAppPresenter.searchedMicroApps.clear()
            this@SearchMicroAppPresenter.searchedMicroApps.addAll(array)
            updateLists()
        }
    }

    override fun stop() {

    }

    override fun clearSelection() {
        query = ""
        mView.hideProgress()
        updateLists()
    }

    private fun updateLists(){
        // With no recent apps, the full list is shown through showRecentMicroApps; otherwise the
        // recent apps go through showFavoriteMicroApps.
        if(searchedMicroApps.isEmpty()){
            mView.showRecentMicroApps(tagMicroApps(allMicroApps.toMutableList()))
        }else{
            mView.showFavoriteMicroApps(tagMicroApps(searchedMicroApps.toMutableList()))
        }
        // A stored non-empty query runs again after the base list is drawn, so reloading returns
        // the screen to its search results.
        if(!TextUtils.isEmpty(query)){
            mView.showMessage(query!!)
            search(query!!)
        }
    }

    fun setWatchApps(watchAppTop:String, watchAppMiddle:String, watchAppBottom:String){
        topAppId = watchAppTop
        middleAppId = watchAppMiddle
        bottomAppId = watchAppBottom
    }

    fun attachToView(){
        mView.setPresenter(this)
    }

}
