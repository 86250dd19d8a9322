package com.solrerio;

import android.net.Uri;

public final class PhenotypeUris {
    public static final LruMap<String, Uri> sUriCache = new LruMap<>();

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
