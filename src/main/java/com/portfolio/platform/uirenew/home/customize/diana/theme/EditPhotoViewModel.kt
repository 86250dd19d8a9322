/*
 * Runs photo-editing work off the main thread and reports results through three LiveData holders
 * that the screen reads via the getters. buildFilterList crops the photo described by a
 * CropImageInfo, scales it to 480x480 and posts the list that applyFilters returns for the
 * requested types. applyFilter runs one filter on a given bitmap. cropImage repeats the crop and
 * scale, saves the cropped, scaled bitmap as previewPhoto in the app's files directory and then
 * posts completion. Every job runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.portfolio.platform.uirenew.home.customize.diana.theme

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaria.frameworks.buttonservice.utils.BitmapUtils
import com.solrerio.CircleBitmapUtils
import com.solrerio.cropBitmap
import com.solrerio.ComplicationItem
import com.solrerio.imagefilters.FilterResult
import com.solrerio.imagefilters.EInkImageFilter
import com.solrerio.imagefilters.FilterType
import com.solrerio.imagefilters.OutputFormat
import com.solrerio.imagefilters.OutputSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class EditPhotoViewModel : ViewModel() {

    /** Where the crop lies in the full-size, upright photo at imageUri; a scale of -1 flips that axis. */
    data class CropImageInfo(
        val imageUri: Uri,
        val cropLeft: Int,
        val cropTop: Int,
        val cropRight: Int,
        val cropBottom: Int,
        val rotation: Int,
        val scaleX: Float,
        val scaleY: Float
    )

    data class FilterResultState(val result: FilterResult)

    /**
     * Only ever posted with isComplete = true; if the crop or save throws, nothing is posted, so
     * observers see no change.
     */
    data class CropImageState(val isComplete: Boolean)

    data class FilterListState(val listFilter: List<FilterResult>)

    /** The complications the edited photo is shown with; handed on to the preview screen. */
    var complications: ArrayList<ComplicationItem>? = null

    /**
     * The getters hand out the mutable holders themselves, so callers can post to them too;
     * buildFilterList posts through getFilterList.
     */
    fun getCropResult() = cropResult

    fun getFilterResult() = filterResult

    fun getFilterList() = filterList

    fun applyFilter(bitmap: Bitmap, filter: FilterType) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val algorithm = EInkImageFilter.create()
                // The output size copies the input bitmap, so the result has the same resolution
                // as the bitmap passed in.
                val outputSettings = OutputSettings(bitmap.width, bitmap.height, OutputFormat.BACKGROUND)
                val result = algorithm.apply(bitmap, filter, false, false, outputSettings)
                filterResult.postValue(FilterResultState(result))
            }
        }
    }

    fun buildFilterList(cropImageInfo: CropImageInfo, filterList: ArrayList<FilterType>) {
        viewModelScope.launch {
            // This local shadows the filterResult property, so the list goes to the filterList
            // holder, not to the single-filter one.
            val filterResult = withContext(Dispatchers.IO) {
                // Cropping uses all eight CropImageInfo values; every requested filter then runs
                // on the same 480x480 copy, not on the full photo.
                val beforeScaledBitmap = BitmapUtils.INSTANCE.cropBitmap(
                    cropImageInfo.imageUri,
                    cropImageInfo.cropLeft,
                    cropImageInfo.cropTop,
                    cropImageInfo.cropRight,
                    cropImageInfo.cropBottom,
                    cropImageInfo.rotation,
                    cropImageInfo.scaleX,
                    cropImageInfo.scaleY
                ).bitmap

                // Previews are rendered at 480x480
                val cropBitmap =
                    BitmapUtils.resizeBitmap(
                        beforeScaledBitmap,
                        480,
                        480
                    )
                val filter = EInkImageFilter.create()
                filter.applyFilters(
                    cropBitmap,
                    filterList,
                    false,
                    false,
                    OutputSettings.BACKGROUND
                )
            }
            // The IO block returns the list, and the post happens only after the switch back, once
            // every filter has finished.
            getFilterList().postValue(FilterListState(listFilter = filterResult))
        }
    }

    /**
     * context is used only to find the files directory for the saved preview.
     */
    fun cropImage(
        cropImageInfo: CropImageInfo,
        filterType: FilterType,
        context: Context
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The same 480x480 size as the previews in buildFilterList, so the saved photo
                // matches the size the user chose from.
                val actualWidth = 480
                val actualHeight = 480
                val beforeScaledBitmap = BitmapUtils.INSTANCE.cropBitmap(
                    cropImageInfo.imageUri,
                    cropImageInfo.cropLeft,
                    cropImageInfo.cropTop,
                    cropImageInfo.cropRight,
                    cropImageInfo.cropBottom,
                    cropImageInfo.rotation,
                    cropImageInfo.scaleX,
                    cropImageInfo.scaleY
                ).bitmap
                val cropBitmap =
                    BitmapUtils.resizeBitmap(beforeScaledBitmap, actualWidth, actualHeight)
                val filter = EInkImageFilter.create()
                filter.apply(
                    cropBitmap,
                    filterType,
                    false,
                    false,
                    OutputSettings(cropBitmap.width, cropBitmap.height, OutputFormat.BACKGROUND)
                )
                // The folder is the app's private files directory, so saveScaledBitmap gets a path
                // ending in the separator.
                val photoFolderPath = "${context.filesDir}${File.separator}"
                CircleBitmapUtils.saveScaledBitmap(
                    context,
                    photoFolderPath,
                    "previewPhoto",
                    cropBitmap
                )
                // Posted from the IO thread only after the save call returns; postValue delivers
                // the value to observers on the main thread.
                cropResult.postValue(CropImageState(isComplete = true))
            }
        }
    }

    /**
     * The holders are declared after the methods but are set up while the instance is built, so
     * they already exist before any method can run.
     */
    private val filterResult = MutableLiveData<FilterResultState>()

    private val cropResult = MutableLiveData<CropImageState>()

    private val filterList = MutableLiveData<FilterListState>()

}
