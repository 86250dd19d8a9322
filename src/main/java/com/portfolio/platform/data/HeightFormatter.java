/*
 * Formats a picker value as text using a localized pattern chosen by unit: 0 uses the feet
 * pattern, 1 the inches pattern, and any other value the plain pattern.
 */
package com.portfolio.platform.data;

import com.solrerio.LanguageHelper;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.view.NumberPickerLarge;

import java.io.Serializable;
import java.util.Locale;

public class HeightFormatter implements NumberPickerLarge.Formatter, Serializable {
    public static final int UNIT_FEET = 0;
    public static final int UNIT_INCHES = 1;
    public final int unit;

    public HeightFormatter(int unit) {
        this.unit = unit;
    }

    @Override // com.portfolio.platform.view.NumberPickerLarge.Formatter
    public String format(int i) {
        int unit = this.unit;
        if (unit == 0) {
            // Formatting always uses Locale.US, so the number inside the pattern is written the
            // same way whatever the device locale; the pattern itself is fetched from
            // LanguageHelper on each call.
            return String.format(Locale.US, LanguageHelper.getString(PortfolioApp.instance, R.string.feet_format), Integer.valueOf(i));
        }
        return unit == 1 ? String.format(Locale.US, LanguageHelper.getString(PortfolioApp.instance, R.string.inches_format), Integer.valueOf(i)) : String.format(Locale.US, LanguageHelper.getString(PortfolioApp.instance, R.string.normal_format), Integer.valueOf(i));
    }
}
