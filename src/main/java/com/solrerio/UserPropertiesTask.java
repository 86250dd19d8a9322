/*
 * Runnable that fetches user properties through the zs1 returned by zw1.d(service) and publishes
 * the result in resultRef. It holds resultRef's monitor for the whole run and notifies on it at
 * the end. A caller waiting on that same object therefore wakes once a list or an empty fallback
 * has been set.
 */
package com.solrerio;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask implements Runnable {
    public final String appId;
    public final fz1 callback;
    public final boolean includeInternal;
    public final String name;
    public final String origin;
    public final zw1 service;
    public final AtomicReference resultRef;

    public UserPropertiesTask(zw1 appMeasurementService, AtomicReference atomicReference, String str, String str2, String str3,
            boolean z, fz1 eventMetadata) {
        this.service = appMeasurementService;
        this.resultRef = atomicReference;
        this.appId = str;
        this.name = str2;
        this.origin = str3;
        this.includeInternal = z;
        this.callback = eventMetadata;
    }

    @Override
    public final void run() {
        synchronized (this.resultRef) {
            try {
                zs1 proxy = zw1.d(this.service);
                // With no zs1 available, the failure is logged and an empty list is published
                // instead.
                if (proxy == null) {
                    this.service.b().u().a("Failed to get user properties", ht1.a(this.appId), this.name, this.origin);
                    this.resultRef.set(Collections.emptyList());
                    return;
                }
                // TextUtils.isEmpty treats null and an empty string alike, so either one sends the
                // call that passes the fz1 callback instead of an app ID.
                if (TextUtils.isEmpty(this.appId)) {
                    this.resultRef.set(proxy.a(this.name, this.origin, this.includeInternal, this.callback));
                } else {
                    this.resultRef.set(proxy.a(this.appId, this.name, this.origin, this.includeInternal));
                }
                zw1.e(this.service);
            } catch (RemoteException e) {
                this.service.b().u().a("Failed to get user properties", ht1.a(this.appId), this.name, e);
                this.resultRef.set(Collections.emptyList());
            } finally {
                // wake the thread waiting for the result on every path
                this.resultRef.notify();
            }
        }
    }
}
