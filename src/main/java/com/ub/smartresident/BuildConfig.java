package com.ub.smartresident;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.telvolin.vdome.resident";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodDevelop";
  public static final int VERSION_CODE = 300003001;
  public static final String VERSION_NAME = "3.0.3";
  public static final String ENVIRONMENT = "prod";
  public static final String INTERCOM_PROXY_URL = "https://gateway.portal.example/";
  public static final String ZENTARIX_BASE_URL = "https://api.cloud.camera.example";
  public static final String ZENTARIX_STREAMING_BASE_URL = "https://streaming.cloud.camera.example";
  public static final String ZENTARIX_AUTH_CLIENT_ID = "android-client";
  public static final String PARTNER_ID = "reliance";
  public static final String PAY_WEB_URL = "https://portal.example";
  public static final String SERVER_URL = "https://resident-rest.portal.example";
  public static final String WEBRTC_SERVER = "https://webrtc.intercom.example/ws";
  public static final String WEB_URL = "https://company.portal.example";
  public static final String FLAVOR_distribution = "develop";
  public static final String FLAVOR_server = "prod";
}
