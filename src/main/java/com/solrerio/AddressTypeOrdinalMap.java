/*
 * Builds a lookup from AddressType ordinal to a 1-based case number: HOME maps to 1, WORK to 2 and
 * OTHER to 3. The array is sized to the enum, so an ordinal not assigned here keeps the default 0.
 */
package com.solrerio;

import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper;

public final class AddressTypeOrdinalMap {
    public static final int[] $SwitchMap$com$portfolio$platform$data$model$diana$commutetime$AddressWrapper$AddressType = new int[AddressWrapper.AddressType.values().length];

    static {
        $SwitchMap$com$portfolio$platform$data$model$diana$commutetime$AddressWrapper$AddressType[AddressWrapper.AddressType.HOME.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$data$model$diana$commutetime$AddressWrapper$AddressType[AddressWrapper.AddressType.WORK.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$data$model$diana$commutetime$AddressWrapper$AddressType[AddressWrapper.AddressType.OTHER.ordinal()] = 3;
    }
}
