/*
 * Turns nullable activity figures (calories, distance, active time, steps) into display strings
 * through NumberFormatter.formatDecimal, using 0 for any null so a string always comes back.
 * Distance is first converted by UnitConverter according to the unit passed in. Each result goes
 * through a Kotlin not-null check before it is returned.
 */
package com.solrerio;

import com.portfolio.platform.enums.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityValueFormatter {
    public static final ActivityValueFormatter INSTANCE = new ActivityValueFormatter();

    public final String formatCalories(Float calories) {
        // Zero fraction digits are requested, both for a given value and for the 0 used when it is
        // null.
        String formatted = NumberFormatter.formatDecimal(calories != null ? calories.floatValue() : 0.0f, 0);
        Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "NumberHelper.decimalForm\u2026Number(calories ?: 0F, 0)");
        return formatted;
    }

    public final String formatDistance(Float distance, Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        // Only IMPERIAL takes the imperial conversion; every other unit falls through to the
        // metric path below, with two decimals either way.
        if (unit == Unit.IMPERIAL) {
            String formatted = NumberFormatter.formatDecimal(UnitConverter.toImperialDistance(distance != null ? distance.floatValue() : 0.0f), 2);
            Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "NumberHelper.decimalForm\u2026Miles(distance ?: 0F), 2)");
            return formatted;
        }
        String formatted2 = NumberFormatter.formatDecimal(UnitConverter.toMetricDistance(distance != null ? distance.floatValue() : 0.0f), 2);
        Intrinsics.checkExpressionValueIsNotNull((Object) formatted2, "NumberHelper.decimalForm\u2026eters(distance ?: 0F), 2)");
        return formatted2;
    }

    public final String formatActiveTime(Integer activeTime) {
        // The Integer is widened to float before formatting, with no decimals.
        String formatted = NumberFormatter.formatDecimal(activeTime != null ? (float) activeTime.intValue() : 0.0f, 0);
        Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "NumberHelper.decimalForm\u2026Time?.toFloat() ?: 0F, 0)");
        return formatted;
    }

    public final String formatSteps(Integer steps) {
        // Unlike calories and active time, step counts ask for two decimal places.
        String formatted = NumberFormatter.formatDecimal(steps != null ? (float) steps.intValue() : 0.0f, 2);
        Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "NumberHelper.decimalForm\u2026teps?.toFloat() ?: 0F, 2)");
        return formatted;
    }
}
