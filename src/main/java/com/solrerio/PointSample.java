/*
 * Immutable sample of one point: its integer index and its float x and y coordinates.
 */
package com.solrerio;

public class PointSample {
    public final int index;
    public final float x;
    public final float y;

    public PointSample(int index, float x, float y) {
        this.index = index;
        this.x = x;
        this.y = y;
    }
}
