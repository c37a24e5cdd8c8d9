/*
 * Declares one call taking a camera id and four strings, returning an integer-and-JSON pair.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Cameras.Events;

import android.util.Pair;

import org.json.JSONObject;

public interface ICamerasEventsCloudAPI {

    // CamerasEvents

    Pair<Integer, JSONObject> enablePushNotifications(long cameraId, String deviceToken, String deviceType, String appName, String hlsOverrideUrl);

}
