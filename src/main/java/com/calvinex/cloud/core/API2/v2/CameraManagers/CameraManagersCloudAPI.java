/*
 * Implements the camera-manager reset and update calls on top of the base interface defaults, so
 * both calls use the token and request helpers of the shared static BaseCloudAPI. Each method
 * checks credentials first, sends one request to an endpoint built from the manager id, and turns
 * the body into a registration token or a JSON object. Failures are logged and reported through
 * the return value rather than thrown.
 */
package com.calvinex.cloud.core.API2.v2.CameraManagers;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudRegToken;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CameraManagersCloudAPI implements IBaseCloudAPI, ICameraManagersCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = "CameraManagersCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CameraManagersCloudAPI() {
        Log.v("CameraManagersCloudAPI default constructor: " + this);
    }

    /**
     * Returns null when there is neither a token nor a share token, when the request fails, or
     * when the body is not valid JSON. A share token alone is enough to proceed.
     */
    @Override
    public CloudRegToken resetCameraManager(long id) {

        CloudRegToken regToken = null;
        if (getToken().isEmpty() && (getShareToken() == null)) return regToken;
        try {
            // Posts with a null body through the deprecated String form, so the status code is
            // never seen and only the body text is parsed.
            String resp = executePostRequest(CloudAPIEndPoints.CMNGRS_RESET(id), null);
            // The response carries the registration token, so its content is not logged
            Log.e("resetCameraManager resp received");
            JSONObject jsonObj = new JSONObject(resp);
            regToken = new CloudRegToken(jsonObj);
        } catch (IOException e) {
            Log.e("resetCameraManager error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("resetCameraManager has invalid json");
            e.printStackTrace();
        }
        return regToken;
    }

    /**
     * Requires a token; a share token alone yields (0, null). An I/O failure also yields (0, null);
     * an unparseable body keeps the HTTP status with a null body.
     */
    @Override
    public Pair<Integer, JSONObject> updateCameraManager(long id, JSONObject json) {
        Pair<Integer, JSONObject> result = new Pair<>(0, null);
        if (getToken().isEmpty()) return result;

        try {
            Pair<Integer, String> resp = executePutRequest2(CloudAPIEndPoints.CMNGRS(id), json);
            Log.e("updateCameraManager resp: " + resp.second);
            // Assigned before parsing so that, if the next line throws JSONException, the result
            // still carries the status with a null body.
            result = new Pair<Integer, JSONObject>(resp.first, null);
            result = Pair.create(resp.first, new JSONObject(resp.second));
        } catch (IOException e) {
            Log.e("updateCameraManager error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("updateCameraManager has invalid json");
            e.printStackTrace();
        }
        return result;
    }
}
