/*
 * Adapts an ImageView's image matrix as an animatable Property: get copies the view's current
 * matrix into one reused Matrix, and set pushes a matrix back to the view.
 */
package com.solrerio;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {
    public final Matrix scratchMatrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Matrix get(ImageView imageView) {
        // Every call overwrites and returns the same scratch matrix, so a caller keeping the
        // result sees it change on the next get.
        this.scratchMatrix.set(imageView.getImageMatrix());
        return this.scratchMatrix;
    }

    @Override
    public void set(ImageView imageView, Matrix matrix) {
        imageView.setImageMatrix(matrix);
    }
}
