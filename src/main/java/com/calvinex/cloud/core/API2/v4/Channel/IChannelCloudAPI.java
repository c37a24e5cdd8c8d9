/*
 * Gives implementers a default v4 camera update that forwards to one shared ChannelCloudAPI
 * instance, which overrides it.
 */
package com.calvinex.cloud.core.API2.v4.Channel;

import org.json.JSONObject;

public interface IChannelCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Channel.IChannelCloudAPI {
    ChannelCloudAPI def = new ChannelCloudAPI();

    // Update camera with fields (full update), v4
    @Override
    default int updateCameraV4(long camera_id, JSONObject attributes) {
        return def.updateCameraV4(camera_id, attributes);
    }
}
