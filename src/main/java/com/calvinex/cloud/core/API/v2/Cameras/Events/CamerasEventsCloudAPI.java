/*
 * Registers a mobile device for push notifications on one camera by POSTing a device description
 * to the camera's notifications/push/devices/ path. The body nests an application object beside
 * the device name, language and push token. The result is a Pair of HTTP status and parsed reply,
 * and errors are logged rather than thrown.
 */
package com.calvinex.cloud.core.API.v2.Cameras.Events;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/ class CamerasEventsCloudAPI implements IBaseCloudAPI, ICamerasEventsCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = CamerasEventsCloudAPI.class.getSimpleName();
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CamerasEventsCloudAPI() {
        Log.v("CamerasEventsCloudAPI default constructor: " + this);
    }

    @Override
    public Pair<Integer, JSONObject> enablePushNotifications(long camera_id, String device_name, String application_name, String application_id, String push_token) {
        // 404 stays in place both for missing credentials and after an IOException, since nothing
        // overwrites it on those paths.
        Integer responseCode = 404;
        JSONObject js = new JSONObject();
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("enablePushNotifications, Unauthorized request");
            return new Pair<>(responseCode, js);
        }

        JSONObject reqParams = new JSONObject();
        try {
            // org.json's put drops a key whose value is null, so a null device_name or push_token
            // leaves that field out of the body.
            reqParams.put("name", device_name);
            // Language is fixed to "en", and below, platform is fixed to "android" and secret to
            // an empty string; callers can't change them.
            reqParams.put("language", "en");
            reqParams.put("token", push_token);

            JSONObject application = new JSONObject();
            application.put("platform", "android");
            application.put("name", application_name);
            application.put("id", application_id);
            application.put("secret", "");
            reqParams.put("application", application);

        } catch (JSONException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        try {
            // With camera_id 42 the path is CAMERAS() followed by
            // "42/notifications/push/devices/".
            Pair<Integer, String> result = this.executePostRequest2(CloudAPIEndPoints.CAMERAS() + camera_id + "/notifications/push/devices/", reqParams);
            Log.e("enablePushNotifications resp: " + result.second);

            responseCode = result.first;
            if (!result.second.equals("")) js = new JSONObject(result.second);
        } catch (IOException e) {
            Log.e("enablePushNotifications error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("enablePushNotifications has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseCode, js);
    }
}
