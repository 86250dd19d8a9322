package com.solrerio

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.background.BackgroundImgData
import com.evlaria.frameworks.buttonservice.utils.Constants
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting
import com.portfolio.platform.data.model.diana.preset.RingStyleItem
import com.portfolio.platform.data.model.diana.preset.WatchFace
import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper
import com.portfolio.platform.enums.WatchFaceType
import java.io.File

/**
 * Turns stored watch faces into what the customize screens show (WatchFaceWrapper) and what the
 * watch gets (BackgroundConfig). Server files live in the app's files folder under the base name
 * of their URL (as WatchFaceRepository downloads them); photo faces already hold local paths.
 */
object WatchFaceWrapperUtils {
    private const val TAG = "WatchFaceWrapperUtils"

    /**
     * A ring is drawn on the watch only under a slot that holds a complication; a slot that is
     * missing from the preset or holds "empty" gets no ring.
     */
    private fun hasComplication(position: String, complications: List<DianaPresetComplicationSetting>?): Boolean {
        val complication = complications?.firstOrNull { it.position == position } ?: return false
        return complication.id != "empty"
    }

    /**
     * The local file of a watch face file reference: a path is kept, a URL maps to its base name
     * in the files folder. Null or empty gives null.
     */
    fun getLocalPath(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        if (url!!.startsWith(File.separator)) {
            return url
        }
        return PortfolioApp.instance.filesDir.toString() + File.separator + LogManager.getBaseName(url)
    }

    /**
     * Null when the file is not on disk (yet).
     */
    private fun loadDrawable(url: String?): Drawable? {
        val path = getLocalPath(url) ?: return null
        if (!File(path).exists()) {
            return null
        }
        return Drawable.createFromPath(path)
    }

    /**
     * The file's bytes as Base64, or "" when it is missing or unreadable.
     */
    private fun encodeFile(url: String?): String {
        val path = getLocalPath(url) ?: return ""
        return try {
            val file = File(path)
            if (file.exists()) Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) else ""
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().e(TAG, "encodeFile $path exception $e")
            ""
        }
    }

    private fun findRing(watchFace: WatchFace, position: String): RingStyleItem? =
        watchFace.ringStyleItems?.firstOrNull { it.position == position }

    /**
     * Only photo faces show their own background picture; for all faces the combination is the
     * whole face's preview and each complication picture is the ring of that slot.
     */
    fun createWrapper(watchFace: WatchFace, complications: List<DianaPresetComplicationSetting>?): WatchFaceWrapper {
        val type = WatchFaceType.Companion.fromValue(watchFace.watchFaceType)
        val background = if (type == WatchFaceType.PHOTO) loadDrawable(watchFace.background.data.previewUrl) else null
        val top = loadDrawable(findRing(watchFace, "top")?.ringStyle?.data?.previewUrl)
        val right = loadDrawable(findRing(watchFace, "right")?.ringStyle?.data?.previewUrl)
        val bottom = loadDrawable(findRing(watchFace, "bottom")?.ringStyle?.data?.previewUrl)
        val left = loadDrawable(findRing(watchFace, "left")?.ringStyle?.data?.previewUrl)
        val wrapper = WatchFaceWrapper(
            watchFace.id,
            background,
            loadDrawable(watchFace.previewUrl),
            top,
            right,
            bottom,
            left,
            if (hasComplication("top", complications)) top else null,
            if (hasComplication("right", complications)) right else null,
            if (hasComplication("bottom", complications)) bottom else null,
            if (hasComplication("left", complications)) left else null,
            watchFace.name,
            createBackgroundConfig(watchFace, complications),
            type
        )
        wrapper.topMetaData = findRing(watchFace, "top")?.ringStyle?.metadata
        wrapper.rightMetaData = findRing(watchFace, "right")?.ringStyle?.metadata
        wrapper.bottomMetaData = findRing(watchFace, "bottom")?.ringStyle?.metadata
        wrapper.leftMetaData = findRing(watchFace, "left")?.ringStyle?.metadata
        return wrapper
    }

    fun createWrappers(watchFaces: List<WatchFace>, complications: List<DianaPresetComplicationSetting>?): List<WatchFaceWrapper> =
        watchFaces.map { createWrapper(it, complications) }

    /**
     * The main background goes as the path of its binary when that is a photo binary ("_bin"),
     * which BackgroundConfig reads from disk; otherwise as the Base64 of the file. Each ring goes
     * as Base64, and as empty data under a slot without a complication.
     */
    fun createBackgroundConfig(watchFace: WatchFace, complications: List<DianaPresetComplicationSetting>?): BackgroundConfig {
        val mainPath = getLocalPath(watchFace.background.data.url) ?: ""
        val mainData = if (mainPath.contains("_bin", true)) mainPath else encodeFile(mainPath)
        return BackgroundConfig(
            System.currentTimeMillis(),
            BackgroundImgData(Constants.MAIN_BACKGROUND_NAME, mainData),
            BackgroundImgData(Constants.TOP_BACKGROUND_NAME, ringData(watchFace, "top", complications)),
            BackgroundImgData(Constants.RIGHT_BACKGROUND_NAME, ringData(watchFace, "right", complications)),
            BackgroundImgData(Constants.BOTTOM_BACKGROUND_NAME, ringData(watchFace, "bottom", complications)),
            BackgroundImgData(Constants.LEFT_BACKGROUND_NAME, ringData(watchFace, "left", complications))
        )
    }

    private fun ringData(watchFace: WatchFace, position: String, complications: List<DianaPresetComplicationSetting>?): String {
        if (!hasComplication(position, complications)) {
            return ""
        }
        return encodeFile(findRing(watchFace, position)?.ringStyle?.data?.url)
    }
}

fun WatchFace.toWatchFaceWrapper(complications: List<DianaPresetComplicationSetting>?): WatchFaceWrapper =
    WatchFaceWrapperUtils.createWrapper(this, complications)

fun WatchFace.toBackgroundConfig(complications: List<DianaPresetComplicationSetting>?): BackgroundConfig =
    WatchFaceWrapperUtils.createBackgroundConfig(this, complications)

fun buildWatchFaceWrappers(watchFaces: List<WatchFace>, complications: List<DianaPresetComplicationSetting>?): List<WatchFaceWrapper> =
    WatchFaceWrapperUtils.createWrappers(watchFaces, complications)
