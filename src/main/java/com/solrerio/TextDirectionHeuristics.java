package com.solrerio;

import androidx.core.text.TextDirectionHeuristicsCompat;

// Text direction heuristics of the copies as CharSequenceFilter (accept = is right-to-left), handed on to AndroidX TextDirectionHeuristicsCompat.
public final class TextDirectionHeuristics {
    public static final CharSequenceFilter LTR = (charSequence, start, count) -> TextDirectionHeuristicsCompat.LTR.isRtl(charSequence, start, count);
    public static final CharSequenceFilter RTL = (charSequence, start, count) -> TextDirectionHeuristicsCompat.RTL.isRtl(charSequence, start, count);
    public static final CharSequenceFilter FIRSTSTRONG_LTR = (charSequence, start, count) -> TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR.isRtl(charSequence, start, count);

    private TextDirectionHeuristics() {
    }
}
