package com.calvinex.cloud.core.API2.v2.Server;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's clock, as a cloud time string.
 */
class ServerCloudAPI implements IBaseCloudAPI, IServerCloudAPI {
    private static String TAG = "ServerCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public ServerCloudAPI() {
        Log.v("ServerCloudAPI default constructor: " + this);
    }

    /** The "utc" field of the server's answer, or null when the request fails. */
    @Override
    public String getServerTime() {
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.SERVER_TIME(), null);
            return new JSONObject(resp.second).optString("utc", null);
        } catch (IOException | JSONException | NullPointerException e) {
            Log.e("getServerTime error: " + e);
            return null;
        }
    }
}
