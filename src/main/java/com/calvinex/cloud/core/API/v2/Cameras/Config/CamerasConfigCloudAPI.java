/*
 * Sends pan-tilt-zoom commands to a camera and reads its PTZ configuration through the POST and
 * GET helpers from IBaseCloudAPI. Both methods refuse to send anything when neither a token nor a
 * share token is set, and they report that as 401. Failures are turned into status 500 instead of
 * being thrown, so every call yields a Pair the caller can branch on.
 */
package com.calvinex.cloud.core.API.v2.Cameras.Config;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/ class CamerasConfigCloudAPI implements IBaseCloudAPI, ICamerasConfigCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = CamerasConfigCloudAPI.class.getSimpleName();
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CamerasConfigCloudAPI() {
        Log.v("CamerasConfigCloudAPI default constructor: " + this);
    }

    @Override
    public Pair<Integer, String> setCameraPTZExecute(long cameraId, String cmd, int timeout) {
        JSONObject reqParams;
        // The reply text is returned unparsed, and this default is what an unauthorized caller
        // receives.
        Pair<Integer, String> resp = new Pair<>(401, "Authentication failed");

        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("setCameraPTZExecute request is unathorized");
            return resp;
        }

        try {
            reqParams = new JSONObject();
            reqParams.put("action", cmd);
            reqParams.put("timeout", timeout);
            resp = this.executePostRequest2(CloudAPIEndPoints.CAMERA_PTZ_EXECUTE(cameraId), reqParams);
            Log.e("setCameraPTZExecute resp: " + resp.second);
        } catch (IOException e) {
            Log.e("setCameraPTZExecute error: " + e);
            e.printStackTrace();
            // The exception message becomes the second element and may be null.
            resp = new Pair<>(500, e.getMessage());
        } catch (JSONException e) {
            Log.e("setCameraPTZExecute has invalid json: " + e);
            e.printStackTrace();
            resp = new Pair<>(500, e.getMessage());
        }

        return resp;
    }

    @Override
    public Pair<Integer, JSONObject> getCameraPTZConfig(long cameraId) {
        Integer responseCode = 401;
        JSONObject js = new JSONObject();

        if (getToken().isEmpty() && getShareToken() == null) return new Pair<>(responseCode, js);

        try {
            Pair<Integer, String> result = this.executeGetRequest2(CloudAPIEndPoints.CAMERA_PTZ(cameraId), null);
            Log.e("getCameraPTZConfig resp: " + result.second);

            responseCode = result.first;
            if (!result.second.equals("")) js = new JSONObject(result.second);
        } catch (IOException e) {
            Log.e("getCameraPTZConfig error: " + e);
            e.printStackTrace();
            // Unlike the other camera API classes, a parse failure here also overwrites the
            // server's status with 500, so a 200 reply with a bad body reads as an error.
            responseCode = 500;
        } catch (JSONException e) {
            Log.e("getCameraPTZConfig has invalid json");
            e.printStackTrace();
            responseCode = 500;
        }
        return new Pair<>(responseCode, js);
    }
}
