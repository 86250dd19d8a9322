/*
 * Wraps text so it keeps its own direction inside a surrounding left-to-right or right-to-left
 * context. A heuristic judges the text's direction; when that differs from the context, the text
 * is enclosed in an embedding pair, and direction marks are added before and after it so that
 * neighbouring characters are not drawn into the wrong run. TextDirectionalityScanner walks the
 * text one code point at a time, optionally treating HTML tags and entities as neutral, to find
 * the first and last strong direction the marks depend on. Builder returns a shared instance for
 * default settings and a new one otherwise.
 */
package com.solrerio;

import android.text.SpannableStringBuilder;

import java.util.Locale;
import androidx.core.text.TextUtilsCompat;

public final class BidiTextFormatter {
    public static final CharSequenceFilter DEFAULT_HEURISTIC = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    public static final String LRM_MARK = Character.toString('\u200e');
    public static final String RLM_MARK = Character.toString('\u200f');
    /**
     * Both shared instances use flags 2, which sets the stereo-reset bit tested by isStereoReset,
     * and the default heuristic; Builder.build hands these out whenever its settings match.
     */
    public static final BidiTextFormatter LTR_INSTANCE = new BidiTextFormatter(false, 2, DEFAULT_HEURISTIC);
    public static final BidiTextFormatter RTL_INSTANCE = new BidiTextFormatter(true, 2, DEFAULT_HEURISTIC);
    public final int flags;
    public final boolean isRtl;
    public final CharSequenceFilter defaultHeuristic;

    public static final class Builder {
        public CharSequenceFilter heuristic;
        public int flags;
        public boolean rtlContext;

        /**
         * A new builder takes its context direction from the default locale's layout direction.
         */
        public Builder() {
            reset(BidiTextFormatter.isRtlLocale(Locale.getDefault()));
        }

        public static BidiTextFormatter getInstance(boolean rtl) {
            return rtl ? BidiTextFormatter.RTL_INSTANCE : BidiTextFormatter.LTR_INSTANCE;
        }

        public BidiTextFormatter build() {
            // The heuristic is compared by identity, so an equal but distinct heuristic object
            // still produces a new formatter.
            if (this.flags == 2 && this.heuristic == BidiTextFormatter.DEFAULT_HEURISTIC) {
                return getInstance(this.rtlContext);
            }
            return new BidiTextFormatter(this.rtlContext, this.flags, this.heuristic);
        }

        public final void reset(boolean rtl) {
            this.rtlContext = rtl;
            this.heuristic = BidiTextFormatter.DEFAULT_HEURISTIC;
            this.flags = 2;
        }
    }

    public static class TextDirectionalityScanner {
        // Cached directionality of the characters below U+0700.
        public static final byte[] DIRECTIONALITY_TABLE = new byte[1792];
        public final CharSequence text;
        public final boolean isHtml;
        public final int length;
        public char lastChar;
        public int position;

        static {
            // The table is filled once at class load and is indexed by the char value itself.
            for (int i = 0; i < 1792; i++) {
                DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
            }
        }

        public TextDirectionalityScanner(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            this.length = text.length();
        }

        public static byte getCharDirectionality(char c) {
            // Chars below U+0700 come from the cached table; higher chars are computed each time.
            return c < '\u0700' ? DIRECTIONALITY_TABLE[c] : Character.getDirectionality(c);
        }

        /**
         * Steps back one code point from position, which must be greater than 0, and returns its
         * directionality. A low surrogate makes it consume the whole pair and use the code point's
         * directionality without any HTML handling. In HTML mode, a '>' hands off to tag skipping
         * and a ';' to entity skipping, so that markup reads as neutral.
         */
        public byte previousCharDirectionality() {
            this.lastChar = this.text.charAt(this.position - 1);
            if (Character.isLowSurrogate(this.lastChar)) {
                int codePointBefore = Character.codePointBefore(this.text, this.position);
                this.position -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            }
            this.position--;
            byte charDirectionality = getCharDirectionality(this.lastChar);
            if (!this.isHtml) {
                return charDirectionality;
            }
            char c = this.lastChar;
            if (c == '>') {
                return skipTagBackward();
            }
            if (c == ';') {
                charDirectionality = skipEntityBackward();
            }
            return charDirectionality;
        }

        /**
         * Forward counterpart of previousCharDirectionality: position must be below length, a high
         * surrogate consumes the pair, and in HTML mode '<' and '&' start tag and entity skipping.
         */
        public byte nextCharDirectionality() {
            this.lastChar = this.text.charAt(this.position);
            if (Character.isHighSurrogate(this.lastChar)) {
                int codePointAt = Character.codePointAt(this.text, this.position);
                this.position += Character.charCount(codePointAt);
                return Character.getDirectionality(codePointAt);
            }
            this.position++;
            byte charDirectionality = getCharDirectionality(this.lastChar);
            if (!this.isHtml) {
                return charDirectionality;
            }
            char c = this.lastChar;
            if (c == '<') {
                return skipTagForward();
            }
            if (c == '&') {
                charDirectionality = skipEntityForward();
            }
            return charDirectionality;
        }

        // Returns -1 for RTL, 1 for LTR and 0 if no strong direction is found at the start.
        public int findFirstStrongDirection() {
            // Going by the cases below: 0 is Character.DIRECTIONALITY_LEFT_TO_RIGHT and yields -1,
            // while 1 and 2 are the right-to-left kinds and yield 1. The embedding codes follow
            // the same sign, so here -1 means left-to-right and 1 means right-to-left.
            this.position = 0;
            int embeddingDirection = 0;
            int firstNonEmptyEmbeddingLevel = 0;
            int embeddingLevel = 0;
            // The loop stops at the first character that is neither boundary neutral nor an
            // embedding code and that sits inside an embedding; a strong character at level 0
            // returns at once.
            while (this.position < this.length && firstNonEmptyEmbeddingLevel == 0) {
                switch (nextCharDirectionality()) {
                    case 0:
                        if (embeddingLevel == 0) {
                            return -1;
                        }
                        break;
                    case 1:
                    case 2:
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        break;
                    // 9 is boundary neutral, so it is skipped without recording a level.
                    case 9:
                        continue;
                    // Codes 14 and 15 (LRE, LRO) open a left-to-right level and codes 16 and 17
                    // (RLE, RLO) a right-to-left one; 18 (PDF) closes a level and clears the
                    // remembered direction.
                    case 14:
                    case 15:
                        embeddingLevel++;
                        embeddingDirection = -1;
                        continue;
                    case 16:
                    case 17:
                        embeddingLevel++;
                        embeddingDirection = 1;
                        continue;
                    case 18:
                        embeddingLevel--;
                        embeddingDirection = 0;
                        continue;
                    default:
                        break;
                }
                firstNonEmptyEmbeddingLevel = embeddingLevel;
            }
            if (firstNonEmptyEmbeddingLevel == 0) {
                return 0;
            }
            // If the last embedding code before that first character was an opener, its direction
            // is the answer; a PDF cleared it, so the backward scan below must find the opener of
            // the recorded level.
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Walking backward, each PDF raises the level and each opener at another level lowers
            // it, so the opener found at the recorded level is the one enclosing the first
            // character.
            while (this.position > 0) {
                switch (previousCharDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
            return 0;
        }

        // Returns -1 for RTL, 1 for LTR and 0 if no strong direction is found at the end.
        public int findLastStrongDirection() {
            this.position = this.length;
            int lastNonEmptyEmbeddingLevel = 0;
            int embeddingLevel = 0;
            while (this.position > 0) {
                switch (previousCharDirectionality()) {
                    case 0:
                        if (embeddingLevel == 0) {
                            return -1;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case 1:
                    case 2:
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    // Boundary neutral characters neither decide the direction nor record a level.
                    case 9:
                        break;
                    case 14:
                    case 15:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        break;
                    case 16:
                    case 17:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        break;
                    case 18:
                        embeddingLevel++;
                        break;
                    default:
                        // Weak and neutral characters also record the level, so text ending in an
                        // embedded neutral still resolves to the opener of that embedding.
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            }
            return 0;
        }

        public final byte skipEntityBackward() {
            // Called after stepping back past ';'. Reaching '&' consumes the whole entity and
            // returns 12 (Character.DIRECTIONALITY_WHITESPACE). Reaching the start or another ';'
            // first means it was not an entity, so position and lastChar are restored and 13
            // (Character.DIRECTIONALITY_OTHER_NEUTRALS) is returned.
            int start = this.position;
            do {
                int current = this.position;
                if (current <= 0) {
                    break;
                }
                CharSequence charSequence = this.text;
                int previous = current - 1;
                this.position = previous;
                this.lastChar = charSequence.charAt(previous);
                if (this.lastChar == '&') {
                    return 12;
                }
            } while (this.lastChar != ';');
            this.position = start;
            this.lastChar = 59;
            return 13;
        }

        public final byte skipEntityForward() {
            char charAt;
            do {
                // Consumes through the next ';' or to the end of the text; either way the entity
                // counts as whitespace and position is not restored.
                int current = this.position;
                if (current >= this.length) {
                    return 12;
                }
                CharSequence charSequence = this.text;
                this.position = current + 1;
                charAt = charSequence.charAt(current);
                this.lastChar = charAt;
            } while (charAt != ';');
            return 12;
        }

        public final byte skipTagBackward() {
            // Called after stepping back past '>'; reaching '<' consumes the tag as whitespace.
            int start = this.position;
            while (true) {
                int current = this.position;
                if (current <= 0) {
                    break;
                }
                CharSequence charSequence = this.text;
                int previous = current - 1;
                this.position = previous;
                this.lastChar = charSequence.charAt(previous);
                char c = this.lastChar;
                if (c == '<') {
                    return 12;
                }
                if (c != '>') {
                    // Quoted attribute values are skipped as a unit, so a '<' or '>' inside quotes
                    // does not end the tag.
                    if (!(c == '\"' || c == '\'')) {
                        continue;
                    } else {
                        // Skip over the quoted attribute value.
                        char quote = this.lastChar;
                        do {
                            int quotePosition = this.position;
                            if (quotePosition <= 0) {
                                break;
                            }
                            CharSequence quotedText = this.text;
                            int quotePrevious = quotePosition - 1;
                            this.position = quotePrevious;
                            this.lastChar = quotedText.charAt(quotePrevious);
                        } while (this.lastChar != quote);
                    }
                } else {
                    break;
                }
            }
            // This is reached at the start of the text or at another '>', which means no tag was
            // found: position is restored and the lone '>' (char 62) counts as other neutral.
            this.position = start;
            this.lastChar = 62;
            return 13;
        }

        public final byte skipTagForward() {
            char charAt;
            int start = this.position;
            while (this.position < this.length) {
                CharSequence charSequence = this.text;
                int current = this.position;
                this.position = current + 1;
                this.lastChar = charSequence.charAt(current);
                char c = this.lastChar;
                if (c == '>') {
                    return 12;
                }
                if (c != '\"') {
                    if (!(c == '\'')) {
                        continue;
                    }
                }
                // Skip over the quoted attribute value.
                char quote = this.lastChar;
                do {
                    int quotePosition = this.position;
                    if (quotePosition >= this.length) {
                        break;
                    }
                    CharSequence quotedText = this.text;
                    this.position = quotePosition + 1;
                    charAt = quotedText.charAt(quotePosition);
                    this.lastChar = charAt;
                } while (charAt != quote);
            }
            // If no closing '>' is found before the end, position is restored and the lone '<'
            // (char 60) counts as other neutral.
            this.position = start;
            this.lastChar = 60;
            return 13;
        }
    }

    public BidiTextFormatter(boolean isRtl, int flags, CharSequenceFilter heuristic) {
        this.isRtl = isRtl;
        this.flags = flags;
        this.defaultHeuristic = heuristic;
    }

    public static boolean isRtlLocale(Locale locale) {
        // 1 is the right-to-left layout direction reported by TextUtilsCompat.
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1;
    }

    public static int getEntryDirection(CharSequence charSequence) {
        // The exported entry and exit directions always scan as plain text, with HTML skipping
        // off.
        return new TextDirectionalityScanner(charSequence, false).findFirstStrongDirection();
    }

    public static BidiTextFormatter getDefaultInstance() {
        // Each call makes a builder from the current default locale, and build returns one of the
        // two shared instances.
        return new Builder().build();
    }

    public static int getExitDirection(CharSequence charSequence) {
        return new TextDirectionalityScanner(charSequence, false).findLastStrongDirection();
    }

    public CharSequence wrapText(CharSequence charSequence) {
        return wrapTextWithHeuristic(charSequence, this.defaultHeuristic, true);
    }

    public CharSequence wrapTextWithHeuristic(CharSequence charSequence, CharSequenceFilter heuristic, boolean isolate) {
        // A null input returns null; otherwise accept is the heuristic's judgement of the whole
        // text, and true selects the right-to-left branches below.
        if (charSequence == null) {
            return null;
        }
        boolean accept = heuristic.accept(charSequence, 0, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The leading mark needs both the stereo-reset flag and isolation, whereas the trailing
        // mark below needs isolation only.
        if (isStereoReset() && isolate) {
            spannableStringBuilder.append(getLeadingMark(charSequence, accept ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
        }
        // The text is embedded only when its judged direction differs from the formatter's
        // context. Example: in a left-to-right formatter, right-to-left text becomes leading LRM,
        // RLE, text, PDF and trailing LRM.
        if (accept != this.isRtl) {
            // RLE (U+202B) or LRE (U+202A), closed with PDF (U+202C).
            spannableStringBuilder.append(accept ? (char) 8235 : 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        if (isolate) {
            spannableStringBuilder.append(getTrailingMark(charSequence, accept ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
        }
        return spannableStringBuilder;
    }

    public final String getTrailingMark(CharSequence charSequence, CharSequenceFilter heuristic) {
        // LRM is returned in a left-to-right context when the heuristic accepts the text or the
        // text exits right-to-left (1). RLM is returned in a right-to-left context when the
        // heuristic rejects it or it exits left-to-right (-1). Every other case returns "".
        boolean accept = heuristic.accept(charSequence, 0, charSequence.length());
        return (this.isRtl || !(accept || getExitDirection(charSequence) == 1)) ? (!this.isRtl || (accept && getExitDirection(charSequence) != -1)) ? "" : RLM_MARK : LRM_MARK;
    }

    public boolean isStereoReset() {
        // Tests the bit of value 2, which every instance made with default Builder settings has.
        return (this.flags & 2) != 0;
    }

    public final String getLeadingMark(CharSequence charSequence, CharSequenceFilter heuristic) {
        // Same rule as getTrailingMark, but it checks the entry direction from
        // findFirstStrongDirection instead of the exit direction.
        boolean accept = heuristic.accept(charSequence, 0, charSequence.length());
        return (this.isRtl || !(accept || getEntryDirection(charSequence) == 1)) ? (!this.isRtl || (accept && getEntryDirection(charSequence) != -1)) ? "" : RLM_MARK : LRM_MARK;
    }
}
