/*
 * Mirrors CloudAPI but inherits from the API2 implementation instead, logging each construction.
 */
package com.calvinex.cloud.core;

import com.calvinex.cloudsdk.Helpers.MLog;

public class CloudAPI2 extends com.calvinex.cloud.core.API2.CloudAPIImpl implements ICloudAPI {


    public static final int LOG_LEVEL = 2;
    /**
     * The tag equals CloudAPI's, so log output from both classes appears under one tag.
     */
    private static String TAG = "CloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CloudAPI2() {
        super();
        Log.v("CloudAPI2: default constructor: " + this);
    }

}
