/*
 * Declares what a Diana customize view can call on its presenter: paging, showing, renaming,
 * creating and deleting presets, and sending one to the watch.
 */
package com.solrerio

import android.view.View
import com.portfolio.platform.data.model.CustomizeRealData
import com.portfolio.platform.view.CustomizeWidget
import com.solrerio.CustomizeEditData
import com.solrerio.TypedPair
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Presenter of the screen that HomeDianaCustomizePresenter drives: the calls its view makes on it.
 */
abstract class HomeDianaCustomizeBasePresenter : BasePresenter() {
    abstract fun onPositionChanged(position: Int)
    abstract fun showPreset(presetData: CustomizeEditData, views: List<TypedPair<View, String>>, customizeWidgetViews: List<TypedPair<CustomizeWidget, String>>)
    /**
     * Its argument names the preset that becomes active next.
     */
    abstract fun deletePreset(nextActivePresetId: String)
    abstract fun renameCurrentPreset(name: String, presetId: String)
    abstract fun createNewPreset()
    /**
     * A CopyOnWriteArrayList hands out snapshot iterators, so readers can iterate while the list
     * changes.
     */
    abstract fun getRealData(): CopyOnWriteArrayList<CustomizeRealData>
    abstract fun setPresetToWatch()
}
