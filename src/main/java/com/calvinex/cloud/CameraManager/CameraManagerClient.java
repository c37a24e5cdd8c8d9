/*
 * Keeps a listener and a configuration for a camera manager client; the constructor starts with a
 * default CameraManagerConfig, which setConfig can replace and getConfig returns.
 */
package com.calvinex.cloud.CameraManager;

import com.calvinex.cloud.CameraManager.Interfaces.CameraManagerClientListener;

public class CameraManagerClient {
    private static String TAG = "CameraManagerClient";

    private CameraManagerClientListener mListener;
    private CameraManagerConfig mConfig = null;


    public CameraManagerClient(CameraManagerClientListener listener) {
        mListener = listener;
        mConfig = new CameraManagerConfig();
    }

    public CameraManagerConfig getConfig() {
        return mConfig;
    }

    public void setConfig(CameraManagerConfig config) {
        mConfig = config;
    }
}
