package com.portfolio.platform.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The large picker of the app's dialogs (goal, time, height and weight): the platform picker,
 * with its Formatter and its two-digit formatter, showing values through the formatter or the
 * displayed values it is given.
 */
public class NumberPickerLarge extends android.widget.NumberPicker {
    public NumberPickerLarge(Context context) {
        super(context);
    }

    public NumberPickerLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerLarge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
