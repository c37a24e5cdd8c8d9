/*
 * Fetches a camera's storage timeline by turning filter, paging, slice and ordering arguments into
 * query parameters for one GET request, then wraps the JSON reply in CloudResponseWithMeta. Errors
 * are logged and reported as a null result.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Timeline;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class StorageTimelineCloudAPI implements IBaseCloudAPI, IStorageTimelineCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = "StorageTimelineCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageTimelineCloudAPI() {
        Log.v("StorageTimelineCloudAPI default constructor: " + this);
    }


    //
    // API
    //

    // STORAGE_TIMELINE
    @Override
    public CloudResponseWithMeta storageTimeline(long camera_id, String from_date_iso, String
            to_date_iso, int offset, int limit, boolean asc, String order_by, ArrayList<Integer> slices)
    {
        CloudResponseWithMeta response_with_meta = null;
        try {
            ArrayList<Pair<String, String>> params = new ArrayList<>();

            // build query
            params.add(new Pair<>("camid", Long.toString(camera_id)));

            // An offset of 0 is still sent while a negative one is left out; a limit of 0 or less
            // is left out.
            if (offset >= 0)
                params.add(new Pair<>("offset", Long.toString(offset)));
            if (limit > 0)
                params.add(new Pair<>("limit", Long.toString(limit)));

            // A null list is replaced and an empty one gets slice 5; when the caller passes an
            // empty list, that same list holds 5 afterwards.
            if (slices == null)
                slices = new ArrayList<>();

            // set default slice if unset
            if (slices.isEmpty())
                slices.add(5);

            String slice_string = slices.toString(); // [0, 1, 5]
            // Stripping brackets and spaces turns [0, 1, 5] into 0,1,5, the comma list sent as
            // slices.
            slice_string = slice_string.replace("[", "");
            slice_string = slice_string.replace("]", "");
            slice_string = slice_string.replace(" ", "");

            params.add(new Pair<>("slices", slice_string));

            if (from_date_iso != null && !from_date_iso.isEmpty())
                params.add(new Pair<>("start", from_date_iso));
            if (to_date_iso != null && !to_date_iso.isEmpty())
                params.add(new Pair<>("end", to_date_iso));

            // set default order key if unset
            if (order_by == null || order_by.isEmpty())
                order_by = "time";

            // With order_by unset and asc false the value sent is -time; the minus prefix is how
            // descending order is encoded here.
            if (asc) {
                params.add(new Pair<>("order_by", order_by));
            } else {
                params.add(new Pair<>("order_by", "-" + order_by));
            }



            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_TIMELINE(), params);

            // An empty or non-JSON body throws here, which yields null rather than an empty
            // response.
            JSONObject obj = new JSONObject(resp.second);

            response_with_meta = new CloudResponseWithMeta(obj);

        } catch (IOException e) {
            Log.e("storageTimeline has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("storageTimeline has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return response_with_meta;
    }
}
