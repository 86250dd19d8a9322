/*
 * Table of int constants, one per named color entry, listed alphabetically, with most names in
 * dark and light pairs. No logic here reads them; other code refers to them by name. Because they
 * are static final primitives, the compiler copies each value into every class that uses it, so a
 * changed value takes effect only in callers that are recompiled.
 */
package com.solrerio;

public final class ColorResources {
    /**
     * Values rise strictly from top to bottom with no duplicates; gaps between runs are left as
     * they are, for example 2131099675 to 2131099677 before accent_material_dark.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099652;
    public static final int abc_background_cache_hint_selector_material_light = 2131099653;
    public static final int abc_btn_colored_borderless_text_material = 2131099654;
    public static final int abc_btn_colored_text_material = 2131099655;
    public static final int abc_color_highlight_material = 2131099656;
    public static final int abc_hint_foreground_material_dark = 2131099657;
    public static final int abc_hint_foreground_material_light = 2131099658;
    public static final int abc_input_method_navigation_guard = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    /**
     * The abc_ names form one unbroken block of consecutive values from 2131099652 to 2131099675.
     */
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    /**
     * Each _dark name is immediately followed by its _light partner, whose value is exactly one
     * higher, as with 2131099677 and 2131099678 here.
     */
    public static final int accent_material_dark = 2131099677;
    public static final int accent_material_light = 2131099678;
    public static final int background_floating_material_dark = 2131099693;
    public static final int background_floating_material_light = 2131099694;
    public static final int background_material_dark = 2131099695;
    public static final int background_material_light = 2131099696;
    public static final int bright_foreground_disabled_material_dark = 2131099705;
    public static final int bright_foreground_disabled_material_light = 2131099706;
    public static final int bright_foreground_inverse_material_dark = 2131099707;
    public static final int bright_foreground_inverse_material_light = 2131099708;
    public static final int bright_foreground_material_dark = 2131099709;
    public static final int bright_foreground_material_light = 2131099710;
    /**
     * The button_material pair at 2131099716 and 2131099717 is followed by a gap up to 2131099792,
     * where the dim_foreground entries begin.
     */
    public static final int button_material_dark = 2131099716;
    public static final int button_material_light = 2131099717;
    public static final int dim_foreground_disabled_material_dark = 2131099792;
    public static final int dim_foreground_disabled_material_light = 2131099793;
    public static final int dim_foreground_material_dark = 2131099794;
    public static final int dim_foreground_material_light = 2131099795;
    public static final int error_color_material_dark = 2131099802;
    public static final int error_color_material_light = 2131099803;
    public static final int foreground_material_dark = 2131099805;
    public static final int foreground_material_light = 2131099806;
    public static final int highlighted_text_material_dark = 2131099851;
    public static final int highlighted_text_material_light = 2131099852;
    /**
     * The material_ palette entries run as one consecutive block from 2131099865 to 2131099876,
     * ordered by name rather than by shade, so material_grey_50 comes after material_grey_300.
     */
    public static final int material_blue_grey_800 = 2131099865;
    public static final int material_blue_grey_900 = 2131099866;
    public static final int material_blue_grey_950 = 2131099867;
    public static final int material_deep_teal_200 = 2131099868;
    public static final int material_deep_teal_500 = 2131099869;
    public static final int material_grey_100 = 2131099870;
    public static final int material_grey_300 = 2131099871;
    public static final int material_grey_50 = 2131099872;
    public static final int material_grey_600 = 2131099873;
    public static final int material_grey_800 = 2131099874;
    public static final int material_grey_850 = 2131099875;
    public static final int material_grey_900 = 2131099876;
    /**
     * These two notification entries have no dark or light variant and take the adjacent values
     * 2131099908 and 2131099909.
     */
    public static final int notification_action_color_filter = 2131099908;
    public static final int notification_icon_bg_color = 2131099909;
    public static final int primary_dark_material_dark = 2131099949;
    public static final int primary_dark_material_light = 2131099950;
    public static final int primary_material_dark = 2131099951;
    public static final int primary_material_light = 2131099952;
    public static final int primary_text_default_material_dark = 2131099953;
    public static final int primary_text_default_material_light = 2131099954;
    public static final int primary_text_disabled_material_dark = 2131099955;
    public static final int primary_text_disabled_material_light = 2131099956;
    /**
     * Values jump here from 2131099956 to 2131100309, and the ripple, secondary text, switch thumb
     * and tooltip pairs all lie in that higher run.
     */
    public static final int ripple_material_dark = 2131100309;
    public static final int ripple_material_light = 2131100310;
    public static final int secondary_text_default_material_dark = 2131100312;
    public static final int secondary_text_default_material_light = 2131100313;
    public static final int secondary_text_disabled_material_dark = 2131100314;
    public static final int secondary_text_disabled_material_light = 2131100315;
    /**
     * The three switch_thumb pairs (disabled, plain and normal) fill six consecutive values from
     * 2131100329 to 2131100334.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100329;
    public static final int switch_thumb_disabled_material_light = 2131100330;
    public static final int switch_thumb_material_dark = 2131100331;
    public static final int switch_thumb_material_light = 2131100332;
    public static final int switch_thumb_normal_material_dark = 2131100333;
    public static final int switch_thumb_normal_material_light = 2131100334;
    /**
     * tooltip_background_light, at 2131100336, is both the largest value and the last entry, in
     * keeping with the ascending order throughout.
     */
    public static final int tooltip_background_dark = 2131100335;
    public static final int tooltip_background_light = 2131100336;
}
