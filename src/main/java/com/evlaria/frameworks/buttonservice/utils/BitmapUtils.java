/*
 * Static helpers decode a bitmap from a file and scale it, scale an existing bitmap, or turn one
 * into a Base64 PNG string; none of them use the singleton INSTANCE.
 */
package com.evlaria.frameworks.buttonservice.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;

public final class BitmapUtils {

    public static final BitmapUtils INSTANCE = new BitmapUtils();

    public static final String TAG = "BitmapUtils";


    /**
     * Any exception thrown while decoding or scaling is printed, logged under TAG and turned into
     * a null return, so callers must check for null.
     */
    public static Bitmap decodeBitmapFromDirectory(String path, int w, int h) {

        Intrinsics.checkParameterIsNotNull(path, "directory");
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // Passes filter false, unlike resizeBitmap, so no smoothing is applied when scaling.
            return Bitmap.createScaledBitmap(bitmap, w, h, false);

        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().e(TAG, e.getMessage());
            return null;
        }
    }


    /** The bitmap as a PNG, Base64-encoded (no line breaks), as a profile picture is stored. */
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /** The bitmap scaled (smoothly) to width x height. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
