/*
 * Declares clip listing, which returns CloudResponseWithMeta, and clip make, update, describe and
 * delete calls that each return an integer-and-JSON pair.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Storage.Clips;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IStorageClipsCloudAPI {

    CloudResponseWithMeta getStorageClips(long cameraId, int limit, int offset, String start, String end,
                                          boolean reversed, String search, ArrayList<Pair<String, String>> listParams);

    //Clip APIs

    Pair<Integer, JSONObject> makeStorageClip(String fileName, long cameraId, String startTime,
                                                           String endTime,
                                                           String uuid, JSONObject jBody);

    Pair<Integer, JSONObject> updateStorageClip(long cameraId, JSONObject jBody);
    /**
     * Describe and delete address a clip by camera id plus a long clip id; update takes only the
     * camera id and a JSON body.
     */
    Pair<Integer, JSONObject> getStorageClipDescription(long cameraId, long clipId);
    Pair<Integer, JSONObject> deleteStorageClip(long cameraId, long clipId);


}
