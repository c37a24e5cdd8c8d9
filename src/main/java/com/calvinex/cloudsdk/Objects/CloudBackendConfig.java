/*
 * Carries a backend URL and a header map. The no-argument constructor copies class-wide defaults
 * that defaultConfig sets, so defaultConfig must run first for those instances to pick the
 * defaults up.
 */
package com.calvinex.cloudsdk.Objects;

import java.util.HashMap;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CloudBackendConfig {

    private static String defaultUrl = "";
    private static final HashMap<String, String> defaultHeaders = new HashMap<>();

    private String url;
    private final HashMap<String, String> headers;

    public CloudBackendConfig() {
        headers = new HashMap<>();
        url = defaultUrl;
        // Entries are copied here, so later defaultConfig calls do not change the headers of
        // instances already built.
        headers.putAll(defaultHeaders);
    }

    public CloudBackendConfig(String url, HashMap<String, String> headers) {
        this.headers = new HashMap<>();
        this.url = url;
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public String url() {
        return url;
    }

    public void url(String url) {
        this.url = url;
    }

    public HashMap<String, String> headers() {
        // Returns the live map, so changes made by callers affect this config.
        return headers;
    }

    public static void defaultConfig(String url, HashMap<String, String> headers) {
        defaultUrl = url;
        if (headers != null) {
            // New headers are merged into the defaults and never cleared, so a key set earlier
            // stays until it is overwritten.
            defaultHeaders.putAll(headers);
        }
    }
}
