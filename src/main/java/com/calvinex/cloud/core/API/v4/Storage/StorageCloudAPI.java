/*
 * Requests an upload URL for one recorded segment. createRecordsUpload builds a one-item JSON
 * array from the segment's duration, size and start time, posts it through the inherited
 * executePostRequestArray, and returns the first entry of the reply's urls array. It returns null
 * when neither a token nor a non-empty share token is available, when the reply has no usable
 * urls, or when the request or parsing fails.
 */
package com.calvinex.cloud.core.API.v4.Storage;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.API.v4.ImageGeneration.IImageGenerationCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.Objects.CloudStreamer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StorageCloudAPI implements IBaseCloudAPI, IImageGenerationCloudAPI {

    private static String TAG = "StorageCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageCloudAPI() {
        Log.v("StorageCloudAPI default constructor: "+ this);
    }

    public String createRecordsUpload(CloudStreamer.SegmentUpload segmentUpload) {
        String url = null;

        // An empty share token counts the same as a missing one here, so the call needs either a
        // non-empty token or a non-empty share token.
        if (getToken().isEmpty() && (getShareToken() == null || getShareToken().isEmpty())) {
            Log.e("createRecordsUploadV4 request is not authorized");
            return url;
        }

        try {

            // The posted body is an array holding a single object, shaped like
            // [{"duration":d,"size":s,"time":t}], built from the segment fields.
            JSONArray body_list = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("duration", segmentUpload.duration);
            item.put("size", segmentUpload.size);
            item.put("time", segmentUpload.timeStart);
            body_list.put(item);

            JSONObject body = new JSONObject();
            body.put("", body_list);


            String response = executePostRequestArray(CloudAPIEndPoints.RECORDS_UPLOAD(), body_list);

            Log.e("RecordsUploadV4 resp: " + response);

            JSONObject responseRecord = new JSONObject(response);

            // Only the first URL is returned; a reply without urls, or with an empty urls array,
            // leaves url as null.
            if (responseRecord.has("urls")) {
                JSONArray urls = responseRecord.getJSONArray("urls");
                if (urls.length() > 0) {
                    url = urls.getString(0);
                }
            }
        } catch (IOException e) {
            Log.e("RecordsUploadV4 error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("RecordsUploadV4 has invalid json");
            e.printStackTrace();
        }

        return url;
    }
}
