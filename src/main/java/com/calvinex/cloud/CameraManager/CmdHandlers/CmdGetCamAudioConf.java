package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers "get_cam_audio_conf" with NOT_SUPPORTED: the listener has no reply that carries this data.
 */
public class CmdGetCamAudioConf implements CmdHandler {
    public static final String TAG = "CmdGetCamAudioConf";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd() {
        return "get_cam_audio_conf";
    }

    @Override
    public void handle(JSONObject json, CameraManagerClientListener listener) {
        Log.i("Handle " + cmd());
        try {
            int msgid = json.getInt("msgid");
            listener.sendCmdDone(msgid, cmd(), CameraManagerDoneStatus.NOT_SUPPORTED);
        } catch (JSONException e) {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }
}
