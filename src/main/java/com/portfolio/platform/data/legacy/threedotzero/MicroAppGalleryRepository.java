/*
 * Serves micro-app gallery data for a device serial by combining a remote and a local
 * MicroAppGalleryDataSource, and passes results back to the caller through callbacks.
 * getMicroAppGallery reads only the local source. downloadMicroAppGallery reads only the remote
 * source and then rewrites the local store on the disk executor. getMicroApp tries the local
 * source first and falls back to fetching the whole remote gallery. The inner callback classes
 * carry the serial, the caller's callback and, for single lookups, the wanted id, so each
 * asynchronous reply can be routed and logged. Each forwarding step checks the caller's callback
 * for null, so a null callback is accepted.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import android.text.TextUtils;

import com.solrerio.DataLayerExecutors;
import com.solrerio.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.common.log.MFLogger;
import com.portfolio.platform.data.source.scope.Local;
import com.portfolio.platform.data.source.scope.Remote;

import java.util.ArrayList;
import java.util.List;


public final class MicroAppGalleryRepository extends MicroAppGalleryDataSource {
    public static final Companion Companion = new Companion();
    /**
     * Mutable static log tag, also reachable through Companion; changing it changes the tag on
     * every log line from this class and its inner callbacks.
     */
    public static String TAG = MicroAppGalleryRepository.class.getSimpleName();
    public final DataLayerExecutors mAppExecutors;
    public final MicroAppGalleryDataSource mMicroAppSettingLocalDataSource;
    public final MicroAppGalleryDataSource mMicroAppSettingRemoteDataSource;

    /**
     * The first argument becomes the remote source and the second the local one; both share one
     * type, so swapping them at a call site swaps which source is read and which is written.
     */
    public MicroAppGalleryRepository(@Remote MicroAppGalleryDataSource microAppSettingDataSource,
                                     @Local MicroAppGalleryDataSource microAppSettingLocalDataSource,
                                     DataLayerExecutors appExecutors) {
        this.mMicroAppSettingRemoteDataSource = microAppSettingDataSource;
        this.mMicroAppSettingLocalDataSource = microAppSettingLocalDataSource;
        this.mAppExecutors = appExecutors;
    }

    /**
     * Always goes to the remote source, unlike getMicroAppGallery, and makes no empty-serial
     * check; the wrapping callback filters the reply, passes it on and then rewrites the stored
     * copy.
     */
    public final void downloadMicroAppGallery(String deviceSerial, GetMicroAppGalleryCallback callback) {
        MFLogger.d(TAG, "downloadMicroAppGallery deviceSerial=" + deviceSerial);
        this.mMicroAppSettingRemoteDataSource.getMicroAppGallery(deviceSerial, new RemoteGalleryDownloadCallback(deviceSerial, callback));
    }

    @Override
    public void getMicroAppGallery(String deviceSerial, GetMicroAppGalleryCallback callback) {
        MFLogger.d(TAG, "getMicroAppGallery deviceSerial=" + deviceSerial);
        // TextUtils.isEmpty is true for both null and an empty string, so either one ends the call
        // with onFail and no data source is touched; with a null callback nothing happens at all.
        if (TextUtils.isEmpty(deviceSerial)) {
            MFLogger.d(TAG, "getMicroAppGallery deviceSerial=empty");
            if (callback != null) {
                callback.onFail();
                return;
            }
            return;
        }
        // Reads local data only; a local failure goes straight to the caller and does not start a
        // remote download.
        this.mMicroAppSettingLocalDataSource.getMicroAppGallery(deviceSerial, new LocalGalleryCallback(deviceSerial, callback));
    }

    @Override
    public void getMicroApp(String deviceSerial, String microAppId, GetMicroAppCallback callback) {
        // Same empty-serial rule as getMicroAppGallery: onFail if a callback exists, and no source
        // is queried.
        if (TextUtils.isEmpty(deviceSerial)) {
            MFLogger.d(TAG, "getMicroApp deviceSerial=empty");
            if (callback != null) {
                callback.onFail();
                return;
            }
            return;
        }
        // The LocalMicroAppCallback constructor takes the id first, the callback second and the
        // serial last, so the arguments follow that order.
        this.mMicroAppSettingLocalDataSource.getMicroApp(deviceSerial, microAppId, new LocalMicroAppCallback(microAppId, callback, deviceSerial));
    }

    @Override
    public void updateMicroApp(MicroApp microApp, GetMicroAppCallback callback) {
        // microApp must be non-null because its id is read for this log before anything else; the
        // write goes to the local source only.
        MFLogger.d(TAG, "updateMicroApp microApp=" + microApp.getAppId());
        this.mMicroAppSettingLocalDataSource.updateMicroApp(microApp, callback);
    }

    /**
     * Handles the remote reply for downloadMicroAppGallery by filtering and stamping the items,
     * answering the caller, then persisting the result.
     */
    public class RemoteGalleryDownloadCallback implements GetMicroAppGalleryCallback {
        final GetMicroAppGalleryCallback callback;
        final String deviceSerial;

        RemoteGalleryDownloadCallback(String str, GetMicroAppGalleryCallback getMicroAppGalleryCallback) {
            this.deviceSerial = str;
            this.callback = getMicroAppGalleryCallback;
        }

        @Override
        public void onSuccess(List<? extends MicroApp> microAppList) {
            List items = new ArrayList();
            MFLogger.d(MicroAppGalleryRepository.TAG, "downloadMicroAppGallery deviceSerial=" + this.deviceSerial + " remote onSuccess");
            // Example: remote apps A, B and C with B in the excluded id set give items A and C,
            // and each is stamped with this serial through setPlatform before being passed on.
            for (MicroApp microApp : microAppList) {
                // Micro apps whose id is in the excluded id list are skipped
                if (AppConfig.instance.excludedMicroAppIds().contains(microApp.getAppId())) {
                    MFLogger.d(MicroAppGalleryRepository.TAG, "Ignore micro app id=" + microApp.getAppId());
                } else {
                    MFLogger.d(MicroAppGalleryRepository.TAG, "Add micro app id=" + microApp.getAppId());
                    microApp.setPlatform(this.deviceSerial);
                    items.add(microApp);
                }
            }
            // The caller gets the filtered list before the disk task is even queued, so it must
            // not expect the local store to hold these items yet.
            if (this.callback != null) {
                this.callback.onSuccess(items);
            }
            // Persistence runs on the disk executor rather than on the callback's thread; inside
            // that one task, deleteListMicroApp for this serial returns before updateListMicroApp
            // writes the new items.
            MicroAppGalleryRepository.this.mAppExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    MFLogger.d(MicroAppGalleryRepository.TAG, "diskIO enter onSuccess downloadMicroAppGallery");
                    MicroAppGalleryRepository.this.mMicroAppSettingLocalDataSource.deleteListMicroApp(RemoteGalleryDownloadCallback.this.deviceSerial);
                    MicroAppGalleryRepository.this.mMicroAppSettingLocalDataSource.updateListMicroApp(items);
                    MFLogger.d(MicroAppGalleryRepository.TAG, "diskIO exit onSuccess downloadMicroAppGallery");
                }
            });
        }

        @Override
        public void onFail() {
            // A remote failure only reaches the caller; the local store is left as it was.
            MFLogger.d(MicroAppGalleryRepository.TAG, "downloadMicroAppGallery deviceSerial=" + this.deviceSerial + " remote onFail");
            if (this.callback != null) {
                this.callback.onFail();
            }
        }
    }

    /**
     * Pass-through for local gallery reads that adds logging and the null-callback check.
     */
    public class LocalGalleryCallback implements GetMicroAppGalleryCallback {
        final GetMicroAppGalleryCallback callback;
        final String deviceSerial;

        LocalGalleryCallback(String str, GetMicroAppGalleryCallback getMicroAppGalleryCallback) {
            this.deviceSerial = str;
            this.callback = getMicroAppGalleryCallback;
        }

        @Override
        public void onSuccess(List<? extends MicroApp> microAppList) {
            MFLogger.d(MicroAppGalleryRepository.TAG, "getMicroAppGallery deviceSerial=" + this.deviceSerial + " local onSuccess");
            if (this.callback != null) {
                this.callback.onSuccess(microAppList);
            }
        }

        @Override
        public void onFail() {
            MFLogger.d(MicroAppGalleryRepository.TAG, "getMicroAppGallery deviceSerial=" + this.deviceSerial + " local onFail");
            if (this.callback != null) {
                this.callback.onFail();
            }
        }
    }

    /**
     * Drives getMicroApp: a local hit is returned directly, and a local miss starts a remote
     * gallery fetch that is handled by the nested RemoteGalleryCallback.
     */
    public class LocalMicroAppCallback implements GetMicroAppCallback {
        final GetMicroAppCallback callback;
        final String deviceSerial;
        final String microAppId;

        class RemoteGalleryCallback implements GetMicroAppGalleryCallback {
            RemoteGalleryCallback() {
            }

            @Override
            public void onSuccess(List<? extends MicroApp> microAppList) {
                MFLogger.d(MicroAppGalleryRepository.TAG, "getMicroApp microAppId=" + LocalMicroAppCallback.this.microAppId + " remote onSuccess");
                // Every item is stamped with the serial, not only the match. Example: looking up X
                // in [A, X, B] calls onSuccess once with X; if X appears twice, onSuccess is
                // called twice; if X is absent, onFail is called once.
                int size = microAppList.size();
                boolean found = false;
                for (int i = 0; i < size; i++) {
                    microAppList.get(i).setPlatform(LocalMicroAppCallback.this.deviceSerial);
                    if (Intrinsics.areEqual(microAppList.get(i).getAppId(), LocalMicroAppCallback.this.microAppId) && LocalMicroAppCallback.this.callback != null) {
                        found = true;
                        LocalMicroAppCallback.this.callback.onSuccess(microAppList.get(i));
                    }
                }
                // found is set only when a callback exists, so with a null callback this branch is
                // skipped as well.
                if (!found && LocalMicroAppCallback.this.callback != null) {
                    LocalMicroAppCallback.this.callback.onFail();
                }
                // The whole remote list, with no excluded-id filter and no delete first, is
                // written to the local store on the disk executor after the caller has been
                // answered.
                MicroAppGalleryRepository.this.mAppExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        MFLogger.d(MicroAppGalleryRepository.TAG, "diskIO enter getMicroApp");
                        MicroAppGalleryRepository.this.mMicroAppSettingLocalDataSource.updateListMicroApp(microAppList);
                        MFLogger.d(MicroAppGalleryRepository.TAG, "diskIO exit getMicroApp");
                    }
                });
            }

            @Override
            public void onFail() {
                MFLogger.d(MicroAppGalleryRepository.TAG, "getMicroApp microAppId=" + LocalMicroAppCallback.this.microAppId + " remote onFail");
                if (LocalMicroAppCallback.this.callback != null) {
                    LocalMicroAppCallback.this.callback.onFail();
                }
            }
        }

        LocalMicroAppCallback(String str, GetMicroAppCallback getMicroAppCallback, String str2) {
            this.microAppId = str;
            this.callback = getMicroAppCallback;
            this.deviceSerial = str2;
        }

        @Override
        public void onSuccess(MicroApp microApp) {
            MFLogger.d(MicroAppGalleryRepository.TAG, "getMicroApp microAppId=" + this.microAppId + " local onSuccess");
            if (this.callback != null) {
                this.callback.onSuccess(microApp);
            }
        }

        @Override
        public void onFail() {
            MFLogger.d(MicroAppGalleryRepository.TAG, "getMicroApp microAppId=" + this.microAppId + " local onFail");
            // The caller is not told about the local miss; its answer comes later from
            // RemoteGalleryCallback as either a success or a failure.
            MicroAppGalleryRepository.this.mMicroAppSettingRemoteDataSource.getMicroAppGallery(this.deviceSerial, new RemoteGalleryCallback());
        }
    }

    /**
     * Static accessors for TAG, so callers read and replace the same field that the class logs
     * with.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return MicroAppGalleryRepository.TAG;
        }

        public final void setTAG(String tag) {
            MicroAppGalleryRepository.TAG = tag;
        }
    }
}
