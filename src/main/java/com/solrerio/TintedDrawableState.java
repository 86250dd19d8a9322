/*
 * Shareable constant state for a tinted wrapper drawable. It stores the wrapped drawable's
 * constant state, the tint list, the tint mode and the changing-configuration flags, and builds
 * new drawables from them. newDrawable picks r7 on API 21 and later and q7 below that, passing
 * this state and the resources to either one. The copy constructor shares the source's references
 * rather than cloning them.
 */
package com.solrerio;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState drawableState;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = q7.k;

    /**
     * A null source leaves the defaults in place: no tint and q7.k as the mode.
     */
    public TintedDrawableState(TintedDrawableState tintedDrawableState) {
        if (tintedDrawableState != null) {
            this.changingConfigs = tintedDrawableState.changingConfigs;
            this.drawableState = tintedDrawableState.drawableState;
            this.tint = tintedDrawableState.tint;
            this.tintMode = tintedDrawableState.tintMode;
        }
    }

    @Override
    public int getChangingConfigurations() {
        int configs = this.changingConfigs;
        Drawable.ConstantState constantState = this.drawableState;
        // Combines this state's own flags with those of the wrapped state. Without a wrapped
        // state, only the state's own flags count.
        return configs | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new r7(this, resources);
        }
        return new q7(this, resources);
    }

    public boolean hasDrawableState() {
        return this.drawableState != null;
    }
}
