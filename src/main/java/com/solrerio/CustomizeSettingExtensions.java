/*
 * Static helpers decide whether two stored watch settings are equal by content rather than by raw
 * JSON text. Each ...Equal method parses both JSON strings with the given Gson into the same
 * setting type. It replaces a failed or null parse with a default-constructed object, then
 * compares only selected fields. The two list helpers do the field comparison for commute
 * destinations and weather locations. isEmptySetting is a separate check for blank or "{}" text.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.Ringtone;
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper;
import com.portfolio.platform.data.model.diana.weather.WeatherLocationWrapper;
import com.portfolio.platform.data.model.setting.CommuteTimeSetting;
import com.portfolio.platform.data.model.setting.CommuteTimeWatchAppSetting;
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting;
import com.portfolio.platform.data.model.setting.WeatherWatchAppSetting;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizeSettingExtensions {
    public static final boolean isEmptySetting(String str) {
        // Null, "" and the exact text "{}" all count as empty. Text with whitespace, such as "{
        // }", does not, because only exact text is compared.
        if ((str == null || TextUtils.isEmpty(str)) || Intrinsics.areEqual((Object) str, (Object) "{}")) {
            return true;
        }
        return false;
    }

    public static final boolean isDestinationListEquals(List<AddressWrapper> list, List<AddressWrapper> list2) {
        Intrinsics.checkParameterIsNotNull(list, "$this$isDestinationListEquals");
        Intrinsics.checkParameterIsNotNull(list2, "other");
        // Lists of different sizes fail at once, so the search below only runs on lists of equal
        // length; two empty lists end up equal.
        if (list2.size() != list.size()) {
            return false;
        }
        // Stays true until a destination finds no partner. The loop keeps going after that, but
        // the result cannot turn back to true.
        boolean z = true;
        // Every destination must have a matching one (address, name, tolls) in the other list
        for (AddressWrapper wrapper : list) {
            AddressWrapper match = null;
            Iterator<AddressWrapper> it = list2.iterator();
            while (it.hasNext()) {
                AddressWrapper candidate = it.next();
                // A partner needs the same address and name by equals, plus the same avoid-tolls
                // flag. Partners are not used up, so [A, A] against [A, B] counts as equal, while
                // [A, B] against [A, A] does not.
                if (Intrinsics.areEqual((Object) wrapper.getAddress(), (Object) candidate.getAddress())
                        && Intrinsics.areEqual((Object) wrapper.getName(), (Object) candidate.getName())
                        && wrapper.getAvoidTolls() == candidate.getAvoidTolls()) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                z = false;
            }
        }
        return z;
    }

    public static final boolean isWeatherLocationWrapperListEquals(List<WeatherLocationWrapper> list, List<WeatherLocationWrapper> list2) {
        Intrinsics.checkParameterIsNotNull(list, "$this$isWeatherLocationWrapperListEquals");
        Intrinsics.checkParameterIsNotNull(list2, "other");
        // Same size rule as for destinations, so two empty lists are equal.
        if (list2.size() != list.size()) {
            return false;
        }
        boolean z = true;
        // Every location must have one with the same id in the other list
        for (WeatherLocationWrapper wrapper : list) {
            WeatherLocationWrapper match = null;
            Iterator<WeatherLocationWrapper> it = list2.iterator();
            while (it.hasNext()) {
                WeatherLocationWrapper candidate = it.next();
                // Only ids are compared. Two locations with the same id match even when their
                // other fields differ.
                if (Intrinsics.areEqual((Object) wrapper.getId(), (Object) candidate.getId())) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                z = false;
            }
        }
        return z;
    }

    public static final boolean isCommuteTimeWatchAppSettingEqual(String str, Gson gson, String str2) {
        CommuteTimeWatchAppSetting commuteTimeWatchAppSetting;
        CommuteTimeWatchAppSetting commuteTimeWatchAppSetting2;
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        try {
            // Gson returns null for null or empty input and throws on malformed JSON. Both cases
            // end in a default-constructed setting below, so an unreadable string compares like an
            // empty one.
            commuteTimeWatchAppSetting = gson.fromJson(str2, CommuteTimeWatchAppSetting.class);
        } catch (Exception unused) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("CustomizeSettingExtension", "exception when parse commute time");
            commuteTimeWatchAppSetting = null;
        }
        if (commuteTimeWatchAppSetting == null) {
            commuteTimeWatchAppSetting = new CommuteTimeWatchAppSetting();
        }
        try {
            commuteTimeWatchAppSetting2 = gson.fromJson(str, CommuteTimeWatchAppSetting.class);
        } catch (Exception unused2) {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            local2.d("CustomizeSettingExtension", "exception when parse other commute time");
            commuteTimeWatchAppSetting2 = null;
        }
        if (commuteTimeWatchAppSetting2 == null) {
            commuteTimeWatchAppSetting2 = new CommuteTimeWatchAppSetting();
        }
        // Equality depends only on the address lists; any other field of the watch-app setting is
        // ignored.
        return isDestinationListEquals(commuteTimeWatchAppSetting.getAddresses(), commuteTimeWatchAppSetting2.getAddresses());
    }

    public static final boolean isWeatherWatchAppSettingEqual(String str, Gson gson, String str2) {
        WeatherWatchAppSetting weatherWatchAppSetting;
        WeatherWatchAppSetting weatherWatchAppSetting2;
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        try {
            // The first object is parsed from the second string here, unlike the ringtone helper,
            // which starts from the first string.
            weatherWatchAppSetting = gson.fromJson(str2, WeatherWatchAppSetting.class);
        } catch (Exception unused) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("CustomizeSettingExtension", "exception when parse other weather watch app");
            weatherWatchAppSetting = null;
        }
        if (weatherWatchAppSetting == null) {
            weatherWatchAppSetting = new WeatherWatchAppSetting();
        }
        try {
            weatherWatchAppSetting2 = gson.fromJson(str, WeatherWatchAppSetting.class);
        } catch (Exception unused2) {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            local2.d("CustomizeSettingExtension", "exception when parse weather watch app");
            weatherWatchAppSetting2 = null;
        }
        if (weatherWatchAppSetting2 == null) {
            weatherWatchAppSetting2 = new WeatherWatchAppSetting();
        }
        // The argument order is the reverse of the commute variant: the list from the first string
        // is the receiver. Because matching does not use up entries, swapping the lists can change
        // the result when ids repeat.
        return isWeatherLocationWrapperListEquals(weatherWatchAppSetting2.getLocations(), weatherWatchAppSetting.getLocations());
    }

    public static final boolean isRingtoneSettingEqual(String str, Gson gson, String str2) {
        Ringtone ringtone;
        Ringtone ringtone2;
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        try {
            ringtone = gson.fromJson(str, Ringtone.class);
        } catch (Exception unused) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("CustomizeSettingExtension", "exception when parse ringPhoneSetting");
            ringtone = null;
        }
        if (ringtone == null) {
            ringtone = new Ringtone();
        }
        try {
            ringtone2 = gson.fromJson(str2, Ringtone.class);
        } catch (Exception unused2) {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            local2.d("CustomizeSettingExtension", "exception when parse otherRingPhoneSetting");
            ringtone2 = null;
        }
        if (ringtone2 == null) {
            ringtone2 = new Ringtone();
        }
        // Only the ringtone name decides equality. Two unparseable strings compare their default
        // names.
        return Intrinsics.areEqual((Object) ringtone2.getRingtoneName(), (Object) ringtone.getRingtoneName());
    }

    public static final boolean isSecondTimezoneSettingEqual(String str, Gson gson, String str2) {
        SecondTimezoneSetting secondTimezoneSetting;
        SecondTimezoneSetting secondTimezoneSetting2;
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        try {
            secondTimezoneSetting = gson.fromJson(str2, SecondTimezoneSetting.class);
        } catch (Exception unused) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("CustomizeSettingExtension", "exception when parse otherSecondTzSetting");
            secondTimezoneSetting = null;
        }
        if (secondTimezoneSetting == null) {
            secondTimezoneSetting = new SecondTimezoneSetting();
        }
        try {
            secondTimezoneSetting2 = gson.fromJson(str, SecondTimezoneSetting.class);
        } catch (Exception unused2) {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            local2.d("CustomizeSettingExtension", "exception when parse secondTzSetting");
            secondTimezoneSetting2 = null;
        }
        if (secondTimezoneSetting2 == null) {
            secondTimezoneSetting2 = new SecondTimezoneSetting();
        }
        // Compares whole objects through SecondTimezoneSetting's own equals, so that class decides
        // which fields count.
        return Intrinsics.areEqual(secondTimezoneSetting, secondTimezoneSetting2);
    }

    public static final boolean isCommuteTimeSettingEqual(String str, Gson gson, String str2) {
        CommuteTimeSetting commuteTimeSetting;
        CommuteTimeSetting commuteTimeSetting2;
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        try {
            commuteTimeSetting = gson.fromJson(str2, CommuteTimeSetting.class);
        } catch (Exception unused) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("CustomizeSettingExtension", "exception when parse commute time");
            commuteTimeSetting = null;
        }
        if (commuteTimeSetting == null) {
            commuteTimeSetting = new CommuteTimeSetting();
        }
        try {
            commuteTimeSetting2 = gson.fromJson(str, CommuteTimeSetting.class);
        } catch (Exception unused2) {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            local2.d("CustomizeSettingExtension", "exception when parse other commute time");
            commuteTimeSetting2 = null;
        }
        if (commuteTimeSetting2 == null) {
            commuteTimeSetting2 = new CommuteTimeSetting();
        }
        // All three fields must match: address and format by equals, avoid-tolls by value.
        // Example: the same address and format with tolls true versus false gives false.
        return Intrinsics.areEqual((Object) commuteTimeSetting.getAddress(), (Object) commuteTimeSetting2.getAddress()) && commuteTimeSetting.getAvoidTolls() == commuteTimeSetting2.getAvoidTolls() && Intrinsics.areEqual((Object) commuteTimeSetting.getFormat(), (Object) commuteTimeSetting2.getFormat());
    }
}
