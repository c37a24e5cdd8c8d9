/*
 * Registers a device for a camera's push notifications by posting a JSON description of the device
 * and app to the camera's push devices path. The call needs a non-empty user token or a share
 * token. It returns a Pair of the response code and the parsed body, and failures are logged
 * rather than thrown.
 */
package com.calvinex.cloud.core.API2.v2.Cameras.Events;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CamerasEventsCloudAPI implements IBaseCloudAPI, ICamerasEventsCloudAPI {

    private static String TAG = "CamerasEventsCloudAPI";
    public final static int LOG_LEVEL = 2;
    final static MLog Log = new MLog(TAG, LOG_LEVEL) ;

    public CamerasEventsCloudAPI() {
        Log.v("CamerasEventsCloudAPI default constructor: " + this);
    }

    @Override
    public Pair<Integer, JSONObject> enablePushNotifications(long cameraID, String deviceName,
                                                             String applicationName, String adnBundleId, String token) {
        JSONObject responseJson = new JSONObject();
        // 404 is returned when neither credential exists, and an IOException leaves it unchanged
        // too, so both cases yield 404.
        Integer responseCode = 404;
        if (this.getToken().isEmpty() && this.getShareToken() == null) {
            Log.e("enablePushNotifications, Unauthorized request");
            return new Pair<>(responseCode, responseJson);
        }

        JSONObject postData = new JSONObject();
        try {
            postData.put("name", deviceName);
            // Language and platform are fixed values, not taken from the arguments.
            postData.put("language", "en");
            postData.put("token", token);

            JSONObject application = new JSONObject();
            application.put("platform", "android");
            application.put("name", applicationName);
            application.put("id", adnBundleId);
            application.put("secret", "");

            postData.put("application", application);
        } catch (JSONException ex) {
            Log.e(ex.getMessage());
            ex.printStackTrace();
        }

        try {
            // The path is built by plain concatenation, so camera 42 gives CAMERAS() followed by
            // 42/notifications/push/devices/.
            Pair<Integer, String> resp = this.executePostRequest2(CloudAPIEndPoints.CAMERAS() + cameraID + "/notifications/push/devices/", postData);
            Log.e("enablePushNotifications resp: " + resp.second);
            responseCode = resp.first;
            if(!resp.second.equals("")) {
                responseJson = new JSONObject(resp.second);
            }
        } catch(IOException ex) {
            Log.e("enablePushNotifications error: " + ex);
            ex.printStackTrace();
        } catch(JSONException ex) {
            Log.e("enablePushNotifications has invalid json");
            ex.printStackTrace();
        }
        return new Pair<>(responseCode, responseJson);
    }

}
