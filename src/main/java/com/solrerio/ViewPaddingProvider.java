/*
 * Exposes a scale, an enabled flag, a background setter and a setter for padding on four sides.
 */
package com.solrerio;

import android.graphics.drawable.Drawable;

public interface ViewPaddingProvider {

    float getScale();

    boolean isEnabled();

    void setBackground(Drawable drawable);

    void setPadding(int left, int top, int right, int bottom);
}
