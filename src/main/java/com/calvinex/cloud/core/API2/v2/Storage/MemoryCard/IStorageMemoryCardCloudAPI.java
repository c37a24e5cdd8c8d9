/*
 * Exposes the v2 memory-card storage calls as default methods that pass every call to one shared
 * StorageMemoryCardCloudAPI instance, so an implementing class gets the timeline and synchronize
 * requests and their polling lookups without writing them.
 */
package com.calvinex.cloud.core.API2.v2.Storage.MemoryCard;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IStorageMemoryCardCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.MemoryCard.IStorageMemoryCardCloudAPI {
    /**
     * Interface fields are implicitly static and final, so this one instance is built when the
     * interface initializes and serves every implementer; delegation stops there because that
     * class overrides each of these methods.
     */
    StorageMemoryCardCloudAPI def = new StorageMemoryCardCloudAPI();

    @Override
    default Pair<Integer, JSONObject> requestMemoryCardTimeline(long camera_id, String start_iso, String end_iso) {
        return def.requestMemoryCardTimeline(camera_id, start_iso, end_iso);
    }

    @Override
    default CloudResponseWithMeta getRequestedMemoryCardTimeline(long camera_id, long request_id) {
        return def.getRequestedMemoryCardTimeline(camera_id, request_id);
    }

    @Override
    default Pair<Integer, JSONObject> requestMemoryCardSynchronize(long camera_id, String start_iso, String end_iso, String existing_data, ArrayList<String> files) {
        return def.requestMemoryCardSynchronize(camera_id, start_iso, end_iso, existing_data, files);
    }

    @Override
    default CloudResponseWithMeta getRequestedMemoryCardSynchronize(long camera_id, long request_id) {
        return def.getRequestedMemoryCardSynchronize(camera_id, request_id);
    }
}
