package com.solrerio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.MeasureSpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image scaled down by a power of two, so that it is no smaller than the size asked
 * for and no bigger than needed.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /**
     * An intent that takes a picture with the camera, or null when no camera app can take it. The
     * picture comes back in the result's "data" extra; see getCameraUri.
     */
    public static Intent getCameraIntent(Context context, PackageManager packageManager) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(packageManager) == null) {
            return null;
        }
        return intent;
    }

    /**
     * The picture of a camera result, written to the app's cache as camera_photo.jpg; null when the
     * result holds no picture or it cannot be written.
     */
    public static Uri getCameraUri(Intent data, Context context) {
        if (data == null) {
            return null;
        }
        if (data.getData() != null) {
            return data.getData();
        }
        Bundle extras = data.getExtras();
        Object picture = extras != null ? extras.get("data") : null;
        if (!(picture instanceof Bitmap)) {
            return null;
        }
        File file = new File(context.getCacheDir(), "camera_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * What the view shows now, drawn into a new bitmap of its size. The view must be laid out.
     */
    public static Bitmap decode(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap decodeSampledBitmap(InputStream inputStream, int reqWidth, int reqHeight) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = inputStream.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        byte[] data = buffer.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Like decode, for a view that is not on screen (an inflated marker, say): one that its caller
     * has not laid out yet is measured at its wanted size and laid out first.
     */
    public static Bitmap fromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return decode(view);
    }

    /** The image file at path, or null when it cannot be decoded. */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Asks the user to pick an image; the chosen image's uri comes back as the result's data.
     */
    public static Intent getPickerImageIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return Intent.createChooser(intent, null);
    }
}
