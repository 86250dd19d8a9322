/*
 * Pulls an EdgeEffect by a drag distance, also passing the touch position on Lollipop and later,
 * where the two-argument onPull exists.
 */
package com.solrerio;

import android.os.Build;
import android.widget.EdgeEffect;

/**
 * Helper for accessing features in {@link EdgeEffect}.
 */
public final class EdgeEffectCompat {
    public static void pullEdgeEffect(EdgeEffect edgeEffect, float dx, float dy) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edgeEffect.onPull(dx, dy);
        } else {
            // Older platforms only have the one-argument onPull, so dy is dropped here.
            edgeEffect.onPull(dx);
        }
    }
}
