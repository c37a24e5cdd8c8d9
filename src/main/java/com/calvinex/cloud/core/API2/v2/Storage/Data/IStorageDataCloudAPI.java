/*
 * Overrides each storage-data method of the base interface with a default that forwards unchanged
 * to one shared StorageDataCloudAPI instance, so any implementer gets working record, thumbnail
 * and event calls without code of its own. The one addition is the six-argument getCameraRecords,
 * which fills in the two extra arguments of the longer form.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Data;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IStorageDataCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.Data.IStorageDataCloudAPI
{
        // DEFAULT implementation singleton !!!
        StorageDataCloudAPI def = new StorageDataCloudAPI();

        /**
         * Passes null for orderBy and tempFile, so def sorts by "time" (descending gives "-time")
         * and sends no temp_file parameter.
         */
        @Override
        default CloudResponseWithMeta getCameraRecords(long cameraId, String start, String end, int offset, int limit, boolean ascending)        {        return def.getCameraRecords(cameraId, start, end, offset, limit, ascending, null, null);        }
        @Override
        default CloudResponseWithMeta getCameraRecords(long cameraId, String start, String end, int offset, int limit, boolean ascending, String orderBy, Boolean tempFile)        {        return def.getCameraRecords(cameraId, start, end, offset, limit, ascending, orderBy, tempFile);        }
        @Override
        default Pair<Integer, String> deleteCameraRecords(long cameraId, String start, String end)        {        return def.deleteCameraRecords(cameraId, start, end);        }
        @Override
        default Pair<Integer, JSONObject> getCameraRecord(long recordId)        {        return def.getCameraRecord(recordId);        }
        @Override
        default Pair<Integer, String> deleteCameraRecord(long recordId)        {        return def.deleteCameraRecord(recordId);        }
        @Override
        default CloudResponseWithMeta getCameraThumbnails(long cameraId, String start, String end, int offset, int limit, boolean ascending, String orderBy, ArrayList<Pair<String,String>> params)        {        return def.getCameraThumbnails(cameraId, start, end, offset, limit, ascending, orderBy, params);        }
        @Override
        default Pair<Integer, CloudStorageRecord> storageRecordFirst(long cameraId)        {        return def.storageRecordFirst(cameraId);        }
	@Override
	default CloudResponseWithMeta storageEvents(long cameraId, String start, String end, int offset, int limit, ArrayList<String>events, boolean ascending, String orderBy, ArrayList<Pair<String,String>> params)        {        return def.storageEvents(cameraId, start, end, offset, limit, events, ascending, orderBy, params);        }
	@Override
	default CloudResponseWithMeta storageEventTypes(ArrayList<Long>cameras, String start, String end, Boolean cam_tz, String timezone)	{ return def.storageEventTypes(cameras, start, end,cam_tz, timezone); }
        }
