/*
 * Drives a camera's PTZ features through the cloud API: one method posts a movement command and
 * the other fetches the PTZ configuration. Each needs a non-empty user token or a share token and
 * sends its request through IBaseCloudAPI helpers on the camera's PTZ endpoints. Failures come
 * back as status codes in the returned Pair instead of being thrown. The command call hands back
 * the raw response text, while the config call parses it into JSON.
 */
package com.calvinex.cloud.core.API2.v2.Cameras.Config;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CamerasConfigCloudAPI implements IBaseCloudAPI, ICamerasConfigCloudAPI {

    private static String TAG = "CamerasConfigCloudAPI";
    public final static int LOG_LEVEL = 2;
    final static MLog Log = new MLog(TAG, LOG_LEVEL) ;

    public CamerasConfigCloudAPI() {
        Log.v("CamerasConfigCloudAPI default constructor: " + this);
    }
    /**
     * Send PTZ command to camera.
     *@param  cameraID Cloud Camera id param
     *@param  action PTZ action
     *@param  timeout timeout value
     *@return Int (responseCode) Request response code and response body.
     */
    @Override
    public Pair<Integer, String> setCameraPTZExecute(long cameraID, String action, int timeout) {
        // Declared as a raw Pair and later reassigned with the helper's result, so the code and
        // text reach the caller unchanged; without credentials it stays 401 with a fixed message.
        Pair response = new Pair<>(401, "Authentication failed");
        if(this.getToken().isEmpty() && this.getShareToken() == null) {
            Log.e("setCameraPTZExecute request is unathorized");
            return response;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("timeout", timeout);
            response = this.executePostRequest2(CloudAPIEndPoints.CAMERA_PTZ_EXECUTE(cameraID), json);
            Log.e("setCameraPTZExecute resp: " + response.second);

        } catch (IOException e) {
            Log.e("setCameraPTZExecute error: " + e);
            e.printStackTrace();
            // Transport failures and JSON-building failures both become 500, with the exception
            // message as the body.
            response = new Pair<>(500, e.getMessage());
        } catch (JSONException e) {
            Log.e("setCameraPTZExecute has invalid json: " + e);
            e.printStackTrace();
            response = new Pair<>(500, e.getMessage());
        }
        return response;
    }

    @Override
    public Pair<Integer, JSONObject> getCameraPTZConfig(long cameraID) {
        JSONObject responseJson = new JSONObject();
        Integer responseCode = 401; //Bad credentials
        if (this.getToken().isEmpty() && this.getShareToken() == null) {
            return new Pair<>(responseCode, responseJson);
        }
        try {
            Pair<Integer, String> resp = this.executeGetRequest2(CloudAPIEndPoints.CAMERA_PTZ(cameraID), null);
            Log.e("getCameraPTZConfig resp: " + resp.second);
            responseCode = resp.first;
            if(!resp.second.equals("")) {
                responseJson = new JSONObject(resp.second);
            }
        } catch(IOException ex) {
            Log.e("getCameraPTZConfig error: " + ex);
            ex.printStackTrace();
            // 500 covers a transport failure, and the next branch also uses it in place of the
            // server's code when the body cannot be parsed: a 200 with non-JSON text comes back as
            // 500 with empty JSON.
            responseCode = 500;
        } catch(JSONException ex) {
            Log.e("getCameraPTZConfig has invalid json");
            ex.printStackTrace();
            responseCode = 500;
        }
        return new Pair<>(responseCode, responseJson);
    }

}
