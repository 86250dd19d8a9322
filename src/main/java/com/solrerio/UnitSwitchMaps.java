/*
 * Ordinal-indexed case tables for three enums, each filled once when the class loads. Unit maps
 * METRIC to 1 and IMPERIAL to 2, and TEMP_UNIT maps CELSIUS to 1 and FAHRENHEIT to 2. ErrorState
 * maps the permission-off, background-permission-off and service-off states to 1, 2 and 3. A
 * switch reads table[value.ordinal()], so LOCATION_SERVICE_OFF selects case 3, and any constant
 * not listed keeps 0 and takes the default branch.
 */
package com.solrerio;

import com.portfolio.platform.data.LocationSource;
import com.portfolio.platform.data.model.microapp.weather.WeatherSettings;
import com.portfolio.platform.enums.Unit;

public final class UnitSwitchMaps {

    public static final int[] $SwitchMap$com$portfolio$platform$enums$Unit = new int[Unit.values().length];

    public static final int[] $SwitchMap$com$portfolio$platform$data$model$microapp$weather$WeatherSettings$TEMP_UNIT;
    public static final int[] $SwitchMap$com$portfolio$platform$data$LocationSource$ErrorState;

    static {
        $SwitchMap$com$portfolio$platform$enums$Unit[Unit.METRIC.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$enums$Unit[Unit.IMPERIAL.ordinal()] = 2;
        // Each table is allocated to its enum's values().length before its entries are set, so
        // every ordinal has a slot.
        $SwitchMap$com$portfolio$platform$data$model$microapp$weather$WeatherSettings$TEMP_UNIT = new int[WeatherSettings.TEMP_UNIT.values().length];
        $SwitchMap$com$portfolio$platform$data$model$microapp$weather$WeatherSettings$TEMP_UNIT[WeatherSettings.TEMP_UNIT.CELSIUS.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$data$model$microapp$weather$WeatherSettings$TEMP_UNIT[WeatherSettings.TEMP_UNIT.FAHRENHEIT.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$data$LocationSource$ErrorState = new int[LocationSource.ErrorState.values().length];
        $SwitchMap$com$portfolio$platform$data$LocationSource$ErrorState[LocationSource.ErrorState.LOCATION_PERMISSION_OFF.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$data$LocationSource$ErrorState[LocationSource.ErrorState.BACKGROUND_PERMISSION_OFF.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$data$LocationSource$ErrorState[LocationSource.ErrorState.LOCATION_SERVICE_OFF.ordinal()] = 3;
    }
}
