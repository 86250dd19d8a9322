/*
 * Fetches a device's micro app gallery from the remote shortcut API. getMicroAppGallery logs the
 * request, asks the service for one page and enqueues the call, then returns at once. The outcome
 * reaches the caller later through MicroAppGalleryRetrofitCallback, which carries the serial and
 * the caller's callback. The other data source operations are not overridden here, so they keep
 * the base class's do-nothing behaviour.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.source.remote.ShortcutApiService;

public final class MicroAppGalleryRemoteDataSource extends com.portfolio.platform.data.legacy.threedotzero.MicroAppGalleryDataSource {

    public static final com.portfolio.platform.data.legacy.threedotzero.MicroAppGalleryRemoteDataSource.Companion Companion;

    public static String TAG;
    public final DataLayerExecutors mAppExecutors;
    public final ShortcutApiService mShortcutApiService;

    @Override // com.portfolio.platform.data.legacy.threedotzero.MicroAppGalleryDataSource
    public void getMicroAppGallery(String deviceSerial, MicroAppGalleryDataSource.GetMicroAppGalleryCallback callback) {
        Intrinsics.checkParameterIsNotNull(deviceSerial, "deviceSerial");
        FLogger.INSTANCE.getLocal().d(com.portfolio.platform.data.legacy.threedotzero.MicroAppGalleryRemoteDataSource.Companion.getTAG(), new StringBuilder().append("getMicroAppGallery deviceSerial=").append(deviceSerial).toString());
        final String microAppGallery = deviceSerial;
        ShortcutApiService mShortcutApiService = this.mShortcutApiService;
        // Only the first page is requested, offset 0 with a limit of 100: a gallery of 130 apps
        // yields at most 100 here, because no further pages are asked for.
        int limit = 100;
        int offset = 0;
        // The call is queued rather than run inline, so the caller's callback fires after this
        // method has returned.
        mShortcutApiService.getMicroAppGallery(offset, limit, microAppGallery).enqueue(new MicroAppGalleryRetrofitCallback(microAppGallery, callback));
    }

    static {
        // Companion is assigned before TAG, and both are set during class loading, before the
        // constructor or any Companion call can run.
        MicroAppGalleryRemoteDataSource.Companion companion = new MicroAppGalleryRemoteDataSource.Companion((DefaultConstructorMarker)null);
        Companion = companion;
        String simpleName = MicroAppGalleryRemoteDataSource.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "MicroAppGalleryRemoteDat\u2026ce::class.java.simpleName");
        MicroAppGalleryRemoteDataSource.TAG = simpleName;
    }

    /**
     * Both dependencies must be non-null; the checks throw otherwise, and the error names the
     * fields rather than the parameters.
     */
    public MicroAppGalleryRemoteDataSource(ShortcutApiService shortcutApiService, DataLayerExecutors appExecutors2) {
        Intrinsics.checkParameterIsNotNull(shortcutApiService, "mShortcutApiService");
        Intrinsics.checkParameterIsNotNull(appExecutors2, "mAppExecutors");
        this.mShortcutApiService = shortcutApiService;
        this.mAppExecutors = appExecutors2;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return MicroAppGalleryRemoteDataSource.TAG;
        }

        public final void setTAG(String tag) {
            Intrinsics.checkParameterIsNotNull(tag, "<set-?>");
            MicroAppGalleryRemoteDataSource.TAG = tag;
        }

        public Companion() {
        }
    }

}
