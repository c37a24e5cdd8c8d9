/*
 * Builds the query for a storage timeline-days request from optional filters, sends it as a GET to
 * the timeline-days endpoint, and wraps the JSON reply in CloudResponseWithMeta paired with the
 * returned status. Each filter is added only when it is set, so null, empty or out-of-range
 * arguments drop that parameter instead of sending a blank value. Failures while sending or
 * parsing collapse into status -1 with no body.
 */
package com.calvinex.cloud.core.API.v2.Storage.Calendar;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class StorageCalendarCloudAPI implements IBaseCloudAPI, IStorageCalendarCloudAPI
{
    public final static int LOG_LEVEL = 2;
    private static String TAG = "StorageCalendarCloudAPI";
    static MLog Log = new MLog(TAG,LOG_LEVEL);

    public StorageCalendarCloudAPI()
    {
        Log.v("StorageCalendarCloudAPI default constructor: " + this);
    }

    @Override
    public Pair<Integer, CloudResponseWithMeta> storageTimelineDays(ArrayList<Long> camIds, String start, String end, int offset, int limit, ArrayList<String> events, Boolean storageRecords, Boolean boundsTime, Boolean daysInCamTz, String timezone)
    {
        try
        {
            ArrayList<Pair<String,String>> params = new ArrayList<>();

            if(camIds!=null && camIds.size()>0)
            {
                // Turns the list's toString form into a bare comma list, so [12, 34] becomes
                // 12,34.
                String camsStr = camIds.toString().replace("[", "").replace("]", "").replace(" ", "");
                params.add(new Pair<String,String>("camid", camsStr));
            }

            // A zero offset is still sent; only negative offsets are left out.
            if(offset>=0)
                params.add(new Pair<String,String>("offset", Long.toString(offset)));

            // Unlike offset, a limit of zero is left out, so only positive limits reach the
            // request.
            if(limit>0)
                params.add(new Pair<String,String>("limit", Long.toString(limit)));

            if(start!=null && !start.isEmpty())
            {
                params.add(new Pair<String, String>("start", start));
            }
            if(end!=null && !end.isEmpty())
            {
                params.add(new Pair<String, String>("end", end));
            }
            // A null Boolean omits the flag entirely, while true or false are sent as lowercase
            // literal strings.
            if(storageRecords!=null)
                params.add(new Pair<String, String>("storage_records", storageRecords?"true":"false"));
            if(boundsTime!=null)
                params.add(new Pair<String, String>("boundstime", boundsTime?"true":"false"));
            if(daysInCamTz!=null)
                params.add(new Pair<String, String>("daysincamtz", daysInCamTz?"true":"false"));
            if(timezone!=null && !timezone.isEmpty())
                params.add(new Pair<String, String>("timezone", timezone));
            if(events!=null && !events.isEmpty()){
                // Uses the same bracket and space stripping as camIds, giving a comma-joined list
                // of event names.
                String eventsStr = events.toString().replace("[", "").replace("]", "").replace(" ", "");
                params.add(new Pair<String, String>("events", eventsStr));
            }
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_TIMELINE_DAYS(), params);
            // With no body there is nothing to parse, but the status is still returned so the
            // caller can inspect it.
            if(resp.second==null || resp.second.isEmpty())
                return new Pair<>(resp.first, null);
            final JSONObject jsonRes = new JSONObject(resp.second);
            final CloudResponseWithMeta d = new CloudResponseWithMeta(jsonRes);
            // A reply whose total count is zero is reported the same way as an empty body: the
            // status with a null response.
            if(d.getTotalCount()==0)
            return new Pair<>(resp.first, null);
            return new Pair<>(resp.first, d);
        }
        catch (IOException e)
        {
            Log.e("storageTimelineDays: has errors: "+e.getMessage());
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            Log.e("storageTimelineDays: has invalid json: "+e.getMessage());
            e.printStackTrace();
        }
        // Reached only after an IOException or JSONException; -1 is not an HTTP status and marks a
        // local failure.
        return new Pair<>(-1, null);
    }
}
