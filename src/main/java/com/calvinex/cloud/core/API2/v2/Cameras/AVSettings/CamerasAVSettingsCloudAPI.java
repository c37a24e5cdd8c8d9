/*
 * Sends and reads a camera's video AV settings through the cloud API, and returns a Pair of the
 * response code and the parsed JSON body. Both methods need either a non-empty user token or a
 * share token. Each calls the PUT or GET helper on the CAMERA_VIDEO endpoint for the camera id and
 * parses any non-empty body. Errors are logged rather than thrown, and they show up in the
 * returned code.
 */
package com.calvinex.cloud.core.API2.v2.Cameras.AVSettings;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CamerasAVSettingsCloudAPI implements IBaseCloudAPI, ICamerasAVSettingsCloudAPI {

    private static String TAG = "CamerasAVSettingsCloudAPI";
    public final static int LOG_LEVEL = 2;
    final static MLog Log = new MLog(TAG, LOG_LEVEL) ;

    public CamerasAVSettingsCloudAPI() {
        Log.v("CamerasAVSettingsCloudAPI default constructor: " + this);
    }

    @Override
    public Pair<Integer, JSONObject> setCameraAVSettingsVideo(long camera_id, int rotation, JSONObject avs_settings) {
        JSONObject jsonResp = new JSONObject();
        // 403 is returned when neither credential exists; once a request is sent it is replaced by
        // the server's code, or by 0 on an IOException.
        Integer responseCode = 403;
        if (this.getToken().isEmpty() && this.getShareToken() == null) {
            Log.e("setCameraAVSettingsVideo: Unauthorized request");
            return new Pair<>(responseCode, jsonResp);
        }

        JSONObject jsonReq = new JSONObject();
        try {
            jsonReq.put("rotation", rotation);
            if(avs_settings != null) {
                // rotation goes in first, and avs_settings is then merged with it by
                // CloudHelpers.jsonMerge, which decides the result if both carry rotation.
                CloudHelpers.jsonMerge(avs_settings, jsonReq);
            }
        } catch (JSONException ex) {
            Log.e(ex.getMessage());
            ex.printStackTrace();
        }

        try {
            Pair<Integer, String> resp = this.executePutRequest2(CloudAPIEndPoints.CAMERA_VIDEO(camera_id), jsonReq);
            Log.e("setCameraAVSettingsVideo resp: " + resp.second);
            responseCode = resp.first;
            if(!resp.second.equals("")) {
                jsonResp = new JSONObject(resp.second);
            }
        } catch(IOException ex) {
            Log.e("setCameraAVSettingsVideo error: " + ex);
            responseCode = 0;
            ex.printStackTrace();
        } catch(JSONException ex) {
            Log.e("setCameraAVSettingsVideo has invalid json");
            ex.printStackTrace();
        }
        return new Pair<>(responseCode, jsonResp);
    }
    /**
     * Returns camera video AV Settings DTO object
     *@param  camera_id Cloud Camera id param
     *@return Int (responseCode) Request response code.
     *@return JSONObject (CameraAVSettingsDTO) with Camera video AV Settings data.
     */
    @Override
    public Pair<Integer, JSONObject> getCameraAVSettingsVideo(long camera_id) {
        JSONObject jsonObject = new JSONObject();
        // 0 stands for both a missing credential and an IOException, because neither path assigns
        // the code; the setter uses 403 for the missing credential.
        Integer responseCode = 0;
        if (this.getToken().isEmpty() && this.getShareToken() == null) {
            return new Pair<>(responseCode, jsonObject);
        }
        try {
            Pair<Integer, String> resp = this.executeGetRequest2(CloudAPIEndPoints.CAMERA_VIDEO(camera_id), null);
            Log.e("getCameraAVSettingsVideo resp: " + resp.second);
            responseCode = resp.first;
            if(!resp.second.equals("")) {
                jsonObject = new JSONObject(resp.second);
            }
        } catch(IOException ex) {
            Log.e("getCameraAVSettingsVideo error: " + ex);
            ex.printStackTrace();
        } catch(JSONException ex) {
            Log.e("getCameraAVSettingsVideo has invalid json");
            ex.printStackTrace();
        }
        return new Pair<>(responseCode, jsonObject);
    }
}
