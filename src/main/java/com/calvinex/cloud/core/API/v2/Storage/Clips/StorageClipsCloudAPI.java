package com.calvinex.cloud.core.API.v2.Storage.Clips;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method logs and swallows I/O and JSON errors and returns a fallback value instead of
 * throwing.
 */
class StorageClipsCloudAPI implements IBaseCloudAPI, IStorageClipsCloudAPI
{
    public final static int LOG_LEVEL = 2;
    private static String TAG = "StorageClipsCloudAPI";
    static MLog Log = new MLog(TAG,LOG_LEVEL);

    public StorageClipsCloudAPI()
    {
        Log.v("StorageClipsCloudAPI default constructor: " + this);
    }

    /**
     * Request for the list of clips
     *
     * @param camId camera id
     * @param offset offset of clip list in response
     * @param limit limit of clip list in response
     * @param start time_date clip start interval, format YYYY-MM-DD hh:mm
     * @param end   time_date clip end interval, format YYYY-MM-DD hh:mm
     * @param order_by fields to sort the list by
     * @param extraParams  extra params
     * @return response body. It will be null in case of error
     */
    @Override
        public CloudResponseWithMeta getStorageClips(long camId, int offset, int limit, String start, String end, boolean is_ascending, String order_by, ArrayList<Pair<String, String>> extraParams)
    {
        try
        {
            ArrayList<Pair<String, String>> params = new ArrayList<>();

            // A negative camId drops the camera filter, but a camId of 0 is still sent.
            if(camId >= 0)
                params.add(new Pair<String, String>("camid", Long.toString(camId)));
            // Offset and limit are always sent, even when zero or negative.
            params.add(new Pair<String, String>("offset", Integer.toString(offset)));
            params.add(new Pair<String, String>("limit", Integer.toString(limit)));
            if(start!=null && !start.isEmpty())
            {
                 params.add(new Pair<String, String>("start", start));
            }
            if(end!=null && !end.isEmpty())
            {
                params.add(new Pair<String, String>("end", end));
            }
            if(order_by!=null && !order_by.isEmpty())
            {
                // Descending order is requested by a leading "-", e.g. order_by "time" becomes
                // "-time".
                if(is_ascending)
                    params.add(new Pair<String, String>("order_by", order_by));
                else
                    params.add(new Pair<String, String>("order_by", "-"+order_by));
            }
            if(extraParams!=null && extraParams.size()>0)
            {
                // Extra params are appended after the built ones, so a repeated key is sent twice
                // rather than replaced.
                params.addAll(extraParams);
            }

            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_CLIPS(), params);

            final JSONObject jsonRes = new JSONObject(resp.second);
            // A zero total count still returns the object here; null means only an I/O or JSON
            // failure.
            return  new CloudResponseWithMeta(jsonRes);
        }
        catch (IOException e)
        {
            Log.e("getStorageClips has errors: " + e.getMessage());
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            Log.e("getStorageClips has invalid json: " + e.getMessage());
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Request for clip description
     *
     * @param clipId clip id
     * @return response body with status code. The body will be empty in case of error
     */
    @Override
    public Pair<Integer, JSONObject> getStorageClipDescription(long camId, long clipId)
    {

        JSONObject resObj = new JSONObject();
        int responseStatus = 0;
        // getToken() must not return null or this check throws. Without credentials this returns
        // status 0, not the 403 the other methods use.
        if(getToken().isEmpty() && getShareToken() == null){
            return new Pair<>(responseStatus, resObj);
        }

        try
        {
            Pair<Integer,String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_CLIPS(clipId), null);
            Log.e("getStorageClipDescription resp: " + resp.second);
            // The status is stored before parsing, so an invalid JSON body still reports the real
            // HTTP status.
            responseStatus = resp.first;
            // An empty body keeps the empty object instead of failing to parse; resp.second must
            // be non-null.
            if(!resp.second.equals(""))
                resObj = new JSONObject(resp.second);
            return new Pair<>(responseStatus, resObj);
        }
        catch (IOException e)
        {
            Log.e("getStorageClipDescription error: "+ e);
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            Log.e("getStorageClipDescription has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseStatus, resObj);
    }


    /**
     * Request for making clip
     *
     * @param title clip title
     * @param camId camera id or mosaic id
     * @param start time_date clip start interval, format YYYY-MM-DD hh:mm
     * @param end   time_date clip end interval, format YYYY-MM-DD hh:mm
     * @param deleteAt  delete clip after this date   format YYYY-MM-DD hh:mm
     * @param extra     any extra params
     * @return response body with status code. The body will be empty in case of error
     */
    @Override
    public Pair<Integer, JSONObject> makeStorageClip(String title, long camId, String start, String end, String deleteAt, JSONObject extra)
    {
        JSONObject resObj =  new JSONObject();
        // 403 is the status returned when no request is sent for lack of credentials.
        int responseStatus = 403;
        if(getToken().isEmpty() && getShareToken() == null)
        {
            Log.e("makeStorageClip: Unauthorized request");
            return new Pair<>(responseStatus, resObj);
        }

        // A JSONException while building the body is only logged, and the request is still sent
        // with whatever fields were already put.
        JSONObject jsonObject = new JSONObject();
        try
        {
            // start and end are put unconditionally; with org.json a null value leaves the key
            // absent.
            jsonObject.put("camid", camId);
            jsonObject.put("start", start);
            jsonObject.put("end", end);
            if(deleteAt!=null && !deleteAt.isEmpty())
                jsonObject.put("delete_at", deleteAt);
            if(title!=null && !title.isEmpty())
                jsonObject.put("title", title);
            if(extra!=null)
            {
                // extra is merged only after the standard fields are set.
                CloudHelpers.jsonMerge(extra, jsonObject);
            }
        }
        catch (JSONException e)
        {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        try
        {
            Pair<Integer,String> resp = executePostRequest2(CloudAPIEndPoints.CAMERA_CLIPS(), jsonObject);
            Log.e("makeStorageClip resp: " + resp.second);
            // The status is kept first so a non-JSON reply still returns it with an empty object.
            responseStatus = resp.first;
            if(!resp.second.equals(""))
                resObj = new JSONObject(resp.second);
            return new Pair<>(responseStatus, resObj);
        }
        catch (IOException e)
        {
            Log.e("makeStorageClip error: "+ e);
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            Log.e("makeStorageClip has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseStatus, resObj);
    }

    /**
     * Request for updating clip
     *
     * @param clipId clip id
     * @param parameters parameters(title)
     * @return response body with status code. The body will be empty in case of error
     */
    @Override
    public Pair<Integer, JSONObject> updateStorageClip(long clipId, JSONObject parameters)
    {
        JSONObject resObj =  new JSONObject();
        int responseStatus = 403;
        if(getToken().isEmpty() && getShareToken() == null)
        {
            Log.e("updateStorageClip: Unauthorized request");
            return new Pair<>(responseStatus, resObj);
        }

        try
        {
            Pair<Integer,String> resp = executePutRequest2(CloudAPIEndPoints.CAMERA_CLIPS(clipId), parameters);
            Log.e("updateStorageClip resp: " + resp.second);
            // The status is kept first so a non-JSON reply still returns it with an empty object.
            responseStatus = resp.first;
            if(!resp.second.equals(""))
                resObj = new JSONObject(resp.second);
            return new Pair<>(responseStatus, resObj);
        }
        catch (IOException e)
        {
            Log.e("updateStorageClip error: "+ e);
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            Log.e("updateStorageClip has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseStatus, resObj);
    }

    /**
     * Request for deleting clip
     *
     * @param clipId clip id
     * @return response body with status code. The body will be empty in case of error
     */
    @Override
    public Pair<Integer, JSONObject> deleteStorageClip(long camId, long clipId)
    {
        JSONObject resObj =  new JSONObject();
        int responseStatus = 403;
        if(getToken().isEmpty() && getShareToken() == null)
        {
            Log.e("makeStorageClip: Unauthorized request");
            return new Pair<>(responseStatus, resObj);
        }
        try
        {
            ArrayList<Pair<String, String>> params = new ArrayList<>();
            String url = CloudAPIEndPoints.CAMERA_CLIPS();
            // With clipId 42 the URL becomes the clips endpoint plus "42/", and camId is ignored.
            // If neither id is positive, the bare clips endpoint is called with no params.
            if(clipId>0)
            {
                url+=Long.toString(clipId)+"/";
            }
            else
            if(camId>0)
            {
                params.add(new Pair<String, String>("camid", Long.toString(camId)));
            }
            Pair<Integer,String> resp = executeDeleteRequest2(url, params);
            Log.e("deleteStorageClip resp: " + resp.second);
            // The status is kept first so a non-JSON reply still returns it with an empty object.
            responseStatus = resp.first;
            if(!resp.second.equals(""))
                resObj = new JSONObject(resp.second);
            return new Pair<>(responseStatus, resObj);
        }
        catch (IOException e)
        {
            Log.e("deleteStorageClip error: "+ e);
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            Log.e("deleteStorageClip has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(responseStatus, resObj);
    }
}
