/*
 * Sorts the screen density into a Resolution bucket. initDeviceDensity must run first, since the
 * static density stays 0 until then, which yields MDPI.
 */
package com.portfolio.platform.cloudimage;

import android.content.Context;
import android.content.res.Resources;

public final class ResolutionHelper {
    public static final ResolutionHelper INSTANCE = new ResolutionHelper();
    public static float density;

    public final void initDeviceDensity(Context context) {
        Resources resources = context.getResources();
        density = resources.getDisplayMetrics().density;
    }

    public final Constants.Resolution getResolutionFromDevice() {
        float currentDensity = density;
        if (currentDensity < 1.5f) {
            return Constants.Resolution.MDPI;
        }
        if (currentDensity >= 1.5f && currentDensity < 2.0f) {
            return Constants.Resolution.HDPI;
        }
        // Densities from 2.0 up to but not including 3.0 (for example 2.5) fall through to XHDPI;
        // 3.0 and above give XXHDPI.
        if (currentDensity < 2.0f || currentDensity >= 3.0f) {
            return Constants.Resolution.XXHDPI;
        }
        return Constants.Resolution.XHDPI;
    }
}
