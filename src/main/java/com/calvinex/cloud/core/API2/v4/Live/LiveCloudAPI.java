/*
 * Runs the v4 camera preview request and returns the HTTP status together with the parsed JSON
 * body. Failures are logged and returned as a pair, never thrown to the caller.
 */
package com.calvinex.cloud.core.API2.v4.Live;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class LiveCloudAPI implements IBaseCloudAPI, ILiveCloudAPI {

    public final static int LOG_LEVEL = 2;

    private static String TAG = "LiveCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public LiveCloudAPI() {
        Log.v("LiveCloudAPI default constructor: " + this);
    }


    @Override
    public Pair<Integer, JSONObject> getCameraPreviewUrl(long cameraID) {
        Integer resultCode = 0;
        JSONObject result = new JSONObject();

        // If no authorization
        if (getToken().isEmpty() && getShareToken() == null) {
            return new Pair<>(resultCode, result);
        }


        // Prepare get request
        try {
            Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMERA_PREVIEW_V4(), null);
            Log.e("getCameraPreviewUrl resp: " + res.second);
            resultCode = res.first;
            // An empty body leaves the result as an empty object, so it never reaches the JSON
            // parser.
            if(!res.second.equals(""))
                result = new JSONObject(res.second);
        } catch (IOException e) {
            Log.e("getCameraPreviewUrl error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCameraPreviewUrl has invalid json");
            e.printStackTrace();
        }

        return new Pair<>(resultCode, result);
    }

}
