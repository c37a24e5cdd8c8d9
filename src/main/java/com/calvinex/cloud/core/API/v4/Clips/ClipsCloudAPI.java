/*
 * Declares the v4 clips API class; its behaviour comes from the interfaces it implements, while
 * the class only sets up a tagged logger and logs each new instance.
 */
package com.calvinex.cloud.core.API.v4.Clips;

import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class ClipsCloudAPI implements IBaseCloudAPI, IClipsCloudAPI {

    private static String TAG = "ClipsCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);


    public ClipsCloudAPI() {
        Log.v("ClipsCloudAPI default constructor: "+ this);
    }
}
