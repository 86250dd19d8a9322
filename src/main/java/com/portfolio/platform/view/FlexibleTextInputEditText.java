/*
 * A Material text input field whose text, hint and link colors and typeface come from two theme
 * style names in XML attributes. loadAttributes stores the names and calls applyStyle, which
 * resolves them through the theme manager; elevation is then cleared. Without attributes both
 * names stay empty and only the elevation changes.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solrerio.Styleable;
import com.google.android.material.textfield.TextInputEditText;
import com.portfolio.platform.manager.ThemeManager;

public final class FlexibleTextInputEditText extends TextInputEditText {

    public String fontStyleName = "";
    public String textColorName = "";

    public FlexibleTextInputEditText(Context context) {
        super(context);
        loadAttributes(null);
    }

    public FlexibleTextInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadAttributes(attributeSet);
    }

    public FlexibleTextInputEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        loadAttributes(attributeSet);
    }

    public final void loadAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, Styleable.FlexibleTextInputEditText);
            // Index 0 holds the color style name and index 1 the font style name; absent
            // attributes become empty strings.
            String colorStyle = typedArray.getString(0);
            if (colorStyle == null) {
                colorStyle = "";
            }
            textColorName = colorStyle;
            String fontStyle = typedArray.getString(1);
            if (fontStyle == null) {
                fontStyle = "";
            }
            fontStyleName = fontStyle;
            typedArray.recycle();
        }
        // Skipped when neither name is set, so the field keeps its default colors and typeface.
        if (!TextUtils.isEmpty(textColorName) || !TextUtils.isEmpty(fontStyleName)) {
            applyStyle(textColorName, fontStyleName);
        }
        setElevation(0.0f);
    }

    public final void applyStyle(String colorStyle, String fontStyle) {
        String color = ThemeManager.Companion.getInstance().getStyleValue(colorStyle);
        Typeface typeface = ThemeManager.Companion.getInstance().getTypeface(fontStyle);
        // One resolved color drives text, hint and link colors together; a null lookup leaves all
        // three at their current values, and an unparseable value makes Color.parseColor throw
        // IllegalArgumentException.
        if (color != null) {
            setTextColor(Color.parseColor(color));
            setHintTextColor(Color.parseColor(color));
            setLinkTextColor(Color.parseColor(color));
        }
        // A null typeface keeps the current one, so a font name can be given without a color and
        // the reverse.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
