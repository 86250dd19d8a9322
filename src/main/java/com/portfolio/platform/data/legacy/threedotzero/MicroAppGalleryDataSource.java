package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.Intrinsics;

import java.util.List;

/**
 * Base for gallery sources. Only getMicroAppGallery must be implemented. The other methods do
 * nothing beyond their argument checks here, so a subclass overrides only the operations it
 * supports.
 */
public abstract class MicroAppGalleryDataSource {
    public interface GetMicroAppGalleryCallback {
        void onFail();

        void onSuccess(List<? extends MicroApp> list);
    }

    public interface GetMicroAppCallback {
        void onFail();

        void onSuccess(MicroApp microApp);
    }

    /**
     * Results arrive through the callback, not as a return value.
     */
    public abstract void getMicroAppGallery(String deviceSerial, GetMicroAppGalleryCallback getMicroAppGalleryCallback);

    public void getMicroApp(String deviceSerial, String microAppId, GetMicroAppCallback getMicroAppCallback) {
        Intrinsics.b(deviceSerial, "deviceSerial");
        Intrinsics.b(microAppId, "microAppId");
    }

    public void updateListMicroApp(List<? extends MicroApp> list) {
    }

    public void updateMicroApp(MicroApp microApp, GetMicroAppCallback getMicroAppCallback) {
        Intrinsics.b(microApp, "microApp");
    }

    public void deleteListMicroApp(String serial) {
        Intrinsics.b(serial, "serial");
    }
}
