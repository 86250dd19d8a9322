/*
 * Themes are read from the JSON config assets and parsed by a Gson that uses ThemeDeserializer for
 * Theme, then stored through ThemeDao. Every other method reads or writes that table through the
 * DAO, with no caching in this class. The current theme is kept in the DAO, so setCurrentThemeId
 * has to be called before getCurrentTheme or getCurrentThemeId can report the choice.
 */
package com.portfolio.platform.data.source

import android.text.TextUtils
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.common.log.MFLogger
import com.google.gson.GsonBuilder
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Style
import com.portfolio.platform.data.model.Theme
import com.portfolio.platform.data.source.local.ThemeDao
import com.portfolio.platform.gson.ThemeDeserializer
import java.io.BufferedInputStream
import java.io.InputStreamReader

/**
 * Seeds the theme table from bundled asset configs and otherwise passes reads and writes through
 * to ThemeDao. Each call returns its result directly.
 */
class ThemeRepository(private val mThemeDao: ThemeDao, private val mApp: PortfolioApp) {
    // These are the same four paths as the constants below, in this order.
    // initializeLocalTheme inserts themes in this order.
    private val mSupportedLocalThemes =
        arrayListOf(DEFAULT_THEME_ASSET_URI, DARK_THEME_ASSET_URI, CITIZEN_THEME_ASSET_URI, UNIVERSAL_THEME_ASSET_URI)

    /**
     * Empties the whole theme table, so the next initializeLocalTheme call seeds it again from the
     * assets.
     */
    suspend fun cleanUp() {
        mThemeDao.clearThemeTable()
    }

    suspend fun getCurrentTheme(): Theme? = mThemeDao.currentTheme

    suspend fun getCurrentThemeId(): String? = mThemeDao.currentThemeId

    /**
     * Null when getThemeById finds no theme for this id.
     */
    suspend fun getListStyleById(id: String): ArrayList<Style>? = mThemeDao.getThemeById(id)?.styles

    suspend fun getListTheme(): List<Theme> = mThemeDao.listTheme

    suspend fun getListThemeId(): List<String> = mThemeDao.listThemeId

    suspend fun getListThemeIdByType(type: String): List<String> = mThemeDao.getListThemeIdByType(type)

    suspend fun getNameById(id: String): String? = mThemeDao.getNameById(id)

    suspend fun getThemeById(id: String): Theme? = mThemeDao.getThemeById(id)

    suspend fun initializeLocalTheme() {
        // Any stored theme, seeded or not, counts as initialized, so the assets are read only
        // while the table is empty.
        if (mThemeDao.listTheme.isNotEmpty()) {
            MFLogger.d(TAG, "initializeLocalTheme theme is already initialized")
            return
        }
        // ThemeDeserializer is registered for Theme so that it, not Gson's default field mapping,
        // builds each Theme from the asset JSON.
        val gson = GsonBuilder().registerTypeAdapter(Theme::class.java, ThemeDeserializer()).create()
        for (path in mSupportedLocalThemes) {
            // A theme asset that cannot be read or parsed is skipped.
            try {
                // use closes the reader, and with it the asset stream, even when readText throws.
                val content = InputStreamReader(BufferedInputStream(mApp.assets.open(path)), Charsets.UTF_8)
                    .buffered().use { it.readText() }
                // An empty asset inserts and logs nothing and is not treated as an error.
                if (!TextUtils.isEmpty(content)) {
                    val theme = gson.fromJson(content, Theme::class.java)
                    mThemeDao.insertTheme(theme)
                    FLogger.INSTANCE.local.d(TAG, "initializeLocalTheme - add theme $theme")
                }
            } catch (e: Exception) {
                // The catch covers opening, reading, parsing and inserting, so one failing path is
                // skipped and the loop goes on with the next.
                FLogger.INSTANCE.local.d(TAG, "initializeLocalTheme - skip theme asset $path: $e")
            }
        }
    }

    suspend fun setCurrentThemeId(id: String) {
        // The reset covers all themes, so it must run first; calling it after setCurrentThemeId
        // would undo the new choice.
        mThemeDao.resetAllCurrentTheme()
        mThemeDao.setCurrentThemeId(id)
    }

    companion object {
        const val CITIZEN_THEME_ASSET_URI = "theme/citizen/config"
        const val DARK_THEME_ASSET_URI = "theme/dark/config"
        const val DEFAULT_THEME_ASSET_URI = "theme/default/config"
        const val UNIVERSAL_THEME_ASSET_URI = "theme/universal/config"

        @JvmField
        val TAG: String = ThemeRepository::class.java.simpleName
    }
}
