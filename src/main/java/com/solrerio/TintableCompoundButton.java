/*
 * Interface for compound buttons whose button tint list and PorterDuff mode can be set.
 */
package com.solrerio;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableCompoundButton {
    void setSupportButtonTintList(ColorStateList colorStateList);

    void setSupportButtonTintMode(PorterDuff.Mode mode);
}
