/*
 * Sets a view's tooltip natively on API 26 (O) and later, and through AppCompat's TooltipCompat on
 * older versions.
 */
package com.solrerio;

import android.os.Build;
import android.view.View;

public class TooltipCompat {
    public static void setTooltip(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(charSequence);
        } else {
            androidx.appcompat.widget.TooltipCompat.setTooltipText(view, charSequence);
        }
    }
}
