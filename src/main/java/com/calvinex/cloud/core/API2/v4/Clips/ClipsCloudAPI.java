/*
 * Adds the shared base request methods to the v4 Clips interface. It has no members of its own
 * apart from a constructor that logs itself.
 */
package com.calvinex.cloud.core.API2.v4.Clips;

import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class ClipsCloudAPI implements IBaseCloudAPI, IClipsCloudAPI {

    public final static int LOG_LEVEL = 2;

    private static String TAG = "ClipsCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public ClipsCloudAPI() {
        Log.v("ClipsCloudAPI default constructor: " + this);
    }
}
