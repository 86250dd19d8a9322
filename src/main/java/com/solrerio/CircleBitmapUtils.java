package com.solrerio;

import android.content.Context;
import android.graphics.Bitmap;

import com.evlaria.frameworks.buttonservice.log.FLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the photo backgrounds of watch faces to disk.
 */
public final class CircleBitmapUtils {
    public static final String TAG = "CircleBitmapUtils";

    private CircleBitmapUtils() {
    }

    /**
     * Writes the bitmap, already cut and scaled to the watch face by the editor, as a PNG to
     * directory + fileName (directory ends with a separator). A failed write is only logged.
     */
    public static void saveScaledBitmap(Context context, String directory, String fileName, Bitmap bitmap) {
        File file = new File(directory + fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            FLogger.INSTANCE.getLocal().e(TAG, "saveScaledBitmap " + file.getPath() + " exception=" + e.getMessage());
        }
    }
}
