package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acknowledges "set_cam_video_conf" with OK; nothing in the message but msgid is read.
 */
public class CmdSetCamVideoConf implements CmdHandler {
    public static final String TAG = "CmdSetCamVideoConf";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd() {
        return "set_cam_video_conf";
    }

    @Override
    public void handle(JSONObject json, CameraManagerClientListener listener) {
        Log.i("Handle " + cmd());
        try {
            int msgid = json.getInt("msgid");
            listener.sendCmdDone(msgid, cmd(), CameraManagerDoneStatus.OK);
        } catch (JSONException e) {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }
}
