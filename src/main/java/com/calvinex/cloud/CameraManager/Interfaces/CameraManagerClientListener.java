package com.calvinex.cloud.CameraManager.Interfaces;

import com.calvinex.cloud.CameraManager.CameraManagerConfig;
import com.calvinex.cloud.CameraManager.Enums.CameraManagerDoneStatus;

/**
 * What a command handler needs from the camera manager connection: its config, the replies it
 * sends and the stream events it reports.
 */
public interface CameraManagerClientListener {

    CameraManagerConfig getConfig();

    void sendCmdDone(int msgid, String cmd, CameraManagerDoneStatus status);

    void sendSegmentUpload(String url);

    void onStreamStart(String reason);

    void onStreamStop(String reason);

    void onBackwardStart(String url);
}
