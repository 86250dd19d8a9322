/*
 * Turns an int from a number picker or ruler picker into text, picking a localized pattern by the
 * unit set at construction. Units 0 to 4 each have their own pattern, and UNIT_DEFAULT or any
 * other value falls through to the plain pattern. The feet-and-inches and weight units split the
 * value into two numbers before formatting. Every branch formats with Locale.US, and the pattern
 * is read through LanguageHelper on each call.
 */
package com.portfolio.platform.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.LanguageHelper;
import kotlin.jvm.internal.StringCompanionObject;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.view.NumberPickerLarge;
import com.portfolio.platform.view.ruler.RulerValuePicker;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

public final class ProfileFormatter implements NumberPickerLarge.Formatter, RulerValuePicker.Formatter, Serializable {
    public static final Companion Companion = new Companion(null);
    /**
     * No branch of format matches this value; it gets the plain pattern through the final else.
     */
    public static final int UNIT_DEFAULT = -1;
    public static final int UNIT_DOT = 2;
    public static final int UNIT_FEET = 0;
    public static final int UNIT_FEET_INCHES = 3;
    public static final int UNIT_INCHES = 1;
    public static final int UNIT_WEIGHT = 4;
    /**
     * Fixed at construction; format reads it on every call, and the class has no setter for it.
     */
    public final int mUnit;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ProfileFormatter(int mUnit) {
        this.mUnit = mUnit;
    }

    /**
     * Each branch fetches one pattern and fills it with i, or with numbers derived from i; the
     * result is checked non-null before it is returned.
     */
    @Override // com.portfolio.platform.view.NumberPickerLarge.Formatter, com.portfolio.platform.view.ruler.RulerValuePicker.Formatter
    public String format(int i) {
        String format;
        StringCompanionObject stringCompanionObject;
        Locale locale;
        String result;
        int unit = this.mUnit;
        if (unit == UNIT_FEET) {
            stringCompanionObject = StringCompanionObject.INSTANCE;
            // Locale.US keeps number formatting the same on every device instead of following the
            // device locale.
            locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
            format = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.feet_format);
            Intrinsics.checkExpressionValueIsNotNull(format, "LanguageHelper.getString\u2026ce, R.string.feet_format)");
            // Arrays.copyOf builds the varargs array; its length matches the count of values the
            // pattern is given, one here.
            result = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
        } else if (unit == UNIT_INCHES) {
            stringCompanionObject = StringCompanionObject.INSTANCE;
            locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
            format = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.inches_format);
            Intrinsics.checkExpressionValueIsNotNull(format, "LanguageHelper.getString\u2026, R.string.inches_format)");
            result = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
        } else if (unit == UNIT_DOT) {
            stringCompanionObject = StringCompanionObject.INSTANCE;
            locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
            format = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.dot_format);
            Intrinsics.checkExpressionValueIsNotNull(format, "LanguageHelper.getString\u2026nce, R.string.dot_format)");
            result = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
        } else if (unit == UNIT_FEET_INCHES) {
            stringCompanionObject = StringCompanionObject.INSTANCE;
            locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
            format = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.feet_inches_format);
            Intrinsics.checkExpressionValueIsNotNull(format, "LanguageHelper.getString\u2026tring.feet_inches_format)");
            result = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(i / 12), Integer.valueOf(i % 12)}, 2));
        } else if (unit == UNIT_WEIGHT) {
            stringCompanionObject = StringCompanionObject.INSTANCE;
            locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
            format = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.weight_format);
            Intrinsics.checkExpressionValueIsNotNull(format, "LanguageHelper.getString\u2026, R.string.weight_format)");
            result = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(i / 10), Integer.valueOf(i % 10)}, 2));
        } else {
            stringCompanionObject = StringCompanionObject.INSTANCE;
            locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
            format = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.normal_format);
            Intrinsics.checkExpressionValueIsNotNull(format, "LanguageHelper.getString\u2026, R.string.normal_format)");
            result = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
        }
        Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(locale, format, *args)");
        return result;
    }

    public final int getMUnit() {
        return this.mUnit;
    }
}
