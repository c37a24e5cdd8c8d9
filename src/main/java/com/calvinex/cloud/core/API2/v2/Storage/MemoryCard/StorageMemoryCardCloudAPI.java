/*
 * Sends the memory-card timeline and synchronize calls to the cloud and reads back their results.
 * Each start call posts a start/end window and returns the HTTP status with the parsed body. The
 * caller then polls with a request id through the matching get method, which builds its URL by
 * appending that id to the same endpoint. Synchronize jobs can also be cancelled by id. Failures
 * are logged and folded into the return value rather than thrown.
 */
package com.calvinex.cloud.core.API2.v2.Storage.MemoryCard;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes its token and request helpers from IBaseCloudAPI and overrides the interface defaults,
 * which forward back to an instance of this class.
 */
class StorageMemoryCardCloudAPI implements IBaseCloudAPI, IStorageMemoryCardCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = "StorageMemoryCardCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageMemoryCardCloudAPI() {
        Log.v("StorageMemoryCardCloudAPI default constructor: " + this);
    }

    //
    // API
    //

    // query memory card timeline
    @Override
    public Pair<Integer, JSONObject> requestMemoryCardTimeline(long camera_id, String start_iso, String end_iso) {
        JSONObject resp_data = new JSONObject();
        // Status stays 0 unless a response arrives, so 0 marks a refused or failed request; a real
        // HTTP status is kept even when the body later fails to parse.
        int status = 0;

        // Refuses only when there is neither a regular token nor a share token; either one alone
        // lets the request go out.
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("requestMemoryCardTimeline, Unauthorized request");
            return new Pair<Integer, JSONObject>(status, resp_data);
        }

        // prepare data
        JSONObject data = new JSONObject();

        try {
            data.put("start", start_iso);
            data.put("end", end_iso);
        }
        catch (JSONException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        try {
            Pair<Integer, String> resp = executePostRequest2(CloudAPIEndPoints.MEMORY_CARD_TIMELINE(camera_id), data);
            Log.e("requestMemoryCardTimeline resp: " + resp.second);

            status = resp.first;
            // An empty body leaves resp_data as the empty object, because parsing an empty string
            // would throw.
            if (!resp.second.equals("")) {
                resp_data = new JSONObject(resp.second);
            }
        } catch (IOException e) {
            Log.e("requestMemoryCardTimeline error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("requestMemoryCardTimeline has invalid json");
            e.printStackTrace();
        }
        return new Pair<Integer, JSONObject>(status, resp_data);
    }

    @Override
    public CloudResponseWithMeta getRequestedMemoryCardTimeline(long camera_id, long request_id) {
        CloudResponseWithMeta response_with_meta = null;
        try {
            // The request id is concatenated as text after the endpoint, so id 42 adds the
            // characters 42; no token check is made before this lookup.
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.MEMORY_CARD_TIMELINE(camera_id) + request_id, null);
            JSONObject obj = new JSONObject(resp.second);
            response_with_meta = new CloudResponseWithMeta(obj);
        } catch (IOException e) {
            Log.e("getRequestedMemoryCardTimeline has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getRequestedMemoryCardTimeline has invalid json: " + e.getMessage());
            e.printStackTrace();
    	}
        // Null signals failure: an I/O error, an unparsable body, or an empty body, which the JSON
        // parser rejects, so callers must check before use.
        return response_with_meta;
    }

    // MEMORY_CARD_SYNCHRONIZE
    @Override
    public Pair<Integer, JSONObject> requestMemoryCardSynchronize(long camera_id, String start_iso, String end_iso, String existing_data, ArrayList<String> files){
        JSONObject resp_data = new JSONObject();
        int status = 0;

        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("requestMemoryCardSynchronize, Unauthorized request");
            return new Pair<Integer, JSONObject>(status, resp_data);
        }

        // prepare data
        JSONObject data = new JSONObject();

        try {
            data.put("start", start_iso);
            data.put("end", end_iso);
            // Null and empty existing_data both leave the key out of the request body.
            if(existing_data != null && !existing_data.isEmpty()) {
                data.put("existing_data", existing_data);
            }
            // files are not sent
            if(files != null) {
                files.size();
            }
        }
        catch (JSONException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        try {
            Pair<Integer, String> resp = executePostRequest2(CloudAPIEndPoints.MEMORY_CARD_SYNCHRONIZE(camera_id), data);
            Log.e("requestMemoryCardSynchronize resp: " + resp.second);

            status = resp.first;
            if (!resp.second.equals("")) {
                resp_data = new JSONObject(resp.second);
            }
        } catch (IOException e) {
            Log.e("requestMemoryCardSynchronize error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("requestMemoryCardSynchronize has invalid json");
            e.printStackTrace();
        }
        return new Pair<Integer, JSONObject>(status, resp_data);
    }

    // GET_MEMORY_CARD_SYNCHRONIZED
    @Override
    public CloudResponseWithMeta getRequestedMemoryCardSynchronize(long camera_id, long request_id) {
        CloudResponseWithMeta response_with_meta = null;
        try {
            // Polls the synchronize endpoint with the id appended and returns null on any failure,
            // as the timeline lookup does.
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.MEMORY_CARD_SYNCHRONIZE(camera_id) + request_id, null);
            JSONObject obj = new JSONObject(resp.second);
            response_with_meta = new CloudResponseWithMeta(obj);
        } catch (IOException e) {
            Log.e("getRequestedMemoryCardSynchronize has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getRequestedMemoryCardSynchronize has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return response_with_meta;
    }

    public Pair<Integer, JSONObject> cancelMemoryCardSynchronize(long camera_id, long request_id) {
        JSONObject resp_data = new JSONObject();
        int status = 0;

        // Uses the same token-or-share-token gate as the start calls, returning status 0 and an
        // empty object when refused.
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("cancelMemoryCardSynchronize, Unauthorized request");
            return new Pair<Integer, JSONObject>(status, resp_data);

        }

        try {
            // For request id 7 the path is the synchronize endpoint, then 7, then /cancel/.
            Pair<Integer, String> resp = executePostRequest2(CloudAPIEndPoints.MEMORY_CARD_SYNCHRONIZE(camera_id)
                    + request_id + "/cancel/", null);
            Log.e("cancelMemoryCardSynchronize resp: " + resp.second);

            // Status is read before parsing, so a bad body still reports the server's status.
            status = resp.first;
            if (!resp.second.equals("")) {
                resp_data = new JSONObject(resp.second);
            }
        } catch (IOException e) {
            Log.e("cancelMemoryCardSynchronize error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("cancelMemoryCardSynchronize has invalid json");
            e.printStackTrace();
        }
        return new Pair<Integer, JSONObject>(status, resp_data);
    }

}
