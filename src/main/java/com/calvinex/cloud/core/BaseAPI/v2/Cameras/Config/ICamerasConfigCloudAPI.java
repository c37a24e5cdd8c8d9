/*
 * Declares a PTZ config read returning an integer-JSON pair and a command call returning an
 * integer-String pair.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Cameras.Config;

import android.util.Pair;

import org.json.JSONObject;

public interface ICamerasConfigCloudAPI {

    //
    // CamerasConfig
    //
    Pair<Integer, JSONObject> getCameraPTZConfig(long cameraId);
    Pair<Integer, String> setCameraPTZExecute(long cameraId, String fateCommand, int value);

}
