/*
 * Dagger factory that creates a HybridMessageNotificationComponent with no dependencies; a single
 * shared factory instance exists, but it caches nothing.
 */
package com.solrerio;

import com.portfolio.platform.service.notification.HybridMessageNotificationComponent;

import dagger.internal.Factory;

public final class HybridMessageNotificationComponentFactory implements Factory<HybridMessageNotificationComponent> {
    public static final HybridMessageNotificationComponentFactory INSTANCE = new HybridMessageNotificationComponentFactory();

    public static HybridMessageNotificationComponentFactory getInstance() {
        return INSTANCE;
    }

    public static HybridMessageNotificationComponent newInstance() {
        return new HybridMessageNotificationComponent();
    }

    @Override
    public HybridMessageNotificationComponent get() {
        return newInstance();
    }
}
