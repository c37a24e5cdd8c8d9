/*
 * Declares a get and a set for a camera's video settings, each returning an integer-and-JSON pair.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Cameras.AVSettings;

import android.util.Pair;

import org.json.JSONObject;

public interface ICamerasAVSettingsCloudAPI {

    // CamerasAVSettings

    Pair<Integer, JSONObject> getCameraAVSettingsVideo(long cameraId);
    Pair<Integer, JSONObject> setCameraAVSettingsVideo(long cameraId, int bitrate, JSONObject settings);

}
