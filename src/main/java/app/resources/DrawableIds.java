/*
 * Gives each drawable name a fixed int value through public static final fields, with no methods
 * and no state, so callers only read values. Each field has a literal initializer, which makes it
 * a compile-time constant: javac copies the number into every class that uses it. A changed value
 * here therefore reaches those classes only when they are recompiled as well. The same property
 * lets these fields serve directly as case labels in a switch statement. Values rise strictly in
 * declaration order, so each is distinct and a new entry has one clear place to go.
 */
package app.resources;

/**
 * A class to represent R.drawable class constants
 */
public final class DrawableIds {
    /**
     * The class is final, so it cannot be subclassed, but it declares no constructor, so Java's
     * default public one still allows instances, which would carry no data of their own. This line
     * starts the first run of consecutive values: each constant from here through abc_vector_test
     * is exactly one above the one before it, spanning 2131165224 to 2131165309, which is 86
     * names. Putting a new name in the middle of this run keeps values unique and ordered only if
     * every later value in the run moves up by one.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131165224;
    public final static int abc_action_bar_item_background_material = 2131165225;
    public final static int abc_btn_borderless_material = 2131165226;
    public final static int abc_btn_check_material = 2131165227;
    public final static int abc_btn_check_material_anim = 2131165228;
    public final static int abc_btn_check_to_on_mtrl_000 = 2131165229;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131165230;
    public final static int abc_btn_colored_material = 2131165231;
    public final static int abc_btn_default_mtrl_shape = 2131165232;
    public final static int abc_btn_radio_material = 2131165233;
    public final static int abc_btn_radio_material_anim = 2131165234;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131165235;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131165236;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165237;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165238;
    public final static int abc_cab_background_internal_bg = 2131165239;
    public final static int abc_cab_background_top_material = 2131165240;
    public final static int abc_cab_background_top_mtrl_alpha = 2131165241;
    public final static int abc_control_background_material = 2131165242;
    public final static int abc_dialog_material_background = 2131165243;
    public final static int abc_edit_text_material = 2131165244;
    public final static int abc_ic_ab_back_material = 2131165245;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131165246;
    public final static int abc_ic_clear_material = 2131165247;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165248;
    public final static int abc_ic_go_search_api_material = 2131165249;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165250;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131165251;
    public final static int abc_ic_menu_overflow_material = 2131165252;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165253;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165254;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131165255;
    public final static int abc_ic_search_api_material = 2131165256;
    public final static int abc_ic_star_black_16dp = 2131165257;
    public final static int abc_ic_star_black_36dp = 2131165258;
    public final static int abc_ic_star_black_48dp = 2131165259;
    public final static int abc_ic_star_half_black_16dp = 2131165260;
    public final static int abc_ic_star_half_black_36dp = 2131165261;
    public final static int abc_ic_star_half_black_48dp = 2131165262;
    public final static int abc_ic_voice_search_api_material = 2131165263;
    /**
     * Nothing in the class ties a name to its number. The literal alone decides which value a
     * caller receives, so a wrong digit compiles without complaint and fails only where the value
     * is used.
     */
    public final static int abc_item_background_holo_dark = 2131165264;
    public final static int abc_item_background_holo_light = 2131165265;
    public final static int abc_list_divider_material = 2131165266;
    public final static int abc_list_divider_mtrl_alpha = 2131165267;
    public final static int abc_list_focused_holo = 2131165268;
    public final static int abc_list_longpressed_holo = 2131165269;
    public final static int abc_list_pressed_holo_dark = 2131165270;
    public final static int abc_list_pressed_holo_light = 2131165271;
    public final static int abc_list_selector_background_transition_holo_dark = 2131165272;
    public final static int abc_list_selector_background_transition_holo_light = 2131165273;
    public final static int abc_list_selector_disabled_holo_dark = 2131165274;
    public final static int abc_list_selector_disabled_holo_light = 2131165275;
    public final static int abc_list_selector_holo_dark = 2131165276;
    public final static int abc_list_selector_holo_light = 2131165277;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165278;
    public final static int abc_popup_background_mtrl_mult = 2131165279;
    public final static int abc_ratingbar_indicator_material = 2131165280;
    public final static int abc_ratingbar_material = 2131165281;
    public final static int abc_ratingbar_small_material = 2131165282;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131165283;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165284;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165285;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131165286;
    public final static int abc_scrubber_track_mtrl_alpha = 2131165287;
    public final static int abc_seekbar_thumb_material = 2131165288;
    public final static int abc_seekbar_tick_mark_material = 2131165289;
    public final static int abc_seekbar_track_material = 2131165290;
    public final static int abc_spinner_mtrl_am_alpha = 2131165291;
    public final static int abc_spinner_textfield_background_material = 2131165292;
    public final static int abc_switch_thumb_material = 2131165293;
    public final static int abc_switch_track_mtrl_alpha = 2131165294;
    public final static int abc_tab_indicator_material = 2131165295;
    public final static int abc_tab_indicator_mtrl_alpha = 2131165296;
    public final static int abc_text_cursor_material = 2131165297;
    public final static int abc_text_select_handle_left_mtrl_dark = 2131165298;
    public final static int abc_text_select_handle_left_mtrl_light = 2131165299;
    public final static int abc_text_select_handle_middle_mtrl_dark = 2131165300;
    public final static int abc_text_select_handle_middle_mtrl_light = 2131165301;
    public final static int abc_text_select_handle_right_mtrl_dark = 2131165302;
    public final static int abc_text_select_handle_right_mtrl_light = 2131165303;
    public final static int abc_textfield_activated_mtrl_alpha = 2131165304;
    public final static int abc_textfield_default_mtrl_alpha = 2131165305;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131165306;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131165307;
    public final static int abc_textfield_search_material = 2131165308;
    /**
     * abc_vector_test closes the first run at 2131165309, the largest of the abc_ values.
     */
    public final static int abc_vector_test = 2131165309;
    /**
     * The numbering steps here: 2131165314 follows 2131165309, a gap of 5 rather than 1, and the
     * btn_ run then climbs one at a time to 2131165321. Adding an offset to one constant to reach
     * another would cross this gap. For example, 2131165309 plus 1 gives 2131165310, which no
     * field in this class holds.
     */
    public final static int btn_checkbox_checked_mtrl = 2131165314;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165315;
    public final static int btn_checkbox_unchecked_mtrl = 2131165316;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165317;
    public final static int btn_radio_off_mtrl = 2131165318;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131165319;
    public final static int btn_radio_on_mtrl = 2131165320;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131165321;
    /**
     * A larger jump comes next: 2131165419 follows 2131165321, a step of 98. The notification_ and
     * notify_ names after it are consecutive again, through 2131165430.
     */
    public final static int notification_action_background = 2131165419;
    public final static int notification_bg = 2131165420;
    public final static int notification_bg_low = 2131165421;
    public final static int notification_bg_low_normal = 2131165422;
    public final static int notification_bg_low_pressed = 2131165423;
    public final static int notification_bg_normal = 2131165424;
    public final static int notification_bg_normal_pressed = 2131165425;
    public final static int notification_icon_background = 2131165426;
    public final static int notification_template_icon_bg = 2131165427;
    public final static int notification_template_icon_low_bg = 2131165428;
    public final static int notification_tile_bg = 2131165429;
    public final static int notify_panel_notification_icon_bg = 2131165430;
    /**
     * tooltip_frame_dark is 2131165434, four past notify_panel_notification_icon_bg, and
     * tooltip_frame_light follows at 2131165435.
     */
    public final static int tooltip_frame_dark = 2131165434;
    /**
     * This is the last and largest value in the class. All values lie between 2131165224 and
     * 2131165435, and they are pairwise distinct because they strictly increase. Each is far below
     * Integer.MAX_VALUE (2147483647), so every constant is a positive int.
     */
    public final static int tooltip_frame_light = 2131165435;
}
