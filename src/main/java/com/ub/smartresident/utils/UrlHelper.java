/*
 * Builds picture and file URLs by appending an id to fixed paths under the base URL. Both prefixes
 * are computed once, when the class loads.
 */
package com.ub.smartresident.utils;

public class UrlHelper {
    private static final String PICTURE = UrlHelper.getBaseUrl() + "/pics/";
    private static final String FILE = UrlHelper.getBaseUrl() + "/files/";

    public static String getPictureFullUrl(String picId){
        return PICTURE + picId;
    }

    public static String getPictureUrl(String picId) {
        // Adds a width=300 query; getPictureFullUrl gives the same path without it.
        return PICTURE + picId + "?width=300";
    }

    public static String getFileUrl(String fileId) {
        return FILE + fileId;
    }

    public static String getBaseUrl() {
        return "https://api.example";
    }
}
