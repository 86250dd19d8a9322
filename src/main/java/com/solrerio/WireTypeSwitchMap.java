/*
 * Maps each zzfl constant's ordinal to a fixed case number, so a switch selects on a stable int
 * rather than on the ordinal, which depends on the enum's order. The array is sized from
 * zzfl.values() when the class initializes, and the 18 assignments give each listed constant a
 * label from 1 to 18. Any constant not listed keeps the default 0, which matches no numbered case.
 */
package com.solrerio;

import com.google.android.gms.internal.clearcut.zzfl;

// Ordinal lookup table for switching over zzfl values.
public final class WireTypeSwitchMap {
    /**
     * Indexed by ordinal, so its length equals the number of zzfl constants at run time; the
     * stored value, not the index, is what a switch compares.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$zzfl = new int[zzfl.values().length];

    static {
        // Each assignment has its own try, so a constant absent from the zzfl loaded at run time
        // throws NoSuchFieldError, which is ignored, and the remaining assignments still run.
        try {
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
            // The numbers do not follow the field names' order: zzqn and zzqo get 9 and 10, while
            // zzqk, zzql and zzqm come later as 15 to 17 and zzqp as 18.
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqn.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqo.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqq.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqr.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqs.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqt.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqk.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzql.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqm.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqp.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
