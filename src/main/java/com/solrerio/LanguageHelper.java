package com.solrerio;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;

/**
 * Reads the app's texts in the language the app runs in: by resource id, or by the resource name
 * that server data carries as its name key, falling back to the given text when the app has no
 * string of that name.
 */
public final class LanguageHelper {
    private LanguageHelper() {
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String getString(Context context, String key, String fallback) {
        if (!TextUtils.isEmpty(key)) {
            int resId = context.getResources().getIdentifier(key, "string", context.getPackageName());
            if (resId != 0) {
                return context.getResources().getString(resId);
            }
        }
        return fallback;
    }

    public static String getLocalizedString(Context context, int resId) {
        return getString(context, resId);
    }

    public static String getLocalizedString(Context context, String key, String fallback) {
        return getString(context, key, fallback);
    }

    public static String getLocalizedName(Context context, String key, String fallback) {
        return getString(context, key, fallback);
    }

    public static String getStringByKey(Context context, String key, String fallback) {
        return getString(context, key, fallback);
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static void setText(TextView textView, int resId) {
        textView.setText(getString(textView.getContext(), resId));
    }
}
