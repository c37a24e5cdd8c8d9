/*
 * Routes the v2 storage timeline call, through a default method, to one shared
 * StorageTimelineCloudAPI created when the interface initializes; that class overrides the method
 * and performs the request.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Timeline;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

public interface IStorageTimelineCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.Timeline.IStorageTimelineCloudAPI {
    StorageTimelineCloudAPI def = new StorageTimelineCloudAPI();

    @Override
    default CloudResponseWithMeta storageTimeline(long camera_id, String from_date_iso, String
            to_date_iso, int offset, int limit, boolean asc, String order_by, ArrayList<Integer> slices)
    {
        return def.storageTimeline(camera_id, from_date_iso, to_date_iso, offset, limit, asc, order_by, slices);
    }
}
