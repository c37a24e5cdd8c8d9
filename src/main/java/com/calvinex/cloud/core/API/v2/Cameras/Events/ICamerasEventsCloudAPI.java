/*
 * The default method of the base camera events interface forwards push notification registration
 * to one shared CamerasEventsCloudAPI instance held in the constant def.
 */
package com.calvinex.cloud.core.API.v2.Cameras.Events;

import android.util.Pair;

import org.json.JSONObject;

public interface ICamerasEventsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.Events.ICamerasEventsCloudAPI {
    CamerasEventsCloudAPI def = new CamerasEventsCloudAPI();

    @Override
    default Pair<Integer, JSONObject> enablePushNotifications(long camera_id, String device_name, String application_name, String application_id, String push_token) {
        return def.enablePushNotifications(camera_id, device_name, application_name, application_id, push_token);
    }
}
