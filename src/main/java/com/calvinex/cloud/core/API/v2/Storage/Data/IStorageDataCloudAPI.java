/*
 * Default methods forward every storage data call to one shared StorageDataCloudAPI instance, so
 * an implementer gets the v2 record, thumbnail and event requests without writing any request
 * code. The shared instance is an interface constant, so all implementers use the same object and
 * its static logger. StorageDataCloudAPI also implements this interface. Its overrides, not these
 * defaults, are what the shared instance runs, so the forwarding does not loop back into itself.
 */
package com.calvinex.cloud.core.API.v2.Storage.Data;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IStorageDataCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.Data.IStorageDataCloudAPI {

    /**
     * Interface fields are implicitly public static final, so this single instance is created once
     * and shared by every implementer; the constructor runs once and logs it.
     */
    StorageDataCloudAPI def = new StorageDataCloudAPI();

    @Override
    default public CloudResponseWithMeta getCameraRecords(long camId, String start, String end, int offset, int limit, boolean asc) {
        // The short form passes null for both the ordering field and tempFile. The implementation
        // then orders by "time" (or "-time" when asc is false) and sends no temp_file parameter.
        return def.getCameraRecords(camId, start, end, offset, limit, asc, null, null);
    }
    @Override
    default public CloudResponseWithMeta getCameraRecords(long camId, String start, String end, int offset, int limit, boolean asc, String orderby, Boolean tempFile) {
        return def.getCameraRecords(camId, start, end, offset, limit, asc, orderby, tempFile);
    }
    @Override
    default public Pair<Integer, String> deleteCameraRecords(long camId, String start, String end) {
        return def.deleteCameraRecords(camId, start, end);
    }
    @Override
    default public Pair<Integer, JSONObject> getCameraRecord(long camId) {
        return def.getCameraRecord(camId);
    }
    @Override
    default public Pair<Integer, String> deleteCameraRecord(long camId) {
        return def.deleteCameraRecord(camId);
    }
    @Override
    default public CloudResponseWithMeta getCameraThumbnails(long camId, String start, String end, int offset, int limit, boolean asc, String orderby, ArrayList<Pair<String, String>> additionalParams) {
        return def.getCameraThumbnails(camId, start, end, offset, limit, asc, orderby, additionalParams);
    }
    @Override
    default Pair<Integer, CloudStorageRecord> storageRecordFirst(long camid) {
        return def.storageRecordFirst(camid);
    }
    @Override
    default public CloudResponseWithMeta storageEvents(long camId, String start, String end, int offset, int limit,
                                                       ArrayList<String> eventList,
                                                       boolean asc, String orderby, ArrayList<Pair<String, String>> additionalParams) {
        return def.storageEvents(camId, start, end, offset, limit, eventList, asc, orderby, additionalParams);
    }
    @Override
    default CloudResponseWithMeta storageEventTypes(ArrayList<Long> camId, String start, String end, Boolean daysInCamTZ, String timezone) {
        return def.storageEventTypes(camId, start, end, daysInCamTZ, timezone);
    }

}
