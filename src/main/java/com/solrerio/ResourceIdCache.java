/*
 * Caches Google Play services availability results, keyed by a client's minimum APK version.
 */
package com.solrerio;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;

public class ResourceIdCache {

    public GoogleApiAvailabilityLight resolver;
    public final SparseIntArray cache = new SparseIntArray();

    public ResourceIdCache(GoogleApiAvailabilityLight resolver) {
        Preconditions.checkNotNull(resolver);
        this.resolver = resolver;
    }

    /**
     * Returns 0 at once for clients that do not need Play services. Otherwise the result comes
     * from the cache, or from a cached 0 for a higher version, or else from the resolver. Every
     * computed value is stored under minVersion. For example, if 12451000 is cached as 0, a
     * request for 11925000 returns 0 without asking the resolver.
     */
    public int resolveId(Context context, Api.Client option) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(option);
        if (!option.requiresGooglePlayServices()) {
            return 0;
        }
        int minVersion = option.getMinApkVersion();
        // -1 marks a missing entry, so -1 can never be told apart from an uncached version.
        int result = this.cache.get(minVersion, -1);
        if (result != -1) {
            return result;
        }
        int i = 0;
        // A higher version already cached as 0 settles this one as 0 too.
        while (true) {
            if (i >= this.cache.size()) {
                result = -1;
                break;
            }
            int keyAt = this.cache.keyAt(i);
            if (keyAt > minVersion && this.cache.get(keyAt) == 0) {
                result = 0;
                break;
            }
            i++;
        }
        if (result == -1) {
            result = this.resolver.isGooglePlayServicesAvailable(context, minVersion);
        }
        this.cache.put(minVersion, result);
        return result;
    }

    /**
     * After clearing, the next resolveId for each version asks the resolver again.
     */
    public void clear() {
        this.cache.clear();
    }
}
