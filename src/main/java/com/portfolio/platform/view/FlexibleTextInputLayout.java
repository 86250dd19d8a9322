/*
 * A Material text input layout that takes its hint color and typeface from two theme style names
 * in XML attributes. loadAttributes stores the names, calls applyStyle only when at least one is
 * non-empty, and then sets elevation to zero. applyStyle resolves each name through the theme
 * manager and changes only the properties whose lookup returned a value.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solrerio.Styleable;
import com.google.android.material.textfield.TextInputLayout;
import com.portfolio.platform.manager.ThemeManager;

public final class FlexibleTextInputLayout extends TextInputLayout {
    public String colorStyleName = "";
    public String fontStyleName = "";

    public FlexibleTextInputLayout(Context context) {
        super(context);
        loadAttributes(null);
    }

    public FlexibleTextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadAttributes(attributeSet);
    }

    public FlexibleTextInputLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        loadAttributes(attributeSet);
    }

    public final void loadAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, Styleable.FlexibleTextInputLayout);
            // Index 0 holds the color style name and index 1 the font style name; a null from
            // getString becomes an empty string.
            String colorStyle = typedArray.getString(0);
            if (colorStyle == null) {
                colorStyle = "";
            }
            colorStyleName = colorStyle;
            String fontStyle = typedArray.getString(1);
            if (fontStyle == null) {
                fontStyle = "";
            }
            fontStyleName = fontStyle;
            typedArray.recycle();
        }
        // Without attributes both names are empty, so no lookup happens and only the elevation is
        // changed.
        if (!TextUtils.isEmpty(colorStyleName) || !TextUtils.isEmpty(fontStyleName)) {
            applyStyle(colorStyleName, fontStyleName);
        }
        setElevation(0.0f);
    }

    public final void applyStyle(String colorStyle, String fontStyle) {
        String color = ThemeManager.Companion.getInstance().getStyleValue(colorStyle);
        Typeface typeface = ThemeManager.Companion.getInstance().getTypeface(fontStyle);
        if (color != null) {
            // A single-color state list gives the hint the same color in every state, focused or
            // not; Color.parseColor throws IllegalArgumentException on an unparseable value.
            setDefaultHintTextColor(ColorStateList.valueOf(Color.parseColor(color)));
        }
        if (typeface != null) {
            // A null typeface leaves the layout's current typeface in place.
            setTypeface(typeface);
        }
    }
}
