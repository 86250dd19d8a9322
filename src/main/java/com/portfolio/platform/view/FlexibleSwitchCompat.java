/*
 * A switch whose track is tinted from two theme colors named in XML attributes: the thumb style's
 * color for the unchecked state and the track style's color for every other state. loadAttributes
 * stores the three names, then calls applyTrackColor and sets elevation to zero. The background
 * name only gates tinting; its value is never looked up.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;
import com.solrerio.Styleable;
import com.portfolio.platform.manager.ThemeManager;

public final class FlexibleSwitchCompat extends androidx.appcompat.widget.SwitchCompat {
    /**
     * Empty means not set; applyTrackColor needs all three names non-empty before it tints
     * anything.
     */
    public String backgroundColorName = "";
    public String thumbColorName = "";
    public String trackColorName = "";

    public FlexibleSwitchCompat(Context context) {
        super(context);
        loadAttributes(null);
    }

    public FlexibleSwitchCompat(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadAttributes(attributeSet);
    }

    public FlexibleSwitchCompat(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        loadAttributes(attributeSet);
    }

    public final void loadAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, Styleable.FlexibleSwitchCompat);
            // Index 2 holds the track style, 1 the thumb style and 0 the background style; absent
            // attributes become empty strings.
            String trackStyle = typedArray.getString(2);
            if (trackStyle == null) {
                trackStyle = "";
            }
            trackColorName = trackStyle;
            String thumbStyle = typedArray.getString(1);
            if (thumbStyle == null) {
                thumbStyle = "";
            }
            thumbColorName = thumbStyle;
            String backgroundStyle = typedArray.getString(0);
            if (backgroundStyle == null) {
                backgroundStyle = "";
            }
            backgroundColorName = backgroundStyle;
            typedArray.recycle();
        }
        // Also runs when no attributes were given, but the names are then empty and the track
        // keeps its default tint.
        applyTrackColor();
        setElevation(0.0f);
    }

    public final void applyTrackColor() {
        if (!TextUtils.isEmpty(trackColorName) && !TextUtils.isEmpty(thumbColorName) && !TextUtils.isEmpty(backgroundColorName)) {
            String trackColor = ThemeManager.Companion.getInstance().getStyleValue(trackColorName);
            String thumbColor = ThemeManager.Companion.getInstance().getStyleValue(thumbColorName);
            // Both names must also resolve to non-empty values; if either lookup returns nothing,
            // the track is left as is.
            if (!TextUtils.isEmpty(trackColor) && !TextUtils.isEmpty(thumbColor)) {
                // If the thumb style resolves to "#CCCCCC" and the track style to "#00AA00", the
                // track shows grey when off and green when on.
                int uncheckedColor = Color.parseColor(thumbColor);
                int checkedColor = Color.parseColor(trackColor);
                // First entry matches the unchecked state, the empty one every other state
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842912}, new int[0]}, new int[]{uncheckedColor, checkedColor});
                DrawableCompat.setTintList(getTrackDrawable(), colorStateList);
                getBackground();
            }
        }
    }
}
