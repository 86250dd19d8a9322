package com.portfolio.platform.uirenew.customview.imagecropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrerio.ImageFilterTask;
import com.solrerio.imagefilters.FilterType;

/**
 * Shows a photo, filtered, with a square crop window over it. The photo is decoded (scaled down
 * and turned upright) and filtered off the main thread by ImageFilterTask; the crop window is
 * reported in the pixels of the full-size upright photo.
 */
public class CropImageView extends FrameLayout {

    public interface OnSetImageUriCompleteListener {
        /** error is null when the photo was loaded. */
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnSetCropOverlayReleasedListener {
        /** rect is the crop window in the full-size upright photo's pixels. */
        void onCropOverlayReleased(Rect rect);
    }

    private final ImageView imageView;
    private final CropOverlayView cropOverlayView;
    private final Matrix imageMatrix = new Matrix();
    private ImageFilterTask filterTask;
    private Bitmap initializeBitmap;
    private int loadedSampleSize = 1;
    private int rotatedDegrees;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnSetCropOverlayReleasedListener onSetCropOverlayReleasedListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropOverlayView = new CropOverlayView(context);
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropOverlayView.setCropWindowListener(new CropOverlayView.CropWindowListener() {
            @Override
            public void onCropWindowReleased() {
                OnSetCropOverlayReleasedListener listener = onSetCropOverlayReleasedListener;
                if (listener != null) {
                    float[] points = getCropPoints();
                    listener.onCropOverlayReleased(new Rect(Math.round(points[0]), Math.round(points[1]),
                            Math.round(points[4]), Math.round(points[5])));
                }
            }
        });
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.onSetImageUriCompleteListener = listener;
    }

    public void setOnSetCropOverlayReleasedListener(OnSetCropOverlayReleasedListener listener) {
        this.onSetCropOverlayReleasedListener = listener;
    }

    public void clearListeners() {
        this.onSetImageUriCompleteListener = null;
        this.onSetCropOverlayReleasedListener = null;
    }

    /** The decoded, upright photo before any filter; null until loadImage has finished. */
    public Bitmap getInitializeBitmap() {
        return initializeBitmap;
    }

    /** The degrees the photo was turned by to stand upright. */
    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    /**
     * Loads the photo at uri and shows it with filterType applied; the result reaches the
     * OnSetImageUriCompleteListener. A load still running is cancelled.
     */
    public void loadImage(Uri uri, FilterType filterType) {
        if (filterTask != null) {
            filterTask.cancel(true);
        }
        filterTask = new ImageFilterTask(this, uri, filterType);
        filterTask.execute();
    }

    /** Called by ImageFilterTask on the main thread when the photo is decoded and filtered. */
    public void onFilterTaskComplete(ImageFilterTask.FilterTaskResult result) {
        filterTask = null;
        if (result.exception == null) {
            initializeBitmap = result.sourceBitmap;
            // ImageFilterTask hands the decode's sample size and rotation in these two fields.
            loadedSampleSize = Math.max(1, result.sourceWidth);
            rotatedDegrees = result.sourceHeight;
            imageView.setImageBitmap(result.previewBitmap);
            applyImageMatrix(true);
        }
        OnSetImageUriCompleteListener listener = onSetImageUriCompleteListener;
        if (listener != null) {
            listener.onSetImageUriComplete(this, result.uri, result.exception);
        }
    }

    /** Shows bitmap (the same size as the loaded photo, e.g. filtered) in place of the current one. */
    public void updateImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        applyImageMatrix(false);
    }

    /**
     * The crop window's four corners (top-left, top-right, bottom-right, bottom-left, as x,y
     * pairs) in the pixels of the full-size upright photo.
     */
    public float[] getCropPoints() {
        RectF window = cropOverlayView.getCropWindowRect();
        float[] points = {window.left, window.top, window.right, window.top,
                window.right, window.bottom, window.left, window.bottom};
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        inverse.mapPoints(points);
        for (int i = 0; i < points.length; i++) {
            points[i] *= loadedSampleSize;
        }
        return points;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            applyImageMatrix(true);
        }
    }

    /** Fits the loaded photo centred into this view and tells the crop window where it lies. */
    private void applyImageMatrix(boolean resetCropWindow) {
        int width = getWidth();
        int height = getHeight();
        if (initializeBitmap == null || width == 0 || height == 0) {
            return;
        }
        float bitmapWidth = initializeBitmap.getWidth();
        float bitmapHeight = initializeBitmap.getHeight();
        float scale = Math.min(width / bitmapWidth, height / bitmapHeight);
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((width - bitmapWidth * scale) / 2f, (height - bitmapHeight * scale) / 2f);
        imageView.setImageMatrix(imageMatrix);
        if (resetCropWindow) {
            cropOverlayView.setCropWindowRect(new RectF());
        }
        float[] bounds = {0f, 0f, bitmapWidth, 0f, bitmapWidth, bitmapHeight, 0f, bitmapHeight};
        imageMatrix.mapPoints(bounds);
        cropOverlayView.setBounds(bounds, width, height);
    }
}
