/*
 * Builds query strings for the v2 storage endpoints: camera records, single record fetch and
 * delete, thumbnails, events and event types. It sends them through the request helpers it
 * inherits, then wraps the JSON replies. List methods return a CloudResponseWithMeta, or null on
 * an IOException or unparsable body. Single-item methods return a status-and-payload Pair with
 * fallback codes instead. Several methods share one rule: a negative camId or an empty or null
 * time bound drops that parameter. The ordering field gets a "-" prefix for descending order.
 */
package com.calvinex.cloud.core.API.v2.Storage.Data;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class StorageDataCloudAPI implements IBaseCloudAPI, IStorageDataCloudAPI {
    private static String TAG = StorageDataCloudAPI.class.getSimpleName();
    public static final int LOG_LEVEL = 2;

    /**
     * One logger is shared by every instance of this class, at the fixed level LOG_LEVEL.
     */
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageDataCloudAPI() {

        Log.v("StorageDataCloudAPI default constructor: " + this);
    }

    /**
     * Get records of a specific camera, optionally limited to a time period
     *
     * @param camId camera id, skipped when negative
     * @param dtStart start of the period, skipped when null or empty
     * @param dtEnd end of the period, skipped when null or empty
     * @param offset
     * @param limit
     * @param asc orderby constrain direction
     * @param order_by orderby constrain for results, "time" when null or empty
     * @param tempFile sent as temp_file when not null
     */
    @Override
    public CloudResponseWithMeta getCameraRecords(long camId, String dtStart, String dtEnd, int offset, int limit, boolean asc, String order_by, Boolean tempFile) {
        try {
            ArrayList<Pair<String, String>> rawQueryParams = new ArrayList<>();
            if(camId >= 0) rawQueryParams.add(new Pair("camid", Long.toString(camId)));
            rawQueryParams.add(new Pair("offset", Integer.toString(offset)));
            rawQueryParams.add(new Pair("limit", Integer.toString(limit)));
            if(dtStart!= null && !dtStart.isEmpty()) rawQueryParams.add(new Pair("start", dtStart));
            if(dtEnd!= null && !dtEnd.isEmpty()) rawQueryParams.add(new Pair("end", dtEnd));
            // Ordering defaults to "time". With asc false and no field given, the parameter
            // becomes order_by=-time, and with asc true and "size" it becomes order_by=size.
            if(order_by == null || order_by.isEmpty()) order_by = "time";
            if(asc==true) rawQueryParams.add(new Pair("order_by", order_by));
            else rawQueryParams.add(new Pair("order_by", "-"+order_by));
            if(tempFile != null) rawQueryParams.add(new Pair("temp_file", tempFile ? "true" : "false"));
            // The HTTP status in resp.first is not checked. Any body is parsed as JSON, so an
            // error body that is not a JSON object ends in the JSONException branch.
            Pair<Integer, String> resp = executeGetRequestWithoutHeaderToken(CloudAPIEndPoints.CAMERA_RECORDS(), rawQueryParams);
            JSONObject recordFileRespJson = new JSONObject(resp.second);
            return new CloudResponseWithMeta(recordFileRespJson);
        } catch (IOException e) {
            Log.e("_getCameraRecords has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e){
            Log.e("_getCameraRecords has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        // Reached only after a caught exception, so callers must handle a null result.
        return null;
    }

    /**
     * Fetches one record by id. The status code starts at 403 and keeps that value if the request
     * throws, so a 403 can mean either no credentials or a network failure.
     */
    @Override
    public Pair<Integer,JSONObject> getCameraRecord(long recordId) {
        JSONObject recordJson = new JSONObject();
        Integer resp_code = 403;
        // With neither a session token nor a share token, the method returns 403 and an empty
        // object and sends no request.
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("getCameraRecord: Unauthorized request");
            return new Pair<Integer,JSONObject>(resp_code, recordJson);
        }

        try {
            ArrayList<Pair<String, String>> queryParams = new ArrayList<>();
            Pair<Integer, String> resp = executeGetRequestWithoutHeaderToken(CloudAPIEndPoints.CAMERA_RECORDS(recordId), queryParams);
            Log.e("getCameraRecord resp: " + resp.second);
            resp_code = resp.first;
            // An empty body leaves the empty JSONObject in place. If parsing fails, the real
            // server status is still returned with that empty object.
            if(!resp.second.isEmpty()) recordJson = new JSONObject(resp.second);
        } catch (IOException e) {
            Log.e("getCameraRecord error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCameraRecord has invalid json");
            e.printStackTrace();
        }
        return new Pair<Integer,JSONObject>(resp_code, recordJson);
    }

    @Override
    public Pair<Integer,String> deleteCameraRecords(long camId, String dtStart, String dtEnd) {
        // Both bounds are required, so a null or empty start or end returns 404 with an empty body
        // and sends no request.
        if(dtStart==null || dtEnd == null || dtStart.isEmpty() || dtEnd.isEmpty()) return new Pair<Integer,String>(404, "");
        ArrayList<Pair<String, String>> queryParams = new ArrayList<>();
        // A negative camId leaves out the camid filter, so the delete request carries only the
        // time range.
        if(camId >= 0) queryParams.add(new Pair("camid", Long.toString(camId)));
        queryParams.add(new Pair("start", dtStart));
        queryParams.add(new Pair("end", dtEnd));
        String urlStr = CloudAPIEndPoints.CAMERA_RECORDS();
        try {
            return executeDeleteRequest2(urlStr, queryParams);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only an IOException reaches here. It reports 404 even though no server response was
        // received.
        return new Pair<Integer,String>(404, "");
    }

    @Override
    public Pair<Integer,String> deleteCameraRecord(long recordId) {
        // The record id becomes part of the endpoint path, and the request carries no query
        // parameters.
        String urlStr = CloudAPIEndPoints.CAMERA_RECORDS(recordId);
        try {
            return executeDeleteRequest2(urlStr);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed request is reported as 404 with an empty body, the same as in
        // deleteCameraRecords.
        return new Pair<Integer,String>(404, "");
    }


    @Override
    public CloudResponseWithMeta getCameraThumbnails(long camId, String start, String end, int offset, int limit, boolean asc, String order_by, ArrayList<Pair<String, String>> extraParams) {
        try {
            ArrayList<Pair<String, String>> rawQueryParams = new ArrayList<>();
            if(camId >= 0) rawQueryParams.add(new Pair("camid", Long.toString(camId)));
            rawQueryParams.add(new Pair("offset", Integer.toString(offset)));
            rawQueryParams.add(new Pair("limit", Integer.toString(limit)));
            if(start!= null && !start.isEmpty()) rawQueryParams.add(new Pair("start", start));
            if(end!= null && !end.isEmpty()) rawQueryParams.add(new Pair("end", end));
            if(order_by == null || order_by.isEmpty()) order_by = "time";
            if(asc==true) rawQueryParams.add(new Pair("order_by", order_by));
            else rawQueryParams.add(new Pair("order_by", "-"+order_by));
            // Extra pairs are appended after the built ones without checking for duplicates, so a
            // key such as limit can appear twice in the query.
            if(extraParams != null && extraParams.size() > 0) rawQueryParams.addAll(extraParams);
            // Unlike getCameraRecords, this call goes through executeGetRequest2 rather than the
            // variant without a header token.
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_THUMBNAILS(), rawQueryParams);
            JSONObject recordFileRespJson = new JSONObject(resp.second);
            return new CloudResponseWithMeta(recordFileRespJson);
        } catch (IOException e) {
            Log.e("getCameraThumbnails has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e){
            Log.e("getCameraThumbnails has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public Pair<Integer, CloudStorageRecord> storageRecordFirst(long camid) {
        try {
            ArrayList<Pair<String, String>> rawQueryParams = new ArrayList<>();
            // Asks for at most one record and sends no order_by, so the record that comes back
            // follows the server's default ordering.
            rawQueryParams.add(new Pair("limit", "1"));
            // camid is always sent, even when negative, unlike the other methods that drop a
            // negative id.
            rawQueryParams.add(new Pair("camid", ""+camid));
            Pair<Integer, String> resp = executeGetRequestWithoutHeaderToken(CloudAPIEndPoints.CAMERA_RECORDS(), rawQueryParams);
            JSONObject recordFileRespJson = new JSONObject(resp.second);
            CloudResponseWithMeta CloudResponseWithMeta = new CloudResponseWithMeta(recordFileRespJson);
            // A total count of zero returns the real status with a null record, so null alone does
            // not signal failure; check the status too.
            if(CloudResponseWithMeta.getTotalCount() == 0) return new Pair<>(resp.first, null);
            CloudStorageRecord res = new CloudStorageRecord(CloudResponseWithMeta.getObjects().getJSONObject(0));
            return new Pair<>(resp.first, res);
        } catch (IOException e) {
            Log.e("storageRecordFirst has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e){
            Log.e("storageRecordFirst has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        // Any IOException or JSONException, including a missing first object, yields status -1
        // with a null record.
        return new Pair<Integer, CloudStorageRecord>(-1, null);
    }

    @Override
    public CloudResponseWithMeta storageEvents(long camId, String start, String end, int offset, int limit,
                                                       ArrayList<String> eventList,
                                                       boolean asc, String order_by, ArrayList<Pair<String, String>> extraParams) {
        try {
            ArrayList<Pair<String, String>> rawQueryParams = new ArrayList<>();
            if(camId >= 0) rawQueryParams.add(new Pair("camid", Long.toString(camId)));
            rawQueryParams.add(new Pair("offset", Integer.toString(offset)));
            rawQueryParams.add(new Pair("limit", Integer.toString(limit)));
            if(start!= null && !start.isEmpty()) rawQueryParams.add(new Pair("start", start));
            if(end!= null && !end.isEmpty()) rawQueryParams.add(new Pair("end", end));
            if(eventList != null && eventList.size() > 0) {
                // ArrayList.toString gives "[motion, sound]". Removing the brackets and every
                // space turns it into motion,sound. Spaces inside an event name are removed too.
                String eventStr = eventList.toString().replace("[", "").replace("]", "").replace(" ", "");
                rawQueryParams.add(new Pair("events", eventStr));
            }
            if(order_by == null || order_by.isEmpty()) order_by = "time";
            if(asc==true) rawQueryParams.add(new Pair("order_by", order_by));
            else rawQueryParams.add(new Pair("order_by", "-"+order_by));
            if(extraParams != null && extraParams.size() > 0) rawQueryParams.addAll(extraParams);
            // camId also selects the endpoint path here, even when it is negative and was left out
            // of the query.
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_EVENTS(camId), rawQueryParams);
            JSONObject recordFileRespJson = new JSONObject(resp.second);
            return new CloudResponseWithMeta(recordFileRespJson);
        } catch (IOException e) {
            Log.e("storageEvents has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e){
            Log.e("storageEvents has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public CloudResponseWithMeta storageEventTypes(ArrayList<Long> camId, String start, String end, Boolean daysInCamTZ, String timezone) {
        try {
            ArrayList<Pair<String, String>> rawQueryParams = new ArrayList<>();
            if(camId != null && camId.size() > 0) {
                // The same joining turns the id list [12, 34] into camid=12,34. A null or empty
                // list sends no camid filter.
                String eventStr = camId.toString().replace("[", "").replace("]", "").replace(" ", "");
                rawQueryParams.add(new Pair("camid", eventStr));
            }
            if(start!= null && !start.isEmpty()) rawQueryParams.add(new Pair("start", start));
            if(end!= null && !end.isEmpty()) rawQueryParams.add(new Pair("end", end));
            // A null daysInCamTZ leaves the parameter out. Otherwise it is sent as the literal
            // "true" or "false".
            if(daysInCamTZ != null) rawQueryParams.add(new Pair("daysincamtz", daysInCamTZ ? "true" : "false"));
            if(timezone != null && !timezone.isEmpty()) rawQueryParams.add(new Pair("timezone", timezone));
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_EVENT_TYPES(), rawQueryParams);
            JSONObject recordFileRespJson = new JSONObject(resp.second);
            return new CloudResponseWithMeta(recordFileRespJson);
        } catch (IOException e) {
            Log.e("storageEventTypes has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e){
            Log.e("storageEventTypes has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

}
