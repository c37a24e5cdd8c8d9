package ru.telvolin.push;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.telvolin.push";
  public static final String BUILD_TYPE = "release";
  public static final java.lang.String DEV_APP_NAME = "pushums.app";
  public static final java.lang.String DEV_CLIENT_NAME = "ru.telvolin.pushsdkclient";
  public static final java.lang.String DEV_EXAMPLE_NAME = "ru.telvolin.pushapp";
  public static final java.lang.String DEV_MM_DEBUG_NAME = "ru.telvolin.mymts.debug";
  public static final java.lang.String API_VERSION = "v1";
  public static final java.lang.String UNC_VERSION = "1.0.1";
  public static final java.lang.String SDK_VERSION = "1.0.24";
}
