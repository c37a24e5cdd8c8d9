/*
 * Calls the memory-card endpoints of one camera over HTTP. A POST starts a timeline or synchronize
 * job. A GET on the same endpoint with the request id appended fetches that job's result, and a
 * POST to the id plus "/cancel/" cancels a synchronize job. Token lookups and request execution
 * come from IBaseCloudAPI. The request and cancel calls return the HTTP code with the parsed body,
 * or an empty JSON object as fallback; the get calls return a CloudResponseWithMeta or null.
 */
package com.calvinex.cloud.core.API.v2.Storage.MemoryCard;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class StorageMemoryCardCloudAPI implements IBaseCloudAPI, IStorageMemoryCardCloudAPI {
    /**
     * Logger shared by every instance, tagged with TAG at this level.
     */
    public final static int LOG_LEVEL = 2;
    private static String TAG = "StorageMemoryCardCloudAPI";
    static MLog Log = new MLog(TAG,LOG_LEVEL);


    public StorageMemoryCardCloudAPI() {
        Log.v("StorageMemoryCardCloudAPI default constructor: " + this);
    }

    /**
     * Возвращает объект с наборными таймлайнами
     *
     * @param camera_id - чья таймлнейн нужна
     * @param from_dt   - с какого момента (String)
     * @param to_dt     - по какой момент (String)
     */
    @Override
    public Pair<Integer,JSONObject> requestMemoryCardTimeline(long camera_id, String from_dt, String to_dt) {
        JSONObject obj = new JSONObject();
        JSONObject obj_result = new JSONObject();
        Integer code = 0;
        // Stops before any network call only when the token is empty and no share token is set, so
        // a share token alone is enough to proceed. The returned code is then 0, the same value
        // seen when the call throws IOException.
        if(getToken().isEmpty()&&(getShareToken()==null)){
            Log.e("requestMemoryCardTimeline, Unauthorized request");
            return new Pair<>(code,obj_result);
        }

        // The body is {"start": from_dt, "end": to_dt}; a JSONException here is only logged, and
        // the POST still goes out.
        try {
            obj.put("start", from_dt);
            obj.put("end", to_dt);
        } catch (JSONException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        try {
            Pair<Integer,String> resp = executePostRequest2(CloudAPIEndPoints.MEMORY_CARD_TIMELINE(camera_id), obj);
            Log.e("requestMemoryCardTimeline resp: " + resp.second + "");
            // The code is stored before parsing, so a body that is not valid JSON still returns
            // the real HTTP code, paired with the empty object. An empty body gives the same pair.
            code = resp.first;
            if (!resp.second.equals("")) {
                JSONObject responseJSON = new JSONObject(resp.second);
                return new Pair<>(code,responseJSON);

            }
        } catch (IOException e) {
            Log.e("requestMemoryCardTimeline error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("requestMemoryCardTimeline has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(code,obj_result);
    }

    /**
     * Возвращает набор таймлейнов, которые были запрошены через
     * requestMemoryCardTimeline
     *
     * @param camera_id - от какой камеры
     * @return можент вернуть NULL если результат кривой
     */
    @Override
    public CloudResponseWithMeta getRequestedMemoryCardTimeline(long camera_id, long requestId) {
        CloudResponseWithMeta resp = null;
        try {
            // The request id is appended straight onto the endpoint string, so id 42 adds "42",
            // and the HTTP code of the response is ignored.
            Pair<Integer,String> response = executeGetRequest2(CloudAPIEndPoints.MEMORY_CARD_TIMELINE(camera_id) + requestId,null);
            // An empty or non-JSON body throws JSONException here, so resp stays null and null is
            // returned.
            JSONObject responseJSON = new JSONObject(response.second);
            resp = new CloudResponseWithMeta(responseJSON);
        } catch (IOException e) {
            Log.e("getRequestedMemoryCardTimeline has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getRequestedMemoryCardTimeline has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return resp;
    }

    /**
     * @param camera_id - чья таймлнейн нужна
     * @param from_dt   - с какого момента (String)
     * @param to_dt     - по какой момент (String)
     */
    @Override
    public Pair<Integer,JSONObject> requestMemoryCardSynchronize(long camera_id, String from_dt, String to_dt, String existing_data, ArrayList<String> skip_array) {
        JSONObject obj = new JSONObject();
        JSONObject obj_result = new JSONObject();
        Integer code = 0;
        // Same authorization gate as requestMemoryCardTimeline: an empty token with no share token
        // returns code 0 and an empty object.
        if(getToken().isEmpty()&&(getShareToken()==null)){
            Log.e("requestMemoryCardSynchronize, Unauthorized request");
            return new Pair<>(code,obj_result);
        }

        try {
            obj.put("start", from_dt);
            obj.put("end", to_dt);
            // existing_data joins start and end in the body only when it is neither null nor
            // empty.
            if ((existing_data != null)&&(!existing_data.isEmpty())) {
                obj.put("existing_data", existing_data);
            }
            if (skip_array != null) {
                if (skip_array.size() > 0) {
                    // skip_array is not sent to the server
                }
            }
        } catch (JSONException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        try {
            Pair<Integer,String> resp = executePostRequest2(CloudAPIEndPoints.MEMORY_CARD_SYNCHRONIZE(camera_id), obj);
            Log.e("requestMemoryCardSynchronize resp: " + resp.second + "");
            // As in the timeline request, the code survives a parse failure, and an empty body
            // falls through to the empty-object result.
            code = resp.first;
            if (!resp.second.equals("")) {
                JSONObject responseJSON = new JSONObject(resp.second);
                return new Pair<>(code,responseJSON);

            }
        } catch (IOException e) {
            Log.e("requestMemoryCardSynchronize error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("requestMemoryCardSynchronize has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(code,obj_result);
    }

    /**
     * Возвращает набор "указателей" на фрагменты, которые были запрошены через
     * requestMemoryCardSynchronize
     *
     * @param camera_id - от какой камеры
     * @return можент вернуть NULL если результат кривой
     */
    @Override
    public CloudResponseWithMeta getRequestedMemoryCardSynchronize(long camera_id, long request_id) {
            CloudResponseWithMeta resp = null;
            try {
                // Fetches the synchronize job by appending request_id to the endpoint; any
                // IOException or body that cannot be parsed makes the method return null.
                Pair<Integer,String> response = executeGetRequest2(CloudAPIEndPoints.MEMORY_CARD_SYNCHRONIZE(camera_id) + request_id,null);
                JSONObject responseJSON = new JSONObject(response.second);
                resp = new CloudResponseWithMeta(responseJSON);
            } catch (IOException e) {
                Log.e("getRequestedMemoryCardSynchronize has errors: " + e.getMessage());
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("getRequestedMemoryCardSynchronize has invalid json: " + e.getMessage());
                e.printStackTrace();
            }
            return resp;
        }

    /**
     * Отменяет запрос на синхронизацию
     * @param camera_id - от какой камеры
     * @param request_id - какой запрос отменить
     * @return вернет код ответа и JSONObject с ответом
     */
    public Pair<Integer,JSONObject> cancelMemoryCardSynchronize(long camera_id,long request_id) {
        // This method is not declared in the interface, so it can be reached only through this
        // class. It uses the same authorization gate, code handling and empty-object fallback as
        // the request methods.
        JSONObject obj_result = new JSONObject();
        Integer code = 0;
        if(getToken().isEmpty()&&(getShareToken()==null)){
            Log.e("cancelMemoryCardSynchronize, Unauthorized request");
            return new Pair<>(code,obj_result);
        }
        try {
            // The POST carries a null body, and its path is the synchronize endpoint, then the
            // request id, then "/cancel/".
            Pair<Integer,String> resp =  executePostRequest2(CloudAPIEndPoints.MEMORY_CARD_SYNCHRONIZE(camera_id)+request_id+"/cancel/",null);
            Log.e("cancelMemoryCardSynchronize resp: "+resp.second+"");
            code = resp.first;
            if (!resp.second.equals("")) {
                JSONObject responseJSON = new JSONObject(resp.second);
                return new Pair<>(code,responseJSON);

            }
        } catch (IOException e) {
            Log.e("cancelMemoryCardSynchronize error: "+e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("cancelMemoryCardSynchronize has invalid json");
            e.printStackTrace();
        }
        return new Pair<>(code,obj_result);
    }

}
