/*
 * Registers one recorded segment with the cloud and returns the first upload URL in the server's
 * reply. The segment's duration, size and start time go out as a one-element JSON array body.
 * Missing authorization, an I/O error, unparsable JSON, or a reply with no URLs all give null.
 */
package com.calvinex.cloud.core.API2.v4.Storage;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.API2.v4.ImageGeneration.IImageGenerationCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.Objects.CloudStreamer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StorageCloudAPI implements IBaseCloudAPI, IImageGenerationCloudAPI {

    public final static int LOG_LEVEL = 2;

    private static String TAG = "StorageCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageCloudAPI() {
        Log.v("StorageCloudAPI default constructor: " + this);
    }

    /**
     * Null means no upload URL was obtained, whatever the cause. For example, a reply of
     * {"urls":["u1","u2"]} returns "u1", while {"urls":[]} or a reply without a urls key returns
     * null.
     */
    public String createRecordsUpload(CloudStreamer.SegmentUpload segmentUpload)  {
        // This check is stricter than the preview one: when the main token is empty, a null share
        // token and an empty share token both count as missing.
        if (getToken().isEmpty() && (getShareToken() == null || getShareToken().isEmpty()) ) {
            Log.e("createRecordsUploadV4 request is not authorized" );
            return null;
        }

        try {
            // The request body is an array holding exactly one segment object, with duration, size
            // and time keys.
            JSONArray jparams = new JSONArray();

            JSONObject jsu = new JSONObject();
            jsu.put("duration", segmentUpload.duration);
            jsu.put("size", segmentUpload.size);
            jsu.put("time", segmentUpload.timeStart);


            jparams.put(jsu);
            JSONObject params = new JSONObject();
            params.put("", jparams);
            // The reply text is parsed as a JSON object below, so a body that is not a JSON object
            // ends in the JSONException branch and null.
            String resp = executePostRequestArray(CloudAPIEndPoints.RECORDS_UPLOAD(), jparams);

            Log.e("RecordsUploadV4 resp: " + resp);

            JSONObject respObj = new JSONObject(resp);
            if(respObj.has("urls")){
                JSONArray urls = respObj.getJSONArray("urls");
                if(urls.length()>0)
                    return urls.getString(0);
            }


        } catch (IOException e) {
            Log.e(("RecordsUploadV4 error: " + e));
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("RecordsUploadV4 has invalid json");
            e.printStackTrace();
        }

        return null;
    }

}
