/*
 * Forwards the storage timeline query, with its range, paging, ordering and channel list, to one
 * shared StorageTimelineCloudAPI instance held in def. A class that implements this interface gets
 * the camera timeline call without writing its own request code.
 */
package com.calvinex.cloud.core.API.v2.Storage.Timeline;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

public interface IStorageTimelineCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.Timeline.IStorageTimelineCloudAPI {
    StorageTimelineCloudAPI def = new StorageTimelineCloudAPI();

    @Override
    default CloudResponseWithMeta storageTimeline(long camera_id, String from_dt, String to_dt,
                                                         int offset, int limit, boolean order, String order_by, ArrayList<Integer>channel_list) {
       return def.storageTimeline(camera_id,from_dt,to_dt,offset,limit,order,order_by,channel_list);
    }
}
