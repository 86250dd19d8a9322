/*
 * Holds named int constants whose values rise in the same order as the alphabetically sorted
 * names. Because they are static final ints with constant initializers, each class that reads them
 * gets its own copy of the value when it is compiled. Changing a value here therefore does not
 * reach callers that are already compiled until those are rebuilt.
 */
package com.solrerio;

public final class ResourceIds {
    /**
     * No two constants share a value, so all of them can be used as distinct case labels in one
     * switch.
     */
    public static final int action_container = 2131361859;
    public static final int action_divider = 2131361861;
    public static final int action_image = 2131361862;
    public static final int action_text = 2131361868;
    public static final int actions = 2131361869;
    public static final int async = 2131361889;
    public static final int blocking = 2131361909;
    public static final int chronometer = 2131361988;
    public static final int forever = 2131362215;
    public static final int ghost_view = 2131362397;
    public static final int icon = 2131362434;
    public static final int icon_group = 2131362435;
    public static final int info = 2131362447;
    public static final int italic = 2131362458;
    public static final int line1 = 2131362570;
    /**
     * This value is exactly one more than line1's, and there is no line2 constant between them.
     */
    public static final int line3 = 2131362571;
    public static final int normal = 2131362629;
    public static final int notification_background = 2131362630;
    public static final int notification_main_column = 2131362631;
    public static final int notification_main_column_container = 2131362632;
    public static final int parent_matrix = 2131362664;
    public static final int right_icon = 2131362723;
    public static final int right_side = 2131362724;
    public static final int save_image_matrix = 2131362783;
    public static final int save_non_transition_alpha = 2131362784;
    public static final int save_scale_type = 2131362785;
    public static final int tag_transition_group = 2131362876;
    public static final int tag_unhandled_key_event_manager = 2131362877;
    public static final int tag_unhandled_key_listeners = 2131362878;
    public static final int text = 2131362882;
    public static final int text2 = 2131362883;
    public static final int time = 2131362902;
    public static final int title = 2131362904;
    public static final int transition_current_scene = 2131362915;
    public static final int transition_layout_save = 2131362916;
    public static final int transition_position = 2131362917;
    public static final int transition_scene_layoutid_cache = 2131362918;
    public static final int transition_transform = 2131362919;
}
