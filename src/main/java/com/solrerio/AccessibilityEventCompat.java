/*
 * Gates access to an AccessibilityEvent's content change types on the running API level. Before
 * KitKat the getter returns 0 and the setter does nothing.
 */
package com.solrerio;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventCompat {
    public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return accessibilityEvent.getContentChangeTypes();
        }
        // Content change types do not exist before KitKat, so 0 stands for no change types.
        return 0;
    }

    public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            accessibilityEvent.setContentChangeTypes(i);
        }
    }
}
