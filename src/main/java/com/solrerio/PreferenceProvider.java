/*
 * Singleton that opens private SharedPreferences by name, using the application context from
 * SdkContext. It returns null when SdkContext has no app context, so callers must handle a null
 * result.
 */
package com.solrerio;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceProvider {
    public static final PreferenceProvider INSTANCE = new PreferenceProvider();

    public final SharedPreferences getPreferences(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Context appContext = SdkContext.instance.getAppContext();
        if (appContext != null) {
            return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return null;
    }
}
