/*
 * Animator TypeEvaluator, shared through INSTANCE, that blends two ARGB colors passed as Integer
 * objects; a value of any other type fails with ClassCastException at the cast.
 */
package com.solrerio;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return INSTANCE;
    }

    // Interpolates ARGB colors with the color channels blended in linear (gamma 2.2) space.
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = ((Integer) startValue).intValue();
        float startA = ((float) ((startInt >> 24) & 255)) / 255.0f;
        float startR = ((float) ((startInt >> 16) & 255)) / 255.0f;
        float startG = ((float) ((startInt >> 8) & 255)) / 255.0f;
        float startB = ((float) (startInt & 255)) / 255.0f;
        int endInt = ((Integer) endValue).intValue();
        float endA = ((float) ((endInt >> 24) & 255)) / 255.0f;
        float endR = ((float) ((endInt >> 16) & 255)) / 255.0f;
        float endG = ((float) ((endInt >> 8) & 255)) / 255.0f;
        float endB = ((float) (endInt & 255)) / 255.0f;
        // Each 0–255 channel is first scaled to 0–1 and then raised to 2.2, so the blend works on
        // linear light values; alpha skips this step and is blended directly.
        float linearStartR = (float) Math.pow((double) startR, 2.2d);
        float linearStartG = (float) Math.pow((double) startG, 2.2d);
        float linearStartB = (float) Math.pow((double) startB, 2.2d);
        float linearEndR = (float) Math.pow((double) endR, 2.2d);
        float linearEndG = (float) Math.pow((double) endG, 2.2d);
        float linearEndB = (float) Math.pow((double) endB, 2.2d);
        // Blended channels are raised to 1/2.2 and packed as A<<24, R<<16, G<<8, B. Example:
        // halfway from 0xFF000000 to 0xFFFFFFFF, each linear channel is 0.5, 0.5^(1/2.2) ≈ 0.7297,
        // and times 255 this rounds to 186, giving 0xFFBABABA.
        return (Math.round((float) Math.pow((double) (linearStartR + ((linearEndR - linearStartR) * fraction)), 0.45454545454545453d) * 255.0f) << 16) | (Math.round((startA + ((endA - startA) * fraction)) * 255.0f) << 24) | (Math.round(((float) Math.pow((double) (linearStartG + ((linearEndG - linearStartG) * fraction)), 0.45454545454545453d)) * 255.0f) << 8) | Math.round(((float) Math.pow((double) (linearStartB + ((linearEndB - linearStartB) * fraction)), 0.45454545454545453d)) * 255.0f);
    }
}
