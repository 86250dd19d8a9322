/*
 * Accepts text only if it is non-empty and wholly matches Android's Patterns.EMAIL_ADDRESS.
 */
package com.solrerio;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailUtils {
    public static boolean isValidEmail(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence) && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }
}
