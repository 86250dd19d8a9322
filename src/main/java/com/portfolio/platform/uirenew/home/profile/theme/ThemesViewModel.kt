/*
 * Holds the theme picker's state: all themes, the styles of the selected theme, the stored current
 * theme id and the user's pending selection. start loads these on the IO dispatcher, onThemeChange
 * reloads styles for a new pick, and applyTheme stores the pick and reloads the style cache. Each
 * path updates the one shared uiModel and posts it, so observers get the same object every time.
 */
package com.portfolio.platform.uirenew.home.profile.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.Style
import com.portfolio.platform.data.model.Theme
import com.portfolio.platform.data.source.ThemeRepository
import com.portfolio.platform.manager.ThemeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemesViewModel(mThemesRepository: ThemeRepository) : ViewModel() {
    private var themes = arrayListOf<Theme>()
    private var styles = arrayListOf<Style>()
    private var currentThemeId: String = ""
    /**
     * Differs from currentThemeId only between onThemeChange and the next applyTheme.
     */
    private var selectedThemeId: String = ""
    val uiModelLiveData = MutableLiveData<ThemeUiModel>()
    /**
     * Reused for every post; update() clears applied, so applied is true only in the post made by
     * applyTheme.
     */
    private var uiModel = ThemeUiModel()
    private val themeRepository: ThemeRepository = mThemesRepository

    fun applyTheme() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                FLogger.getLocal().d(TAG, "apply theme $selectedThemeId")
                // The id is stored before reloadStyleCache runs, which puts the reload after the
                // new current theme is set.
                themeRepository.setCurrentThemeId(selectedThemeId)
                currentThemeId = selectedThemeId
                uiModel.currentThemeId = currentThemeId
                ThemeManager.getInstance().reloadStyleCache()
                uiModel.applied = true
                postUiModel()
            }
        }
    }

    fun onThemeChange(themeId: String) {
        viewModelScope.launch {
            selectedThemeId = themeId
            // A null style list becomes an empty list, so uiModel.styles is never null after a
            // theme change.
            styles = withContext(Dispatchers.IO) {
                (themeRepository.getListStyleById(themeId) ?: arrayListOf()) as ArrayList<Style>
            }
            FLogger.getLocal().d(TAG, "userSelectedId $selectedThemeId currentThemeId $currentThemeId")
            uiModel.update(themes, currentThemeId, selectedThemeId, styles)
            postUiModel()
        }
    }

    // Also called from a background dispatcher, so the value is posted
    private fun postUiModel() {
        uiModelLiveData.postValue(uiModel)
    }

    fun start() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                themes = themeRepository.getListTheme() as ArrayList<Theme>
                // With no stored id, "default" is used, and the same id is also used as the
                // selection and to look up styles.
                currentThemeId = themeRepository.getCurrentThemeId() ?: "default"
                selectedThemeId = currentThemeId
                styles = (themeRepository.getListStyleById(currentThemeId) ?: arrayListOf()) as ArrayList<Style>
            }
            FLogger.getLocal().d(TAG, "mCurrentThemeId=$currentThemeId")
            uiModel.update(themes, currentThemeId, selectedThemeId, styles)
            postUiModel()
        }
    }

    class ThemeUiModel(
            var themes: ArrayList<Theme>? = null,
            var styles: List<Style>? = null,
            var currentThemeId: String? = null,
            var selectedThemeId: String? = null,
            var applied: Boolean = false
    ) {
        fun update(themes: ArrayList<Theme>?, currentThemeId: String?, selectedThemeId: String?, styles: List<Style>?) {
            this.themes = themes
            this.selectedThemeId = selectedThemeId
            this.currentThemeId = currentThemeId
            // A fresh update means the shown selection has not been applied yet.
            this.applied = false
            this.styles = styles
        }
    }

    companion object {
        private val TAG: String = ThemesViewModel::class.java.simpleName
    }
}
