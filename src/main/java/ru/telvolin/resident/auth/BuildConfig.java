package ru.telvolin.resident.auth;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.telvolin.resident.auth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String RESIDENT_SERVER_URL = "https://resident-rest.residence.example";
  public static final String INTERCOM_SERVER_URL = "https://gateway.residence.example/";
  public static final String SSO_AUTH_URL = "https://gateway.residence.example/user-service/api/auth/callback";
  public static final String SSO_AUTH_CLIENT = "YOUR_SSO_CLIENT_ID";
}
