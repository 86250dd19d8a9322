package com.solrerio;

import java.util.Locale;

/**
 * The text case transforms that the flexible text views apply to their text and hint.
 */
public final class TextTransformHelper {
    private TextTransformHelper() {
    }

    /** The first letter of the text in upper case, the rest unchanged. */
    public static CharSequence capitalize(CharSequence text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        String s = text.toString();
        return s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1);
    }

    public static CharSequence toUpperCase(CharSequence text) {
        return text == null ? null : text.toString().toUpperCase(Locale.getDefault());
    }

    public static CharSequence toLowerCase(CharSequence text) {
        return text == null ? null : text.toString().toLowerCase(Locale.getDefault());
    }

    /** The first letter of every word in upper case. */
    public static CharSequence capitalizeWords(CharSequence text) {
        return upperAfter(text, false);
    }

    /** The first letter of every sentence in upper case. */
    public static CharSequence capitalizeSentences(CharSequence text) {
        return upperAfter(text, true);
    }

    private static CharSequence upperAfter(CharSequence text, boolean sentences) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        boolean start = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (start && Character.isLetter(c)) {
                out.append(Character.toUpperCase(c));
                start = false;
            } else {
                out.append(c);
                if (sentences ? (c == '.' || c == '!' || c == '?') : Character.isWhitespace(c)) {
                    start = true;
                }
            }
        }
        return out.toString();
    }
}
