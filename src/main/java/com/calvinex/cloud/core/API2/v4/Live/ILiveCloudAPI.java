/*
 * Forwards preview-URL lookups to one shared LiveCloudAPI instance, so every implementer inherits
 * the v4 preview request by default.
 */
package com.calvinex.cloud.core.API2.v4.Live;

import android.util.Pair;

import org.json.JSONObject;

public interface ILiveCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Live.ILiveCloudAPI {
    LiveCloudAPI def = new LiveCloudAPI();

    @Override
    default Pair<Integer, JSONObject> getCameraPreviewUrl(long cameraID) {
        return def.getCameraPreviewUrl(cameraID);
    }
}
