package com.solrerio;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompatHelper {
    public static int getAbsoluteGravity(int i, int i2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Gravity.getAbsoluteGravity(i, i2);
        }
        // Before API 17 there is no layout direction. The mask clears the relative flag, so START
        // reduces to LEFT and END to RIGHT.
        return i & ~Gravity.RELATIVE_LAYOUT_DIRECTION;
    }

    public static void apply(int i, int i2, int i3, Rect rect, Rect rect2, int i4) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Gravity.apply(i, i2, i3, rect, rect2, i4);
        } else {
            // The older overload has no layout direction parameter, so i4 is ignored here.
            Gravity.apply(i, i2, i3, rect, rect2);
        }
    }
}
