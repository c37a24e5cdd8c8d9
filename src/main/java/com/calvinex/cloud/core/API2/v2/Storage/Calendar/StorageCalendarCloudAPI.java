/*
 * Builds and sends a single GET for per-day timeline data of one or more cameras. Each optional
 * argument becomes a query pair only when set, and the pairs go to executeGetRequest2 with the
 * CAMERA_TIMELINE_DAYS endpoint. The JSON body is then wrapped in a CloudResponseWithMeta. The
 * pair's first value is the code from the request, or -1 when the request or parsing throws.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Calendar;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** @hide */
class StorageCalendarCloudAPI implements IBaseCloudAPI, IStorageCalendarCloudAPI {
    private static String TAG = "StorageCalendarCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageCalendarCloudAPI(){
        Log.v("StorageCalendarCloudAPI default constructor: " + this);
    }

    public Pair<Integer, CloudResponseWithMeta> storageTimelineDays(ArrayList<Long> camIds, String start, String end, int offset, int limit,
                                                                    ArrayList<String> events, Boolean storageRecords, Boolean boundstime, Boolean daysincamtz, String timezone) {
        try {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            if (camIds != null && camIds.size() > 0) {
                // Joins the ids without brackets or spaces: a list of 12 and 34 prints as "[12,
                // 34]" and is sent as "12,34".
                String camIdsString = camIds.toString().replace("[", "").replace("]", "").replace(" ","");
                params.add(new Pair<>("camid", camIdsString));
            }
            // Zero is a valid offset and is sent; a negative offset leaves the pair out, whereas
            // limit must be positive to be sent.
            if (offset >= 0)
                params.add(new Pair<>("offset", Long.toString(offset)));
            if (limit > 0)
                params.add(new Pair<>("limit", Long.toString(limit)));
            if (start != null && !start.isEmpty())
                params.add(new Pair<>("start", start));
            if (end != null && !end.isEmpty())
                params.add(new Pair<>("end", end));
            // The three flags are tri-state: null omits the pair, otherwise "true" or "false" is
            // sent.
            if (storageRecords != null)
                params.add(new Pair<>("storage_records", (storageRecords) ? "true" : "false"));
            if (boundstime != null)
                params.add(new Pair<>("boundstime", (boundstime) ? "true" : "false"));
            if (daysincamtz != null)
                params.add(new Pair<>("daysincamtz", (daysincamtz) ? "true" : "false"));
            if (timezone != null && !timezone.isEmpty()) {
                params.add(new Pair<>("timezone", timezone));
            }
            if (events != null && !events.isEmpty()) {
                // Event names are joined the same way as camera ids, so any space or bracket
                // inside a name is removed too.
                String eventsString = events.toString().replace("[","").replace("]","").replace(" ","");
                params.add(new Pair<>("events", eventsString));
            }

            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_TIMELINE_DAYS(), params);
            // An empty or missing body keeps the code but yields no response object.
            if (resp.second == null || resp.second.isEmpty())
                return new Pair<>(resp.first, null);
            JSONObject answ = new JSONObject(resp.second);
            CloudResponseWithMeta par = new CloudResponseWithMeta(answ);
            // A parsed response with a total count of zero is reported the same way as an empty
            // body, so callers get null rather than an empty result.
            if (par.getTotalCount() == 0)
                return new Pair<>(resp.first, null);
            else
                return new Pair<>(resp.first, par);

        } catch (IOException e) {
            Log.e("storageTimelineDays: has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("storageTimelineDays: has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        // Reached only after a caught exception; -1 lets callers tell a failed call from a code
        // returned by the request.
        return new Pair<>(-1, null);
    }
}
