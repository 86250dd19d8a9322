/*
 * Defines named int resource id constants. Because each is a static final int, code compiled
 * against this class embeds the number itself, so a value changed here does not reach callers that
 * are already compiled.
 */
package com.solrerio;

public final class IdResources {
    /**
     * Values rise with the names in alphabetical order and no two are equal, so each number maps
     * back to exactly one name here; an id placed out of order or reusing a value would break
     * that.
     */
    public static final int action_container = 2131361859;
    public static final int action_divider = 2131361861;
    public static final int action_image = 2131361862;
    public static final int action_text = 2131361868;
    public static final int actions = 2131361869;
    public static final int async = 2131361889;
    public static final int blocking = 2131361909;
    public static final int bottom = 2131361910;
    public static final int chronometer = 2131361988;
    public static final int end = 2131362140;
    public static final int forever = 2131362215;
    public static final int glide_custom_view_target_tag = 2131362399;
    public static final int icon = 2131362434;
    public static final int icon_group = 2131362435;
    public static final int info = 2131362447;
    public static final int italic = 2131362458;
    public static final int left = 2131362567;
    public static final int line1 = 2131362570;
    public static final int line3 = 2131362571;
    public static final int none = 2131362628;
    public static final int normal = 2131362629;
    public static final int notification_background = 2131362630;
    public static final int notification_main_column = 2131362631;
    public static final int notification_main_column_container = 2131362632;
    public static final int right = 2131362722;
    public static final int right_icon = 2131362723;
    public static final int right_side = 2131362724;
    public static final int start = 2131362849;
    public static final int tag_transition_group = 2131362876;
    public static final int tag_unhandled_key_event_manager = 2131362877;
    public static final int tag_unhandled_key_listeners = 2131362878;
    public static final int text = 2131362882;
    public static final int text2 = 2131362883;
    public static final int time = 2131362902;
    public static final int title = 2131362904;
    public static final int top = 2131362912;
}
