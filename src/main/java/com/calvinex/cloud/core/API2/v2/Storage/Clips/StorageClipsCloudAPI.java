/*
 * Implements the clip storage requests on top of the request helpers inherited from IBaseCloudAPI.
 * Listing builds query pairs and returns the parsed CloudResponseWithMeta, or null on failure. The
 * other four calls return a pair of result code and parsed JSON body. Those four share one
 * pattern: check that a token or share token is present, send the request to a CAMERA_CLIPS
 * endpoint, keep the code, and parse the body only if it is non-empty.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Clips;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** @hide */
class StorageClipsCloudAPI implements IBaseCloudAPI, IStorageClipsCloudAPI {
    private static String TAG = "StorageClipsCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageClipsCloudAPI(){
        Log.v("StorageClipsCloudAPI default constructor: " + this);
    }

    public CloudResponseWithMeta getStorageClips(long camid, int offset, int limit, String start, String end, boolean ascending,
                                                 String orderBy, ArrayList<Pair<String, String>> extraParams) {
        try {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            // A camera id of zero is sent; only a negative id leaves the camid pair out.
            if (camid >= 0)
                params.add(new Pair<>("camid", Long.toString(camid)));

            // Unlike the optional filters, offset and limit are always sent, even when negative.
            params.add(new Pair<>("offset", Integer.toString(offset)));
            params.add(new Pair<>("limit", Integer.toString(limit)));

            if (start != null && !start.isEmpty())
                params.add(new Pair<>("start", start));
            if (end != null && !end.isEmpty())
                params.add(new Pair<>("end", end));

            // ascending only matters when orderBy is set: with ascending false, "time" is sent as
            // "-time"; an empty orderBy sends no ordering at all.
            if (orderBy != null && !orderBy.isEmpty()) {
                if(ascending){
                    params.add(new Pair<>("order_by", orderBy));
                } else {
                    params.add(new Pair<>("order_by", "-" + orderBy));
                }
            }

            // Extra pairs are appended after the built ones, so a key such as offset can appear
            // twice in the query.
            if(extraParams != null && extraParams.size() > 0){
                params.addAll(extraParams);
            }

            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_CLIPS(), params);
            JSONObject answ = new JSONObject(resp.second);
            return new CloudResponseWithMeta(answ);
        } catch (IOException e) {
            Log.e("getStorageClips has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getStorageClips has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        // Reached only after a caught exception, so null means the request or its parsing failed
        // rather than an empty list.
        return null;
    }

    public Pair<Integer, JSONObject> getStorageClipDescription(long camId, long clipId) {
        // Defaults returned when no token is available or the request throws: code 0 and an empty
        // JSON object.
        Integer totalCount = 0;
        JSONObject clipDesc = new JSONObject();
        // Without a token and without a share token, no request is sent.
        if (getToken().isEmpty() && getShareToken() == null) return new Pair<Integer, JSONObject>(totalCount, clipDesc);
        try {
            // Passes null instead of a parameter list; the clip id selects the resource through
            // the endpoint overload.
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_CLIPS(clipId), null);
            Log.e("getStorageClipDescription resp: " + resp.second);
            // The code is stored before parsing, so a JSON error still returns the real code with
            // an empty object.
            totalCount = resp.first;
            if (!resp.second.equals("")) {
                clipDesc = new JSONObject(resp.second);
            }
        } catch (IOException e) {
            Log.e("getStorageClipDescription error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getStorageClipDescription has invalid json");
            e.printStackTrace();
        }
        return new Pair<Integer, JSONObject>(totalCount, clipDesc);
    }

    public Pair<Integer, JSONObject> makeStorageClip(String title, long camId, String start, String end, String deleteAt, JSONObject extra) {
        // Starts as 403 so that both the unauthorized early return and any IOException report
        // forbidden.
        Integer resultCode = HttpURLConnection.HTTP_FORBIDDEN;
        JSONObject res = new JSONObject();
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("makeStorageClip: Unauthorized request");
            return new Pair<Integer, JSONObject>(resultCode, res);
        }
        JSONObject clipDesc = new JSONObject();
        // The body always carries camid, start and end; delete_at and title are added only when
        // non-empty.
        try {
            clipDesc.put("camid", camId);
            clipDesc.put("start", start);
            clipDesc.put("end", end);
            if (deleteAt != null && !deleteAt.isEmpty()) {
                clipDesc.put("delete_at", deleteAt);
            }
            if (title != null && !title.isEmpty()) {
                clipDesc.put("title", title);
            }
            if (extra != null) {
                // extra is applied through CloudHelpers.jsonMerge after the fixed fields are set,
                // just before the body is posted.
                CloudHelpers.jsonMerge(extra, clipDesc);
            }
        } catch (JSONException ex) {
            Log.e(ex.getMessage());
            ex.printStackTrace();
        }
        // A JSON error while building the body is only logged, so the POST below still runs with
        // the fields set before the failure.
        try {
            Pair<Integer, String> resp = executePostRequest2(CloudAPIEndPoints.CAMERA_CLIPS(), clipDesc);
            Log.e("makeStorageClip resp: " + resp.second);
            resultCode = resp.first;
            // An empty body leaves res as an empty object rather than null.
            if (!resp.second.equals("")) {
                res = new JSONObject(resp.second);
            }
        } catch (IOException e) {
            Log.e("makeStorageClip error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("makeStorageClip has invalid json");
            e.printStackTrace();
        }
        return new Pair<Integer, JSONObject>(resultCode, res);
    }

    public Pair<Integer, JSONObject> updateStorageClip(long clipId, JSONObject data) {
        // Same 403 default as makeStorageClip; data is sent unchanged as the PUT body to the
        // clip's own endpoint.
        Integer resultCode = HttpURLConnection.HTTP_FORBIDDEN;
        JSONObject res = new JSONObject();
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("updateStorageClip: Unauthorized request");
            return new Pair<Integer, JSONObject>(resultCode, res);
        }
        try {
            Pair<Integer, String> resp = executePutRequest2(CloudAPIEndPoints.CAMERA_CLIPS(clipId), data);
            Log.e("updateStorageClip resp: " + resp.second);
            resultCode = resp.first;
            if (!resp.second.equals("")) {
                res = new JSONObject(resp.second);
            }
        } catch (IOException e) {
            Log.e("updateStorageClip error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("updateStorageClip has invalid json");
            e.printStackTrace();
        }
        return new Pair<Integer, JSONObject>(resultCode, res);
    }

    public Pair<Integer, JSONObject> deleteStorageClip(long camId, long clipId) {
        Integer resultCode = HttpURLConnection.HTTP_FORBIDDEN;
        JSONObject res = new JSONObject();
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("makeStorageClip: Unauthorized request");
            return new Pair<Integer, JSONObject>(resultCode, res);
        }
        try {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            String url = CloudAPIEndPoints.CAMERA_CLIPS();
            // A positive clip id deletes that clip by path: id 42 appends "42/" to the clips URL.
            // Otherwise, a positive camera id is sent as a camid query pair instead.
            if(clipId > 0){
                url = url + Long.toString(clipId) + "/";
            } else if(camId > 0) {
                params.add(new Pair<>("camid", Long.toString(camId)));
            }
            // When both ids are zero or negative, the delete goes to the bare clips URL with no
            // parameters.
            Pair<Integer, String> resp =  executeDeleteRequest2(url , params);
            Log.e("deleteStorageClip resp: " + resp.second);
            resultCode = resp.first;
            if (!resp.second.equals("")) {
                res = new JSONObject(resp.second);
            }
        } catch (IOException e) {
            Log.e("deleteStorageClip error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("deleteStorageClip has invalid json");
            e.printStackTrace();
        }
        // A thrown IOException keeps 403 and an empty object, while a parse error keeps the
        // response code.
        return new Pair<>(resultCode, res);
    }


}
