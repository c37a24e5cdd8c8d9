/*
 * Routes the v4 camera update through one shared ChannelCloudAPI instance held in def, for any
 * class implementing this interface.
 */
package com.calvinex.cloud.core.API.v4.Channel;

import org.json.JSONObject;

public interface IChannelCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Channel.IChannelCloudAPI {
    static ChannelCloudAPI def = new ChannelCloudAPI();

    @Override
    default int updateCameraV4(long vxg_id, JSONObject data){
        return  def.updateCameraV4(vxg_id, data);
    }
}
