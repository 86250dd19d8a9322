package com.solrerio;

import com.portfolio.platform.R;

/** The attribute array of DashboardVisualizationRings (res/values/attrs.xml), read by index. */
public final class StyleableAttrs {
    public static final int[] DashboardVisualizationRings = R.styleable.DashboardVisualizationRings;
}
