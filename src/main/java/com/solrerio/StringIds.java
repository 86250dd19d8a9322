/*
 * Names int string-resource identifiers as compile-time constants. Because they are static final
 * primitives with constant initializers, javac copies each value into every class that reads it,
 * so a changed value here reaches callers only when they are recompiled.
 */
package com.solrerio;

public final class StringIds {
    /**
     * The 27 abc_ entries take consecutive values in field order, 2131821423 through 2131821449.
     */
    public static final int abc_action_bar_home_description = 2131821423;
    public static final int abc_action_bar_up_description = 2131821424;
    public static final int abc_action_menu_overflow_description = 2131821425;
    public static final int abc_action_mode_done = 2131821426;
    public static final int abc_activity_chooser_view_see_all = 2131821427;
    public static final int abc_activitychooserview_choose_application = 2131821428;
    public static final int abc_capital_off = 2131821429;
    public static final int abc_capital_on = 2131821430;
    public static final int abc_menu_alt_shortcut_label = 2131821431;
    public static final int abc_menu_ctrl_shortcut_label = 2131821432;
    public static final int abc_menu_delete_shortcut_label = 2131821433;
    public static final int abc_menu_enter_shortcut_label = 2131821434;
    public static final int abc_menu_function_shortcut_label = 2131821435;
    public static final int abc_menu_meta_shortcut_label = 2131821436;
    public static final int abc_menu_shift_shortcut_label = 2131821437;
    public static final int abc_menu_space_shortcut_label = 2131821438;
    public static final int abc_menu_sym_shortcut_label = 2131821439;
    public static final int abc_prepend_shortcut_label = 2131821440;
    public static final int abc_search_hint = 2131821441;
    public static final int abc_searchview_description_clear = 2131821442;
    public static final int abc_searchview_description_query = 2131821443;
    public static final int abc_searchview_description_search = 2131821444;
    public static final int abc_searchview_description_submit = 2131821445;
    public static final int abc_searchview_description_voice = 2131821446;
    public static final int abc_shareactionprovider_share_with = 2131821447;
    public static final int abc_shareactionprovider_share_with_application = 2131821448;
    public static final int abc_toolbar_collapse_description = 2131821449;
    /**
     * These last two lie outside that run and ten apart from each other.
     */
    public static final int search_menu_title = 2131821665;
    public static final int status_bar_notification_info_overflow = 2131821675;
}
