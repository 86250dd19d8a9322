/*
 * Dagger factory that builds a new NotificationSettingViewModel on every get call with no caching;
 * the factory has no state, so one shared instance serves all callers.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<NotificationSettingViewModel> {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public static ModelFactory getInstance() {
        return INSTANCE;
    }

    public static NotificationSettingViewModel createModel() {
        return new NotificationSettingViewModel();
    }

    @Override // javax.inject.Provider
    public NotificationSettingViewModel get() {
        return createModel();
    }
}
