/*
 * Declares what a card view backend supplies: reading and changing background colour, corner
 * radius, elevation and maximum elevation, reporting minimum width and height, and updating
 * padding, invalidating and releasing resources.
 */
package com.solrerio;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Every operation except initStatic takes the CardViewDelegate it acts on, so state is passed in rather than
 * held.
 */
public interface CardViewImpl {
    ColorStateList getBackgroundColor(CardViewDelegate cardViewDelegate);

    float getElevation(CardViewDelegate cardViewDelegate);

    float getMaxElevation(CardViewDelegate cardViewDelegate);

    float getMinHeight(CardViewDelegate cardViewDelegate);

    float getMinWidth(CardViewDelegate cardViewDelegate);

    float getRadius(CardViewDelegate cardViewDelegate);

    void initStatic();

    /**
     * Sets a delegate's starting colour, radius, elevation and maximum elevation in one call; note
     * the order is radius, then elevation, then maximum elevation.
     */
    void initialize(CardViewDelegate cardViewDelegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation);

    void releaseResources(CardViewDelegate cardViewDelegate);

    void setBackgroundColor(CardViewDelegate cardViewDelegate, ColorStateList colorStateList);

    void setElevation(CardViewDelegate cardViewDelegate, float elevation);

    void setMaxElevation(CardViewDelegate cardViewDelegate, float maxElevation);

    void setRadius(CardViewDelegate cardViewDelegate, float radius);

    void updatePadding(CardViewDelegate cardViewDelegate);

    void invalidate(CardViewDelegate cardViewDelegate);
}
