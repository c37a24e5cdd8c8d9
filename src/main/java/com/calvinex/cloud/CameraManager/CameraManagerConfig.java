package com.calvinex.cloud.CameraManager;

import com.calvinex.cloud.CameraManager.Objects.StreamConfig;

/**
 * Settings of one camera manager connection: the camera it serves and its stream config.
 */
public class CameraManagerConfig {
    private long mCamID = 0;
    private StreamConfig mStreamConfig = null;

    public long getCamID() {
        return mCamID;
    }

    public void setStreamConfig(StreamConfig streamConfig) {
        mStreamConfig = streamConfig;
    }
}
