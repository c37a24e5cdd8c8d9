/*
 * Offers a default enablePushNotifications that passes all its arguments unchanged to the shared
 * CamerasEventsCloudAPI in def, so implementers get the cloud call without writing it; the token
 * checks then run against def.
 */
package com.calvinex.cloud.core.API2.v2.Cameras.Events;

import android.util.Pair;

import org.json.JSONObject;

public interface ICamerasEventsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.Events.ICamerasEventsCloudAPI {
    CamerasEventsCloudAPI def = new CamerasEventsCloudAPI();
    @Override
    default
    Pair<Integer, JSONObject> enablePushNotifications(
           long cameraID,
           String deviceName,
           String applicationName,
           String adnBundleId,
           String token
           )
    {
        return def.enablePushNotifications(cameraID,deviceName,applicationName,adnBundleId,token);
    }

}
