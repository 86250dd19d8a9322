/*
 * Deprecated hook that configures an image loader builder with a Context.
 */
package com.solrerio;

import android.content.Context;

@Deprecated
public interface ChartConfigurator {
    void configure(Context context, ImageLoaderBuilder imageLoaderBuilder);
}
