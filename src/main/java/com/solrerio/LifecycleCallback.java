package com.solrerio;

import android.os.Bundle;

/** Short names the copies call on Play services' LifecycleCallback, handed on to it. */
public final class LifecycleCallback {
    public final com.google.android.gms.common.api.internal.LifecycleCallback callback;

    public LifecycleCallback(com.google.android.gms.common.api.internal.LifecycleCallback lifecycleCallback) {
        this.callback = lifecycleCallback;
    }

    public void a(Bundle savedInstanceState) {
        this.callback.onCreate(savedInstanceState);
    }

    public void d() {
        this.callback.onStart();
    }

    public void c() {
        this.callback.onResume();
    }

    public void e() {
        this.callback.onStop();
    }

    public void b() {
        this.callback.onDestroy();
    }
}
