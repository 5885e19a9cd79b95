/*
 * Holds 38 int constants named after buttons, icons and overlays, with no methods or state.
 * Because each is a static final int set to a literal, Java copies the value into every class that
 * uses it, so changing a value means recompiling those callers too. The values rise by one in
 * declaration order, so no two names share a value.
 */
package app.editor.track;

/**
 * Resource ids used by the track view.
 */
public final class ResourceIds {

    /**
     * The aa_ prefixed names come first, in alphabetical order, up to aa_icon_video_flag.
     */
    public static final int aa_button_time = 2131558400;
    public static final int aa_icon_add_cover = 2131558401;
    public static final int aa_icon_add_music = 2131558402;
    public static final int aa_icon_add_music_02 = 2131558403;
    public static final int aa_icon_add_music_white = 2131558404;
    public static final int aa_icon_add_transitions = 2131558405;
    public static final int aa_icon_add_video = 2131558406;
    public static final int aa_icon_affirm_video_editing = 2131558407;
    public static final int aa_icon_break_up_01 = 2131558408;
    public static final int aa_icon_break_up_02 = 2131558409;
    public static final int aa_icon_brightness_01 = 2131558410;
    public static final int aa_icon_clip_01 = 2131558411;
    public static final int aa_icon_clip_02 = 2131558412;
    public static final int aa_icon_close_video_editing = 2131558413;
    public static final int aa_icon_contrast_01 = 2131558414;
    public static final int aa_icon_dark_corner_01 = 2131558415;
    public static final int aa_icon_filter_03 = 2131558416;
    public static final int aa_icon_flash_black = 2131558417;
    public static final int aa_icon_photo_video = 2131558418;
    public static final int aa_icon_recording_01 = 2131558419;
    /**
     * The base name and its _01 and _02 variants are three distinct constants with consecutive
     * values.
     */
    public static final int aa_icon_right_sliding = 2131558420;
    public static final int aa_icon_right_sliding_01 = 2131558421;
    public static final int aa_icon_right_sliding_02 = 2131558422;
    public static final int aa_icon_saturation_01 = 2131558423;
    public static final int aa_icon_shear_01 = 2131558424;
    public static final int aa_icon_shear_02 = 2131558425;
    public static final int aa_icon_slide_left = 2131558426;
    public static final int aa_icon_sound_01 = 2131558427;
    public static final int aa_icon_sound_effect = 2131558428;
    public static final int aa_icon_special_01 = 2131558429;
    public static final int aa_icon_stickers_01 = 2131558430;
    public static final int aa_icon_text_labels_01 = 2131558431;
    public static final int aa_icon_track = 2131558432;
    public static final int aa_icon_video_delete = 2131558433;
    public static final int aa_icon_video_flag = 2131558434;
    /**
     * The last three names drop the aa_ prefix but continue the same run of values.
     */
    public static final int camera_select_selected = 2131558435;
    public static final int home_function_split_overlay_left = 2131558436;
    public static final int home_function_split_overlay_right = 2131558437;
}
