/*
 * Holds int constants named after dimension resources for browser action menus, compat buttons and
 * notification layouts, one static final field per name. Each is a compile-time constant, so Java
 * copies its value into every class that reads it, and a changed value only reaches callers that
 * are recompiled. The numbers are opaque and are only ever matched as given, never computed or
 * compared.
 */
package com.solrerio;

public final class CompatDimens {
    public static final int browser_actions_context_menu_max_width = 2131165277;
    public static final int browser_actions_context_menu_min_padding = 2131165278;
    public static final int compat_button_inset_horizontal_material = 2131165299;
    public static final int compat_button_inset_vertical_material = 2131165300;
    public static final int compat_button_padding_horizontal_material = 2131165301;
    public static final int compat_button_padding_vertical_material = 2131165302;
    public static final int compat_control_corner_material = 2131165303;
    public static final int compat_notification_large_icon_max_height = 2131165304;
    public static final int compat_notification_large_icon_max_width = 2131165305;
    /**
     * The fields are grouped by name prefix, browser_actions, compat and notification, and ordered
     * by value within each group.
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
