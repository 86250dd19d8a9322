package com.solrerio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class ElevationShadowDelegate implements CardViewDelegate2 {
    @Override
    public float getRadius(m4 cardView) {
        return cardView.d().getElevation();
    }

    @Override
    public void initializeStatics() {
    }

    @Override
    public void setRadius(m4 cardView, float radius) {
        getCardBackground(cardView).a(radius);
    }

    @Override
    public void initialize(m4 cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        cardView.a(new o4(backgroundColor, radius));
        View cardView2 = cardView.d();
        cardView2.setClipToOutline(true);
        cardView2.setElevation(elevation);
        // Runs last because it reads the background set above and then recomputes the padding.
        setMaxElevation(cardView, maxElevation);
    }

    @Override
    public void setBackgroundColor(m4 cardView, ColorStateList color) {
        getCardBackground(cardView).b(color);
    }

    @Override
    public float getElevation2(m4 cardView) {
        return getCardBackground(cardView).c();
    }

    @Override
    public void setElevation2(m4 cardView, float elevation) {
        cardView.d().setElevation(elevation);
    }

    @Override
    public void getMaxElevation(m4 cardView) {
        // Re-applies the stored value only to refresh the padding.
        setMaxElevation(cardView, getPaddingTop(cardView));
    }

    @Override
    public void setMaxElevation(m4 cardView, float maxElevation) {
        getCardBackground(cardView).a(maxElevation, cardView.b(), cardView.a());
        // Padding is recomputed after every change so it follows the stored value that
        // getPaddingTop reads back.
        releaseResources(cardView);
    }

    @Override
    public float getPaddingTop(m4 cardView) {
        return getCardBackground(cardView).b();
    }

    public final o4 getCardBackground(m4 cardView) {
        return (o4) cardView.c();
    }

    @Override
    public ColorStateList getBackgroundColor(m4 cardView) {
        return getCardBackground(cardView).a();
    }

    @Override
    public void releaseResources(m4 cardView) {
        // When cardView.b() is false, all four paddings are zero whatever the elevation.
        if (!cardView.b()) {
            cardView.a(0, 0, 0, 0);
            return;
        }
        float elevation = getElevation2(cardView);
        float maxElevation = getPaddingTop(cardView);
        // Rounded up so a fraction never shrinks the inset, e.g. 2.1 becomes 3. Left equals right
        // and top equals bottom.
        int hPadding = (int) Math.ceil((double) p4.a(maxElevation, elevation, cardView.a()));
        int vPadding = (int) Math.ceil((double) p4.b(maxElevation, elevation, cardView.a()));
        cardView.a(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public float getMinWidth(m4 cardView) {
        // Twice getElevation2, e.g. 8 gives 16. The minimum height uses the same value.
        return getElevation2(cardView) * 2.0f;
    }

    @Override
    public float getMinHeight(m4 cardView) {
        return getElevation2(cardView) * 2.0f;
    }

    @Override
    public void updatePadding(m4 cardView) {
        setMaxElevation(cardView, getPaddingTop(cardView));
    }
}
