package com.solrerio;

import androidx.core.text.TextDirectionHeuristicsCompat;

// Text direction heuristics of the copies as CharSequenceFilter (accept = is right-to-left), handed on to AndroidX TextDirectionHeuristicsCompat.
public final class n8 {
    public static final CharSequenceFilter a_3 = (charSequence, start, count) -> TextDirectionHeuristicsCompat.LTR.isRtl(charSequence, start, count);
    public static final CharSequenceFilter b_3 = (charSequence, start, count) -> TextDirectionHeuristicsCompat.RTL.isRtl(charSequence, start, count);
    public static final CharSequenceFilter c = (charSequence, start, count) -> TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR.isRtl(charSequence, start, count);

    private n8() {
    }
}
