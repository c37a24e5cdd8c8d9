package com.calvinex.ui.model;

public class CloudCameraErrorHolder {
    public static String error = "";

    public static void setNetwokError() {
        error = "Please, check internet connection";
    }

    public static void setDefaultError() {
        error = "Server is not available";
    }
}
