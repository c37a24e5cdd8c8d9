/*
 * Exposes the ICloudAPI interface through the behaviour it inherits from CloudAPIImpl, adding only
 * a verbose log line for each constructed instance.
 */
package com.calvinex.cloud.core;

import com.calvinex.cloud.core.API.CloudAPIImpl;
import com.calvinex.cloudsdk.Helpers.MLog;

public class CloudAPI extends CloudAPIImpl implements ICloudAPI {

    public static final int LOG_LEVEL = 2;
    private static String TAG = "CloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CloudAPI() {
        super();
        Log.v("CloudAPI: default constructor: " + this);
    }

}
