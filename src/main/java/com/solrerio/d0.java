package com.solrerio;

/** AppCompat dimension resources under a short name, handed on to androidx.appcompat.R.dimen. */
public final class d0 {
    public static final int tooltip_precise_anchor_extra_offset = androidx.appcompat.R.dimen.tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold = androidx.appcompat.R.dimen.tooltip_precise_anchor_threshold;
    public static final int tooltip_y_offset_non_touch = androidx.appcompat.R.dimen.tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch = androidx.appcompat.R.dimen.tooltip_y_offset_touch;

    private d0() {
    }
}
