/*
 * Wraps a pointer icon held as a plain Object; getSystemIcon fills it only on Android N and later,
 * where PointerIcon exists, and holds null on older versions.
 */
package com.solrerio;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconWrapper {
    public Object mPointerIcon;

    public PointerIconWrapper(Object pointerIcon) {
        this.mPointerIcon = pointerIcon;
    }

    public static PointerIconWrapper getSystemIcon(Context context, int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new PointerIconWrapper(PointerIcon.getSystemIcon(context, style));
        }
        return new PointerIconWrapper(null);
    }

    public Object getPointerIcon() {
        return this.mPointerIcon;
    }
}
