package com.solrerio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Short names LifecycleService calls on androidx.lifecycle.ServiceLifecycleDispatcher, handed on to it. */
public final class ServiceLifecycleDispatcher {
    private final androidx.lifecycle.ServiceLifecycleDispatcher dispatcher;

    public ServiceLifecycleDispatcher(LifecycleOwner owner) {
        this.dispatcher = new androidx.lifecycle.ServiceLifecycleDispatcher(owner);
    }

    public Lifecycle a() {
        return this.dispatcher.getLifecycle();
    }

    public void b() {
        this.dispatcher.onServicePreSuperOnBind();
    }

    public void c() {
        this.dispatcher.onServicePreSuperOnCreate();
    }

    public void d() {
        this.dispatcher.onServicePreSuperOnDestroy();
    }

    public void e() {
        this.dispatcher.onServicePreSuperOnStart();
    }
}
