/*
 * Records a path as a list of line and arc operations and replays them into an android Path later.
 * lineTo and arcTo each append an operation and move currentX/currentY to where that segment ends.
 * moveTo resets the start and current points and drops every recorded operation. applyTo replays
 * the operations in order; each segment is added in untransformed coordinates and then mapped
 * through the given matrix.
 */
package com.solrerio;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
    public final List<PathOperation> operations;
    public float startX;
    public float startY;
    public float currentX;
    public float currentY;

    public static abstract class PathOperation {
        /**
         * Scratch matrix owned by the operation. applyTo overwrites it with the inverse of the
         * matrix it is given.
         */
        public final Matrix matrix = new Matrix();

        public abstract void applyTo(Matrix matrix, Path path);
    }

    public static class ArcOperation extends PathOperation {
        public static final RectF tempRect = new RectF();
        public float left;
        public float top;
        public float right;
        public float bottom;
        public float startAngle;
        public float sweepAngle;

        public ArcOperation(float f, float f2, float f3, float f4) {
            this.left = f;
            this.top = f2;
            this.right = f3;
            this.bottom = f4;
        }

        @Override
        public void applyTo(Matrix matrix, Path path) {
            Matrix matrix2 = this.matrix;
            // The inverse takes the path built so far back to untransformed space, the segment is
            // added there, and the whole path is transformed forward again. For example, under a
            // scale by 2, lineTo(10, 0) ends at (20, 0) in the final path.
            matrix.invert(matrix2);
            path.transform(matrix2);
            tempRect.set(this.left, this.top, this.right, this.bottom);
            // false joins the arc to the current point with a line instead of starting a new
            // contour.
            path.arcTo(tempRect, this.startAngle, this.sweepAngle, false);
            path.transform(matrix);
        }
    }

    public static class LineOperation extends PathOperation {
        public float x;
        public float y;

        public static float setX(LineOperation lineOperation, float x) {
            lineOperation.x = x;
            return x;
        }

        public static float setY(LineOperation lineOperation, float y) {
            lineOperation.y = y;
            return y;
        }

        @Override
        public void applyTo(Matrix matrix, Path path) {
            Matrix matrix2 = this.matrix;
            matrix.invert(matrix2);
            path.transform(matrix2);
            path.lineTo(this.x, this.y);
            path.transform(matrix);
        }
    }

    public PathBuilder() {
        // The list must exist before moveTo runs, because moveTo clears it.
        this.operations = new ArrayList();
        moveTo(0.0f, 0.0f);
    }

    public void lineTo(float f, float f2) {
        LineOperation lineOperation = new LineOperation();
        LineOperation.setX(lineOperation, f);
        LineOperation.setY(lineOperation, f2);
        this.operations.add(lineOperation);
        this.currentX = f;
        this.currentY = f2;
    }

    public void arcTo(float f, float f2, float f3, float f4, float f5, float f6) {
        ArcOperation arcOperation = new ArcOperation(f, f2, f3, f4);
        arcOperation.startAngle = f5;
        arcOperation.sweepAngle = f6;
        this.operations.add(arcOperation);
        // Computes the oval's center and half-sizes, then the end point at angle startAngle +
        // sweepAngle. For example, arcTo(0, 0, 100, 50, 0, 90) gives center (50, 25), radii 50 and
        // 25 and an angle of 90 degrees, so the current point becomes about (50, 50).
        float f7 = (f + f3) * 0.5f;
        float f8 = (f4 + f2) * 0.5f;
        float f9 = (f3 - f) / 2.0f;
        float f10 = (f4 - f2) / 2.0f;
        double radians = Math.toRadians((double) (f5 + f6));
        this.currentX = f7 + (((float) Math.cos(radians)) * f9);
        this.currentY = f8 + (((float) Math.sin(radians)) * f10);
    }

    public void applyTo(Matrix matrix, Path path) {
        int size = this.operations.size();
        for (int i = 0; i < size; i++) {
            this.operations.get(i).applyTo(matrix, path);
        }
    }

    public void moveTo(float f, float f2) {
        this.startX = f;
        this.startY = f2;
        this.currentX = f;
        this.currentY = f2;
        // A moveTo after drawing discards every earlier segment, so the builder holds only one
        // contour at a time.
        this.operations.clear();
    }
}
