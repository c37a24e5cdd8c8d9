/*
 * Adds a default storageTimelineDays to the base calendar interface that passes every argument
 * unchanged to a shared StorageCalendarCloudAPI, so implementers inherit that request logic.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Calendar;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

/** @hide */
public interface IStorageCalendarCloudAPI extends
        com.calvinex.cloud.core.BaseAPI.v2.Storage.Calendar.IStorageCalendarCloudAPI {

    /**
     * As an interface field this is implicitly static and final, so all implementers share this
     * one instance.
     */
    StorageCalendarCloudAPI def = new StorageCalendarCloudAPI();

    default Pair<Integer, CloudResponseWithMeta> storageTimelineDays(ArrayList<Long> camIds, String start, String end, int offset, int limit,
                                                                     ArrayList<String> events, Boolean storageRecords, Boolean boundstime, Boolean daysincamtz, String timezone) {
        return def.storageTimelineDays(camIds, start, end, offset, limit, events, storageRecords, boundstime, daysincamtz, timezone);
    }
}
