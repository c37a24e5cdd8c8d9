/*
 * Extends the BaseAPI v4 live interface and sends its default getCameraPreviewUrl to one shared
 * LiveCloudAPI instance held in the interface constant def.
 */
package com.calvinex.cloud.core.API.v4.Live;

import android.util.Pair;

import org.json.JSONObject;

public interface ILiveCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Live.ILiveCloudAPI {

    LiveCloudAPI def = new LiveCloudAPI();
    @Override
    default Pair<Integer, JSONObject> getCameraPreviewUrl(long camera_id) {
        return def.getCameraPreviewUrl(camera_id);
    }

}
