/*
 * Declares tinting by a single color, by a ColorStateList, or by the PorterDuff blend mode.
 */
package com.solrerio;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface Tintable {
    void setTint(int color);

    void setTintList(ColorStateList tints);

    void setTintMode(PorterDuff.Mode tintMode);
}
