/*
 * Handles the backward_start command by reading msgid and url from the incoming JSON, passing the
 * url to the listener's onBackwardStart, then sending a done reply with OK status under the same
 * msgid. If a field is missing or has the wrong type, the exception skips both listener calls and
 * the error is only logged.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdBackwardStart implements CmdHandler {

    public static final String TAG = "CmdBackwardStart";
    public static final int LOG_LEVEL = 2;
    static  MLog Log = new MLog(TAG, LOG_LEVEL);

    @Override
    public String cmd() {
        return "backward_start";
    }

    @Override
    public void handle(JSONObject inOrgCommand, CameraManagerClientListener listener) {
        try {
            Log.i("Input json " + inOrgCommand.toString());

            // getInt throws JSONException when msgid is absent or cannot be read as an int, so the
            // catch below is reached before any listener call.
            int msgid = inOrgCommand.getInt("msgid");

            String url = inOrgCommand.getString("url");

            listener.onBackwardStart(url);

            // This runs only after onBackwardStart returns without throwing.
            listener.sendCmdDone(msgid, cmd(), CameraManagerDoneStatus.OK);
        } catch (JSONException e) {
            Log.e("Invalid json"+e);
            e.printStackTrace();
        }
    }

}
