package com.calvinex.cloudsdk.Interfaces;

import com.calvinex.cloud.core.ICloudAPI;
import com.calvinex.cloudsdk.Objects.CloudUserInfo;

/**
 * Connection to the cloud server, shared by the player, streamer and object APIs.
 */
public interface ICloudConnection {
    /**
     * Get instance of a internal API
     * This is a low level API. It should not be used by regular SDK users.
     * @return ICloudAPI
     */
    ICloudAPI _getAPI();
    /**
     * Returns an int status rather than throwing, so callers must check the value.
     */
    int close();
    boolean isOpened();
    void update(String propertyName, String propertyValue);
    /**
     * Asynchronous: the result arrives later through the callback; use getUserInfoSync when the
     * caller can wait.
     */
    int getUserInfo(ICompletionCallback callback);
    CloudUserInfo getUserInfoSync();
    long getServerTimeDiff();
    long getUserID();
}
