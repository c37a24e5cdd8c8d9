/*
 * Implements the v4 camera preview lookup. getCameraPreviewUrl checks for credentials, sends a GET
 * through the inherited executeGetRequest2 and parses the reply body into JSON. It returns a pair
 * of the response type from that call and the parsed record, falling back to 0 and an empty object
 * when credentials are missing or the request fails.
 */
package com.calvinex.cloud.core.API.v4.Live;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class LiveCloudAPI implements IBaseCloudAPI, ILiveCloudAPI {

    private static String TAG = "LiveCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);


    public LiveCloudAPI() {
        Log.v("LiveCloudAPI default constructor: "+ this);
    }

    @Override
    public Pair<Integer, JSONObject> getCameraPreviewUrl(long camera_id) {
        Integer responseType = 0;
        JSONObject responseRecord = new JSONObject();

        // Returns the default pair only when the token is empty and no share token is set; a
        // non-null share token, even an empty one, lets the request go ahead.
        if (getToken().isEmpty() && (getShareToken() == null)) {
            return new Pair<>(responseType, responseRecord);
        }
        try {

            Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMERA_PREVIEW_V4(), null);
            Log.e("getCameraPreviewUrl resp: " + res.second);

            // This is set before parsing, so a JSONException still returns the real response type
            // with an empty object, while an IOException from the request leaves it at 0.
            responseType = res.first;
            String response = res.second;

            // An empty body keeps the empty object, because org.json throws JSONException when
            // given an empty string.
            if (!response.equals("")) responseRecord = new JSONObject(response);

        } catch (IOException e) {
            Log.e("getCameraPreviewUrl error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCameraPreviewUrl has invalid json");
            e.printStackTrace();
        }

        return new Pair<>(responseType, responseRecord);
    }
}
