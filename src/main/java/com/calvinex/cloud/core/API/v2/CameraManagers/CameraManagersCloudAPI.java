/*
 * Implements the camera-manager calls on top of the shared base request helpers that come from
 * IBaseCloudAPI defaults. Each method checks that a token is present, sends one request to an
 * endpoint built from the manager id, logs the raw reply and parses it as JSON. Request and parse
 * failures are caught and logged instead of thrown, so callers learn of a failure only from the
 * value returned.
 */
package com.calvinex.cloud.core.API.v2.CameraManagers;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudRegToken;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CameraManagersCloudAPI implements IBaseCloudAPI, ICameraManagersCloudAPI {
    private static String TAG = "CameraManagersCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG,LOG_LEVEL);

    public CameraManagersCloudAPI() {
        Log.v("CameraManagersCloudAPI default constructor: " + this);
    }
    @Override
    public CloudRegToken resetCameraManager (long cmid) {
        // Returns null without sending a request when there is neither an account token nor a
        // share token; either one is enough to continue.
        if (getToken().isEmpty() && getShareToken() == null)
            return null;
        CloudRegToken regToken = null;
        try {
            // Posts with no body, and the String form drops the status, so a non-JSON reply and an
            // I/O error both end in a null result.
            String _resp = executePostRequest(CloudAPIEndPoints.CMNGRS_RESET(cmid), null);
            Log.e("resetCameraManager resp: " + _resp);
            JSONObject jsonObject = new JSONObject(_resp);
            regToken = new CloudRegToken(jsonObject);
        } catch (IOException e) {
            Log.e("resetCameraManager error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("resetCameraManager has invalid json");
            e.printStackTrace();
        }
        return regToken;
    }

    @Override
    public Pair<Integer, JSONObject> updateCameraManager (long id, JSONObject params) {
        // Callers receive this default of (0, null) when the token check fails or the request
        // throws.
        Pair<Integer, JSONObject> resp = new Pair<>(0, null);
        // Unlike resetCameraManager, this call cannot go ahead on a share token alone.
        if (getToken().isEmpty())
            return resp;
        try {
            Pair<Integer, String> _resp = executePutRequest2(CloudAPIEndPoints.CMNGRS(id), params);
            Log.e("updateCameraManager resp: " + _resp.second);
            // The status is stored before parsing so that a failed JSON step does not lose it,
            // e.g. a status of 200 with a plain-text body returns (200, null).
            resp = new Pair<Integer, JSONObject>(_resp.first, null);
            JSONObject jsonObject = new JSONObject(_resp.second);
            // If the body is not valid JSON, this line is skipped and only the server's status code
            // is kept.
            resp = Pair.create(_resp.first, jsonObject);
        } catch (IOException e) {
            Log.e("updateCameraManager error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("updateCameraManager has invalid json");
            e.printStackTrace();
        }
        return resp;
    }
}
