/*
 * Supplies default PTZ calls that forward to a single shared CamerasConfigCloudAPI in def; because
 * that class overrides these defaults, the forwarded calls run its own code rather than looping
 * back here.
 */
package com.calvinex.cloud.core.API2.v2.Cameras.Config;

import android.util.Pair;

import org.json.JSONObject;

public interface ICamerasConfigCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.Config.ICamerasConfigCloudAPI {

    CamerasConfigCloudAPI def = new CamerasConfigCloudAPI();

    @Override
    default
    Pair<Integer, String> setCameraPTZExecute(
            long cameraID,
            String action,
            int timeout)
    {
        return def.setCameraPTZExecute(cameraID, action, timeout);
    }
    @Override
    default
    Pair<Integer, JSONObject> getCameraPTZConfig(long cameraID)
    {
        return def.getCameraPTZConfig(cameraID);
    }

}
