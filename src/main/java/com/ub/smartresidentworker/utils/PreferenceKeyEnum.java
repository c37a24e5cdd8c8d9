/*
 * Constant names for the app's shared preferences: the preferences file name and the keys inside
 * it. The keys cover the user's email, the access, refresh and push tokens, and the expiry and
 * time zone of the access and refresh tokens.
 */
package com.ub.smartresidentworker.utils;

public class PreferenceKeyEnum {

    public static final String KEY_SETTINGS = "key_settings";
    public static final String KEY_SETTINGS_USER_EMAIL = "settings_user_email";
    public static final String KEY_SETTINGS_USER_ACCESS_TOKEN = "settings_user_access_token";
    public static final String KEY_SETTINGS_USER_REFRESH_TOKEN = "settings_user_refresh_token";
    public static final String KEY_SETTINGS_USER_PUSH_TOKEN = "settings_user_push_token";
    public static final String KEY_SETTINGS_USER_ACCESS_TOKEN_EXPIRED_IN = "settings_user_access_token_expired_in";
    public static final String KEY_SETTINGS_USER_REFRESH_TOKEN_EXPIRED_IN = "settings_user_refresh_token_expired_in";
    public static final String KEY_SETTINGS_USER_ACCESS_TOKEN_TIMEZONE = "settings_user_access_token_timezone";
    public static final String KEY_SETTINGS_USER_REFRESH_TOKEN_TIMEZONE = "settings_user_refresh_token_timezone";

}
