/*
 * Sends a full v4 camera update as a PUT of the given attributes and maps the outcome to an int
 * code: 0 on return, -5401 without a token, -5052 on an I/O error.
 */
package com.calvinex.cloud.core.API2.v4.Channel;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONObject;

class ChannelCloudAPI implements IBaseCloudAPI, IChannelCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = "ChannelCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public ChannelCloudAPI() {
        Log.v("ChannelCloudAPI default constructor: " + this);
    }

    @Override
    public int updateCameraV4(long camera_id, JSONObject attributes) {
        // Unlike the storage calls, a share token does not count here; only a non-empty regular
        // token lets the update proceed.
        if (getToken().isEmpty()) {
            Log.e("updateCamera request is unathorized");
            return -5401;
        }
        String scope = CloudAPIEndPoints.CAMERA_V4();
        try {
            String resp = executePutRequest(scope, attributes);
            // The reply is only logged, so any response that arrives without an I/O error counts
            // as success.
            Log.e("updateCamera resp: " + resp);
        } catch (IOException e) {
            Log.e("updateCamera error: " + e);
            e.printStackTrace();
            return -5052;
        }
        return 0;
    }
}
