package com.solrerio;

import com.google.android.gms.internal.clearcut.zzfl;
import com.google.android.gms.internal.clearcut.zzfq;

// Ordinal lookup tables for switches over the clearcut field and value types.
public final class ClearcutSwitchMaps {
    /**
     * Each array is indexed by enum ordinal and holds a fixed case number starting at 1. A 0 means
     * the constant has no case.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$zzfq;
    /**
     * Sized from values() at run time, so every ordinal falls within range.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$zzfl = new int[zzfl.values().length];

    static {
        try {
            // Each entry is guarded: if the run-time enum lacks a constant, that entry stays 0 and
            // the class still loads.
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Filled after the first table, in the same static block, because this final field is
        // assigned only here.
        $SwitchMap$com$google$android$gms$internal$clearcut$zzfq = new int[zzfq.values().length];
        try {
            // Case numbers do not depend on ordinals. For example, moving LONG within the enum
            // still yields case 2.
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
