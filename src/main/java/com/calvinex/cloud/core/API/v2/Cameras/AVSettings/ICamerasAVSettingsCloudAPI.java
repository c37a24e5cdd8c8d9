/*
 * Supplies default implementations of the base AV-settings interface by forwarding each call to
 * one shared CamerasAVSettingsCloudAPI instance, created once when the interface is initialised
 * and used by every implementer.
 */
package com.calvinex.cloud.core.API.v2.Cameras.AVSettings;

import android.util.Pair;

import org.json.JSONObject;

public interface ICamerasAVSettingsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.AVSettings.ICamerasAVSettingsCloudAPI {
    CamerasAVSettingsCloudAPI def = new CamerasAVSettingsCloudAPI();

    @Override
    default Pair<Integer, JSONObject> setCameraAVSettingsVideo(long cameraId, int rotation, JSONObject params) {
        return def.setCameraAVSettingsVideo(cameraId, rotation, params);
    }

    @Override
    default Pair<Integer, JSONObject> getCameraAVSettingsVideo(long cameraId) {
        return def.getCameraAVSettingsVideo(cameraId);
    }
}
