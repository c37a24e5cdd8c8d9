/*
 * Gives implementers a default getServerTime that forwards to one shared ServerCloudAPI instance
 * held by the interface.
 */
package com.calvinex.cloud.core.API2.v2.Server;

/** @hide */
public interface IServerCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Server.IServerCloudAPI {

    ServerCloudAPI def = new ServerCloudAPI();

    default String getServerTime() {
        return def.getServerTime();
    }
}
