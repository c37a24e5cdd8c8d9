/*
 * Declares two request-then-fetch pairs for a camera's memory card: each request call returns an
 * integer-and-JSON pair, and its companion getter takes a long request id and returns
 * CloudResponseWithMeta.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Storage.MemoryCard;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IStorageMemoryCardCloudAPI {

    // StorageMemoryCard APIs
    Pair<Integer, JSONObject> requestMemoryCardTimeline(long cameraId, String start, String end);
    CloudResponseWithMeta getRequestedMemoryCardTimeline(long cameraId, long requestId);
    /**
     * Offset and limit are passed as Strings here, not as ints.
     */
    Pair<Integer, JSONObject> requestMemoryCardSynchronize(long cameraId, String uuid, String offset, String limit,
                                                                        ArrayList<String> allow);
    CloudResponseWithMeta getRequestedMemoryCardSynchronize(long cameraId, long requestId);
}
