package com.solrerio;

import com.solrerio.blesdk.model.microapp.enumerate.MicroAppId;
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppVariantId;

import java.util.HashMap;

import kotlin.Pair;

public final class MicroAppMapper {
    public static final HashMap<Integer, Pair<MicroAppId, MicroAppVariantId>> microAppIdMap;
    public static final MicroAppMapper INSTANCE = new MicroAppMapper();

    static {
        microAppIdMap = MapsKt.a(TuplesKt.a(3073, new Pair<>(MicroAppId.RING_PHONE, MicroAppVariantId.STANDARD)), TuplesKt.a(6657, new Pair<>(MicroAppId.ALARM, MicroAppVariantId.STANDARD)), TuplesKt.a(6658, new Pair<>(MicroAppId.ALARM, MicroAppVariantId.SEQUENCED)), TuplesKt.a(7169, new Pair<>(MicroAppId.PROGRESS, MicroAppVariantId.STANDARD)), TuplesKt.a(7170, new Pair<>(MicroAppId.PROGRESS, MicroAppVariantId.SWEEP)), TuplesKt.a(7681, new Pair<>(MicroAppId.TWENTY_FOUR_HOUR, MicroAppVariantId.STANDARD)), TuplesKt.a(7682, new Pair<>(MicroAppId.TWENTY_FOUR_HOUR, MicroAppVariantId.SEQUENCED)), TuplesKt.a(1025, new Pair<>(MicroAppId.GOAL_TRACKING, MicroAppVariantId.STANDARD)), TuplesKt.a(4097, new Pair<>(MicroAppId.SELFIE, MicroAppVariantId.STANDARD)), TuplesKt.a(4609, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.PLAY_PAUSE)), TuplesKt.a(4610, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.NEXT)), TuplesKt.a(4611, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.PREVIOUS)), TuplesKt.a(4612, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.VOLUME_UP)), TuplesKt.a(4613, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.VOLUME_DOWN)), TuplesKt.a(4614, new Pair<>(MicroAppId.MUSIC_CONTROL, MicroAppVariantId.STANDARD)), TuplesKt.a(5121, new Pair<>(MicroAppId.DATE, MicroAppVariantId.STANDARD)), TuplesKt.a(5122, new Pair<>(MicroAppId.DATE, MicroAppVariantId.SEQUENCED)), TuplesKt.a(5633, new Pair<>(MicroAppId.TIME2, MicroAppVariantId.STANDARD)), TuplesKt.a(5634, new Pair<>(MicroAppId.TIME2, MicroAppVariantId.SEQUENCED)), TuplesKt.a(6145, new Pair<>(MicroAppId.ALERT, MicroAppVariantId.STANDARD)), TuplesKt.a(6146, new Pair<>(MicroAppId.ALERT, MicroAppVariantId.SEQUENCED)), TuplesKt.a(8193, new Pair<>(MicroAppId.STOPWATCH, MicroAppVariantId.STANDARD)), TuplesKt.a(9217, new Pair<>(MicroAppId.COMMUTE_TIME, MicroAppVariantId.TRAVEL)), TuplesKt.a(9218, new Pair<>(MicroAppId.COMMUTE_TIME, MicroAppVariantId.ETA)));
    }

    public final MicroAppId getMicroAppId(short s) {
        Pair<MicroAppId, MicroAppVariantId> pair = microAppIdMap.get(Integer.valueOf(s));
        return pair != null ? pair.getFirst() : MicroAppId.UNDEFINED;
    }

    public final MicroAppVariantId getMicroAppVariantId(short s) {
        Pair<MicroAppId, MicroAppVariantId> pair = microAppIdMap.get(Integer.valueOf(s));
        return pair != null ? pair.getSecond() : MicroAppVariantId.UNDEFINED;
    }
}
