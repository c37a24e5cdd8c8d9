/*
 * Camera-group class that only logs its own construction; all of its behaviour comes from
 * inherited default methods, so it shares the base connection state.
 */
package com.calvinex.cloud.core.API.v2.CameraGroups;

import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class CameraGroupsCloudAPI implements IBaseCloudAPI, ICameraGroupsCloudAPI {
    private static String TAG = "CameraGroupsCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG,LOG_LEVEL);

    public CameraGroupsCloudAPI() {
        Log.v("CameraGroupsCloudAPI default constructor: " + this);
    }
}
