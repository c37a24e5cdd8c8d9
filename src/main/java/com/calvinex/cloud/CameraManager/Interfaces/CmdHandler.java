/*
 * Pairs a command name with a handler taking JSON and a listener.
 */
package com.calvinex.cloud.CameraManager.Interfaces;

import org.json.JSONObject;

public interface CmdHandler {

    String cmd();
    void handle(JSONObject json, CameraManagerClientListener listener);

}
