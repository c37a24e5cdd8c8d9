/*
 * Exposes the memory-card timeline and synchronize calls as default interface methods that forward
 * to one shared StorageMemoryCardCloudAPI instance. A class that implements this interface gets
 * these calls without its own HTTP code, because that shared object does the token checks and
 * requests.
 */
package com.calvinex.cloud.core.API.v2.Storage.MemoryCard;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IStorageMemoryCardCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.MemoryCard.IStorageMemoryCardCloudAPI {
    /**
     * Created once with the interface, and all four default methods below delegate to this single
     * object.
     */
    static StorageMemoryCardCloudAPI def = new StorageMemoryCardCloudAPI();

    @Override
    default Pair<Integer, JSONObject> requestMemoryCardTimeline(long camera_id, String from_dt, String to_dt) {
        return def.requestMemoryCardTimeline(camera_id, from_dt, to_dt);
    }

    @Override
    default CloudResponseWithMeta getRequestedMemoryCardTimeline(long camera_id, long requestId) {
        return def.getRequestedMemoryCardTimeline(camera_id, requestId);
    }

    @Override
    default Pair<Integer, JSONObject> requestMemoryCardSynchronize(long camera_id, String from_dt, String to_dt, String slice_id, ArrayList<String> slice) {
        return def.requestMemoryCardSynchronize(camera_id, from_dt, to_dt, slice_id, slice);
    }

    @Override
    default CloudResponseWithMeta getRequestedMemoryCardSynchronize(long camera_id, long requestId) {
        return def.getRequestedMemoryCardSynchronize(camera_id, requestId);
    }
}
