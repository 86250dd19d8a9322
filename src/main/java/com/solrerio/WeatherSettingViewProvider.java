/*
 * Returns the wrapper's view and throws with Dagger's message rather than ever supplying null to
 * injection.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class WeatherSettingViewProvider {
    public static WeatherSettingView provideView(WeatherSettingViewWrapper module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
