package com.facebook.places;

public final class R {
    public static final class attr {
        public static final int font = 0x7f04029e;
        public static final int fontProviderAuthority = 0x7f0402a3;
        public static final int fontProviderCerts = 0x7f0402a4;
        public static final int fontProviderFetchStrategy = 0x7f0402a5;
        public static final int fontProviderFetchTimeout = 0x7f0402a6;
        public static final int fontProviderPackage = 0x7f0402a7;
        public static final int fontProviderQuery = 0x7f0402a8;
        public static final int fontStyle = 0x7f0402a9;
        public static final int fontWeight = 0x7f0402ab;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
    }
    public static final class color {
        public static final int notification_action_color_filter = 0x7f060104;
        public static final int notification_icon_bg_color = 0x7f060105;
        public static final int ripple_material_light = 0x7f060296;
        public static final int secondary_text_default_material_light = 0x7f060299;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f070073;
        public static final int compat_button_inset_vertical_material = 0x7f070074;
        public static final int compat_button_padding_horizontal_material = 0x7f070075;
        public static final int compat_button_padding_vertical_material = 0x7f070076;
        public static final int compat_control_corner_material = 0x7f070077;
        public static final int notification_action_icon_size = 0x7f070166;
        public static final int notification_action_text_size = 0x7f070167;
        public static final int notification_big_circle_margin = 0x7f070168;
        public static final int notification_content_margin_start = 0x7f070169;
        public static final int notification_large_icon_height = 0x7f07016a;
        public static final int notification_large_icon_width = 0x7f07016b;
        public static final int notification_main_column_padding_top = 0x7f07016c;
        public static final int notification_media_narrow_margin = 0x7f07016d;
        public static final int notification_right_icon_size = 0x7f07016e;
        public static final int notification_right_side_padding_top = 0x7f07016f;
        public static final int notification_small_icon_background_padding = 0x7f070170;
        public static final int notification_small_icon_size_as_large = 0x7f070171;
        public static final int notification_subtext_size = 0x7f070172;
        public static final int notification_top_pad = 0x7f070173;
        public static final int notification_top_pad_large_text = 0x7f070174;
    }
    public static final class drawable {
        public static final int notification_action_background = 0x7f080219;
        public static final int notification_bg = 0x7f08021a;
        public static final int notification_bg_low = 0x7f08021b;
        public static final int notification_bg_low_normal = 0x7f08021c;
        public static final int notification_bg_low_pressed = 0x7f08021d;
        public static final int notification_bg_normal = 0x7f08021e;
        public static final int notification_bg_normal_pressed = 0x7f08021f;
        public static final int notification_icon_background = 0x7f080221;
        public static final int notification_template_icon_bg = 0x7f080227;
        public static final int notification_template_icon_low_bg = 0x7f080228;
        public static final int notification_tile_bg = 0x7f080229;
        public static final int notify_panel_notification_icon_bg = 0x7f08022a;
    }
    public static final class id {
        public static final int action_container = 0x7f0a0043;
        public static final int action_divider = 0x7f0a0045;
        public static final int action_image = 0x7f0a0046;
        public static final int action_text = 0x7f0a004c;
        public static final int actions = 0x7f0a004d;
        public static final int async = 0x7f0a0061;
        public static final int blocking = 0x7f0a0075;
        public static final int chronometer = 0x7f0a00c4;
        public static final int forever = 0x7f0a01a7;
        public static final int icon = 0x7f0a0282;
        public static final int icon_group = 0x7f0a0283;
        public static final int info = 0x7f0a028f;
        public static final int italic = 0x7f0a029a;
        public static final int line1 = 0x7f0a030a;
        public static final int line3 = 0x7f0a030b;
        public static final int normal = 0x7f0a0345;
        public static final int notification_background = 0x7f0a0346;
        public static final int notification_main_column = 0x7f0a0347;
        public static final int notification_main_column_container = 0x7f0a0348;
        public static final int right_icon = 0x7f0a03a3;
        public static final int right_side = 0x7f0a03a4;
        public static final int tag_transition_group = 0x7f0a043c;
        public static final int text = 0x7f0a0442;
        public static final int text2 = 0x7f0a0443;
        public static final int time = 0x7f0a0456;
        public static final int title = 0x7f0a0458;
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0b0011;
    }
    public static final class layout {
        public static final int notification_action = 0x7f0d011a;
        public static final int notification_action_tombstone = 0x7f0d011b;
        public static final int notification_template_custom_big = 0x7f0d0123;
        public static final int notification_template_icon_group = 0x7f0d0124;
        public static final int notification_template_part_chronometer = 0x7f0d0128;
        public static final int notification_template_part_time = 0x7f0d0129;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f11046b;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f120212;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f120213;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f120215;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f120218;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f12021a;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1202d9;
        public static final int Widget_Compat_NotificationActionText = 0x7f1202da;
    }
    public static final class styleable {
        public static final int[] FontFamily = { 0x7f0402a3, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8 };
        public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04029e, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f040544 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
