/*
 * Static provider that takes the IntegerChartView from the module and throws NullPointerException
 * if the module returned null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegerChartViewFactory {
    public static IntegerChartView provide(IntegerChartViewModule module) {
        IntegerChartView chartView = module.provideIntegerChartView();
        Preconditions.checkNotNull(chartView, "Cannot return null from a non-@Nullable @Provides method");
        return chartView;
    }
}
