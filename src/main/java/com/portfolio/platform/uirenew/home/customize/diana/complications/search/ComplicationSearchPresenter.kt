/*
 * Drives the search over complications. start loads every complication and the recently selected
 * ones on a background dispatcher, then updateView shows the recent list if it has any entries and
 * the full list otherwise. search runs a repository name query and cancels any earlier job, so
 * only the latest query updates the view. Every list shown is labelled by toLabeledPairs against
 * the four slot ids from setComplicationIds. Selecting an item puts it at the front of a recents
 * list capped at five before the view is told.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.search

import android.os.Bundle
import android.text.TextUtils
import com.solrerio.ComplicationSearchBasePresenter
import com.solrerio.ComplicationSearchView
import com.solrerio.SharedPreferencesManager
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.data.source.ComplicationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComplicationSearchPresenter(val mView: ComplicationSearchView, private val mComplicationRepository: ComplicationRepository, private val sharedPreferencesManager: SharedPreferencesManager) : ComplicationSearchBasePresenter() {
    private val allComplications = ArrayList<Complication>()
    private val searchResults = ArrayList<Complication>()
    private var topComplication: String = "empty"
    private var bottomComplication: String = "empty"
    private var leftComplication: String = "empty"
    private var rightComplication: String = "empty"
    private var query: String? = null
    private var searchJob: Job? = null

    override fun start() {
        //load data
        mainScope.launch {
            withContext(backgroundDispatcher) {
                allComplications.addAll(mComplicationRepository.getAllComplicationRaw())
                searchResults.addAll(
                    mComplicationRepository.getComplicationByIds(sharedPreferencesManager.getComplicationSearchedIdsRecent())
                )
            }
            // Runs on the main scope only after the background load has filled both lists.
            updateView()
        }
    }

    override fun stop() {

    }

    fun attachView() {
        mView.setPresenter(this)
    }

    override fun clearSearch() {
        query = ""
        mView.clearAllComplications()
        updateView()
    }

    override fun onComplicationSelected(selectedComplication: Complication) {
        val recent = sharedPreferencesManager.getComplicationSearchedIdsRecent()
        // An id already in recents keeps its position. A new id goes to the front, and the list is
        // trimmed to five: with recents [a,b,c,d,e], selecting f gives [f,a,b,c,d,e], then
        // [f,a,b,c,d].
        if (!recent.contains(selectedComplication.complicationId)) {
            recent.add(0, selectedComplication.complicationId)
            val newRecent: List<String> = if (recent.size > 5) recent.subList(0, 5) else recent
            sharedPreferencesManager.setComplicationSearchedRecent(newRecent)
        }
        mView.updateComplication(selectedComplication)
    }

    override fun search(query: String) {
        var results: List<Complication> = ArrayList()
        searchJob?.cancel()
        searchJob = mainScope.launch {
            // An empty query skips the repository and sends an empty list to the view.
            if (query.isNotEmpty()) {
                results = withContext(backgroundDispatcher) {
                    mComplicationRepository.queryComplicationByName(query).toMutableList()
                }
            }
            mView.updateRecyclerView(toLabeledPairs(results))
            // The query is stored only after its results are shown, so a cancelled job leaves the
            // previous query in place.
            this@ComplicationSearchPresenter.query = query
        }
    }

    fun saveState(bundle: Bundle?): Bundle? {
        if (bundle != null) {
            bundle.putString("top", topComplication)
            bundle.putString("bottom", bottomComplication)
            bundle.putString("left", leftComplication)
            bundle.putString("right", rightComplication)
        }
        return bundle
    }

    /**
     * Parameters come in the order top, bottom, right, left, which matches the activity's calls.
     */
    fun setComplicationIds(top: String, bottom: String, right: String, left: String) {
        this.topComplication = top
        this.bottomComplication = bottom
        this.leftComplication = left
        this.rightComplication = right
    }

    private fun updateView() {
        if (searchResults.isEmpty()) {
            mView.updateRecyclerView(
                toLabeledPairs(allComplications.toMutableList())
            )
        } else {
            mView.updateRelatedAdapter(
                toLabeledPairs(searchResults.toMutableList())
            )
        }
        // Re-runs the last non-empty query so its results replace the base list. clearSearch sets
        // the query to "", so this step is skipped after a clear.
        if (!TextUtils.isEmpty(query)) {
            query?.let {
                mView.updateSearchView(it)
                search(it)
            }
        }
    }

    // Tags each complication with the slot it currently occupies, or an empty label
    private fun toLabeledPairs(watchFaces: List<Complication>):
        List<Pair<Complication, String>> {
        val result = mutableListOf<Pair<Complication, String>>()
        for (watchFace in watchFaces) {
            // Branches are checked in order, so if two slots hold the same id the first match
            // wins. For example, with top set to "weather", a complication with id "weather"
            // becomes (it, "top"), and an id that matches no slot gets "".
            when (watchFace.complicationId) {
                topComplication -> result.add(Pair(watchFace, "top"))
                bottomComplication -> result.add(Pair(watchFace, "bottom"))
                rightComplication -> result.add(Pair(watchFace, "right"))
                leftComplication -> result.add(Pair(watchFace, "left"))
                else -> result.add(Pair(watchFace, ""))
            }
        }
        return result
    }
}
