/*
 * Manages a camera's sharing tokens through the CAMERA_SHARING endpoint: create with POST, update
 * with PUT, delete with DELETE and list with GET. Update and delete address one token by appending
 * its id and a slash to the endpoint path, so camera 7 and token 15 give CAMERA_SHARING(7)
 * followed by "15/". Every method needs a non-empty getToken(); unlike the other camera API
 * classes, a share token alone isn't enough. Each returns a Pair of HTTP status and parsed JSON
 * reply. The status is 0 both when credentials are missing and when the request throws
 * IOException.
 */
package com.calvinex.cloud.core.API.v2.Cameras.Sharing;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/ class CamerasSharingCloudAPI implements IBaseCloudAPI, ICamerasSharingCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = CamerasSharingCloudAPI.class.getSimpleName();
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CamerasSharingCloudAPI() {
        Log.v("CamerasSharingCloudAPI default constructor: " + this);
    }

    @Override
    public Pair<Integer, JSONObject> createCameraSharingToken(long camera_id, JSONObject json) {
        JSONObject js = new JSONObject();
        Integer responseCode = 0;
        if (getToken().isEmpty()) {
            Log.e("createCameraSharingToken, Unauthorized request");
            return new Pair<>(responseCode, js);
        }

        try {
            // The caller's json is sent as the body unchanged, and this method adds no fields.
            Pair<Integer, String> result = this.executePostRequest2(CloudAPIEndPoints.CAMERA_SHARING(camera_id), json);
            Log.e("createCameraSharingToken resp: " + result.second);

            responseCode = result.first;
            // A body that isn't valid JSON leaves the server's status in responseCode and an empty
            // object in js; an empty body gives the same result without any exception.
            if (!result.second.equals("")) js = new JSONObject(result.second);
        } catch (IOException e) {
            Log.e("createCameraSharingToken error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("createCameraSharingToken has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseCode, js);
    }

    @Override
    public Pair<Integer, JSONObject> updateCameraSharingToken(long camera_id, long token_id, JSONObject json) {
        JSONObject js = new JSONObject();
        Integer responseCode = 0;
        if (getToken().isEmpty()) {
            Log.e("updateCameraSharingToken, Unauthorized request");
            return new Pair<>(responseCode, js);
        }

        try {
            // Long.toString builds the token id segment and the trailing slash follows it,
            // matching the path deleteCameraSharingToken uses.
            Pair<Integer, String> result = this.executePutRequest2(CloudAPIEndPoints.CAMERA_SHARING(camera_id) + Long.toString(token_id) + "/", json);
            Log.e("updateCameraSharingToken resp: " + result.second);

            responseCode = result.first;
            if (!result.second.equals("")) js = new JSONObject(result.second);
        } catch (IOException e) {
            Log.e("updateCameraSharingToken error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("updateCameraSharingToken has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseCode, js);
    }

    @Override
    public Pair<Integer, JSONObject> deleteCameraSharingToken(long camera_id, long token_id) {
        JSONObject js = new JSONObject();
        Integer responseCode = 0;
        if (getToken().isEmpty()) {
            Log.e("deleteCameraSharingToken, Unauthorized request");
            return new Pair<>(responseCode, js);
        }

        try {
            // DELETE carries no body, and an empty reply yields an empty JSONObject alongside the
            // status.
            Pair<Integer, String> result = this.executeDeleteRequest2(CloudAPIEndPoints.CAMERA_SHARING(camera_id) + Long.toString(token_id) + "/");
            Log.e("deleteCameraSharingToken resp: " + result.second);

            responseCode = result.first;
            if (!result.second.equals("")) js = new JSONObject(result.second);
        } catch (IOException e) {
            Log.e("deleteCameraSharingToken error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("deleteCameraSharingToken has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseCode, js);
    }

    @Override
    public Pair<Integer, JSONObject> getCameraSharingTokensList(long camera_id, ArrayList<Pair<String, String>> params) {
        JSONObject js = new JSONObject();
        Integer responseCode = 0;
        if (getToken().isEmpty()) {
            Log.e("getCameraSharingTokensList, Unauthorized request");
            return new Pair<>(responseCode, js);
        }

        try {
            // The caller's name/value pairs go in as executeGetRequest2's second argument, where
            // the other GET calls pass null. Unlike the other methods here, the reply body isn't
            // logged.
            Pair<Integer, String> result = this.executeGetRequest2(CloudAPIEndPoints.CAMERA_SHARING(camera_id), params);
            responseCode = result.first;
            if (!result.second.equals("")) js = new JSONObject(result.second);
        } catch (IOException e) {
            Log.e("getCameraSharingTokensList error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCameraSharingTokensList has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseCode, js);
    }

}
