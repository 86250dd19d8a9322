/*
 * Base class whose onScroll does nothing, so subclasses override only what they need.
 */
package com.solrerio;

import com.google.android.material.shape.ShapePath;

public class GestureListenerAdapter {
    public void onScroll(float first, float second, ShapePath target) {
    }
}
