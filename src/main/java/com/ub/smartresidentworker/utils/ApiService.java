/*
 * Holds an API handle given at construction and builds absolute picture and file URLs by putting a
 * fixed base address in front of a relative path. The static URL helpers need no instance.
 */
package com.ub.smartresidentworker.utils;

import com.google.android.gms.common.api.Api;

public class ApiService {

    private Api mApi;
    private final static String PICTURE = "https://resident-rest.example/files/";
    private final static String FILE = "https://resident-rest.example/files/";

    public ApiService(Api mApi) {
        this.mApi = mApi;
    }

    public Api getApi() {
        return mApi;
    }

    public static String getPictureUrl(String url) {
        // Adds a fixed width query, e.g. "a.png" yields the base followed by "a.png?width=300".
        // The path is concatenated without encoding.
        return PICTURE + url + "?width=300";
    }

    public static String getPictureFullUrl(String url) {
        return PICTURE + url;
    }

    public static String getFileUrl(String url) {
        return FILE + url;
    }

    public static String getBaseUrl() {
        return "https://worker-rest.example";
    }

}
