/*
 * Animates a crop view between two captured states. The caller records the start state, changes
 * the crop window and image matrix, records the end state, and then starts this animation on the
 * image view. On each frame it blends the crop rectangle, the eight bound coordinates and the nine
 * matrix values linearly by the interpolated time, and pushes the results into the overlay and the
 * image view. setStartState must run before setEndState because it also resets the animation. When
 * the animation ends, the listener clears it from the image view.
 */
package com.solrerio;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.portfolio.platform.uirenew.customview.imagecropper.CropOverlayView;

public final class CropImageAnimation extends Animation implements Animation.AnimationListener {
    /**
     * The animated buffers are scratch space reused on every frame, so applyTransformation
     * allocates nothing; the start and end fields hold the two captured states.
     */
    public final float[] animatedMatrix = new float[9];
    public final float[] animatedPoints = new float[8];
    public final RectF animatedRect = new RectF();
    public final CropOverlayView cropOverlayView;
    public final float[] endMatrix = new float[9];
    public final float[] endPoints = new float[8];
    public final RectF endRect = new RectF();
    public final ImageView imageView;
    public final float[] startMatrix = new float[9];
    public final float[] startPoints = new float[8];
    public final RectF startRect = new RectF();

    public CropImageAnimation(ImageView imageView, CropOverlayView cropOverlayView) {
        this.imageView = imageView;
        this.cropOverlayView = cropOverlayView;
        setDuration(300L);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    /**
     * Calls reset() first so that a reused instance starts again from time zero. It copies exactly
     * eight floats, so boundPoints needs at least eight entries, and it takes the overlay's
     * current crop window as the start rectangle.
     */
    public void setStartState(float[] boundPoints, Matrix imageMatrix) {
        reset();
        System.arraycopy(boundPoints, 0, this.startPoints, 0, 8);
        this.startRect.set(this.cropOverlayView.getCropWindowRect());
        imageMatrix.getValues(this.startMatrix);
    }

    public void setEndState(float[] boundPoints, Matrix imageMatrix) {
        System.arraycopy(boundPoints, 0, this.endPoints, 0, 8);
        this.endRect.set(this.cropOverlayView.getCropWindowRect());
        imageMatrix.getValues(this.endMatrix);
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        RectF rect = this.animatedRect;
        float startLeft = this.startRect.left;
        // Linear blend: with a start left of 10, an end left of 50 and interpolatedTime 0.25, left
        // becomes 10 + 40 * 0.25 = 20.
        rect.left = startLeft + ((this.endRect.left - startLeft) * interpolatedTime);
        float startTop = this.startRect.top;
        rect.top = startTop + ((this.endRect.top - startTop) * interpolatedTime);
        float startRight = this.startRect.right;
        rect.right = startRight + ((this.endRect.right - startRight) * interpolatedTime);
        float startBottom = this.startRect.bottom;
        rect.bottom = startBottom + ((this.endRect.bottom - startBottom) * interpolatedTime);
        this.cropOverlayView.setCropWindowRect(rect);
        for (int i = 0; i < this.animatedPoints.length; i++) {
            float[] points = this.animatedPoints;
            float[] start = this.startPoints;
            points[i] = start[i] + ((this.endPoints[i] - start[i]) * interpolatedTime);
        }
        this.cropOverlayView.setBounds(this.animatedPoints, this.imageView.getWidth(), this.imageView.getHeight());
        int j = 0;
        while (j < this.animatedMatrix.length) {
            float[] values = this.animatedMatrix;
            float[] start = this.startMatrix;
            values[j] = start[j] + ((this.endMatrix[j] - start[j]) * interpolatedTime);
            j++;
        }
        // Reuses the view's existing matrix object and overwrites all nine of its values, then
        // passes it back through setImageMatrix so the view takes up the change.
        Matrix imageMatrix = this.imageView.getImageMatrix();
        imageMatrix.setValues(this.animatedMatrix);
        this.imageView.setImageMatrix(imageMatrix);
        this.imageView.invalidate();
        this.cropOverlayView.invalidate();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.imageView.clearAnimation();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
