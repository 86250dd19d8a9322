/*
 * Dagger factory that supplies the BaseActivity held by an ActivityModule. get delegates to the
 * static provideActivity, which refuses a null result.
 */
package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<BaseActivity> {
    public final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static BaseActivity provideActivity(ActivityModule activityModule) {
        BaseActivity activity = activityModule.provideActivity();
        // If the module returns null, this throws NullPointerException with the message, so
        // callers never receive a null activity.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override
    public BaseActivity get() {
        return provideActivity(this.module);
    }
}
