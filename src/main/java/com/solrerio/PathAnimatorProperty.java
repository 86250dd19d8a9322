/*
 * A Float animation property that maps a fraction to a point on a Path and writes that point
 * through a wrapped PointF property. For example, a path of length 200 at fraction 0.25 is placed
 * 50 units along the path.
 */
package com.solrerio;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimatorProperty<T> extends Property<T, Float> {
    public float currentFraction;
    public final float[] tempPosition = new float[2];
    public final PointF tempPoint = new PointF();
    public final PathMeasure pathMeasure;
    public final float pathLength;
    public final Property<T, PointF> positionProperty;

    public PathAnimatorProperty(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        this.positionProperty = property;
        this.pathMeasure = new PathMeasure(path, false);
        // The length is measured once, so later changes to the Path are not reflected.
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    public void set(T t, Float f) {
        this.currentFraction = f.floatValue();
        // PathMeasure pins the distance to between 0 and the length, so fractions outside 0..1
        // stop at the path's ends.
        this.pathMeasure.getPosTan(((float) f.floatValue()) * this.pathLength, this.tempPosition, null);
        PointF pointF = this.tempPoint;
        float[] fArr = this.tempPosition;
        pointF.x = fArr[0];
        pointF.y = fArr[1];
        // The same PointF instance is passed on every call, so a receiver that stores it will see
        // it change.
        this.positionProperty.set(t, pointF);
    }

    @Override
    public Float get(T t) {
        // Returns the last fraction set, not a value read from the target.
        return Float.valueOf(this.currentFraction);
    }
}
