/*
 * Contract for views whose compound drawables accept a tint color list and a PorterDuff blending
 * mode.
 */
package com.solrerio;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportCompoundDrawablesTintable {
    void setSupportCompoundDrawablesTintList(ColorStateList colorStateList);

    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode);
}
