package com.solrerio;

/** Kotlin's string helpers (kotlin.text.StringsKt) under the names the code calls; a is replace. */
public final class KotlinStrings {

    private KotlinStrings() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }

    public static String a(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** A name as shown in a message: its first letter in upper case (Kotlin's capitalize). */
    public static String toDisplayName(String name) {
        return kotlin.text.StringsKt.capitalize(name);
    }
}
