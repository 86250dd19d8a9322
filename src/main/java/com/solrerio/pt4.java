package com.solrerio;

/** kotlin.text.StringsKt under a short name: a(text) is isBlank, b(a, b, ignoreCase) is equals. */
public final class pt4 {

    private pt4() {
    }

    public static boolean b(String first, String second, boolean ignoreCase) {
        return KotlinStrings.equals(first, second, ignoreCase);
    }

    public static boolean a(CharSequence text) {
        return KotlinStrings.isBlank(text);
    }
}
