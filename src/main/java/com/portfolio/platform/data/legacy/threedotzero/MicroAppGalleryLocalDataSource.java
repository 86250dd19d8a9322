/*
 * Serves micro app gallery requests from the local database through AppDatabaseManager's micro app
 * provider, keyed by device serial. Each read reports to the caller's callback before the method
 * returns, and writes report nothing. Every operation first logs its inputs under TAG. The static
 * initializer sets TAG to the class's simple name, and Companion.setTAG may later replace it, so
 * log lines use whichever value was set last.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.AppDatabaseManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.common.log.MFLogger;

import java.util.List;

public final class MicroAppGalleryLocalDataSource extends MicroAppGalleryDataSource {
    public static String TAG;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setTAG(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            MicroAppGalleryLocalDataSource.TAG = str;
        }

        public final String getTAG() {
            return MicroAppGalleryLocalDataSource.TAG;
        }
    }

    @Override
    public void getMicroAppGallery(String deviceSerial, GetMicroAppGalleryCallback getMicroAppGalleryCallback) {
        Intrinsics.checkParameterIsNotNull(deviceSerial, "deviceSerial");
        String tag = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getMicroAppGallery deviceSerial=");
        stringBuilder.append(deviceSerial);
        MFLogger.d(tag, stringBuilder.toString());
        List listMicroApp = AppDatabaseManager.Companion.getInstance().getMicroAppProvider().getListMicroApp(deviceSerial);
        // A missing list and an empty list both count as failure, so a device with no stored micro
        // apps gets onFail rather than onSuccess with an empty list.
        if (listMicroApp == null || listMicroApp.isEmpty()) {
            MFLogger.d(TAG, "getMicroAppGallery onFail");
            // A null callback is allowed: the lookup still runs and logs, but no one is told the
            // outcome.
            if (getMicroAppGalleryCallback != null) {
                getMicroAppGalleryCallback.onFail();
                return;
            }
            return;
        }
        MFLogger.d(TAG, "getMicroAppGallery onSuccess");
        if (getMicroAppGalleryCallback != null) {
            getMicroAppGalleryCallback.onSuccess(listMicroApp);
        }
    }

    @Override
    public void getMicroApp(String deviceSerial, String microAppId, GetMicroAppCallback getMicroAppCallback) {
        Intrinsics.checkParameterIsNotNull(deviceSerial, "deviceSerial");
        Intrinsics.checkParameterIsNotNull(microAppId, "microAppId");
        String tag = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getMicroApp deviceSerial=");
        stringBuilder.append(deviceSerial);
        stringBuilder.append(" microAppId=");
        stringBuilder.append(microAppId);
        MFLogger.d(tag, stringBuilder.toString());
        MicroApp microApp = AppDatabaseManager.Companion.getInstance().getMicroAppProvider().getMicroApp(deviceSerial, microAppId);
        // A null from the provider is the only failure case; any non-null micro app is passed on
        // as returned.
        if (microApp != null) {
            MFLogger.d(TAG, "getMicroApp onSuccess");
            if (getMicroAppCallback != null) {
                getMicroAppCallback.onSuccess(microApp);
                return;
            }
            return;
        }
        MFLogger.d(TAG, "getMicroApp onFail");
        if (getMicroAppCallback != null) {
            getMicroAppCallback.onFail();
        }
    }

    @Override
    public void updateListMicroApp(List<? extends MicroApp> list) {
        // Null or empty lists are skipped without logging or touching the database, so an empty
        // update does not clear stored apps; deleteListMicroApp is the way to remove them.
        if (list != null) {
            if (!list.isEmpty()) {
                String str = TAG;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("updateListMicroApp microAppListSize=");
                stringBuilder.append(list.size());
                MFLogger.d(str, stringBuilder.toString());
                AppDatabaseManager.Companion.getInstance().getMicroAppProvider().updateListMicroApp((List) list);
            }
        }
    }

    @Override
    public void deleteListMicroApp(String serial) {
        Intrinsics.checkParameterIsNotNull(serial, "serial");
        String tag = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("deleteListMicroApp serial=");
        stringBuilder.append(serial);
        MFLogger.d(tag, stringBuilder.toString());
        // Gives no result back, so callers get no sign of success or failure.
        AppDatabaseManager.Companion.getInstance().getMicroAppProvider().deleteMicroAppList(serial);
    }

    static {
        // Runs once at class load, so TAG holds the simple name before any method logs with it;
        // setTAG rejects null, so TAG stays non-null afterwards.
        String simpleName = MicroAppGalleryLocalDataSource.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "MicroAppGalleryLocalData\u2026ce::class.java.simpleName");
        TAG = simpleName;
    }
}
