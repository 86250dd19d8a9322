/*
 * Keeps micro app variants for a watch serial number and version in sync between a remote and a
 * local data source, and tells registered observers when a download starts and ends. Reads go to
 * the local source, and getMicroAppVariant falls back to a full remote download when the local
 * lookup fails. A download sends DOWNLOADING to observers, then fetches variant builders remotely.
 * On the disk IO executor it keeps the highest minor per app id and name, saves each variant with
 * its declaration files, and resets pinType on a matching system version. It then sends
 * DOWNLOADED. Migration follows the same path but first deletes the stored variants and ends with
 * onDone instead of a variant list.
 */
package com.portfolio.platform.data.legacy.threedotzero

import com.solrerio.DataLayerExecutors
import com.solrerio.MicroAppVariantBuilder
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction
import com.evlaria.frameworks.common.log.MFLogger
import com.portfolio.platform.data.source.UAppSystemVersionRepository
import com.portfolio.platform.data.source.scope.Local
import com.portfolio.platform.data.source.scope.Remote
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The local data source must be a MicroAppVariantLocalDataSource, because saveMicroAppVariant
 * casts it to that type to store variants; any other implementation fails with a
 * ClassCastException on the first download.
 */
open class MicroAppVariantRepository(@Remote val mMicroAppVariantRemoteDataSource: MicroAppVariantDataSource, @Local val mMicroAppVariantLocalDataSource: MicroAppVariantDataSource, val mUAppSystemVersionRepository: UAppSystemVersionRepository, val mAppExecutors: DataLayerExecutors) : MicroAppVariantDataSource() {
    /**
     * Stays null until the first addStatusObserver call. The copy-on-write list lets
     * notifyStatusChanged iterate over a snapshot, so observers can be added or removed during a
     * notification, including when it runs on the disk IO thread.
     */
    var mShortcutDownloadingObservers: MutableList<ShortcutDownloadingObserver>? = null

    /**
     * Links each declaration file to the variant and saves it through the local data source
     *
     * @param list List<DeclarationFile>
     */
    private fun saveDeclarationFileList(list: List<DeclarationFile>, microApp: MicroAppVariant) {
        // Each file is saved independently and its result is only logged, so one failed save
        // neither stops the rest nor reaches any caller.
        for (microAppDeclarationFile in list) {
            // The variant link is set before saving so the stored file refers to its variant, and
            // the success log reads it back.
            microAppDeclarationFile.microAppVariant = microApp
            addOrUpdateDeclarationFile(microAppDeclarationFile, object : AddOrUpdateDeclarationFileCallback {
                override fun onFail() {
                    MFLogger.d(TAG, "save microAppDeclarationFile onFail")
                }

                override fun onSuccess(declarationFile: DeclarationFile) {
                    MFLogger.d(TAG, "save microAppDeclarationFile onSuccess variantId=" + declarationFile.microAppVariant!!.id)
                }
            })
        }
    }

    override fun addOrUpdateDeclarationFile(declarationFile: DeclarationFile, callback: AddOrUpdateDeclarationFileCallback) {
        MFLogger.d(TAG, "addOrUpdateDeclarationFile fileId=" + declarationFile.fileId)
        // Writes go only to the local source; the remote source is never asked to store
        // declaration files.
        mMicroAppVariantLocalDataSource.addOrUpdateDeclarationFile(declarationFile, callback)
    }

    /**
     * Add status observer, status includes two value:
     * DECLARATION_FILES_DOWNLOADING and DECLARATION_FILES_DOWNLOADED
     *
     * @param observer ShortcutDownloadingObserver
     */
    fun addStatusObserver(observer: ShortcutDownloadingObserver) {
        if (mShortcutDownloadingObservers == null) {
            mShortcutDownloadingObservers = CopyOnWriteArrayList<ShortcutDownloadingObserver>()
        }
        mShortcutDownloadingObservers!!.add(observer)
    }

    /**
     * Download micro app variant list include declaration file list
     *
     * @param serialNumber watch serial number
     * @param major        major version
     * @param minor        minor version
     */
    open fun downloadAllVariants(serialNumber: String, major: Int, minor: Int, callback: GetVariantListCallback?) {
        // Observers hear DOWNLOADING on the caller's thread before the remote request starts.
        notifyStatusChanged("DECLARATION_FILES_DOWNLOADING", serialNumber)
        mMicroAppVariantRemoteDataSource.getAllMicroAppVariants(serialNumber, major, minor, object : GetVariantListRemoteCallback {
            // Only the builder overload below does any work; a plain variant list from the remote
            // source is ignored.
            override fun onSuccess(microAppVariants: List<MicroAppVariant>) {}
            override fun onSuccess(microAppVariants: ArrayList<MicroAppVariantBuilder>) {
                MFLogger.d(TAG, "getAllMicroAppVariants remote serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onSuccess")
                // Filtering and saving run on the disk IO executor, so the callback is later
                // invoked from that thread, not the caller's.
                mAppExecutors.diskIO().execute(object : Runnable {
                    override fun run() {
                        MFLogger.d(MicroAppGalleryRepository.TAG, "diskIO enter onSuccess downloadAllVariants")
                        val filterList = filterVariantList(microAppVariants)
                        saveMicroAppVariant(serialNumber, filterList)
                        val uAppSystemVersion = mUAppSystemVersionRepository.getUAppSystemVersionModel(serialNumber)
                        if (uAppSystemVersion != null) {
                            // pinType is reset only when the stored system version has exactly the
                            // requested major and minor. If no model is stored, this step is
                            // skipped.
                            if (uAppSystemVersion.majorVersion == major && uAppSystemVersion.minorVersion == minor) {
                                uAppSystemVersion.pinType = 0
                                mUAppSystemVersionRepository.addOrUpdateUAppSystemVersionModel(uAppSystemVersion)
                            }
                        }
                        // Observers get DOWNLOADED before the caller's callback fires.
                        notifyStatusChanged("DECLARATION_FILES_DOWNLOADED", serialNumber)
                        // The caller receives what the local store now holds, not the raw remote
                        // list. The local source is called directly, so the repository's own
                        // getAllMicroAppVariants does not send a second DOWNLOADED.
                        mMicroAppVariantLocalDataSource.getAllMicroAppVariants(serialNumber, major, minor, callback)
                        MFLogger.d(MicroAppGalleryRepository.TAG, "diskIO exit onSuccess downloadAllVariants")
                    }
                })
            }

            override fun onFail(errorCode: Int) {
                MFLogger.d(TAG, "getAllMicroAppVariants remote serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onFail")
                // On remote failure no DOWNLOADED status is sent, so observers last saw
                // DOWNLOADING for this serial.
                if (callback != null) {
                    callback.onFail(errorCode)
                }
            }
        })
    }

    /**
     * Keeps, for each app id and name pair, only the variant with the greatest minor number.
     */
    internal fun filterVariantList(microAppVariants: List<MicroAppVariantBuilder>): ArrayList<MicroAppVariantBuilder> {
        // Keys are app id and name joined as one string, so each group keeps one entry.
        val mapFilter = HashMap<String, MicroAppVariantBuilder>()
        // Each entry scans the whole list for a higher minor in its group. Example: (A,x,1),
        // (A,x,3), (B,x,2) gives (A,x,3) and (B,x,2). When two entries share the highest minor,
        // the one kept depends on their order in the list.
        for (i in microAppVariants.indices) {
            var max = microAppVariants[i]
            for (j in microAppVariants.indices) {
                val varSub = microAppVariants[j]
                if (varSub.getAppId() == max.getAppId() && varSub.getName() == max.getName() && varSub.getMinorNumber() > max.getMinorNumber()) {
                    max = varSub
                }
            }
            mapFilter[max.getAppId() + max.getName()] = max
        }
        // The result follows HashMap iteration order, not input order. An empty input gives an
        // empty list.
        return ArrayList<MicroAppVariantBuilder>(mapFilter.values)
    }

    /**
     * Get micro app variants list only.
     *
     * @param serialNumber serial number
     * @param major        major version number
     * @param minor        minor version number
     */
    override fun getAllMicroAppVariants(serialNumber: String, major: Int, minor: Int, callback: GetVariantListCallback?) {
        MFLogger.d(TAG, "getAllMicroAppVariants serialNumber=" + serialNumber + " major=" + major + " minor=" + minor)
        // Reads only the local store; unlike getMicroAppVariant, a local failure is passed on
        // without trying the remote source.
        mMicroAppVariantLocalDataSource.getAllMicroAppVariants(serialNumber, major, minor, object : GetVariantListCallback {
            override fun onSuccess(microAppVariant: List<MicroAppVariant>) {
                MFLogger.d(TAG, "getAllMicroAppVariants local serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onSuccess")
                // DOWNLOADED is sent on every successful local read, even when no download took
                // place.
                notifyStatusChanged("DECLARATION_FILES_DOWNLOADED", serialNumber)
                if (callback != null) {
                    callback.onSuccess(microAppVariant)
                }
            }

            override fun onFail(errorCode: Int) {
                MFLogger.d(TAG, "getAllMicroAppVariants local serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onFail")
                if (callback != null) {
                    callback.onFail(errorCode)
                }
            }
        })
    }

    /**
     * Get micro app variant.
     *
     * @param serialNumber serial number
     * @param microAppId   micro app ID
     * @param variantName  micro app variant name
     * @param major        major version number
     * @param minor        minor version number
     */
    override fun getMicroAppVariant(serialNumber: String, microAppId: String, variantName: String, major: Int, minor: Int, callback: GetVariantCallback?) {
        MFLogger.d(TAG, "getMicroAppVariant serialNumber=" + serialNumber + "microAppId=" + microAppId + " major=" + major + " minor=" + minor + " name=" + variantName)
        mMicroAppVariantLocalDataSource.getMicroAppVariant(serialNumber, microAppId, variantName, major, minor, object : GetVariantCallback {
            override fun onSuccess(microAppVariant: MicroAppVariant) {
                MFLogger.d(TAG, "getMicroAppVariant local serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onSuccess")
                if (callback != null) {
                    callback.onSuccess(microAppVariant)
                }
            }

            override fun onFail(errorCode: Int) {
                MFLogger.d(TAG, "getMicroAppVariant local serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onFail")
                // A local miss triggers a full download for this serial and version, which also
                // notifies observers and saves every returned variant, not just the one requested.
                downloadAllVariants(serialNumber, major, minor, object : GetVariantListCallback {
                    override fun onSuccess(microAppVariants: List<MicroAppVariant>) {
                        MFLogger.d(TAG, "getMicroAppVariant remote serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onSuccess")
                        var microAppVariant: MicroAppVariant? = null
                        // For the commute time app, the variant is matched by variant name; for
                        // every other id it is matched by app id. In both cases the first match
                        // wins.
                        val microAppID = MicroAppInstruction.MicroAppID.getMicroAppId(microAppId)
                        microAppVariant = if (microAppID === MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME) {
                            microAppVariants.firstOrNull { m -> m.name == variantName }
                        } else {
                            microAppVariants.firstOrNull { m -> m.appId == microAppId }
                        }
                        if (microAppVariant != null) {
                            if (callback != null) {
                                callback.onSuccess(microAppVariant)
                            }
                        } else {
                            if (callback != null) {
                                // When the downloaded list has no match, the caller gets the error
                                // code from the failed local lookup, captured from the enclosing
                                // onFail.
                                callback.onFail(errorCode)
                            }
                        }
                    }

                    // This parameter shadows the outer errorCode, so here the caller gets the code
                    // from the download path.
                    override fun onFail(errorCode: Int) {
                        MFLogger.d(TAG, "getMicroAppVariant remote serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onFail")
                        if (callback != null) {
                            callback.onFail(errorCode)
                        }
                    }
                })
            }
        })
    }

    /**
     * Replaces the stored variants for this serial and version with the remote set. It calls
     * onDone on success and on failure, and passes no error detail.
     */
    fun migrateMicroAppVariants(serialNumber: String, major: Int, minor: Int, callback: MigrateVariantCallback?) {
        notifyStatusChanged("DECLARATION_FILES_DOWNLOADING", serialNumber)
        mMicroAppVariantRemoteDataSource.getAllMicroAppVariants(serialNumber, major, minor, object : GetVariantListRemoteCallback {
            override fun onSuccess(microAppVariants: List<MicroAppVariant>) {}
            override fun onSuccess(microAppVariants: ArrayList<MicroAppVariantBuilder>) {
                MFLogger.d(TAG, "getAllMicroAppVariants remote serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onSuccess")
                mAppExecutors.diskIO().execute(object : Runnable {
                    override fun run() {
                        MFLogger.d(MicroAppGalleryRepository.TAG, "diskIO enter onSuccess downloadAllVariants")
                        // Old variants are removed before saving, so variants the server no longer
                        // returns for this version do not remain locally. Removal happens only
                        // after a successful remote fetch.
                        mMicroAppVariantLocalDataSource.removeMicroAppVariants(serialNumber, major, minor)
                        val filterList = filterVariantList(microAppVariants)
                        saveMicroAppVariant(serialNumber, filterList)
                        val uAppSystemVersion = mUAppSystemVersionRepository.getUAppSystemVersionModel(serialNumber)
                        if (uAppSystemVersion != null) {
                            if (uAppSystemVersion.majorVersion == major && uAppSystemVersion.minorVersion == minor) {
                                uAppSystemVersion.pinType = 0
                                mUAppSystemVersionRepository.addOrUpdateUAppSystemVersionModel(uAppSystemVersion)
                            }
                        }
                        notifyStatusChanged("DECLARATION_FILES_DOWNLOADED", serialNumber)
                        MFLogger.d(MicroAppGalleryRepository.TAG, "diskIO exit onSuccess downloadAllVariants")
                        if (callback != null) callback.onDone()
                    }
                })
            }

            override fun onFail(errorCode: Int) {
                MFLogger.d(TAG, "getAllMicroAppVariants remote serialNumber=" + serialNumber + " major=" + major + " minor=" + minor + " onFail")
                // A remote failure leaves the local store untouched, since removal runs only in
                // the success path.
                if (callback != null) callback.onDone()
            }
        })
    }

    /**
     * Observers run synchronously on the calling thread. After a download or migration, that is
     * the disk IO thread.
     */
    fun notifyStatusChanged(status: String, serial: String) {
        if (mShortcutDownloadingObservers != null && !mShortcutDownloadingObservers!!.isEmpty()) {
            for (observer in mShortcutDownloadingObservers!!) {
                observer.onStatusChanged(status, serial)
            }
        }
    }

    /**
     * Remove status observer
     *
     * @param observer ShortcutDownloadingObserver
     */
    fun removeStatusObserver(observer: ShortcutDownloadingObserver) {
        // Requires an earlier addStatusObserver call, because the list is dereferenced with !! and
        // is null until then.
        if (mShortcutDownloadingObservers!!.contains(observer)) {
            mShortcutDownloadingObservers!!.remove(observer)
        }
    }

    /**
     * Sets serialNumbers on each passed builder before converting it, so the input builders are
     * changed in place.
     */
    internal fun saveMicroAppVariant(serialNumber: String, filterList: List<MicroAppVariantBuilder>) {
        for (vari in filterList) {
            vari.serialNumbers = serialNumber
            val microApp = vari.toMicroAppVariant()
            MFLogger.d(TAG, "saveMicroAppVariant variantId=" + microApp.id)
            (mMicroAppVariantLocalDataSource as MicroAppVariantLocalDataSource).addOrUpDateVariant(microApp)
            // Declaration files are saved after their variant, and each is linked to the converted
            // variant rather than the builder.
            val declarationFiles = vari.getDeclarationFiles()
            saveDeclarationFileList(declarationFiles, microApp)
        }
    }

    companion object {
        /**
         * Some download logs use MicroAppGalleryRepository.TAG instead of this tag.
         */
        var TAG = MicroAppVariantRepository::class.java.simpleName
    }

}
