/*
 * The camera id is checked before any parsing, so a message for another camera never reaches the
 * stored config. Any parse failure leaves the config unchanged and sends no acknowledgement.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloud.CameraManager.Objects.StreamConfig;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces the listener config's stream settings with ones parsed from the whole message, then
 * acknowledges msgid with OK; a cam_id other than the configured camera is answered with ERROR.
 */
public class CmdSetStreamConfig implements CmdHandler {
    public static final String TAG = "CmdSetStreamConfig";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd() {
        return "set_stream_config";
    }

    @Override
    public void handle(JSONObject json, CameraManagerClientListener listener) {
        Log.i("Handle " + cmd());
        try {
            int msgid = json.getInt("msgid");
            // cam_id is compared as a long with the configured id using plain inequality.
            long camid = json.getLong("cam_id");
            if(camid != listener.getConfig().getCamID()) {
                Log.e("Unknown camera !!!" + camid + " (expected " + listener.getConfig().getCamID() + ")");
                listener.sendCmdDone(msgid, cmd(), CameraManagerDoneStatus.ERROR);
                return;
            }
            // The whole message, including msgid and cam_id, goes to the StreamConfig constructor.
            // If that constructor throws, setStreamConfig is skipped.
            StreamConfig conf = new StreamConfig(json);
            listener.getConfig().setStreamConfig(conf);
            listener.sendCmdDone(msgid, cmd(), CameraManagerDoneStatus.OK);
        } catch (JSONException e) {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }
}
