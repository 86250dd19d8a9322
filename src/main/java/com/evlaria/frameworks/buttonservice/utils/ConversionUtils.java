/*
 * Converts values for the device layer: a string to its SHA-1 hex digest, bytes to lowercase hex,
 * the system clock setting to a TimeFormat, and a time zone id to its current offset in minutes.
 * SHA1 passes its digest through byteArrayToString, and the other methods stand alone with no
 * shared state.
 */
package com.evlaria.frameworks.buttonservice.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.solrerio.blesdk.device.data.enumerate.TimeFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class ConversionUtils {

    public static final ConversionUtils INSTANCE = new ConversionUtils();

    /**
     * Hashes the UTF-8 bytes of value and returns 40 lowercase hex characters; any exception is
     * printed and yields an empty string.
     */
    public static String SHA1(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkExpressionValueIsNotNull(forName, "Charset.forName(charsetName)");
            byte[] bytes = value.getBytes(forName);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            md.update(bytes);
            byte[] bytes2 = md.digest();
            Intrinsics.checkExpressionValueIsNotNull(bytes2, "messageDigest.digest()");
            return byteArrayToString(bytes2);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, and negative bytes format as unsigned, so -1
     * gives ff and 10 gives 0a; an empty array gives an empty string.
     */
    public static String byteArrayToString(byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, "bytes");
        StringBuilder buffer = new StringBuilder();
        for (byte b : bytes) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format(Locale.US, "%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(locale, format, *args)");
            buffer.append(format);
        }
        String sb = buffer.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) sb, "buffer.toString()");
        return sb;
    }

    public static TimeFormat getTimeFormat(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Follows the user's 24-hour system setting, and any other case falls back to TWELVE.
        if (DateFormat.is24HourFormat(context)) {
            return TimeFormat.TWENTY_FOUR;
        }
        return TimeFormat.TWELVE;
    }

    // Current offset in minutes, DST included when active; 1024 for an empty id.
    public static int getTimezoneRawOffsetById(String timezoneId) {
        Intrinsics.checkParameterIsNotNull(timezoneId, "timezoneId");
        if (TextUtils.isEmpty(timezoneId)) {
            return 1024;
        }
        // An unrecognised id yields the GMT zone, so the result is then 0 rather than an error.
        TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "Calendar.getInstance()");
        // DST is tested at the current instant, so the same id can give different results across
        // the year.
        if (timeZone.inDaylightTime(instance.getTime())) {
            Intrinsics.checkExpressionValueIsNotNull((Object) timeZone, "timeZone");
            // For a raw offset of 3600000 ms plus 3600000 ms of DST savings, this gives 7200000 /
            // 60000 = 120.
            return (timeZone.getRawOffset() + timeZone.getDSTSavings()) / 60000;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) timeZone, "timeZone");
        // Integer division truncates toward zero, so a raw offset of -12600000 ms returns -210.
        return timeZone.getRawOffset() / 60000;
    }
}
