package com.solrerio;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/** Tooltip set on views below API 26, handed on to AppCompat's TooltipCompat. */
public final class TooltipFallbackHelper {
    private TooltipFallbackHelper() {
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        TooltipCompat.setTooltipText(view, tooltipText);
    }
}
