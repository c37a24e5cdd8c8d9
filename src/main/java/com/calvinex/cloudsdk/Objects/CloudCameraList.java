package com.calvinex.cloudsdk.Objects;

import com.calvinex.cloudsdk.Interfaces.ICloudObject;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

/**
 * The cameras that a connection reaches. getCameraSync loads one camera by id; getCamera does it on
 * a new thread and hands the camera (or null with the error) to the callback.
 */
public class CloudCameraList implements ICloudObject {
    private final CloudConnection mConnection;
    private int mResult = 0;

    public CloudCameraList(CloudConnection connection) {
        mConnection = connection;
    }

    /** The camera, loaded from the server; null when the server gives none. */
    public CloudCamera getCameraSync(long camId) {
        CloudCamera camera = new CloudCamera(mConnection, camId);
        mResult = camera.refreshSync();
        return mResult == 0 ? camera : null;
    }

    public int getCamera(final long camId, final ICompletionCallback callback) {
        new Thread(() -> {
            CloudCamera camera = new CloudCamera(mConnection, camId);
            int result = camera.refreshSync();
            mResult = result;
            if (callback != null) callback.onComplete(result == 0 ? camera : null, result);
        }).start();
        return 0;
    }

    @Override
    public boolean hasError() {
        return mResult < 0;
    }

    @Override
    public int getResultInt() {
        return mResult;
    }

    @Override
    public String getResultStr() {
        return mResult < 0 ? "camera not found" : null;
    }
}
