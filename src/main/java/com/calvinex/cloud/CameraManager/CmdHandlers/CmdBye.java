package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the reason of the server's "bye"; the server closes the connection, so no reply is sent.
 */
public class CmdBye implements CmdHandler {
    public static final String TAG = "CmdBye";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd() {
        return "bye";
    }

    @Override
    public void handle(JSONObject json, CameraManagerClientListener listener) {
        Log.i("Handle " + cmd());
        try {
            Log.i("Bye, reason: " + json.getString("reason"));
        } catch (JSONException e) {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }
}
