/*
 * Holds fixed integer IDs named after dimensions for compat buttons, compat notification icons and
 * notification layouts.
 */
package com.solrerio;

/**
 * Within each group the values are consecutive and rise in the alphabetical order of the names, so
 * a value can be checked against its neighbours.
 */
public final class Dimen {
    /**
     * The seven compat constants run from 2131165299 to 2131165305 without gaps.
     */
    public static final int compat_button_inset_horizontal_material = 2131165299;
    public static final int compat_button_inset_vertical_material = 2131165300;
    public static final int compat_button_padding_horizontal_material = 2131165301;
    public static final int compat_button_padding_vertical_material = 2131165302;
    public static final int compat_control_corner_material = 2131165303;
    public static final int compat_notification_large_icon_max_height = 2131165304;
    public static final int compat_notification_large_icon_max_width = 2131165305;
    /**
     * The fifteen notification constants run from 2131165542 to 2131165556, also without gaps; the
     * two ranges are not adjacent.
     */
    public static final int notification_action_icon_size = 2131165542;
    public static final int notification_action_text_size = 2131165543;
    public static final int notification_big_circle_margin = 2131165544;
    public static final int notification_content_margin_start = 2131165545;
    public static final int notification_large_icon_height = 2131165546;
    public static final int notification_large_icon_width = 2131165547;
    public static final int notification_main_column_padding_top = 2131165548;
    public static final int notification_media_narrow_margin = 2131165549;
    public static final int notification_right_icon_size = 2131165550;
    public static final int notification_right_side_padding_top = 2131165551;
    public static final int notification_small_icon_background_padding = 2131165552;
    public static final int notification_small_icon_size_as_large = 2131165553;
    public static final int notification_subtext_size = 2131165554;
    public static final int notification_top_pad = 2131165555;
    public static final int notification_top_pad_large_text = 2131165556;
}
