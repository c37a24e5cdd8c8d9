/*
 * Handles the stream_start command by reading msgid, cam_id and reason from the JSON and checking
 * cam_id against the configured camera. On a match it calls onStreamStart and replies OK. On a
 * mismatch it replies ERROR and skips the callback. A missing or mistyped field lands in the catch
 * block, which logs it and sends no reply.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdStreamStart implements CmdHandler {
    public static final int LOG_LEVEL = 2;
    public static final String TAG = "CmdStreamStart";
    static MLog Log = new MLog(TAG,LOG_LEVEL);

    @Override
    public String cmd() {
        return "stream_start";
    }

    @Override
    public void handle(JSONObject json, CameraManagerClientListener listener) {

        Log.i( "Handle " + cmd() );

        try {

            int msgid = json.getInt("msgid");
            long cam_id = json.getLong("cam_id");
            // The reason field is handed to the listener as the stream instance.
            String instance = json.getString("reason");

            if( cam_id != listener.getConfig().getCamID() ) {

                Log.e( "Unknown camera !!!" + cam_id + " (expected " + listener.getConfig().getCamID() + ")" );

                listener.sendCmdDone( msgid, cmd(), CameraManagerDoneStatus.ERROR );

              return;
            }

            listener.onStreamStart( instance );

            // OK goes out only after onStreamStart returns normally.
            listener.sendCmdDone( msgid, cmd(), CameraManagerDoneStatus.OK );

        } catch (JSONException e) {
            Log.e("Invalid json" + e);
            e.printStackTrace();
        }
    }
}
