package com.calvinex.cloudsdk.Objects;

import com.calvinex.cloud.core.CloudCameras.CloudCameraDetail;
import com.calvinex.cloudsdk.Enums.CloudCameraStatus;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;

/**
 * A camera of the cloud account, as the cloud API returns it. refreshSync reloads it from the
 * server; until then, and after a failed reload, the last known state stays.
 */
public class CloudCamera implements ICloudObject {
    private final CloudConnection mConnection;
    private final long mID;
    private CloudCameraDetail mDetail;
    private int mResult = 0;
    private String mRwToken;

    public CloudCamera(CloudConnection connection, long camId) {
        mConnection = connection;
        mID = camId;
    }

    public long getID() {
        return mID;
    }

    /** The token that lets this client control the camera (its channel's read-write token). */
    public String getRwToken() {
        return mRwToken;
    }

    public void setRwToken(String token) {
        mRwToken = token;
    }

    /** Blocks until the server answers; 0 on success, -1 when no camera came back. */
    public int refreshSync() {
        CloudCameraDetail detail = mConnection._getAPI().getCamera(mID);
        if (detail == null) {
            mResult = -1;
            return mResult;
        }
        mDetail = detail;
        mResult = 0;
        return mResult;
    }

    public CloudCameraStatus getStatus() {
        boolean active = mDetail != null && "active".equals(mDetail.toJSONObject().optString("status"));
        return active ? CloudCameraStatus.ACTIVE : CloudCameraStatus.INACTIVE;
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
        return mResult < 0 ? "camera " + mID + " not loaded" : null;
    }
}
