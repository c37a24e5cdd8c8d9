/*
 * Acknowledges set_cam_audio_conf with OK. Only msgid is read from the message, and no audio
 * settings are read or applied.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdSetCamAudioConf implements CmdHandler {
    public static final String TAG = "CmdSetCamAudioConf";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd() {
        // The same string is passed to sendCmdDone, so the acknowledgement carries this command
        // name.
        return "set_cam_audio_conf";
    }

    @Override
    public void handle(JSONObject json, CameraManagerClientListener listener) {
        Log.i("Handle " + cmd());
        try {
            // If msgid is missing or not an int, getInt throws. The command then gets only a log
            // entry and no acknowledgement.
            int msgid = json.getInt("msgid");
            Log.i("Handle " + cmd() + " TODO");
            listener.sendCmdDone(msgid, cmd(), CameraManagerDoneStatus.OK);
        } catch (JSONException e) {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }
}
