/*
 * Returns a content Uri under the phenotype authority for a package, with the Uri-encoded package
 * name as its path. Each package's Uri is parsed once and then served from the cache. The class
 * lock guards the ArrayMap, which is not thread-safe.
 */
package com.solrerio;

import android.net.Uri;
import androidx.collection.ArrayMap;

public final class PhenotypeUris {
    public static final ArrayMap<String, Uri> sUriCache = new ArrayMap<>();

    public static Uri getPhenotypeUri(String packageName) {
        Uri uri;
        synchronized (PhenotypeUris.class) {
            uri = sUriCache.get(packageName);
            if (uri == null) {
                String encode = Uri.encode(packageName);
                uri = Uri.parse(new StringBuilder(String.valueOf(encode).length() + 46).append("content://com.google.android.gms.phenotype/").append(encode).toString());
                sUriCache.put(packageName, uri);
            }
        }
        return uri;
    }
}
