package com.facebook.marketing;

public final class R {
    public static final class attr {
        public static final int font = 2130969246;
        public static final int fontProviderAuthority = 2130969251;
        public static final int fontProviderCerts = 2130969252;
        public static final int fontProviderFetchStrategy = 2130969253;
        public static final int fontProviderFetchTimeout = 2130969254;
        public static final int fontProviderPackage = 2130969255;
        public static final int fontProviderQuery = 2130969256;
        public static final int fontStyle = 2130969257;
        public static final int fontWeight = 2130969259;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099908;
        public static final int notification_icon_bg_color = 2131099909;
        public static final int ripple_material_light = 2131100310;
        public static final int secondary_text_default_material_light = 2131100313;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165299;
        public static final int compat_button_inset_vertical_material = 2131165300;
        public static final int compat_button_padding_horizontal_material = 2131165301;
        public static final int compat_button_padding_vertical_material = 2131165302;
        public static final int compat_control_corner_material = 2131165303;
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

    public static final class drawable {
        public static final int notification_action_background = 2131231257;
        public static final int notification_bg = 2131231258;
        public static final int notification_bg_low = 2131231259;
        public static final int notification_bg_low_normal = 2131231260;
        public static final int notification_bg_low_pressed = 2131231261;
        public static final int notification_bg_normal = 2131231262;
        public static final int notification_bg_normal_pressed = 2131231263;
        public static final int notification_icon_background = 2131231265;
        public static final int notification_template_icon_bg = 2131231271;
        public static final int notification_template_icon_low_bg = 2131231272;
        public static final int notification_tile_bg = 2131231273;
        public static final int notify_panel_notification_icon_bg = 2131231274;
    }

    public static final class id {
        public static final int action_container = 2131361859;
        public static final int action_divider = 2131361861;
        public static final int action_image = 2131361862;
        public static final int action_text = 2131361868;
        public static final int actions = 2131361869;
        public static final int async = 2131361889;
        public static final int blocking = 2131361909;
        public static final int chronometer = 2131361988;
        public static final int forever = 2131362215;
        public static final int icon = 2131362434;
        public static final int icon_group = 2131362435;
        public static final int info = 2131362447;
        public static final int italic = 2131362458;
        public static final int line1 = 2131362570;
        public static final int line3 = 2131362571;
        public static final int normal = 2131362629;
        public static final int notification_background = 2131362630;
        public static final int notification_main_column = 2131362631;
        public static final int notification_main_column_container = 2131362632;
        public static final int right_icon = 2131362723;
        public static final int right_side = 2131362724;
        public static final int tag_transition_group = 2131362876;
        public static final int text = 2131362882;
        public static final int text2 = 2131362883;
        public static final int time = 2131362902;
        public static final int title = 2131362904;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427345;
    }

    public static final class layout {
        public static final int notification_action = 2131558682;
        public static final int notification_action_tombstone = 2131558683;
        public static final int notification_template_custom_big = 2131558691;
        public static final int notification_template_icon_group = 2131558692;
        public static final int notification_template_part_chronometer = 2131558696;
        public static final int notification_template_part_time = 2131558697;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131821675;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886610;
        public static final int TextAppearance_Compat_Notification_Info = 2131886611;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886613;
        public static final int TextAppearance_Compat_Notification_Time = 2131886616;
        public static final int TextAppearance_Compat_Notification_Title = 2131886618;
        public static final int Widget_Compat_NotificationActionContainer = 2131886809;
        public static final int Widget_Compat_NotificationActionText = 2131886810;
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery
        };
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143,
                16844144, R.attr.font, R.attr.fontStyle, 2130969258,
                R.attr.fontWeight, 2130969924
        };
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
