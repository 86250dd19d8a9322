/*
 * Looks up string values in a two-level map. The outer key is a file URI string; the inner key is
 * the resource id, optionally prefixed by a domain. An instance made by empty() has no map and
 * returns null for every lookup.
 */
package com.solrerio;

import android.net.Uri;

import java.util.Map;

public final class MappedResourceLookup {
    public final Map<String, Map<String, String>> resourceMap;

    public MappedResourceLookup(Map<String, Map<String, String>> resourceMap) {
        this.resourceMap = resourceMap;
    }

    public static MappedResourceLookup empty() {
        return new MappedResourceLookup(null);
    }

    public final String lookupValue(Uri uri, String fileUri, String domain, String resourceId) {
        if (this.resourceMap == null) {
            return null;
        }
        // A non-null uri takes precedence over fileUri; with both null the lookup returns null.
        if (uri != null) {
            fileUri = uri.toString();
        } else if (fileUri == null) {
            return null;
        }
        Map map = this.resourceMap.get(fileUri);
        if (map == null) {
            return null;
        }
        String key = resourceId;
        if (domain != null) {
            // The domain is concatenated with no separator: domain "app" and resourceId "icon"
            // give key "appicon".
            key = String.valueOf(domain).concat(String.valueOf(resourceId));
        }
        return (String) map.get(key);
    }
}
