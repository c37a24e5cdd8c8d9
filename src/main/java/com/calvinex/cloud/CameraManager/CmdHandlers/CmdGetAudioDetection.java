/*
 * Handles the get_audio_detection command by reading msgid and cam_id from the incoming JSON and
 * comparing cam_id with the camera ID in the listener's config.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdGetAudioDetection implements CmdHandler {

    public static final String TAG = "CmdGetAudioDetection";
    public static final int LOG_LEVEL = 2;
    static  MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd() {
        return "get_audio_detection";
    }

    @Override
    public void handle(JSONObject inOrgCommand, CameraManagerClientListener listener) {
        Log.i("Handle "+cmd());

        try {
            int msgid = inOrgCommand.getInt("msgid");

            // getLong throws JSONException when cam_id is absent or not numeric, so the comparison
            // is skipped and the catch below runs instead.
            long camid = inOrgCommand.getLong("cam_id");

            // A mismatched ID is only logged, and handling goes on the same way as for a match.
            if (camid != listener.getConfig().getCamID()) {
                Log.e("Unknown camera !!!" + camid + " (expected " + listener.getConfig().getCamID() + ")");
            }

            Log.e("Not implemented yet");

        } catch (JSONException e) {
            // Missing or mistyped fields end up here and are logged, and the listener is never
            // called.
            Log.e("Invalid json"+e);
            e.printStackTrace();
        }

    }

}
