package ru.telvolin.cashback_sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "ru.telvolin.cashback_sdk";
    public static final String BUILD_TYPE = "release";
}
