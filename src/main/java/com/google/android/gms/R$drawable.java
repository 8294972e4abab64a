/*
 * Holds integer constants that name drawable resources, one per image, so code can pass them to
 * Android resource lookups instead of file names. The fields are static final, so the class keeps
 * no state and needs no call order.
 */
package com.google.android.gms;

/**
 * Each field is a compile-time constant, so Java inlines its value into reading code; a changed
 * value only reaches classes compiled again against this one.
 */
public final class R$drawable {
    /**
     * The sign-in icon set has plain dark and light entries plus normal, focus, pressed, disabled
     * and disabled focus states, each in dark and light, numbered in steps of one from 2130837638
     * to 2130837649.
     */
    public static final int common_signin_btn_icon_dark = 2130837638;
    public static final int common_signin_btn_icon_disabled_dark = 2130837639;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837640;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837641;
    public static final int common_signin_btn_icon_disabled_light = 2130837642;
    public static final int common_signin_btn_icon_focus_dark = 2130837643;
    public static final int common_signin_btn_icon_focus_light = 2130837644;
    public static final int common_signin_btn_icon_light = 2130837645;
    public static final int common_signin_btn_icon_normal_dark = 2130837646;
    public static final int common_signin_btn_icon_normal_light = 2130837647;
    public static final int common_signin_btn_icon_pressed_dark = 2130837648;
    public static final int common_signin_btn_icon_pressed_light = 2130837649;
    /**
     * The text button set follows the same layout, from 2130837650 to 2130837661.
     */
    public static final int common_signin_btn_text_dark = 2130837650;
    public static final int common_signin_btn_text_disabled_dark = 2130837651;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837652;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837653;
    public static final int common_signin_btn_text_disabled_light = 2130837654;
    public static final int common_signin_btn_text_focus_dark = 2130837655;
    public static final int common_signin_btn_text_focus_light = 2130837656;
    public static final int common_signin_btn_text_light = 2130837657;
    public static final int common_signin_btn_text_normal_dark = 2130837658;
    public static final int common_signin_btn_text_normal_light = 2130837659;
    public static final int common_signin_btn_text_pressed_dark = 2130837660;
    public static final int common_signin_btn_text_pressed_light = 2130837661;
    /**
     * Values jump here from 2130837661 to 2130837714, so code should not treat the ranges of
     * different groups as contiguous.
     */
    public static final int ic_plusone_medium_off_client = 2130837714;
    public static final int ic_plusone_small_off_client = 2130837715;
    public static final int ic_plusone_standard_off_client = 2130837716;
    public static final int ic_plusone_tall_off_client = 2130837717;
    /**
     * The dark and light variants sit at adjacent values, 2130837742 and 2130837743.
     */
    public static final int powered_by_google_dark = 2130837742;
    public static final int powered_by_google_light = 2130837743;
}
