/*
 * Resolves a short micro-app code into a MicroAppId and a MicroAppVariantId using a fixed table
 * built when the class loads. Each getter does its own lookup, so a caller that needs both parts
 * looks the code up twice. A code missing from the table gives UNDEFINED for either part.
 */
package com.solrerio;

import com.solrerio.blesdk.model.microapp.enumerate.MicroAppId;
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppVariantId;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MicroAppMapper {
    /**
     * The map is keyed by Integer, so lookups must box to Integer; a Short key would never equal
     * an Integer key and every lookup would miss.
     */
    public static final HashMap<Integer, Pair<MicroAppId, MicroAppVariantId>> microAppIdMap;
    public static final MicroAppMapper INSTANCE = new MicroAppMapper();

    static {
        // Several codes share one MicroAppId and differ only in the variant. For example, codes
        // 4609 through 4614 all map to MUSIC_CONTROL, with the play/pause, next, previous, volume
        // up, volume down and standard variants.
        microAppIdMap = MapsKt.hashMapOf(TuplesKt.to(3073, new Pair<>(MicroAppId.RING_PHONE, MicroAppVariantId.STANDARD)), TuplesKt.to(6657, new Pair<>(MicroAppId.ALARM, MicroAppVariantId.STANDARD)), TuplesKt.to(6658, new Pair<>(MicroAppId.ALARM, MicroAppVariantId.SEQUENCED)), TuplesKt.to(7169, new Pair<>(MicroAppId.PROGRESS, MicroAppVariantId.STANDARD)), TuplesKt.to(7170, new Pair<>(MicroAppId.PROGRESS, MicroAppVariantId.SWEEP)), TuplesKt.to(7681, new Pair<>(MicroAppId.TWENTY_FOUR_HOUR, MicroAppVariantId.STANDARD)), TuplesKt.to(7682, new Pair<>(MicroAppId.TWENTY_FOUR_HOUR, MicroAppVariantId.SEQUENCED)), TuplesKt.to(1025, new Pair<>(MicroAppId.GOAL_TRACKING, MicroAppVariantId.STANDARD)), TuplesKt.to(4097, new Pair<>(MicroAppId.SELFIE, MicroAppVariantId.STANDARD)), TuplesKt.to(4609, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.PLAY_PAUSE)), TuplesKt.to(4610, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.NEXT)), TuplesKt.to(4611, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.PREVIOUS)), TuplesKt.to(4612, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.VOLUME_UP)), TuplesKt.to(4613, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.VOLUME_DOWN)), TuplesKt.to(4614, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.STANDARD)), TuplesKt.to(5121, new Pair<>(MicroAppId.DATE, MicroAppVariantId.STANDARD)), TuplesKt.to(5122, new Pair<>(MicroAppId.DATE, MicroAppVariantId.SEQUENCED)), TuplesKt.to(5633, new Pair<>(MicroAppId.TIME2, MicroAppVariantId.STANDARD)), TuplesKt.to(5634, new Pair<>(MicroAppId.TIME2, MicroAppVariantId.SEQUENCED)), TuplesKt.to(6145, new Pair<>(MicroAppId.ALERT, MicroAppVariantId.STANDARD)), TuplesKt.to(6146, new Pair<>(MicroAppId.ALERT, MicroAppVariantId.SEQUENCED)), TuplesKt.to(8193, new Pair<>(MicroAppId.STOPWATCH, MicroAppVariantId.STANDARD)), TuplesKt.to(9217, new Pair<>(MicroAppId.COMMUTE_TIME, MicroAppVariantId.TRAVEL)), TuplesKt.to(9218, new Pair<>(MicroAppId.COMMUTE_TIME, MicroAppVariantId.ETA)));
    }

    public final MicroAppId getMicroAppId(short s) {
        // The short widens to int with its sign, so a negative code becomes a negative key,
        // matches no entry and returns UNDEFINED. The code 7169 returns PROGRESS.
        Pair<MicroAppId, MicroAppVariantId> pair = microAppIdMap.get(Integer.valueOf(s));
        return pair != null ? pair.getFirst() : MicroAppId.UNDEFINED;
    }

    public final MicroAppVariantId getMicroAppVariantId(short s) {
        // Same lookup as above: 9218 gives ETA, and a code with no entry, such as 0, gives
        // UNDEFINED.
        Pair<MicroAppId, MicroAppVariantId> pair = microAppIdMap.get(Integer.valueOf(s));
        return pair != null ? pair.getSecond() : MicroAppVariantId.UNDEFINED;
    }
}
