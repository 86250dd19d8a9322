/*
 * A progress bar whose background and progress tints come from theme style names in XML, falling
 * back to "surface" and "primaryText" when an attribute is absent. loadAttributes resolves both
 * names to color strings through the theme manager, stores them, and applyColors parses each into
 * a single-color tint list. Without attributes nothing is read and the default tints stay.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.solrerio.Styleable;
import com.portfolio.platform.manager.ThemeManager;

public final class FlexibleProgressBar extends ProgressBar {
    /**
     * Both fields hold resolved color strings, not style names; null means the lookup returned
     * nothing or no attributes were given, and applyColors then skips that tint.
     */
    public String backgroundColorName;
    public String progressColorName;

    public FlexibleProgressBar(Context context) {
        super(context);
        loadAttributes(null);
    }

    public FlexibleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadAttributes(attributeSet);
    }

    public FlexibleProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        loadAttributes(attributeSet);
    }

    public final void applyColors() {
        if (backgroundColorName != null) {
            // Color.parseColor throws IllegalArgumentException if a stored string is not a color.
            setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(backgroundColorName)));
        }
        if (progressColorName != null) {
            setProgressTintList(ColorStateList.valueOf(Color.parseColor(progressColorName)));
        }
    }

    public final void loadAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, Styleable.FlexibleProgressBar);
            String backgroundStyle = typedArray.getString(0);
            if (backgroundStyle == null) {
                backgroundStyle = "surface";
            }
            String progressStyle = typedArray.getString(1);
            if (progressStyle == null) {
                progressStyle = "primaryText";
            }
            backgroundColorName = ThemeManager.Companion.getInstance().getStyleValue(backgroundStyle);
            progressColorName = ThemeManager.Companion.getInstance().getStyleValue(progressStyle);
            applyColors();
            typedArray.recycle();
        }
    }
}
