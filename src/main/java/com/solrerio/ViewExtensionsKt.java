/*
 * Stateless helpers for dates and views. One turns a Date into a string and falls back to a
 * formatted date if that fails. One tints every compound drawable of a TextView with one color.
 * One enables or disables each tab view inside a TabLayout.
 */
package com.solrerio;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.evlaria.frameworks.buttonservice.log.FLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final String toSafeString(Date date) {
        Intrinsics.checkParameterIsNotNull(date, "$this$print");
        try {
            String date2 = date.toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) date2, "this.toString()");
            return date2;
        } catch (Exception e) {
            // If Date.toString throws, the error is logged and the date is formatted instead in
            // the default time zone. The fallback pattern is fixed and uses the US locale, giving
            // year, month, day, 24-hour time and milliseconds.
            FLogger.INSTANCE.getLocal().e("ViewExt", "Date.toString - e=" + e);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
            String format = simpleDateFormat.format(date);
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "SimpleDateFormat(DateHel\u2026, Locale.US).format(this)");
            return format;
        }
    }

    public static final void setDrawableTintColor(TextView textView, int i) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$setDrawableTintColor");
        Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
        Intrinsics.checkExpressionValueIsNotNull((Object) compoundDrawablesRelative, "this.compoundDrawablesRelative");
        // Relative drawables come in the order start, top, end, bottom, so start and end follow
        // the layout direction, and empty slots are null and skipped.
        if (compoundDrawablesRelative != null && compoundDrawablesRelative.length != 0) {
            for (Drawable drawable : compoundDrawablesRelative) {
                if (drawable != null) {
                    // mutate gives the drawable its own state, so the color filter does not tint
                    // other views that share the same resource.
                    Drawable mutated = drawable.mutate();
                    if (mutated != null) {
                        // SRC_IN keeps the drawable's alpha and replaces its color with the given
                        // one.
                        mutated.setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_IN));
                    }
                }
            }
        }
    }

    public static final void setSubTabsEnabled(TabLayout tabLayout, boolean z) {
        Intrinsics.checkParameterIsNotNull(tabLayout, "$this$subEnabled");
        // TabLayout is a HorizontalScrollView whose first child holds the tab views, and a layout
        // with no children is left untouched.
        if (((HorizontalScrollView) tabLayout).getChildCount() > 0) {
            View childAt = ((HorizontalScrollView) tabLayout).getChildAt(0);
            if (childAt != null && (childAt instanceof ViewGroup)) {
                ViewGroup viewGroup = (ViewGroup) childAt;
                int childCount = viewGroup.getChildCount();
                // Only the direct children of that container, one per tab, are enabled or
                // disabled, and views nested deeper are not touched.
                for (int i = 0; i < childCount; i++) {
                    View childAt2 = viewGroup.getChildAt(i);
                    if (childAt2 != null) {
                        childAt2.setEnabled(z);
                    }
                }
            }
        }
    }
}
