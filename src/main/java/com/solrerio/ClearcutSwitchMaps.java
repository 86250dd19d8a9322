/*
 * Fills two int tables, indexed by enum ordinal, that turn constants of zzfl and zzfq into case
 * numbers starting at 1. Each store sits in its own try block. If a constant is missing at run
 * time, the NoSuchFieldError is swallowed and that slot stays 0, which no case number uses. The
 * zzfl table is sized where it is declared, and the zzfq table is sized in the static block just
 * before it is filled.
 */
package com.solrerio;

import com.google.android.gms.internal.clearcut.zzfl;
import com.google.android.gms.internal.clearcut.zzfq;

// Ordinal lookup tables for switches over the clearcut field and value types.
public final class ClearcutSwitchMaps {
    /**
     * Sized and filled at the end of the static block, after the zzfl table is complete.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$zzfq;
    /**
     * Sized from zzfl.values(), so every ordinal has a slot. Any slot not set below stays 0.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$zzfl = new int[zzfl.values().length];

    static {
        try {
            // zzqc gets case 1, and the numbering follows the order of these statements, not the
            // constants' ordinals.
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
            // Case numbers do not follow the constant names. zzql gets 9 here, while zzqk, set
            // after zzqm, gets 11.
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzql.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqm.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqk.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqn.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqo.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqq.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqr.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqs.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqt.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // zzqp is set last with 18, so the table holds cases 1 to 18 for the 18 constants
            // named in this block.
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.zzqp.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Sized from zzfq.values() right before filling, so its length matches that enum's
        // constant count.
        $SwitchMap$com$google$android$gms$internal$clearcut$zzfq = new int[zzfq.values().length];
        try {
            // The zzfq cases restart at 1 and run to 9. They reuse the numbers of the zzfl table,
            // so each switch must read its own table.
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.zzqx.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.zzqy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.zzqz.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.zzra.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.zzrb.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.zzrc.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.zzrd.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.zzre.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.zzrf.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
