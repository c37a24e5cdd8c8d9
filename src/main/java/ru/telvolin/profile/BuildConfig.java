package ru.telvolin.profile;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "ru.telvolin.profile";
    public static final String BUILD_TYPE = "release";
    public static final String BASE_URL = "https://login.provider.example";
    public static final String CASHBACK_URL = "https://cashback.provider.example/eco-module";
    public static final String PROFILE_BASE_URL = "https://id.provider.example";
    public static final String SDK_VERSION = "7.10.0";
}
