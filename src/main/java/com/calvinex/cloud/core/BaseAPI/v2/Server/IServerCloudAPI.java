/*
 * Declares one call that returns the server time as a String.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Server;

public interface IServerCloudAPI {

    // Server
    String getServerTime();
}
