package com.solrerio;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Every operation except initStatic takes the m4 it acts on, so state is passed in rather than
 * held.
 */
public interface CardViewDelegate2 {
    ColorStateList getBackgroundColor(m4 cardViewDelegate);

    float getElevation(m4 cardViewDelegate);

    float getMaxElevation(m4 cardViewDelegate);

    float getMinHeight(m4 cardViewDelegate);

    float getMinWidth(m4 cardViewDelegate);

    float getRadius(m4 cardViewDelegate);

    void initStatic();

    /**
     * Sets the initial colour, radius, elevation and max elevation in one call.
     */
    void initialize(m4 cardViewDelegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation);

    void releaseResources(m4 cardViewDelegate);

    void setBackgroundColor(m4 cardViewDelegate, ColorStateList colorStateList);

    void setElevation(m4 cardViewDelegate, float elevation);

    void setMaxElevation(m4 cardViewDelegate, float maxElevation);

    void setRadius(m4 cardViewDelegate, float radius);

    void updatePadding(m4 cardViewDelegate);

    void invalidate(m4 cardViewDelegate);
}
