/*
 * Exposes a drawable's alpha as an Integer property. On KitKat and later it reads the alpha
 * straight from the drawable; on older versions it remembers each value it sets in a weak map
 * keyed by drawable.
 */
package com.solrerio;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();
    /**
     * The drawables are weak keys, so an entry disappears once its drawable is otherwise
     * unreachable.
     */
    public final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<>();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return drawable.getAlpha();
        }
        if (this.alphaMap.containsKey(drawable)) {
            return this.alphaMap.get(drawable);
        }
        // Below KitKat, a drawable whose alpha was never set through this property reads as fully
        // opaque, 255.
        return 255;
    }

    @Override
    public void set(Drawable drawable, Integer num) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.alphaMap.put(drawable, num);
        }
        drawable.setAlpha(num);
    }
}
