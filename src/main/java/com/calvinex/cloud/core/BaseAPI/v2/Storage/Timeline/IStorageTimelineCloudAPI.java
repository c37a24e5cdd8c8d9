/*
 * Declares one timeline call for a camera over a start-end range, with a day count, an order, an
 * integer section list and two parameters named reserved.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Storage.Timeline;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

public interface IStorageTimelineCloudAPI {

    // Calendry APIs

    CloudResponseWithMeta storageTimeline(long cameraId, String startRange, String endRange,
                                          int daysInRange, int reserved2, boolean reserved3,
                                          String order, ArrayList<Integer> sections);


}
