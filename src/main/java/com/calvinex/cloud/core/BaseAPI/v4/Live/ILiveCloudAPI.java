/*
 * Declares one method mapping a long id to an Integer-JSONObject pair.
 */
package com.calvinex.cloud.core.BaseAPI.v4.Live;

import android.util.Pair;

import org.json.JSONObject;

public interface ILiveCloudAPI {
    Pair<Integer, JSONObject> getCameraPreviewUrl(long camId);
}
