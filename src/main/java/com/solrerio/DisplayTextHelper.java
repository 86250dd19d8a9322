/*
 * Turns raw values into display text: section letters, day labels chosen by an index from 1 to 7,
 * percentage text, hour-and-minute durations, step counts and localized time suffixes. Strings
 * come from resources through LanguageHelper or PortfolioApp.getString. createSizedText builds
 * spannable text that shrinks a trailing label, and formatSleepDuration joins two such pieces. The
 * class keeps no mutable state, and callers reach it through the INSTANCE singleton.
 */
package com.solrerio;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class DisplayTextHelper {
    public static final DisplayTextHelper INSTANCE = new DisplayTextHelper();
    /**
     * Captured once during class initialisation, so it holds whatever getInstance returned then;
     * only formatSleepDuration reads it, while the other resource lookups call getInstance each
     * time.
     */
    public static final PortfolioApp app = PortfolioApp.Companion.getInstance();

    // First character in upper case, or '#' when the text is empty or does not start with a letter
    public final char getSectionLetter(String str) {
        // TextUtils.isEmpty is true for both null and "", so both give '#', and str is non-null
        // past this check.
        if (TextUtils.isEmpty(str)) {
            return '#';
        }
        if (str != null) {
            char upperCase = Character.toUpperCase(str.charAt(0));
            // Only the first char counts: "apple" gives 'A' and "9am" gives '#'. A string that
            // starts with a surrogate pair also gives '#', because a lone surrogate char is not
            // alphabetic.
            return !Character.isAlphabetic((int) upperCase) ? '#' : upperCase;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    // Joins both texts and scales the second one by the given factor
    public final SpannableString createSizedText(String bigText, String smallText, float f) {
        Intrinsics.checkParameterIsNotNull(bigText, "bigText");
        Intrinsics.checkParameterIsNotNull(smallText, "smallText");
        SpannableString spannableString = new SpannableString(bigText + smallText);
        // The span starts right after bigText and covers exactly smallText, so "12" and "ab" give
        // a span over [2, 4) of "12ab". f multiplies the surrounding text size, so 0.7f draws the
        // tail at 70 percent. An empty smallText gives a zero-length span.
        spannableString.setSpan(new RelativeSizeSpan(f), bigText.length(), bigText.length() + smallText.length(), 0);
        return spannableString;
    }

    public final String getRepeatDayLabel(int i) {
        // Indexes 1 to 7 each pick one string resource, with the locals named Sunday at 1 through
        // Saturday at 7. Any other value, 0 included, returns "" rather than failing.
        switch (i) {
            case 1:
                String sunday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820590);
                // checkExpressionValueIsNotNull throws if the lookup returns null, so a missing
                // string fails here and not in the caller.
                Intrinsics.checkExpressionValueIsNotNull((Object) sunday, "LanguageHelper.getString\u2026rmRepeatEnabled_Label__S)");
                return sunday;
            case 2:
                String monday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820589);
                Intrinsics.checkExpressionValueIsNotNull((Object) monday, "LanguageHelper.getString\u2026rmRepeatEnabled_Label__M)");
                return monday;
            case 3:
                String tuesday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820592);
                Intrinsics.checkExpressionValueIsNotNull((Object) tuesday, "LanguageHelper.getString\u2026rmRepeatEnabled_Label__T)");
                return tuesday;
            case 4:
                String wednesday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820594);
                Intrinsics.checkExpressionValueIsNotNull((Object) wednesday, "LanguageHelper.getString\u2026rmRepeatEnabled_Label__W)");
                return wednesday;
            case 5:
                String thursday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820593);
                Intrinsics.checkExpressionValueIsNotNull((Object) thursday, "LanguageHelper.getString\u2026RepeatEnabled_Label__T_1)");
                return thursday;
            case 6:
                String friday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820588);
                Intrinsics.checkExpressionValueIsNotNull((Object) friday, "LanguageHelper.getString\u2026rmRepeatEnabled_Label__F)");
                return friday;
            case 7:
                String saturday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820591);
                Intrinsics.checkExpressionValueIsNotNull((Object) saturday, "LanguageHelper.getString\u2026RepeatEnabled_Label__S_1)");
                return saturday;
            default:
                return "";
        }
    }

    public final String getSleepDaySummaryText(int i, float f) {
        // f is taken as a fraction and scaled by 100 before NumberFormatter.round is called with
        // 1, so 0.4567 becomes 45.67 before rounding.
        float c = NumberFormatter.round(f * ((float) 100), 1);
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("getSleepDaySummaryText", "roundedPercent : " + c);
        StringBuilder sb = new StringBuilder();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = PortfolioApp.Companion.getInstance().getString(i);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "PortfolioApp.instance.getString(stringId)");
        // Resource i is used as a format pattern with a single argument, which is the rounded
        // value already turned to text by String.valueOf. The pattern needs a placeholder that
        // accepts a string, and the decimal point stays '.' in every locale.
        String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(c)}, 1));
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
        sb.append(format);
        // The percent sign follows a space instead of being part of the pattern, so a rounded 45.7
        // with pattern "%s" gives "45.7 %".
        sb.append(" %");
        return sb.toString();
    }

    public final ArrayList<String> getLabelList() {
        // A new list is built on each call, so callers may change it. It holds five resource
        // strings in this fixed order, and any caller that indexes into it relies on that order.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.clear();
        arrayList.add(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820912));
        arrayList.add(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820915));
        arrayList.add(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820914));
        arrayList.add(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820916));
        arrayList.add(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820913));
        return arrayList;
    }

    /**
     * Uses the same 1-to-7 scheme as getRepeatDayLabel but a different set of resources; any other
     * value returns "".
     */
    public final String getStepsTodayDayLabel(int i) {
        switch (i) {
            case 1:
                String sunday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820926);
                Intrinsics.checkExpressionValueIsNotNull((Object) sunday, "LanguageHelper.getString\u2026ain_StepsToday_Text__Sun)");
                return sunday;
            case 2:
                String monday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820923);
                Intrinsics.checkExpressionValueIsNotNull((Object) monday, "LanguageHelper.getString\u2026ain_StepsToday_Text__Mon)");
                return monday;
            case 3:
                String tuesday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820929);
                Intrinsics.checkExpressionValueIsNotNull((Object) tuesday, "LanguageHelper.getString\u2026in_StepsToday_Text__Tues)");
                return tuesday;
            case 4:
                String wednesday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820930);
                Intrinsics.checkExpressionValueIsNotNull((Object) wednesday, "LanguageHelper.getString\u2026ain_StepsToday_Text__Wed)");
                return wednesday;
            case 5:
                String thursday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820927);
                Intrinsics.checkExpressionValueIsNotNull((Object) thursday, "LanguageHelper.getString\u2026in_StepsToday_Text__Thur)");
                return thursday;
            case 6:
                String friday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820922);
                Intrinsics.checkExpressionValueIsNotNull((Object) friday, "LanguageHelper.getString\u2026ain_StepsToday_Text__Fri)");
                return friday;
            case 7:
                String saturday = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820925);
                Intrinsics.checkExpressionValueIsNotNull((Object) saturday, "LanguageHelper.getString\u2026ain_StepsToday_Text__Sat)");
                return saturday;
            default:
                return "";
        }
    }

    // Replaces the trailing AM/PM marker with the localized one
    public final String localizeTimeSuffix(String time) {
        Intrinsics.checkParameterIsNotNull(time, "time");
        // The match is case-sensitive because ignoreCase is false, and the marker is read with
        // getString while the replacements come from LanguageHelper.
        String string = PortfolioApp.Companion.getInstance().getString(2131820544);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "PortfolioApp.instance.getString(R.string.AM)");
        if (StringsKt.endsWith(time, string, false)) {
            StringBuilder sb = new StringBuilder();
            // The last two characters are always dropped, so time must be at least two characters
            // long or substring throws. For example, "7:30AM" keeps "7:30".
            String substring = time.substring(0, time.length() - 2);
            Intrinsics.checkExpressionValueIsNotNull((Object) substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            sb.append(substring);
            sb.append(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820985));
            return sb.toString();
        }
        // Any time that does not end with the AM string lands here and gets the second localized
        // suffix.
        StringBuilder sb = new StringBuilder();
        String substring = time.substring(0, time.length() - 2);
        Intrinsics.checkExpressionValueIsNotNull((Object) substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        sb.append(substring);
        sb.append(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820988));
        return sb.toString();
    }

    // Formats a duration in minutes as hours and remaining minutes with smaller unit labels
    public final CharSequence formatSleepDuration(int i) {
        // i counts minutes: 135 gives 135 / 60 = 2 hours and 135 % 60 = 15 minutes, shown as "2"
        // with the hour label and " 15" with the minute label, each label at 0.7 size. A negative
        // input keeps its sign in both parts, so -75 gives -1 and -15.
        String hours = NumberFormatter.formatBigNumber(i / 60);
        Intrinsics.checkExpressionValueIsNotNull((Object) hours, "NumberHelper.formatBigNumber(hours)");
        String hoursLabel = LanguageHelper.getString(app, 2131821312);
        Intrinsics.checkExpressionValueIsNotNull((Object) hoursLabel, "LanguageHelper.getString\u2026_SetGoalsSleep_Label__Hr)");
        SpannableString hoursText = createSizedText(hours, hoursLabel, 0.7f);
        int remainingMinutes = i % 60;
        // The leading space keeps the minute number apart from the hour label once the two pieces
        // are joined.
        String minutes = ' ' + NumberFormatter.formatBigNumber(remainingMinutes);
        String minutesLabel = LanguageHelper.getString(app, 2131821313);
        Intrinsics.checkExpressionValueIsNotNull((Object) minutesLabel, "LanguageHelper.getString\u2026SetGoalsSleep_Label__Min)");
        SpannableString minutesText = createSizedText(minutes, minutesLabel, 0.7f);
        // TextUtils.concat keeps the spans of both pieces, so the smaller labels survive in the
        // joined text.
        CharSequence concat = TextUtils.concat(hoursText, minutesText);
        Intrinsics.checkExpressionValueIsNotNull((Object) concat, "TextUtils.concat(activeH\u2026ing, remainMinutesString)");
        return concat;
    }

    public final String formatSteps(int i) {
        String steps = NumberFormatter.formatNumber(i);
        Intrinsics.checkExpressionValueIsNotNull((Object) steps, "NumberHelper.formatNumber(steps)");
        return steps;
    }
}
