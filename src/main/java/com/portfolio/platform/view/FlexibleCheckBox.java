/*
 * Builds a checkbox whose box is tinted with two theme colours: one for the unchecked state and
 * one for every other state. Style names come from layout attributes or, for the checked colour,
 * from setEnableColor. Each path ends in updateButtonTint, which resolves both names through
 * ThemeManager and installs a ColorStateList only when both resolve to non-empty values.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.Styleable;
import com.portfolio.platform.manager.ThemeManager;

public final class FlexibleCheckBox extends AppCompatCheckBox {
    /**
     * Field initializers run after the superclass constructor and before applyAttributes, so both
     * names start as "".
     */
    public String uncheckedColorStyle = "";
    public String checkedColorStyle = "";

    public FlexibleCheckBox(Context context) {
        super(context);
        applyAttributes(null);
    }

    public FlexibleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public FlexibleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    /**
     * Apply styles
     */
    public final void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // get custom attributes
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.FlexibleCheckBox);
            // Index 0 is the unchecked colour name and index 1 the checked one; a missing
            // attribute's null becomes "".
            uncheckedColorStyle = typedArray.getString(0);
            if (uncheckedColorStyle == null) {
                uncheckedColorStyle = "";
            }
            checkedColorStyle = typedArray.getString(1);
            if (checkedColorStyle == null) {
                checkedColorStyle = "";
            }
            typedArray.recycle();

        }
        updateButtonTint();
    }

    /**
     * update button tint
     */
    public final void updateButtonTint() {
        // Any empty name or empty resolved value returns early and keeps the current tint, so both
        // names are required before any tint is set.
        if (TextUtils.isEmpty(uncheckedColorStyle)) {
            return;
        }
        if (TextUtils.isEmpty(checkedColorStyle)) {
            return;
        }
        String checkedStringColor = ThemeManager.Companion.getInstance().getStyleValue(checkedColorStyle);
        String uncheckedStringColor = ThemeManager.Companion.getInstance().getStyleValue(uncheckedColorStyle);
        if (TextUtils.isEmpty(checkedStringColor)) {
            return;
        }
        if (TextUtils.isEmpty(uncheckedStringColor)) {
            return;
        }
        // ColorStateList uses the first matching entry, so order matters. The negated
        // state_checked matches only unchecked states, and the empty set catches the rest. A
        // checked box fails the first entry and gets the checked colour.
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{}  // any other state
        };
        // Colours line up with states by index. parseColor throws IllegalArgumentException on text
        // it cannot read as a colour.
        final int[] colors = new int[]{Color.parseColor(uncheckedStringColor), Color.parseColor(checkedStringColor)};

        final ColorStateList colorList = new ColorStateList(states, colors);
        setButtonTintList(colorList);
    }

    /**
     * Enable color style
     *
     * @param color color style
     */
    public final void setEnableColor(String color) {
        Intrinsics.checkParameterIsNotNull(color, "color");
        // Only the checked colour name is replaced. If no unchecked name is set, updateButtonTint
        // returns without changing the tint.
        checkedColorStyle = color;
        updateButtonTint();
    }
}
