/*
 * Lookup table from each androidx.work.NetworkType ordinal to a case number from 1 to 5, for
 * switching on network types.
 */
package com.solrerio;

import androidx.work.NetworkType;

public class NetworkTypeSwitchMap
{
    public static final int[] $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];

    // A constant missing from the runtime enum is skipped.
    static {
        // Each entry has its own try, so a missing constant leaves only its own slot at 0 and the
        // other entries are still filled.
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }

    public NetworkTypeSwitchMap()
    {
    }
}
