/*
 * Service that also acts as a LifecycleOwner: each callback first reports its event to a
 * ServiceLifecycleDispatcher and then runs the platform behavior, so observers see create, start,
 * bind and destroy.
 */
package com.solrerio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

public class LifecycleService extends Service implements LifecycleOwner {
    public final ServiceLifecycleDispatcher lifecycleRegistry = new ServiceLifecycleDispatcher(this);

    @Override // androidx.lifecycle.LifecycleOwner
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry.getLifecycle();
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Returns null, so no binder is handed to clients unless a subclass overrides this.
        this.lifecycleRegistry.onServicePreSuperOnBind();
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        this.lifecycleRegistry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override // android.app.Service
    public void onDestroy() {
        this.lifecycleRegistry.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override // android.app.Service
    public void onStart(Intent intent, int i) {
        this.lifecycleRegistry.onServicePreSuperOnStart();
        super.onStart(intent, i);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        // The platform default calls onStart, which reports the start event, so none is dispatched
        // here.
        return super.onStartCommand(intent, i, i2);
    }
}
