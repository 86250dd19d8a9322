/*
 * Two lookup tables turn enum ordinals into small fixed case numbers: one for address types (1 to
 * 3) and one for location error states (1 to 2). Code can then branch on a stable int instead of
 * the ordinal itself. Both tables are filled once in the static initializer.
 */
package com.solrerio;

import com.portfolio.platform.data.LocationSource;
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper;

public final class AddressSwitchMaps {
    public static final int[] $SwitchMap$com$portfolio$platform$data$model$diana$commutetime$AddressWrapper$AddressType = new int[AddressWrapper.AddressType.values().length];
    public static final int[] $SwitchMap$com$portfolio$platform$data$LocationSource$ErrorState;

    static {
        // The array length comes from values(), so any constant not listed here reads as 0, which
        // matches no numbered case.
        $SwitchMap$com$portfolio$platform$data$model$diana$commutetime$AddressWrapper$AddressType[AddressWrapper.AddressType.HOME.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$data$model$diana$commutetime$AddressWrapper$AddressType[AddressWrapper.AddressType.WORK.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$data$model$diana$commutetime$AddressWrapper$AddressType[AddressWrapper.AddressType.OTHER.ordinal()] = 3;
        $SwitchMap$com$portfolio$platform$data$LocationSource$ErrorState = new int[LocationSource.ErrorState.values().length];
        $SwitchMap$com$portfolio$platform$data$LocationSource$ErrorState[LocationSource.ErrorState.LOCATION_PERMISSION_OFF.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$data$LocationSource$ErrorState[LocationSource.ErrorState.LOCATION_SERVICE_OFF.ordinal()] = 2;
    }
}
