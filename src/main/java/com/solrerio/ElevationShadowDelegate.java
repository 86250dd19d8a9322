/*
 * Card view behaviour built on platform view elevation: initialize installs an o4 background and
 * sets clipping and elevation on the view, and several methods then read or write that background
 * through getCardBackground. setMaxElevation passes the new value plus the compat-padding and
 * corner-overlap flags to the background, then recomputes the shadow padding with
 * releaseResources. The cast in getCardBackground needs initialize to have run first, or the
 * background will not be an o4.
 */
package com.solrerio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class ElevationShadowDelegate implements CardViewImpl {
    @Override
    public float getRadius(CardViewDelegate cardView) {
        return cardView.getCardView().getElevation();
    }

    @Override
    public void initializeStatics() {
    }

    @Override
    public void setRadius(CardViewDelegate cardView, float radius) {
        getCardBackground(cardView).a(radius);
    }

    @Override
    public void initialize(CardViewDelegate cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        cardView.setCardBackground(new o4(backgroundColor, radius));
        View cardView2 = cardView.getCardView();
        // Clips the view's drawing to its outline.
        cardView2.setClipToOutline(true);
        cardView2.setElevation(elevation);
        // Runs last so the background receives the flags and the padding is computed after the
        // elevation is set.
        setMaxElevation(cardView, maxElevation);
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardView, ColorStateList color) {
        getCardBackground(cardView).b(color);
    }

    @Override
    public float getElevation2(CardViewDelegate cardView) {
        return getCardBackground(cardView).c();
    }

    @Override
    public void setElevation2(CardViewDelegate cardView, float elevation) {
        cardView.getCardView().setElevation(elevation);
    }

    @Override
    public void getMaxElevation(CardViewDelegate cardView) {
        // Re-applies the current value from getPaddingTop, which reruns the padding computation
        // without changing it.
        setMaxElevation(cardView, getPaddingTop(cardView));
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardView, float maxElevation) {
        getCardBackground(cardView).a(maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
        releaseResources(cardView);
    }

    @Override
    public float getPaddingTop(CardViewDelegate cardView) {
        return getCardBackground(cardView).b();
    }

    public final o4 getCardBackground(CardViewDelegate cardView) {
        // Throws ClassCastException if the stored background is not an o4.
        return (o4) cardView.getCardBackground();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardView) {
        return getCardBackground(cardView).a();
    }

    @Override
    public void releaseResources(CardViewDelegate cardView) {
        // When cardView.getUseCompatPadding() is false, all four paddings are zero whatever the elevation.
        if (!cardView.getUseCompatPadding()) {
            cardView.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float elevation = getElevation2(cardView);
        float maxElevation = getPaddingTop(cardView);
        // Math.ceil rounds up to whole pixels, so for example 2.1 becomes 3.
        int hPadding = (int) Math.ceil((double) p4.a(maxElevation, elevation, cardView.getPreventCornerOverlap()));
        int vPadding = (int) Math.ceil((double) p4.b(maxElevation, elevation, cardView.getPreventCornerOverlap()));
        // Left and right get hPadding; top and bottom get vPadding.
        cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public float getMinWidth(CardViewDelegate cardView) {
        // Twice the value from getElevation2, so for example 4 gives 8.
        return getElevation2(cardView) * 2.0f;
    }

    @Override
    public float getMinHeight(CardViewDelegate cardView) {
        return getElevation2(cardView) * 2.0f;
    }

    @Override
    public void updatePadding(CardViewDelegate cardView) {
        // Same as getMaxElevation: it resets the current value so the flags and padding are
        // applied again.
        setMaxElevation(cardView, getPaddingTop(cardView));
    }
}
