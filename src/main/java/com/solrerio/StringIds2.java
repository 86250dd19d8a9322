/*
 * Int constants for string resource ids, grouped by the name prefix of the resources they refer
 * to. Each value must equal the id the packaged resources assign to that name. Otherwise a lookup
 * such as Resources.getString would fetch different text or fail.
 */
package com.solrerio;

public final class StringIds2 {
    /**
     * The abc_ ids run from 2131821423 to 2131821430, then jump to 2131821441.
     */
    public static final int abc_action_bar_home_description = 2131821423;
    public static final int abc_action_bar_up_description = 2131821424;
    public static final int abc_action_menu_overflow_description = 2131821425;
    public static final int abc_action_mode_done = 2131821426;
    public static final int abc_activity_chooser_view_see_all = 2131821427;
    public static final int abc_activitychooserview_choose_application = 2131821428;
    public static final int abc_capital_off = 2131821429;
    public static final int abc_capital_on = 2131821430;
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
     * This group is not contiguous either: 2131821479 is followed by 2131821482.
     */
    public static final int belvedere_dialog_camera = 2131821477;
    public static final int belvedere_dialog_gallery = 2131821478;
    public static final int belvedere_dialog_unknown = 2131821479;
    public static final int belvedere_sdk_fpa_suffix = 2131821482;
    public static final int status_bar_notification_info_overflow = 2131821675;
}
