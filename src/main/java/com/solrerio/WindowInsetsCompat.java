/*
 * Wraps a platform window-insets object, stored as a plain Object, and forwards inset queries and
 * edits to it. Each call casts to WindowInsets only on API levels that have the needed method,
 * KITKAT_WATCH or LOLLIPOP for isConsumed, and returns 0, false or null on older ones. Edits
 * return a new wrapper around the object the platform returns, and wrap and unwrap pass null
 * through.
 */
package com.solrerio;

import android.os.Build;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    /**
     * Held as Object so no WindowInsets type is used outside the version checks; the constructor
     * accepts null.
     */
    public final Object platformInsets;

    public WindowInsetsCompat(Object obj) {
        this.platformInsets = obj;
    }

    /**
     * A null input gives null, not a wrapper around null.
     */
    public static WindowInsetsCompat wrap(Object obj) {
        if (obj == null) {
            return null;
        }
        return new WindowInsetsCompat(obj);
    }

    public static Object unwrap(WindowInsetsCompat windowInsetsCompat) {
        if (windowInsetsCompat == null) {
            return null;
        }
        return windowInsetsCompat.platformInsets;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        // Below KITKAT_WATCH the result is null, so callers must handle a missing wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return new WindowInsetsCompat(((WindowInsets) this.platformInsets).consumeSystemWindowInsets());
        }
        return null;
    }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return new WindowInsetsCompat(((WindowInsets) this.platformInsets).replaceSystemWindowInsets(left, top, right, bottom));
        }
        return null;
    }

    /**
     * Each inset getter reports 0 below KITKAT_WATCH.
     */
    public int getSystemWindowInsetBottom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return ((WindowInsets) this.platformInsets).getSystemWindowInsetBottom();
        }
        return 0;
    }

    public int getSystemWindowInsetLeft() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return ((WindowInsets) this.platformInsets).getSystemWindowInsetLeft();
        }
        return 0;
    }

    public int getSystemWindowInsetRight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return ((WindowInsets) this.platformInsets).getSystemWindowInsetRight();
        }
        return 0;
    }

    public int getSystemWindowInsetTop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return ((WindowInsets) this.platformInsets).getSystemWindowInsetTop();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a WindowInsetsCompat.
        if (obj == null || WindowInsetsCompat.class != obj.getClass()) {
            return false;
        }
        WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) obj;
        Object insets = this.platformInsets;
        // Two wrappers around null are equal; otherwise equality is the wrapped object's own.
        if (insets == null) {
            if (windowInsetsCompat.platformInsets != null) {
                return false;
            }
            return true;
        }
        return insets.equals(windowInsetsCompat.platformInsets);
    }

    public boolean hasSystemWindowInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return ((WindowInsets) this.platformInsets).hasSystemWindowInsets();
        }
        return false;
    }

    public boolean isConsumed() {
        // isConsumed needs LOLLIPOP, a higher level than the other calls, and reports false below
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ((WindowInsets) this.platformInsets).isConsumed();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: null insets hash to 0, otherwise the wrapped object's hash is used.
        Object insets = this.platformInsets;
        if (insets == null) {
            return 0;
        }
        return insets.hashCode();
    }
}
