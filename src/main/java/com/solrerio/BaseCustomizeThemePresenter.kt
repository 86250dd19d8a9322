package com.solrerio

import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel

/**
 * Presenter of the screen that CustomizeThemePresenter drives: the calls its view makes on it.
 */
abstract class BaseCustomizeThemePresenter : BasePresenter() {
    abstract fun setViewModel(viewModel: DianaCustomizeViewModel)
    abstract fun updateSelectedPhotoWatchFaces(watchFaceId: String)
    abstract fun checkToRemovePhoto(watchFaceWrapper: WatchFaceWrapper)
    abstract fun removePhotoWatchFace(watchFaceWrapper: WatchFaceWrapper)
    abstract fun checkAddingPhoto()
    abstract fun setWatchFace(watchFaceWrapper: WatchFaceWrapper)
}
