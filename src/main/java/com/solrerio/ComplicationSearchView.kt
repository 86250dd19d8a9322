package com.solrerio

import com.portfolio.platform.data.model.diana.Complication

/**
 * View of the complication search screen (ComplicationSearchFragment), driven by
 * ComplicationSearchPresenter. Each complication comes paired with the slot it holds in the preset,
 * or "".
 */
interface ComplicationSearchView : ActiveSink<ComplicationSearchBasePresenter> {
    fun clearAllComplications()
    /** The user picked this complication: the screen closes with it as its result. */
    fun updateComplication(complication: Complication)
    fun updateRecyclerView(complications: List<Pair<Complication, String>>)
    /** The recently picked complications, shown before any search. */
    fun updateRelatedAdapter(complications: List<Pair<Complication, String>>)
    fun updateSearchView(query: String)
}
