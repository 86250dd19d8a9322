package com.solrerio;

import dagger.internal.Factory;

public final class IntegerChartViewFactory {
    public static IntegerChartView provide(IntegerChartViewModule module) {
        IntegerChartView chartView = module.provideIntegerChartView();
        // Fails fast with this message if the module returns null, since the provider is not
        // nullable.
        li4.a(chartView, "Cannot return null from a non-@Nullable @Provides method");
        return chartView;
    }
}
