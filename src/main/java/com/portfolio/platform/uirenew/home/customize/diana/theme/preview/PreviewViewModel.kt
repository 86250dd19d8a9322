/*
 * Turns a stored preview photo into an e-ink filtered background, shows it, and saves it as a
 * watch face together with ring styles built from the active device's ring style.
 * loadBackgroundPhoto decodes the photo and keeps the unfiltered bitmap in mBitmap. saveTheme
 * later filters that bitmap again, caches the result and hands it to the repositories, so it fails
 * until a load has succeeded. Results reach the UI through the three LiveData fields. A
 * lock-guarded count of running saves and a cleared flag decide whether onCleared or the last save
 * to finish recycles the bitmap.
 */
package com.portfolio.platform.uirenew.home.customize.diana.theme.preview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.solrerio.ThemePhotoBitmapUtils
import com.solrerio.ComplicationItem
import com.solrerio.DrawableCache
import com.solrerio.FileHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import com.solrerio.imagefilters.EInkImageFilter
import com.solrerio.imagefilters.FilterType
import com.solrerio.imagefilters.OutputFormat
import com.solrerio.imagefilters.OutputSettings
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.BitmapUtils
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.RingStyleRepository
import com.portfolio.platform.data.model.diana.preset.Data
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle
import com.portfolio.platform.data.model.diana.preset.MetaData
import com.portfolio.platform.data.model.diana.preset.RingStyle
import com.portfolio.platform.data.model.diana.preset.RingStyleItem
import com.portfolio.platform.data.source.WatchFaceRepository
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewViewModel(
    private val watchFaceRepository: WatchFaceRepository,
    private val ringStyleRepository: RingStyleRepository
) : ViewModel() {
    /**
     * Set directly on the main thread, while saveResult and complicationState are posted from IO
     * or launched work.
     */
    val backgroundPhoto = MutableLiveData<BackgroundPhoto>()
    val saveResult = MutableLiveData<SaveResult>()
    val complicationState = MutableLiveData<ComplicationState>()

    /**
     * Read by both loadBackgroundPhoto and saveTheme, so a change takes effect only on the next
     * call and can make the saved theme differ from the shown preview.
     */
    var filterType = FilterType.ORDERED_DITHERING
    /**
     * Supplies the positions for createPhotoRingStyleList; when it is null or empty, no ring style
     * list is built.
     */
    var complications: ArrayList<ComplicationItem>? = null

    /**
     * Unfiltered decoded photo, shared between loading and saving, and recycled once the view
     * model is cleared.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Guards activeSaves and cleared, which saveTheme's IO block and onCleared both read and
     * write.
     */
    private val bitmapLock = Any()
    private var activeSaves = 0
    private var cleared = false
    // Loads the native image filter library
    companion object {
        /**
         * Loaded once, when the class is first used. Where the native library is missing, as on
         * this host, EInkImageFilter does its work without it.
         */
        init {
            try {
                System.loadLibrary("EInkImageFilter")
            } catch (e: UnsatisfiedLinkError) {
            }
        }
    }
    /**
     * Builds one RingStyleItem per complication at top, bottom, left or right, in list order;
     * other positions are skipped and repeated positions give repeated items. Every item shares
     * the same urls and colours, so complications at top, left and "center" give exactly topRing
     * and leftRing.
     */
    fun createPhotoRingStyleList(ringStyle: DianaComplicationRingStyle): ArrayList<RingStyleItem>? {
        FLogger.getLocal().d("PreviewViewModel", "createPhotoRingStyleList()")
        val urlIcon = ringStyle.data.url
        val previewUrlIcon = ringStyle.data.previewUrl
        val textOn = ringStyle.metaData.selectedBackgroundColor
        val textOff = ringStyle.metaData.unselectedBackgroundColor
        // MetaData takes these as selected foreground, selected background, unselected foreground,
        // unselected background, and Data takes previewUrl before url.
        val iconOn = ringStyle.metaData.selectedForegroundColor
        val iconOff = ringStyle.metaData.unselectedForegroundColor
        // Copied to a local because complications is a mutable var.
        val ringStyles = complications
        return if (ringStyles.isNullOrEmpty()) {
            null
        } else {
            arrayListOf<RingStyleItem>().apply {
                ringStyles?.forEach {
                    when (it.position) {
                        "top" -> {
                            add(
                                RingStyleItem(
                                    "top",
                                    RingStyle(
                                        "topRing",
                                        Data(previewUrlIcon, urlIcon),
                                        MetaData(iconOn, textOn, iconOff, textOff)
                                    )
                                )
                            )
                        }
                        "bottom" -> {
                            add(
                                RingStyleItem(
                                    "bottom",
                                    RingStyle(
                                        "bottomRing",
                                        Data(previewUrlIcon, urlIcon),
                                        MetaData(iconOn, textOn, iconOff, textOff)
                                    )
                                )
                            )
                        }
                        "left" -> {
                            add(
                                RingStyleItem(
                                    "left",
                                    RingStyle(
                                        "leftRing",
                                        Data(previewUrlIcon, urlIcon),
                                        MetaData(iconOn, textOn, iconOff, textOff)
                                    )
                                )
                            )
                        }
                        "right" -> {
                            add(
                                RingStyleItem(
                                    "right",
                                    RingStyle(
                                        "rightRing",
                                        Data(previewUrlIcon, urlIcon),
                                        MetaData(iconOn, textOn, iconOff, textOff)
                                    )
                                )
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Decodes the previewPhoto file in filesDir at size by size and filters it at 480 by 480. Only
     * a successful decode posts anything; a failure leaves backgroundPhoto unchanged.
     */
    fun loadBackgroundPhoto(size: Int) {
        FLogger.getLocal().d("PreviewViewModel", "loadBackgroundPhoto()")
        viewModelScope.launch {
            val context = PortfolioApp.instance.applicationContext
            val filesPath = withContext(Dispatchers.IO) {
                StringBuilder().apply {
                    append(context.filesDir)
                    append(File.separator)
                    append("previewPhoto")
                }.toString()
            }
            val drawable = withContext(Dispatchers.IO) {
                BitmapUtils.decodeBitmapFromDirectory(filesPath, size, size)?.let {
                    // Stores the unfiltered bitmap, so saveTheme filters the original again rather
                    // than this preview.
                    mBitmap = it
                    val eInkImageFilter = EInkImageFilter.create()
                    val outputSettings = OutputSettings(480, 480, OutputFormat.BACKGROUND)
                    val result = eInkImageFilter.apply(it, filterType, false, false, outputSettings)
                    // With filter false the scale does no smoothing, so the filtered pixels stay
                    // sharp.
                    BitmapDrawable(PortfolioApp.instance.resources,
                        Bitmap.createScaledBitmap(result.preview, size, size, false))
                }
            }
            if (drawable != null) {
                FLogger.getLocal().d("PreviewViewModel", "load photo success")
                // Cache key is the photo path followed by the size twice
                DrawableCache.getInstance().put(filesPath + size.toString() + size.toString(), drawable)
                backgroundPhoto.value = BackgroundPhoto(drawable)
            }
        }
    }

    /**
     * Runs on the IO thread inside saveTheme, hence postValue. deletePath arrives as filesDir
     * without a trailing separator.
     */
    private fun saveRingStyle(deletePath: String, imagePath: String, binPath: String) {
        FLogger.getLocal().d("PreviewViewModel", "saveRingStyle")
        // A missing ring style for the active serial makes the whole save report failure, even
        // though the photo was already stored.
        val ring = ringStyleRepository.getRingStylesBySerial(PortfolioApp.instance.getActiveSerial())
        if (ring != null) {
            FLogger.getLocal().d("PreviewViewModel", "saveRingStyle success")
            val ringStyles = createPhotoRingStyleList(ring)
            // ringStyles is null when complications is unset or empty, and is passed on as is.
            watchFaceRepository.insertWatchFace(deletePath, imagePath, binPath, ringStyles)
            saveResult.postValue(SaveResult(imagePath, true))
            return
        }
        FLogger.getLocal().d("PreviewViewModel", "saveRingStyle fail")
        saveResult.postValue(SaveResult(success = false))
    }

    /**
     * Looks up the active device's ring style and the drawable cached under its previewUrl at size
     * by size. It posts success only when both that drawable and the unselected foreground colour
     * are present.
     */
    fun loadComplicationSetting(size: Int) {
        FLogger.getLocal().d("PreviewViewModel", "loadComplicationSetting() size=$size")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val item =
                    ringStyleRepository.getRingStylesBySerial(PortfolioApp.instance.getActiveSerial())
                if (item != null) {
                    val cacheKey = item.data.previewUrl
                    val bitmap = FileHelper.INSTANCE.getCachedDrawable(cacheKey, size, size)
                    val color = item.metaData.unselectedForegroundColor
                    if (color != null && bitmap != null) {
                        FLogger.getLocal().d("PreviewViewModel", "loadComplicationSetting() success")
                        complicationState.postValue(ComplicationState(bitmap,
                                color, true))
                    } else {
                        complicationState.postValue(ComplicationState(success = false))
                    }
                } else {
                    complicationState.postValue(ComplicationState(success = false))
                }
            }
        }
    }

    /**
     * Needs a prior successful loadBackgroundPhoto for mBitmap. A missing or recycled bitmap is
     * reported as failure before any IO work starts.
     */
    fun saveTheme(size: Int) {
        FLogger.getLocal().d("PreviewViewModel", "saveTheme()")
        viewModelScope.launch {
            // Local snapshot, so a later load replacing mBitmap does not change this save.
            val bitmap = mBitmap
            if (bitmap == null) {
                FLogger.getLocal().d("PreviewViewModel", "saveTheme() error mBitmap == null")
                saveResult.postValue(SaveResult(success = false))
                return@launch
            }
            if (bitmap.isRecycled) {
                FLogger.getLocal().d("PreviewViewModel", "saveRingStyle fail bitmap is recycled???")
                saveResult.postValue(SaveResult(success = false))
                return@launch
            }
            withContext(Dispatchers.IO) {
                // Registering before any filtering stops onCleared from recycling the bitmap
                // mid-save. If the model is already cleared, the save returns without posting a
                // result.
                synchronized(bitmapLock) {
                    if (cleared) return@withContext
                    activeSaves++
                }
                try {
                // One millisecond timestamp T names both outputs, T_img and T_bin, and is part of
                // the cache key.
                val date = System.currentTimeMillis().toString()
                val imagePath = date + "_img"
                val binPath = date + "_bin"
                // filesDir with a trailing separator; saveRingStyle gets it with that separator
                // cut off by substringBeforeLast.
                val deletePath = StringBuilder().run {
                    append(PortfolioApp.instance.applicationContext.filesDir)
                    append(File.separator)
                    toString()
                }
                // Save theme to cache
                val eInkImageFilter = EInkImageFilter.create()
                // The first pass uses OutputSettings.BACKGROUND and yields the data stored as the
                // bin file. The second works on a mutable copy at 480 by 480 and yields the
                // preview image. bitmap.config!! throws if the config is null.
                val binResult = eInkImageFilter.apply(bitmap, filterType, false, false, OutputSettings.BACKGROUND)
                val outputSettings = OutputSettings(480, 480, OutputFormat.BACKGROUND)
                val result = eInkImageFilter.apply(bitmap.copy(bitmap.config!!, true), filterType, false, false, outputSettings)
                val saveBitmap = ThemePhotoBitmapUtils.convertBitmap(result.preview)
                val drawable = BitmapDrawable(PortfolioApp.instance.resources, saveBitmap)
                // For size 300 the key is deletePath, then T, then 300300.
                DrawableCache.getInstance().put(deletePath + date + size.toString() + size.toString(), drawable)

                // Save theme to repositories
                FLogger.getLocal().d("PreviewViewModel", "save theme to repository")
                watchFaceRepository.saveBackgroundPhoto(PortfolioApp.instance.applicationContext,
                    deletePath,
                    imagePath,
                    saveBitmap,
                        binPath, binResult.data,
                )
                // Runs only after saveBackgroundPhoto returns; if an earlier step throws, no
                // result is posted but the finally block still runs.
                saveRingStyle(deletePath.substringBeforeLast(File.separator), imagePath, binPath)
                } finally {
                    // The last save to finish after onCleared is the one that recycles the bitmap.
                    synchronized(bitmapLock) {
                        activeSaves--
                        if (activeSaves == 0 && cleared) mBitmap?.recycle()
                    }
                }

            }
        }
    }

    /**
     * Cancelling does not stop an IO block that is already running, so the save counter decides
     * who recycles. With no save running the bitmap is recycled here; otherwise the last finishing
     * save does it.
     */
    override fun onCleared() {
        viewModelScope.cancel()
        synchronized(bitmapLock) {
            cleared = true
            if (activeSaves == 0) mBitmap?.recycle()
        }
        super.onCleared()
    }

    class BackgroundPhoto(val drawable: BitmapDrawable)

    /**
     * name holds the imagePath only on success.
     */
    class SaveResult constructor(
        val name: String? = null,
        val success: Boolean
    )

    /**
     * drawable and color are set only when success is true.
     */
    class ComplicationState constructor(
        val drawable: Drawable? = null,
        val color: String? = null,
        val success: Boolean
    )

}
