/*
 * Manages a camera's sharing tokens through the cloud API: it creates, updates and deletes single
 * entries and lists them with optional filters. Unlike the other camera calls, each method here
 * accepts only a non-empty user token, not a share token. Each method sends its request through an
 * IBaseCloudAPI helper on the CAMERA_SHARING endpoint, addresses a single entry by appending its
 * cs_id, and returns a Pair of the response code and the parsed body. A code of 0 means either no
 * user token or an IOException; a parse failure keeps the server's code with an empty JSON body.
 */
package com.calvinex.cloud.core.API2.v2.Cameras.Sharing;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class CamerasSharingCloudAPI implements IBaseCloudAPI, ICamerasSharingCloudAPI {
    private static String TAG = "CamerasSharingCloudAPI";
    public final static int LOG_LEVEL = 2;
    final static MLog Log = new MLog(TAG, LOG_LEVEL) ;

    public CamerasSharingCloudAPI() {
        Log.v("CamerasSharingCloudAPI default constructor: " + this);
    }

    @Override
    public Pair<Integer, JSONObject> createCameraSharingToken(long camera_id, JSONObject params) {
        JSONObject jsonResp = new JSONObject();
        // Stays 0 when the token is missing or the POST throws an IOException, since only a
        // completed request assigns it.
        Integer responseCode = 0;
        // A share token alone is not enough here; holding one without a user token still returns
        // 0.
        if (this.getToken().isEmpty()) {
            Log.e("createCameraSharingToken, Unauthorized request");
            return new Pair<>(responseCode, jsonResp);
        }

        try {
            // params is passed through unchanged as the request body.
            Pair<Integer, String> resp = this.executePostRequest2(CloudAPIEndPoints.CAMERA_SHARING(camera_id), params);
            // the response carries the sharing token, so only the code is logged
            Log.e("createCameraSharingToken resp code: " + resp.first);
            responseCode = resp.first;
            // An empty body leaves jsonResp as the empty object created above.
            if(!resp.second.equals("")) {
                jsonResp = new JSONObject(resp.second);
            }
        } catch(IOException ex) {
            Log.e("createCameraSharingToken error: " + ex);
            ex.printStackTrace();
        } catch(JSONException ex) {
            Log.e("createCameraSharingToken has invalid json");
            ex.printStackTrace();
        }
        return new Pair<>(responseCode, jsonResp);
    }

    @Override
    public Pair<Integer, JSONObject> updateCameraSharingToken(long camera_id, long cs_id, JSONObject params) {
        JSONObject jsonResp = new JSONObject();
        Integer responseCode = 0;
        if (this.getToken().isEmpty()) {
            Log.e("updateCameraSharingToken, Unauthorized request");
            return new Pair<>(responseCode, jsonResp);
        }
        try {
            // An entry's URL is the sharing base plus its id and a slash, so cs_id 7 becomes
            // CAMERA_SHARING(camera_id) followed by 7/.
            Pair<Integer, String> resp = this.executePutRequest2(CloudAPIEndPoints.CAMERA_SHARING(camera_id) + Long.toString(cs_id) + "/", params);
            // the response carries the sharing token, so only the code is logged
            Log.e("updateCameraSharingToken resp code: " + resp.first);
            responseCode = resp.first;
            if(!resp.second.equals("")) {
                jsonResp = new JSONObject(resp.second);
            }
        } catch(IOException ex) {
            Log.e("updateCameraSharingToken error: " + ex);
            ex.printStackTrace();
        } catch(JSONException ex) {
            Log.e("updateCameraSharingToken has invalid json");
            ex.printStackTrace();
        }
        return new Pair<>(responseCode, jsonResp);
    }

    @Override
    public Pair<Integer, JSONObject> deleteCameraSharingToken(long camera_id, long cs_id) {
        JSONObject jsonResp = new JSONObject();
        Integer responseCode = 0;
        if (this.getToken().isEmpty()) {
            Log.e("deleteCameraSharingToken, Unauthorized request");
            return new Pair<>(responseCode, jsonResp);
        }
        try {
            // DELETE targets the same per-entry URL as the update; if the server answers with an
            // empty body, the result is the code with an empty JSONObject.
            Pair<Integer, String> resp = this.executeDeleteRequest2(CloudAPIEndPoints.CAMERA_SHARING(camera_id) + Long.toString(cs_id) + "/");
            Log.e("deleteCameraSharingToken resp: " + resp.second);
            responseCode = resp.first;
            if(!resp.second.equals("")) {
                jsonResp = new JSONObject(resp.second);
            }
        } catch(IOException ex) {
            Log.e("deleteCameraSharingToken error: " + ex);
            ex.printStackTrace();
        } catch(JSONException ex) {
            Log.e("deleteCameraSharingToken has invalid json");
            ex.printStackTrace();
        }
        return new Pair<>(responseCode, jsonResp);
    }

    @Override
    public Pair<Integer, JSONObject> getCameraSharingTokensList(long camera_id, ArrayList<android.util.Pair<String, String>> filters) {
        JSONObject jsonResp = new JSONObject();
        Integer responseCode = 0;
        if (this.getToken().isEmpty()) {
            Log.e("getCameraSharingTokensList, Unauthorized request");
            return new Pair<>(responseCode, jsonResp);
        }
        try {
            // filters go in the second argument of executeGetRequest2, where the other GET calls
            // in these files pass null.
            Pair<Integer, String> resp = this.executeGetRequest2(CloudAPIEndPoints.CAMERA_SHARING(camera_id), filters);
            responseCode = resp.first;
            if(!resp.second.equals("")) {
                jsonResp = new JSONObject(resp.second);
            }
        } catch(IOException ex) {
            Log.e("getCameraSharingTokensList error: " + ex);
            ex.printStackTrace();
        } catch(JSONException ex) {
            Log.e("getCameraSharingTokensList has invalid json");
            ex.printStackTrace();
        }
        return new Pair<>(responseCode, jsonResp);
    }
}
