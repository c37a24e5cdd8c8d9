/*
 * Reads and updates a camera's video settings through the cloud CAMERA_VIDEO endpoint.
 * setCameraAVSettingsVideo sends a PUT with a rotation value plus optional extra fields, and
 * getCameraAVSettingsVideo sends a GET. Both first check the credentials from IBaseCloudAPI
 * (getToken and getShareToken) and stop before any network call if neither is set. Each returns a
 * Pair of the HTTP status and the reply parsed as JSON. The object is empty when the body is empty
 * or not valid JSON, so callers must check the code rather than the object.
 */
package com.calvinex.cloud.core.API.v2.Cameras.AVSettings;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/ class CamerasAVSettingsCloudAPI implements IBaseCloudAPI, ICamerasAVSettingsCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = CamerasAVSettingsCloudAPI.class.getSimpleName();
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CamerasAVSettingsCloudAPI() {
        Log.v("CamerasAVSettingsCloudAPI default constructor: " + this);
    }

    @Override
    public Pair<Integer, JSONObject> setCameraAVSettingsVideo(long cameraId, int rotation, JSONObject params) {
        // 403 is returned when no credentials are set; 0 if the request throws IOException before
        // any reply arrives.
        Integer responseCode = 403;
        JSONObject js = new JSONObject();
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("setCameraAVSettingsVideo: Unauthorized request");
            return new Pair<>(responseCode, js);
        }

        // Rotation goes in first, then CloudHelpers.jsonMerge merges the caller's params in. A
        // JSONException here is only logged, so the PUT still goes out with whatever keys were
        // already added.
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("rotation", rotation);

            if (params != null) {
                CloudHelpers.jsonMerge(params, reqParams);
            }
        } catch (JSONException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        try {
            Pair<Integer, String> result = this.executePutRequest2(CloudAPIEndPoints.CAMERA_VIDEO(cameraId), reqParams);
            Log.e("setCameraAVSettingsVideo resp: " + result.second);

            responseCode = result.first;
            // A reply that fails to parse keeps the server's status in responseCode but returns an
            // empty object.
            if (!result.second.equals("")) js = new JSONObject(result.second);
        } catch (IOException e) {
            Log.e("setCameraAVSettingsVideo error: " + e);
            responseCode = 0;
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("setCameraAVSettingsVideo has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseCode, js);
    }

    @Override
    public Pair<Integer, JSONObject> getCameraAVSettingsVideo(long cameraId) {
        JSONObject js = new JSONObject();
        Integer responseCode = 0;
        // Missing credentials return code 0, the same value an IOException leaves, so the caller
        // can't tell the two cases apart.
        if (getToken().isEmpty() && getShareToken() == null) return new Pair<>(responseCode, js);

        try {
            Pair<Integer, String> result = this.executeGetRequest2(CloudAPIEndPoints.CAMERA_VIDEO(cameraId), null);
            Log.e("getCameraAVSettingsVideo resp: " + result.second);

            responseCode = result.first;
            if (!result.second.equals("")) js = new JSONObject(result.second);
        } catch (IOException e) {
            Log.e("getCameraAVSettingsVideo error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCameraAVSettingsVideo has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseCode, js);
    }

}
