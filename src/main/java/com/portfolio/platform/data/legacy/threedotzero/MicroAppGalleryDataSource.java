/*
 * Defines the contract for loading a device's micro app gallery, plus two callbacks that report
 * either a result or a bare failure with no error detail. Only getMicroAppGallery must be
 * implemented. The other operations by default only check their non-null arguments and then do
 * nothing, so a subclass that does not override them ignores those calls.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class MicroAppGalleryDataSource {
    public interface GetMicroAppGalleryCallback {
        void onFail();

        void onSuccess(List<? extends MicroApp> list);
    }

    public interface GetMicroAppCallback {
        void onFail();

        void onSuccess(MicroApp microApp);
    }

    public abstract void getMicroAppGallery(String deviceSerial, GetMicroAppGalleryCallback getMicroAppGalleryCallback);

    public void getMicroApp(String deviceSerial, String microAppId, GetMicroAppCallback getMicroAppCallback) {
        Intrinsics.checkParameterIsNotNull(deviceSerial, "deviceSerial");
        Intrinsics.checkParameterIsNotNull(microAppId, "microAppId");
    }

    public void updateListMicroApp(List<? extends MicroApp> list) {
    }

    public void updateMicroApp(MicroApp microApp, GetMicroAppCallback getMicroAppCallback) {
        Intrinsics.checkParameterIsNotNull(microApp, "microApp");
    }

    public void deleteListMicroApp(String serial) {
        Intrinsics.checkParameterIsNotNull(serial, "serial");
    }
}
