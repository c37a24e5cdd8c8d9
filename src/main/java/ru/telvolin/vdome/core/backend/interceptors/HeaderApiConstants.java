/*
 * Names of HTTP request headers, plus one header value, kept as shared string constants.
 * HEADER_VALUE_ANDROID is a header value, not a header name.
 */
package ru.telvolin.vdome.core.backend.interceptors;

public final class HeaderApiConstants {
    public static final String HEADER_PARAM_X_AUTH_TOKEN = "X-Auth-Token";
    public static final String HEADER_PARAM_X_DEVICE_TOKEN = "X-Device-Token";
    public static final String HEADER_PARAM_AUTHORIZATION_BEARER = "Authorization";
    public static final String HEADER_PARAM_X_DEVICE_TYPE = "X-Device-Type";
    public static final String HEADER_VALUE_ANDROID = "ANDROID";
    public static final String HEADER_PARAM_REQUEST_ID = "Request-Id";

}
