package com.calvinex.cloud.core.CloudCommon;

import java.util.HashMap;
import java.util.Map;

/**
 * Numeric values do not follow declaration order (HLS_RTMPS is 8 but comes fifth), so store value
 * rather than ordinal. Default and HLS_RTMPS send the same request.
 */
public enum CloudLiveUrlType {

    /**
     * RTMPS and HLS live urls
     */
    Default(0, "rtmps,hls,rtmp_back"),
    /**
     * The only RTMP live url value
     */
    RTMP(1, "rtmp,rtmp_back"),

    /**
     * The only RTMPS live url value
     */
    RTMPS(2, "rtmps,rtmp_back"),

    /**
     * The only HLS live url value
     */
    HLS(3, "hls,rtmp_back"),

    HLS_RTMPS(8, "rtmps,hls,rtmp_back"),

    /**
     * The only RTSP live url value
     */
    RTSP(4, "rtsp,rtmp_back"),

    RTSP_RTMPS(9, "rtmps,rtsp,rtmp_back"),
    /**
     * All live url params
     */
    All(5, "rtmp,rtmps,rtsp,hls,rtmp_back"),


    All_RTMP(6, "rtmp,rtsp,hls,rtmp_back"),

    All_RTMPS(7, "rtmps,rtsp,hls,rtmp_back"),
    ;

    private final int value;
    /**
     * Comma-separated list; every constant includes rtmp_back.
     */
    private final String request;

    // Build a quick mapping between a int and our Type
    private final static Map<Integer, CloudLiveUrlType> typesByValue = new HashMap<>();
    static {
        for (CloudLiveUrlType type : CloudLiveUrlType.values()) {
            // Values must stay unique: a duplicate replaces the earlier entry, and forValue would
            // return only the later constant.
            typesByValue.put(type.value, type);
        }
    }

    /**
     * Constructor
     * @param value numeric value of the type
     * @param request live url types requested from the cloud
     */
    CloudLiveUrlType(final int value, final String request) {
        this.value = value;
        this.request = request;
    }

    /**
     * Method to translate int value to Type
     * @param i numeric value
     * @return matching type, or null if none
     */
    public static CloudLiveUrlType forValue(int i) {
        // Returns null for any number not declared, e.g. 10 or -1.
        return typesByValue.get(i);
    }

    /**
     * Getter for value
     * @param type type to read
     * @return numeric value of the type
     */
    public static int valueForType(CloudLiveUrlType type) {
        // A null type throws NullPointerException.
        return type.value;
    }

    /**
     * Getter for cloud request
     * @param type type to read
     * @return live url types requested from the cloud
     */
    public static String requestForType(CloudLiveUrlType type) {
        // A null type throws NullPointerException.
        return type.request;
    }
}
