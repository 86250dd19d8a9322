package com.solrerio;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Right-to-left checks for the app's current locale.
 */
public final class LayoutDirectionUtils {
    private LayoutDirectionUtils() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Lays out and writes a text field right to left when the locale reads so.
     */
    public static void applyLayoutDirection(TextView view, Context context) {
        if (isRtl(context)) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            view.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }
}
