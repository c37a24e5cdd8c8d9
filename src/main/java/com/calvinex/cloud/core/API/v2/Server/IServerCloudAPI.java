/*
 * Gives server calls a default getServerTime that forwards to one shared ServerCloudAPI instance
 * held as an interface constant.
 */
package com.calvinex.cloud.core.API.v2.Server;

public interface IServerCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Server.IServerCloudAPI
{
    ServerCloudAPI def = new ServerCloudAPI();

    default String getServerTime()
    {
        return def.getServerTime();
    }
}
