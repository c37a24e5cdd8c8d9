/*
 * Declares one method taking an id and JSON object, returning an int.
 */
package com.calvinex.cloud.core.BaseAPI.v4.Channel;

import org.json.JSONObject;

public interface IChannelCloudAPI {
    int updateCameraV4(long id, JSONObject obj);
}
