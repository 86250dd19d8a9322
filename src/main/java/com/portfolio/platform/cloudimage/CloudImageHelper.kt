/*
 * Fetches a device or calibration image into app storage for a serial number, unless the file is
 * already there. A shared CloudImageHelper gets the app and its executors by injection and hands
 * out ItemImage builders through with(). Callers chain setters, then call download() or
 * downloadForCalibration(). Each download first checks on the IO dispatcher whether the asset
 * exists. Only if it does not, it switches to the main thread to show a placeholder and queues a
 * CloudImageRunnable on the network executor.
 */
package com.portfolio.platform.cloudimage

import android.widget.ImageView
import com.solrerio.DataLayerExecutors
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudImageHelper {
    @Inject
    lateinit var mAppExecutors: DataLayerExecutors
    @Inject
    lateinit var mApp: PortfolioApp

    /**
     * Holds the one instance that the lazy companion property returns.
     */
    object Holder {
        val INSTANCE = CloudImageHelper()
    }

    init {
        // The app component must be ready before the first instance is built, or the lateinit
        // fields stay unset and the first access to them throws.
        PortfolioApp.get().getAppComponent().inject(this)
    }


    companion object {
        @JvmStatic
        val instance: CloudImageHelper by lazy {
            CloudImageHelper.Holder.INSTANCE
        }

        // Simple name of the property reference's class, not of CloudImageHelper itself
        val TAG: String = CloudImageHelper::class.java.simpleName
    }

    /**
     * Returns the builder at once, while the files directory is set on a background coroutine, so
     * a caller may still see a null file right after this returns.
     */
    fun with(): ItemImage {
        val itemImage = ItemImage()
        // A new ItemImage starts with a null file, so this branch is taken every time.
        if (itemImage.getFile() == null) {
            CoroutineScope(Dispatchers.IO).launch {
                itemImage.setFile(mApp.filesDir)
            }
        }
        return itemImage
    }

    interface OnImageCallbackListener {
        fun onImageCallback(serial: String, filePath: String)
    }

    interface OnForceDownloadCallbackListener {
        fun onDownloadCallback(isDownloaded: Boolean)
    }

    /**
     * An inner class, so it can read the helper's injected app and executors. Each instance holds
     * one request's settings, and nothing clears them between downloads.
     */
    inner class ItemImage {
        private var mFile: File? = null
        private var mSerialNumber: String? = null
        private var mSerialPrefix: String? = null
        /**
         * Stays NONE until setType is called. Its type value goes to both the existence check and
         * the runnable.
         */
        private var mDeviceType = Constants.DeviceType.NONE
        private var mCalibrationType = Constants.CalibrationType.NONE
        /**
         * Set through setPlaceHolder. The view reference stays null until then, so the -1 default
         * is never shown.
         */
        private var mResourceId: Int? = -1
        /**
         * Weak, so a pending request does not keep the view alive. If the view has been collected,
         * the placeholder step is skipped.
         */
        private var mWeakReferenceImageView: WeakReference<ImageView>? = null
        private var mListener: OnImageCallbackListener? = null

        fun getFile(): File? {
            return mFile
        }

        fun setFile(file: File?): ItemImage {
            mFile = file
            return this
        }

        fun setSerialNumber(serialNumber: String): ItemImage {
            mSerialNumber = serialNumber
            return this
        }

        fun setSerialPrefix(serialPrefix: String): ItemImage {
            mSerialPrefix = serialPrefix
            return this
        }

        fun setType(deviceType: Constants.DeviceType): ItemImage {
            mDeviceType = deviceType
            return this
        }

        /**
         * The overload is chosen by argument type: a CalibrationType feeds downloadForCalibration,
         * and a DeviceType feeds download.
         */
        fun setType(calibrationType: Constants.CalibrationType): ItemImage {
            mCalibrationType = calibrationType
            return this
        }

        fun setImageCallback(listener: OnImageCallbackListener?): ItemImage {
            mListener = listener
            return this
        }

        fun setPlaceHolder(imageView: ImageView, resourceId: Int): ItemImage {
            mWeakReferenceImageView = WeakReference(imageView)
            mResourceId = resourceId
            return this
        }

        /**
         * Needs setSerialNumber and setSerialPrefix first. Without them, the non-null assertions
         * throw inside the coroutine.
         */
        fun download() {
            CoroutineScope(Dispatchers.IO).launch {
                // Covers the case where the background fill started in with() has not finished
                // yet.
                if (mFile == null) {
                    mFile = mApp.filesDir
                }
                val isAlreadyExisted: Boolean = AssetUtil.checkAssetExist(mFile!!, mSerialNumber!!, mSerialPrefix!!,
                        ResolutionHelper.INSTANCE.getResolutionFromDevice().resolution,
                        Constants.Feature.DEVICE.feature,
                        mDeviceType.type,
                        mListener
                )
                // When the asset already exists, the request ends here: no placeholder is set and
                // nothing is queued.
                if (isAlreadyExisted) {
                    FLogger.getLocal().d(TAG, "file is exist, mSerialNumber=$mSerialNumber")
                    return@launch
                }

                // The image resource has to be set on the main thread, so the code switches there
                // before touching the view.
                withContext(Dispatchers.Main) {
                    FLogger.getLocal().d(TAG, "withContext, mSerialNumber=$mSerialNumber")
                    mWeakReferenceImageView?.let {
                        FLogger.getLocal().d(TAG, "download setDefaultImage first, resourceId=$mResourceId")
                        it.get()?.setImageResource(mResourceId!!)
                    }
                    val cloudImageRunnable = CloudImageRunnable(mFile!!, mSerialNumber!!, mSerialPrefix!!,
                            ResolutionHelper.INSTANCE.getResolutionFromDevice().resolution,
                            Constants.DownloadAssetType.DEVICE,
                            mDeviceType.type,
                            mListener)
                    // The fetch runs on the network executor, not in this coroutine, so download()
                    // returns before the file is written. The listener goes to the runnable.
                    mAppExecutors.networkIO().execute(cloudImageRunnable)
                }
            }
        }

        /**
         * Same flow as download(), but it uses the calibration feature, the CALIBRATION asset type
         * and the calibration type's value. It also skips the debug log when the asset exists.
         */
        fun downloadForCalibration() {
            CoroutineScope(Dispatchers.IO).launch {
                if (mFile == null) {
                    mFile = mApp.filesDir
                }
                val isAlreadyExisted: Boolean = AssetUtil.checkAssetExist(mFile!!, mSerialNumber!!, mSerialPrefix!!,
                        ResolutionHelper.INSTANCE.getResolutionFromDevice().resolution,
                        Constants.Feature.CALIBRATION.feature,
                        mCalibrationType.type,
                        mListener
                )
                if (isAlreadyExisted) {
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    mWeakReferenceImageView?.let {
                        FLogger.getLocal().d(TAG, "download setDefaultImage first, resourceId=$mResourceId")
                        it.get()?.setImageResource(mResourceId!!)
                    }
                    val cloudImageRunnable = CloudImageRunnable(mFile!!, mSerialNumber!!, mSerialPrefix!!,
                            ResolutionHelper.INSTANCE.getResolutionFromDevice().resolution,
                            Constants.DownloadAssetType.CALIBRATION,
                            mCalibrationType.type,
                            mListener)
                    mAppExecutors.networkIO().execute(cloudImageRunnable)
                }
            }
        }
    }
}
