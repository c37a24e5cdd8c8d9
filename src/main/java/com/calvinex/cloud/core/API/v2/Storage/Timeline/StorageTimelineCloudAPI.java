package com.calvinex.cloud.core.API.v2.Storage.Timeline;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class StorageTimelineCloudAPI implements IBaseCloudAPI, IStorageTimelineCloudAPI {
    public final static int LOG_LEVEL = 2;
    private static String TAG = "StorageTimelineCloudAPI";
    static MLog Log = new MLog(TAG,LOG_LEVEL);


    public StorageTimelineCloudAPI() {
        Log.v("StorageTimelineCloudAPI default constructor: " + this);
    }

    /**
     * Таймлнейн на облако.
     *
     * Request parameters:
     *
     * offset - offset for response slice, sent when not negative
     * limit - maximum size of response slice, sent when positive
     * slices - comma-separated list of slice levels (default 5)
     * start - timestamp for initial slice, sent when not empty
     * end - timestamp for final slice, sent when not empty
     * order_by - sorting field ("time" by default), prefixed with '-' for descending order
     *
     * @return response with meta, or null on error
     */
    @Override
    public CloudResponseWithMeta storageTimeline(long camera_id, String from_dt, String to_dt,
                                                        int offset, int limit, boolean order, String order_by, ArrayList<Integer>channel_list) {
        try {
            ArrayList<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
            // Zero is sent as a valid offset; only negative values omit it.
            if(offset >= 0) {
                params.add(new Pair<String, String>("offset", Long.toString(offset)));
            }
            // Zero or negative omits limit and leaves the slice size to the server.
            if (limit > 0) {
                params.add(new Pair<String, String>("limit", Long.toString(limit)));
            }

            if(channel_list == null){
                channel_list = new ArrayList<>();
            }
            // An empty list passed in by the caller is modified in place and keeps the added 5
            // afterwards.
            if(channel_list.isEmpty()){
                //по умолчанию 5
                channel_list.add(5);
            }
            // Turns the list's text form into a comma list, e.g. [1, 5] becomes "1,5".
            String chanelList_str = channel_list.toString().replace("[","").replace("]","").replace(" ","");
            params.add(new Pair<String, String>("slices", chanelList_str));


            if((from_dt != null) && (!from_dt.isEmpty())){
                params.add(new Pair<String, String>("start", from_dt));
            }
            if((to_dt != null) && (!to_dt.isEmpty())){
                params.add(new Pair<String, String>("end", to_dt));
            }
            // Null and empty both fall back to "time".
            if((order_by == null)||(order_by.isEmpty())){
                order_by = "time";
            }
            // true gives ascending order; false prefixes '-', e.g. "-time" for descending.
            if(order){
                params.add(new Pair<String, String>("order_by", order_by));
            } else {
                params.add(new Pair<String, String>("order_by", "-"+order_by));
            }

            Pair<Integer,String> response = executeGetRequest2(CloudAPIEndPoints.CAMERA_TIMELINE(camera_id),params);
            JSONObject responseJSON = new JSONObject(response.second);
            return new CloudResponseWithMeta(responseJSON);
        } catch (IOException e) {
            Log.e("storageTimeline has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("storageTimeline has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

}
