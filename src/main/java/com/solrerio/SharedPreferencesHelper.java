/*
 * Returns the SharedPreferences that PreferenceProvider opens under the name given by
 * storageKey.name(), so each key maps to its own preference file.
 */
package com.solrerio;

import android.content.SharedPreferences;

import com.solrerio.blesdk.obfuscated.StorageKey;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesHelper {
    public static final SharedPreferences getPreferences(StorageKey storageKey) {
        Intrinsics.checkParameterIsNotNull(storageKey, "fileName");
        return PreferenceProvider.INSTANCE.getPreferences(storageKey.name());
    }
}
