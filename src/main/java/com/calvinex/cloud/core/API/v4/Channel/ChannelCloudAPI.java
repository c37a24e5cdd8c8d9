/*
 * Sends a camera update as a PUT of the given JSON to the v4 camera endpoint and turns the outcome
 * into an integer status.
 */
package com.calvinex.cloud.core.API.v4.Channel;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONObject;

class ChannelCloudAPI implements IBaseCloudAPI, IChannelCloudAPI {
    public final static int LOG_LEVEL = 2;
    private static String TAG = "ChannelCloudAPI";
    static MLog Log = new MLog(TAG,LOG_LEVEL);

    public ChannelCloudAPI() {
        Log.v("ChannelCloudAPI default constructor: " + this);
    }

    /**
     * Обновление информации по камере
     *
     * @return 0 при успехе, -5401 без авторизации, -5052 при ошибке запроса
     */
    @Override
    public int updateCameraV4(long vxg_id, JSONObject data) {
        String result;
        // Unlike the storage calls, this check ignores the share token: only a non-empty token
        // lets the update proceed.
        if(getToken().isEmpty()){
            Log.e("updateCamera request is unathorized");
        return  -5401;
        }

        try {
            // Only an IOException counts as failure; the response body is logged but never
            // checked, so any returned body yields 0.
            result = executePutRequest(CloudAPIEndPoints.CAMERA_V4(),data);
            Log.e("updateCamera resp: "+result);
        } catch (IOException e) {
            Log.e("updateCamera error: "+e);
            e.printStackTrace();
            return  -5052;
        }

       return 0;
    }
}
