/*
 * Shared string keys, file-name parts and numeric limits, all static and final, read by name from
 * other code.
 */
package com.evlaria.frameworks.buttonservice.utils;

public final class Constants {

    /**
     * The five background names share one pattern: a position or main plus the _bg ending.
     */
    public static final String BOTTOM_BACKGROUND_NAME = "bottom_bg";
    public static final String CURRENT_WORKOUT_SESSION = "CURRENT_WORKOUT_SESSION";
    public static final String DEVICE_REQUEST_ACTION = "DEVICE_REQUEST_ACTION";
    public static final String DEVICE_REQUEST_EVENT = "DEVICE_REQUEST_EVENT";
    public static final String DEVICE_REQUEST_EXTRA = "DEVICE_REQUEST_EXTRA";
    public static final Constants INSTANCE = new Constants();
    public static final String IS_JUST_OTA = "IS_JUST_OTA";
    public static final String LEFT_BACKGROUND_NAME = "left_bg";
    public static final String MAIN_BACKGROUND_NAME = "main_bg";
    /**
     * With MINIMUM_SECOND_TIMEZONE_OFFSET this gives a symmetric range from -720 to 720; the 1024
     * that ConversionUtils.getTimezoneRawOffsetById returns for an empty id lies outside it.
     */
    public static final int MAXIMUM_SECOND_TIMEZONE_OFFSET = 720;
    /**
     * Height and weight limits come in min/max float pairs, so checks against them compare float
     * values.
     */
    public static final float MAXIMUM_USER_BIOMETRIC_HEIGHT = 2.5f;
    public static final float MAXIMUM_USER_BIOMETRIC_WEIGHT = 250.0f;
    public static final int MINIMUM_SECOND_TIMEZONE_OFFSET = -720;
    public static final float MINIMUM_USER_BIOMETRIC_HEIGHT = 1.0f;
    public static final float MINIMUM_USER_BIOMETRIC_WEIGHT = 35.0f;
    /**
     * The two photo suffixes differ only in _bin versus _img.
     */
    public static final String PHOTO_BINARY_NAME_SUFFIX = "_bin";
    public static final String PHOTO_IMAGE_NAME_SUFFIX = "_img";
    public static final String RIGHT_BACKGROUND_NAME = "right_bg";
    /**
     * Each action and key string here has a value equal to its own constant name.
     */
    public static final String START_FOREGROUND_ACTION = "START_FOREGROUND_ACTION";
    public static final String STOP_FOREGROUND_ACTION = "STOP_FOREGROUND_ACTION";
    public static final String TOP_BACKGROUND_NAME = "top_bg";

}
