/*
 * Decodes an image URI in the background at a size scaled to the screen, rotates it upright, runs
 * the e-ink filter on it, and hands the result to a CropImageView on the UI thread. Any exception
 * during the work comes back as an error result rather than being thrown. The view is held only
 * weakly. When it is gone or the task was cancelled, onPostExecute recycles the decoded bitmap
 * instead of delivering it.
 */
package com.solrerio;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.solrerio.imagefilters.EInkImageFilter;
import com.solrerio.imagefilters.FilterResult;
import com.solrerio.imagefilters.FilterType;
import com.solrerio.imagefilters.OutputFormat;
import com.solrerio.imagefilters.OutputSettings;
import com.portfolio.platform.uirenew.customview.imagecropper.CropImageView;

import java.lang.ref.WeakReference;

public final class ImageFilterTask extends AsyncTask<Void, Void, ImageFilterTask.FilterTaskResult> {
    /**
     * A weak reference, so a running task does not keep the view alive.
     */
    public final WeakReference<CropImageView> viewRef;
    public final Uri imageUri;
    public final Context context;
    public final int targetWidth;
    public final int targetHeight;
    public FilterType filterType;

    static {
        // The native filter library is loaded once, when this class is first initialised, before
        // any EInkImageFilter is created; where it is missing, EInkImageFilter works without it.
        try {
            System.loadLibrary("EInkImageFilter");
        } catch (UnsatisfiedLinkError e) {
        }
    }

    public ImageFilterTask(CropImageView view, Uri image, FilterType filterType) {
        imageUri = image;
        this.filterType = filterType;
        viewRef = new WeakReference<>(view);
        context = view.getContext();
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // On screens with density above 1, the target is the pixel size divided by the density.
        // Example: density 2.625 and a width of 1080 pixels give (int)(1080 / 2.625) = 411. At
        // density 1 or below, the full pixel size is used.
        double densityAdjustedSampleSize = displayMetrics.density > 1 ? 1f / displayMetrics.density : 1d;
        this.targetWidth = (int)(displayMetrics.widthPixels*densityAdjustedSampleSize);
        this.targetHeight = (int) (displayMetrics.heightPixels*densityAdjustedSampleSize);
    }

    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public FilterTaskResult doInBackground(Void... params) {
        try {
            // Cancellation is checked before decoding and again before orienting. A cancelled task
            // returns null, which onPostExecute ignores.
            if (isCancelled()) {
                return null;
            }
            ThemePhotoBitmapUtils.DecodeResult decodeResult = ThemePhotoBitmapUtils.decodeBitmap(
                    context, imageUri, targetWidth, targetHeight);

            if (isCancelled()) {
                return null;
            }

            ThemePhotoBitmapUtils.OrientResult orientationResult =
                    ThemePhotoBitmapUtils.orientBitmap(decodeResult.bitmap, context, imageUri);

            int width = orientationResult.bitmap.getWidth();
            int height = orientationResult.bitmap.getHeight();

            EInkImageFilter filter = EInkImageFilter.create();
            OutputSettings settings = new OutputSettings(
                    width, height, OutputFormat.BACKGROUND);
            FilterResult result = filter.apply(
                    orientationResult.bitmap, filterType, false, false, settings);

            // The third and fourth constructor arguments here are the decode sample size and the
            // rotation. They are stored in the fields named sourceWidth and sourceHeight.
            return new FilterTaskResult(imageUri, orientationResult.bitmap,
                    decodeResult.sampleSize, orientationResult.rotation, result.getPreview());
        } catch (Exception e) {
            return new FilterTaskResult(imageUri, e);
        }
    }

    @Override
    public void onPostExecute(FilterTaskResult result) {
        // The source bitmap is recycled only when it was not handed to the view. A delivered
        // bitmap then belongs to the view.
        if (result != null) {
            boolean completeCompleted = false;
            if (!isCancelled()) {
                CropImageView view = viewRef.get();
                if (view != null) {
                    completeCompleted = true;
                    view.onFilterTaskComplete(result);
                }
            }
            if (!completeCompleted && result.sourceBitmap != null) {
                result.sourceBitmap.recycle();
            }
        }
    }

    /**
     * Holds either a success result (bitmaps, sample size, rotation) or an error result, where
     * only uri and exception are set.
     */
    public static final class FilterTaskResult {
        public final Uri uri;
        public final Bitmap sourceBitmap;
        public final int sourceWidth;
        public final int sourceHeight;
        public final Exception exception;
        public final Bitmap previewBitmap;

        public FilterTaskResult(Uri uri, Bitmap sourceBitmap, int sourceWidth,
                         int sourceHeight, Bitmap previewBitmap) {
            this.uri = uri;
            this.sourceBitmap = sourceBitmap;
            this.sourceWidth = sourceWidth;
            this.sourceHeight = sourceHeight;
            this.exception = null;
            this.previewBitmap = previewBitmap;
        }

        /**
         * The error form: bitmaps are null, the numeric fields are 0, and exception holds the
         * cause.
         */
        public FilterTaskResult(Uri uri, Exception error) {
            this.uri = uri;
            this.sourceBitmap = null;
            this.sourceWidth = 0;
            this.sourceHeight = 0;
            this.exception = error;
            this.previewBitmap = null;
        }
    }
}
