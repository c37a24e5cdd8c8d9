/*
 * Handles the direct_upload_url reply by reading msgid, status and url, handing the url to the
 * listener's segment upload and then acknowledging msgid with OK. If any field fails to parse, the
 * segment upload is still called, with null.
 */
package com.calvinex.cloud.CameraManager.CmdHandlers;

import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;
import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;
import com.calvinex.cloud.CameraManager.Interfaces.CmdHandler;
import com.calvinex.cloudsdk.Helpers.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdGetDirectUploadUrl implements CmdHandler {
  public static final String TAG = "CmdGetDirectUploadUrl";
  public static final int LOG_LEVEL = 2;
  static MLog Log = new MLog(TAG, LOG_LEVEL);

  @Override
  public String cmd() {
    return "direct_upload_url";
  }

  @Override
  public void handle(JSONObject json, CameraManagerClientListener listener) {
    Log.i(" begin");
    try {
      int msgid = json.getInt("msgid");
      // status is only logged, so any status value still leads to the upload call and an OK
      // acknowledgement.
      String status = json.getString("status");
      String url = json.getString("url");
      Log.i(" status=" + status + " url=" + url);

      listener.sendSegmentUpload(url);
      listener.sendCmdDone(msgid, cmd(), CameraManagerDoneStatus.OK);

    } catch (JSONException e) {
      Log.e("Invalid json" + e);
      e.printStackTrace();
      // No done message is sent on this path because msgid may be the field that failed.
      listener.sendSegmentUpload(null);
    }
  }
}
