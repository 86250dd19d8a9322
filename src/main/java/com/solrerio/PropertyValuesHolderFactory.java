/*
 * Builds a PropertyValuesHolder that moves a PointF property along a Path.
 */
package com.solrerio;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

public class PropertyValuesHolderFactory {
    public static PropertyValuesHolder createPathHolder(Property<?, PointF> property, Path path) {
        // Lollipop and newer animate along the path directly. Older versions animate a fraction
        // from 0 to 1 through a PathAnimatorProperty that wraps the property and the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PropertyValuesHolder.ofObject(property, null, path);
        }
        return PropertyValuesHolder.ofFloat(new PathAnimatorProperty(property, path), 0.0f, 1.0f);
    }
}
