/*
 * Hides MediaDescription and its Builder behind Object parameters and casts each argument, so
 * passing any other type throws ClassCastException.
 */
package com.solrerio;

import android.media.MediaDescription;
import android.net.Uri;

public class MediaDescriptionHelper {
    public static class BuilderHelper {
        public static void setMediaUri(Object obj, Uri uri) {
            ((MediaDescription.Builder) obj).setMediaUri(uri);
        }
    }

    public static Uri getMediaUri(Object obj) {
        return ((MediaDescription) obj).getMediaUri();
    }
}
