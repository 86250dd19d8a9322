package com.solrerio;

import android.content.Context;
import android.util.SparseIntArray;

public class ResourceIdCache {

    public ResourceResolver resolver;
    public final SparseIntArray cache = new SparseIntArray();

    public ResourceIdCache(ResourceResolver resolver) {
        Preconditions2.checkNotNull(resolver);
        this.resolver = resolver;
    }

    /**
     * Options that need no check resolve to 0 at once and are never cached.
     */
    public int resolveId(Context context, ApiClient.Option option) {
        Preconditions2.checkNotNull(context);
        Preconditions2.checkNotNull(option);
        if (!option.requiresCheck()) {
            return 0;
        }
        int minVersion = option.getMinVersion();
        // -1 marks a version with no entry; any other stored value, 0 included, is returned as is.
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
            result = this.resolver.resolve(context, minVersion);
        }
        // Every outcome is stored, so each version reaches the resolver at most once until clear.
        this.cache.put(minVersion, result);
        return result;
    }

    public void clear() {
        this.cache.clear();
    }
}
