/*
 * Default methods of the base camera config interface delegate the PTZ execute and PTZ config
 * calls to one shared CamerasConfigCloudAPI instance held in the interface constant def.
 */
package com.calvinex.cloud.core.API.v2.Cameras.Config;

import android.util.Pair;

import org.json.JSONObject;

public interface ICamerasConfigCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.Config.ICamerasConfigCloudAPI {
    CamerasConfigCloudAPI def = new CamerasConfigCloudAPI();

    @Override
    default Pair<Integer, String> setCameraPTZExecute(long cameraId, String action, int timeout) {
        return def.setCameraPTZExecute(cameraId, action, timeout);
    }

    @Override
    default Pair<Integer, JSONObject> getCameraPTZConfig(long cameraId) {
        return def.getCameraPTZConfig(cameraId);
    }
}
