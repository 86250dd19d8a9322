package com.solrerio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding, orienting and converting of the photos the theme editor works on.
 */
public final class ThemePhotoBitmapUtils {

    private ThemePhotoBitmapUtils() {
    }

    /** A decoded bitmap and the sample size it was decoded with (2 = half width and height). */
    public static final class DecodeResult {
        public final Bitmap bitmap;
        public final int sampleSize;

        public DecodeResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    /** An upright bitmap and the degrees it was turned by to get there. */
    public static final class OrientResult {
        public final Bitmap bitmap;
        public final int rotation;

        public OrientResult(Bitmap bitmap, int rotation) {
            this.bitmap = bitmap;
            this.rotation = rotation;
        }
    }

    /**
     * Decodes the image at uri with the largest power-of-two sample size that keeps it at least
     * reqWidth x reqHeight.
     */
    public static DecodeResult decodeBitmap(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(stream, null, bounds);
        }
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Can not decode image " + uri);
        }
        return new DecodeResult(bitmap, sampleSize);
    }

    /**
     * Turns the bitmap upright by the EXIF orientation of the image at uri; without EXIF data it
     * is returned as it is, with rotation 0.
     */
    public static OrientResult orientBitmap(Bitmap bitmap, Context context, Uri uri) {
        int rotation = 0;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            if (stream != null) {
                int orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotation = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotation = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotation = 270;
                }
            }
        } catch (IOException e) {
            rotation = 0;
        }
        if (rotation == 0) {
            return new OrientResult(bitmap, 0);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return new OrientResult(rotated, rotation);
    }

    /** An ARGB_8888 copy of the bitmap, the form the theme's photo is saved and shown in. */
    public static Bitmap convertBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
