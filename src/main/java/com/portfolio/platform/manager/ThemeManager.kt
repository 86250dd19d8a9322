/*
 * Keeps the current theme's styles in memory and resolves style keys to string values and
 * typefaces. It also caches recent results in two LRU caches of ten entries each. One shared
 * instance comes from the synchronized getInstance. Its constructor injects the repository and
 * starts reloadStyleCache on the IO dispatcher, so lookups made before that finishes search an
 * empty list and return null. Typefaces are read from the app's assets by trying each font
 * directory in order and keeping the first file that loads.
 */
package com.portfolio.platform.manager

import android.app.Application
import android.graphics.Typeface
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import android.util.LruCache
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Style
import com.portfolio.platform.data.source.ThemeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ThemeManager {

    companion object {
        private val TAG = ThemeManager::class.java.simpleName
        private var instance: ThemeManager? = null
        @Synchronized
        fun getInstance(): ThemeManager {
            if (instance == null) {
                instance = ThemeManager()
            }
            return instance!!
        }
    }

    val soleilFontDir = "theme/fonts/soleil/"
    val gingerFontDir = "theme/fonts/ginger/"
    val sfFontDir = "theme/fonts/sf/"
    val fontFileExtension = ".otf"
    val styles = ArrayList<Style>()
    /**
     * Keyed by style key and holding only non-empty values.
     */
    private val styleValueCache = LruCache<String, String>(10)
    /**
     * getTypeface keys entries by font value, while loadTypefaceFromStyles keys them by style key,
     * and both share this cache.
     */
    private val typefaceCache = LruCache<String, Typeface>(10)
    val fontDirs = arrayListOf(soleilFontDir, gingerFontDir, sfFontDir)

    @Inject
    lateinit var mThemeRepository: ThemeRepository

    init {
        PortfolioApp.instance.appComponent.inject(this)
        CoroutineScope(Dispatchers.IO).launch {
            reloadStyleCache()
        }
    }

    suspend fun reloadStyleCache() {
        // Both caches are cleared before the style list is refilled, so no value from the previous
        // theme survives a reload.
        styleValueCache.evictAll()
        typefaceCache.evictAll()
        styles.clear()
        // The local themes are seeded here too, so that a user who signed in during this run
        // (after the app's foreground start) gets them before the first screen reads a style.
        val theme = mThemeRepository.getCurrentTheme() ?: mThemeRepository.initializeLocalTheme().let { mThemeRepository.getCurrentTheme() }
        // If no theme exists even after seeding, the list stays empty and every lookup returns
        // null.
        val themeStyles = theme?.styles ?: ArrayList()
        styles.addAll(themeStyles)

    }

    fun getStyleValue(themeStyle: String): String? {
        // find in cache
        val cacheValue = styleValueCache.get(themeStyle)
        if (cacheValue != null) {
            return cacheValue
        }

        // find in current theme
        val style = styles.find { style ->
            style.key == themeStyle
        }
        val value = style?.value
        // Null or empty values are not cached, so a key with no usable value is searched again on
        // each call.
        if (!TextUtils.isEmpty(value)) {
            styleValueCache.put(themeStyle, value!!)
        }

        // return value
        return value
    }

    fun getColor(themeStyle: String): String? = getStyleValue(themeStyle)

    /**
     * Uses neither the caches nor the current theme, and only searches the list it is given.
     */
    fun findStyleValue(themeStyle: String, predefineStyles: List<Style>): String? {
        val style: Style? = predefineStyles.find { style ->
            style.key == themeStyle
        }
        return style?.value
    }

    fun getTypeface(themeStyle: String): Typeface? {
        var tpf: Typeface? = null
        val style = styles.find { style ->
            style.key == themeStyle
        }
        val value = style?.value
        // A missing style or empty value skips loading and returns null.
        if (!TextUtils.isEmpty(value)) {
            // load from cache
            tpf = typefaceCache.get(value!!)

            // load from file if not in cache
            if (tpf == null) {
                // For a value such as "Regular", this tries "theme/fonts/soleil/Regular.otf", then
                // ginger, then sf. It stops at the first file that loads, and if none load, it
                // returns null with nothing cached.
                for (i in 0 until fontDirs.size) {
                    val filePath = fontDirs[i] + value + fontFileExtension
                    try {
                        tpf = Typeface.createFromAsset((PortfolioApp.instance as Application).assets, filePath)
                        typefaceCache.put(value, tpf!!)
                        break
                    } catch (e: Exception) {
                        FLogger.INSTANCE.local
                            .d(TAG, "font file is not exists")
                    }
                }
            }
        }
        return tpf
    }

    /**
     * Loads from files on every call without reading the cache first. The result is written to the
     * cache under themeStyle.
     */
    fun loadTypefaceFromStyles(themeStyle: String, predefineStyles: List<Style>): Typeface? {
        var tpf: Typeface? = null
        // An empty key returns null without searching the list.
        if (!TextUtils.isEmpty(themeStyle)) {
            val style = predefineStyles.find { style ->
                style.key == themeStyle
            }
            val value = style?.value
            // load from file
            for (i in 0 until fontDirs.size) {
                val filePath = fontDirs[i] + value + fontFileExtension
                try {
                    tpf = Typeface.createFromAsset((PortfolioApp.instance as Application).assets, filePath)
                    typefaceCache.put(themeStyle, tpf!!)
                    break
                } catch (e: Exception) {
                }
            }
        }
        return tpf
    }
}
