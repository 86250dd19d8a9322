package com.solrerio;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The card view as its shadow implementations see it: the view itself, its background, whether it
 * uses compat padding, whether it prevents corner overlap, and its shadow padding.
 */
public interface CardViewDelegate {
    View getCardView();

    Drawable getCardBackground();

    void setCardBackground(Drawable drawable);

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    void setShadowPadding(int left, int top, int right, int bottom);
}
