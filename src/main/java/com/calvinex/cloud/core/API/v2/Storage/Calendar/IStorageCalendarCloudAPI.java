/*
 * Extends the base calendar interface with a default storageTimelineDays that passes every
 * argument unchanged to a single StorageCalendarCloudAPI held as an implicitly static interface
 * constant, so implementers get that class's request building without writing it themselves.
 */
package com.calvinex.cloud.core.API.v2.Storage.Calendar;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

public interface IStorageCalendarCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.Calendar.IStorageCalendarCloudAPI
{
    StorageCalendarCloudAPI def = new StorageCalendarCloudAPI();

    default Pair<Integer, CloudResponseWithMeta> storageTimelineDays(ArrayList<Long> camIds, String start, String end, int offset, int limit, ArrayList<String> events, Boolean storageRecords, Boolean boundsTime, Boolean daysInCamTz, String timezone)
    {
        return def.storageTimelineDays(camIds, start, end, offset, limit, events, storageRecords, boundsTime, daysInCamTz, timezone);
    }
}
