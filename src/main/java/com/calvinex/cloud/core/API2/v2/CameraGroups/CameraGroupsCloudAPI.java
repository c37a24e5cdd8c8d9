/*
 * Camera-group API class that adds only a logging constructor. All its behaviour comes from
 * interface defaults, and the base defaults act on the shared static BaseCloudAPI.
 */
package com.calvinex.cloud.core.API2.v2.CameraGroups;

import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class CameraGroupsCloudAPI implements IBaseCloudAPI, ICameraGroupsCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = "CameraGroupsCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CameraGroupsCloudAPI() {
        Log.v("CameraGroupsCloudAPI default constructor: " + this);
    }
}
