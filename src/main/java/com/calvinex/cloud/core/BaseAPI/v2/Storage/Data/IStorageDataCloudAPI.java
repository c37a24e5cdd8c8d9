/*
 * Declares record, thumbnail and event queries over a time window given as start and end Strings,
 * most with limit and offset paging, and these return CloudResponseWithMeta. Single-record,
 * first-record and delete calls instead return a pair of an integer with JSON, a
 * CloudStorageRecord or a String.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Storage.Data;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IStorageDataCloudAPI {

    //
    // StorageRecords
    //
    CloudResponseWithMeta getCameraRecords(long cameraId, String start, String end, int limit, int offset, boolean all);
    /**
     * Extends the six-argument overload with an order String and a boxed reverse flag that may be
     * null.
     */
    CloudResponseWithMeta getCameraRecords(long cameraId, String start, String end, int limit, int offset, boolean all,
                                           String order, Boolean reverse);
    Pair<Integer, CloudStorageRecord> storageRecordFirst(long cameraId);
    Pair<Integer, JSONObject> getCameraRecord(long cameraId);
    Pair<Integer, String> deleteCameraRecords(long cameraId, String after, String before);
    /**
     * Takes a record id alone, while deleteCameraRecords takes a camera id with after and before
     * bounds.
     */
    Pair<Integer, String> deleteCameraRecord(long recordId);
    CloudResponseWithMeta getCameraThumbnails(long thumbnailId, String start, String end, int limit, int offset, boolean all,
                                              String order, ArrayList<Pair<String, String>> params);

    //
    // StorageEvents
    //
    CloudResponseWithMeta storageEvents(long cameraId, String start, String end, int limit, int offset,
                                        ArrayList<String> types, boolean all, String order, ArrayList<Pair<String, String>> params);
    /**
     * Takes several camera ids and no limit or offset, unlike storageEvents.
     */
    CloudResponseWithMeta storageEventTypes(ArrayList<Long> cameraIds, String start, String end, Boolean all, String order);

}
