/*
 * Maps each listed constant of the zzfl enum to a case number from 1 to 18, indexed by the
 * constant's ordinal, so code can switch on plain ints. The array is sized to all constants, and
 * any constant not listed keeps 0. Each assignment has its own try block. A constant missing from
 * the enum at runtime therefore raises NoSuchFieldError for that slot alone, leaving it at 0 and
 * letting the other entries and class initialization complete.
 */
package com.solrerio;

import com.google.android.gms.internal.clearcut.zzfl;

public final class FieldTypeSwitchMap {
    /**
     * Indexed by ordinal(). A value of 0 means no case number was assigned.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$zzfl = new int[zzfl.values().length];

    static {
        try {
            // Case numbers follow the order of the assignments below, not the order of the enum
            // constants. For example, zzqo gets 9 while zzqk gets 16, so any switch using this map
            // must use these numbers.
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqd.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqe.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqf.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqg.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqh.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqi.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqj.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqo.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqq.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqr.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqs.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqt.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqp.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqn.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqk.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzql.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqm.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
