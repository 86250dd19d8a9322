/*
 * Shared ConfigurationSource whose getValue looks up a key through getValueSafe. getInstance
 * builds the single instance lazily under the class lock. When the read permission is held, the
 * instance gets a context and registers a content observer on ChangeFlag.CONTENT_URI. Otherwise
 * the instance has no context, and all of its lookups return null. reset unregisters the observer
 * and clears the instance, so the next getInstance checks the permission again.
 */
package com.solrerio;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;
import androidx.core.content.ContextCompat;

public final class GservicesValueLoader implements ConfigurationSource {
    public static GservicesValueLoader instance;
    public final Context context;
    public final ContentObserver observer;

    /**
     * Built when the permission is missing: with no context, getValueSafe returns null for every
     * key and reset has nothing to unregister.
     */
    public GservicesValueLoader() {
        this.context = null;
        this.observer = null;
    }

    public GservicesValueLoader(Context context) {
        this.context = context;
        this.observer = new GservicesObserver(this, null);
        context.getContentResolver().registerContentObserver(ChangeFlag.CONTENT_URI, true, this.observer);
    }

    public static GservicesValueLoader getInstance(Context context) {
        GservicesValueLoader gservicesValueLoader;
        boolean z;
        synchronized (GservicesValueLoader.class) {
            if (instance == null) {
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is
                // held.
                if (ContextCompat.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    gservicesValueLoader = new GservicesValueLoader(context);
                } else {
                    gservicesValueLoader = new GservicesValueLoader();
                }
                instance = gservicesValueLoader;
            }
            gservicesValueLoader = instance;
        }
        return gservicesValueLoader;
    }

    public static void reset() {
        synchronized (GservicesValueLoader.class) {
            if (!(instance == null || instance.context == null || instance.observer == null)) {
                instance.context.getContentResolver().unregisterContentObserver(instance.observer);
            }
            instance = null;
        }
    }

    public final String getValueSafe(String str) {
        String str2;
        Context context = this.context;
        if (context == null) {
            return null;
        }
        try {
            // The lookup runs through CallingIdentityUtils.runAsSelf. An IllegalStateException or
            // SecurityException is logged with the key and turned into null, so callers cannot
            // tell it from an absent value.
            return (String) CallingIdentityUtils.runAsSelf(new KeyedFlagSupplier(this, str));
        } catch (IllegalStateException | SecurityException e) {
            String valueOf = String.valueOf(str);
            if (valueOf.length() != 0) {
                str2 = "Unable to read GServices for: ".concat(valueOf);
            } else {
                str2 = new String("Unable to read GServices for: ");
            }
            Log.e("GservicesLoader", str2, e);
            return null;
        }
    }

    /**
     * Reads the raw value with a null default through this.context, so it needs the instance that
     * holds a context.
     */
    public final String queryGservice(String str) {
        return ChangeFlag.getString(this.context.getContentResolver(), str, null);
    }

    @Override
    public final Object getValue(String str) {
        return getValueSafe(str);
    }
}
