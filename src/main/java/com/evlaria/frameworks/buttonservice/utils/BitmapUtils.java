package com.evlaria.frameworks.buttonservice.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solrerio.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;

public final class BitmapUtils {

    public static final BitmapUtils INSTANCE = new BitmapUtils();

    public static final String TAG = "BitmapUtils";


    /**
     * Returns null when the file can't be decoded or scaling throws, so callers must check for
     * null.
     */
    public static Bitmap decodeBitmapFromDirectory(String path, int w, int h) {

        Intrinsics.checkParameterIsNotNull(path, "directory");
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // Filtering is off, so scaling samples pixels without smoothing.
            return Bitmap.createScaledBitmap(bitmap, w, h, false);

        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().e(TAG, e.getMessage());
            return null;
        }
    }

}
