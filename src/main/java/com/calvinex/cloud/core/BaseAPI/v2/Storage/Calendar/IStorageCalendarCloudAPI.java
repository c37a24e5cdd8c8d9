/*
 * Declares one timeline-days call over a list of camera ids and a start-end range, returning an
 * integer paired with CloudResponseWithMeta. The three flags are boxed Booleans, so null can be
 * passed for any of them.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Storage.Calendar;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

public interface IStorageCalendarCloudAPI {

    // Calendry APIs

    Pair<Integer, CloudResponseWithMeta> storageTimelineDays(ArrayList<Long> cameraIds, String startRange,
                                                             String endRange, int daysInRange, int limit,
                                                             ArrayList<String> eventTypes, Boolean all, Boolean pageboard, Boolean reversed, String search);


}
