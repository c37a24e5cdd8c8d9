/*
 * Client for the camera-session endpoints of the cloud API. It builds query pairs or JSON bodies
 * and sends them through GET, POST, PUT and DELETE helpers that this class does not define, then
 * turns the JSON replies into session, record, live-stats and chat-message objects. Most calls
 * first check for a token and return an empty object, an empty list or null instead of throwing,
 * and they log and swallow IO and JSON errors the same way. The list methods page by sending the
 * previous reply's offset plus limit until the total count is reached or a page comes back empty.
 * The _async variants run the blocking call in a background AsyncTask.
 */
package com.calvinex.cloud.core.API2.v2.CameraSessions;

import android.os.AsyncTask;
import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessChatMessage;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessFilter;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLightDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLiveStats;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CameraSessionsCloudAPI implements IBaseCloudAPI, ICameraSessionsCloudAPI {

    /**
     * MLog receives this level together with TAG when the shared logger is built below.
     */
    public final static int LOG_LEVEL = 2;
    static private String TAG = "CameraSessionsCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    /**
     * Logging this makes separate instances tell apart in the log, including the shared one the
     * interface creates.
     */
    public CameraSessionsCloudAPI(){
        Log.v("CameraSessionsCloudAPI default constructor: "+this);
    }
    @Override
    public JSONObject hasActiveCamsess(long camsessId) {
        // With no token this returns null rather than an empty object, so callers must null-check.
        if (getToken().isEmpty()) return null;
        JSONObject resp = null;

        ArrayList<Pair<String, String >> extra = new ArrayList<>();
        extra.add(new Pair<>("detail", "detail"));
        extra.add(new Pair<>("camid", ""+camsessId));
        extra.add(new Pair<>("active","true"));

        try {
            // The status code in res.first is not examined, so any reply whose body parses as a
            // JSON object is returned.
            Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMSESS(), extra);
            resp = new JSONObject(res.second);
        }
        catch (IOException err) {
            Log.e("hasActiveCamsess error: " + err);
            err.printStackTrace();
        }
        catch (JSONException e) {
            Log.e("hasActiveCamsess has invalid json");
            e.printStackTrace();
        }

        return resp;
    }

    @Override
    public CloudCamsessDetail getCamsess(long camsessId) {
        CloudCamsessDetail cam = new CloudCamsessDetail();
        if (getToken().isEmpty()) return cam;
        try {
            // Null means no extra query pairs; the session id is already part of the endpoint URL.
            Pair<Integer, String> res = executeGetRequest2(CloudAPIEndPoints.CAMSESS(camsessId), null);

            Log.i("getCamsess resp (str): "+res.second);

            JSONObject resp = new JSONObject(res.second);
            cam = new CloudCamsessDetail(resp);
        }
        catch (IOException err) {
            Log.i("getCamsess error: " + err);
            err.printStackTrace();
        }
        catch (JSONException e) {
            Log.i("getCamsess has invalid json");
            e.printStackTrace();
        }
        return cam;
    }

    @Override
    public CloudCamsessDetail createCamsess(JSONObject body) {
        // Posts the caller's body to the session collection and builds a detail object from the
        // reply. A default detail comes back when there is no token or on failure.
        CloudCamsessDetail cam = new CloudCamsessDetail();
        if (getToken().isEmpty()) return cam;
        try {
            // toString(1) pretty-prints with a one-space indent and can throw JSONException, which
            // the catch below handles.
            Log.e("createCamsess resp: " + body.toString(1));
            // The detail query is appended to the URL by hand because this post helper takes only
            // a URL and a body.
            String resp = executePostRequest(CloudAPIEndPoints.CAMSESS()+"?detail=detail",body);
            Log.e("createCamsess resp: " + resp);
            JSONObject resp_json = new JSONObject(resp);
            cam = new CloudCamsessDetail(resp_json);
        }
        catch (IOException err) {
            Log.e("createCamsess error: " + err);
            err.printStackTrace();
        }
        catch (JSONException e) {
            Log.e("createCamsess has invalid json");
            e.printStackTrace();
        }
        return cam;
    }

    @Override
    public Pair<Integer, ArrayList<CloudCamsessDetail>> getCamsessListPage(CloudCamsessFilter filter) {
        ArrayList<CloudCamsessDetail> ret = new ArrayList<>();
        Integer total_cnt = 0;

        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(),filter._getValues());

            JSONObject root_obj = new JSONObject(resp.second);
            CloudResponseWithMeta resp_meta = new CloudResponseWithMeta(root_obj);
            total_cnt = resp_meta.getTotalCount();

            JSONArray objects = resp_meta.getObjects();
            for (int i=0; i<objects.length(); i++) {
                JSONObject j = objects.getJSONObject(i);
                CloudCamsessDetail camsess = new CloudCamsessDetail(j);
                ret.add(camsess);
            }

        }
        catch (IOException err) {
            Log.e("getCamsessListPage has errors: " + err.getMessage());
            err.printStackTrace();
        }
        catch (JSONException e) {
            Log.e("getCamsessListPage has invalid json: " + e.getMessage());
            e.printStackTrace();
        }

        return new Pair<>(total_cnt, ret);
    }

    /**
     * Fetches one page of the session list for getCamsessLightList and returns the wrapped reply,
     * or null on an IO or JSON failure.
     */
    public CloudResponseWithMeta _getCamsessList(CloudCamsessFilter filter) {
        CloudResponseWithMeta resp_meta = null;
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(),filter._getValues());

            JSONObject root_obj = new JSONObject(resp.second);
            resp_meta = new CloudResponseWithMeta(root_obj);
        }
        catch (IOException err) {
            Log.e("_getCamsessRecords has errors: " + err.getMessage());
            err.printStackTrace();
        }
        catch (JSONException e) {
            Log.e("_getCamsessRecords has invalid json: " + e.getMessage());
            e.printStackTrace();
        }

        return resp_meta;
    }

    @Override
    public ArrayList<CloudCamsessLightDetail> getCamsessLightList(CloudCamsessFilter filter) {

        // This changes the caller's filter object. Together with the paging loop below, the filter
        // is left with details off and the offset and limit of the last page requested.
        filter.setWithDetails(false);

        ArrayList<CloudCamsessLightDetail> ret = new ArrayList<>();
        if (getToken().isEmpty()){
            Log.e("getCamsessLightList request is unathorized");
            return ret;
        }

        try {

            // The first request uses whatever offset and limit the filter already carries.
            CloudResponseWithMeta resp_meta = _getCamsessList(filter);

            if(resp_meta == null){
                Log.e("getCamsessLightList return null meta");
                return ret;
            }

            JSONArray objects = resp_meta.getObjects();
            for (int i=0; i<objects.length(); i++) {
                JSONObject j = objects.getJSONObject(i);
                CloudCamsessLightDetail drec = new CloudCamsessLightDetail(j);
                ret.add(drec);
            }

            Log.e("getCamsessList getTotalCount: " + resp_meta.getTotalCount() + " loaded: " + ret.size() + " json size: "+ objects.toString().length());

            // Example: the server reports total 250 with limit 100 and offset 0. The next requests
            // use offsets 100 and then 200, and the loop stops once 250 items are held. An empty
            // page also ends it, so a total larger than what the server returns cannot loop
            // forever.
            while (ret.size() < resp_meta.getTotalCount()){
                // The next offset comes from the offset and limit the server echoed back, not from
                // ret.size().
                filter.setOffset(resp_meta.getOffset() + resp_meta.getLimit());
                filter.setLimit(resp_meta.getLimit());
                // If this page fetch fails and returns null, the getObjects call below throws
                // NullPointerException. The generic catch handles it, so the list loaded so far is
                // returned.
                resp_meta = _getCamsessList(filter);

                objects = resp_meta.getObjects();
                if (objects.length() == 0) break;
                for (int i=0; i<objects.length(); i++) {
                    JSONObject j = objects.getJSONObject(i);
                    CloudCamsessLightDetail drec = new CloudCamsessLightDetail(j);
                    ret.add(drec);
                }

                Log.e("getCamsessList getTotalCount: " + resp_meta.getTotalCount() + " loaded: " + ret.size());
            }
        }catch (JSONException e){
            Log.e("getCamsessList has invalid json");
            e.printStackTrace();
        }
        catch (Exception err){
            Log.e("getCamsessList error: " + err);
            err.printStackTrace();
        }

        return ret;
    }

    @Override
    public void updateCamsess_async(long camsessid, JSONObject body) {
        if (camsessid == 0) {
            return;
        }

        CloudHelpers.executeAsyncTask(

                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... voids) {
                        updateCamsess(camsessid, body);
                        return null;
                    }
                }
        );
    }

    @Override
    public void updateCamsess(long camsessId, JSONObject body) {
        if (getToken().isEmpty()) return;

        if(camsessId == 0) return;
        try {
            Log.i("updateCamsess request: " + body.toString(1));
            String resp = executePutRequest(CloudAPIEndPoints.CAMSESS(camsessId), body);
            Log.i("updateCamsess response: " + resp);
        }
        catch (JSONException err) {
            Log.e("updateCamsess invalid json: " + err);
            err.printStackTrace();
        }
        catch (IOException err) {
            Log.e("updateCamsess error: " + err);
            err.printStackTrace();
        }
    }

    @Override
    public void deleteCamsess_async(long camsessid){
        if (camsessid == 0) {
            return;
        }

        CloudHelpers.executeAsyncTask(

                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... voids) {
                        deleteCamsess(camsessid);
                        return null;
                    }
                }
        );
    }

    @Override
    public void deleteCamsess(long camsessId) {
        if (getToken().isEmpty()) return;

        if(camsessId == 0) return;
        try {
            Pair<Integer, String> resp = executeDeleteRequest2(CloudAPIEndPoints.CAMSESS(camsessId));
            Log.i("updateCamsess response: " + resp.second);
        }
        catch (IOException err) {
            Log.e("updateCamsess error: " + err);
            err.printStackTrace();
        }
    }

    @Override
    public void camsessSendChatMessage(int camsessid,String message) {

        if (getToken().isEmpty()){
            Log.e("camsessSendChatMessage request is unathorized");
            return;
        }

        if(camsessid <= 0){
            Log.e("Invalid camsessid");
            return;
        }

        try {
            JSONObject j = new JSONObject();
            j.put("message", message);
            executePostRequest(CloudAPIEndPoints.CAMSESS_CHAT_SEND_MESSAGE(camsessid), j);
        }catch (IOException err) {
            Log.e("camsessSendChatMessage error: " + err);
            err.printStackTrace();
        } catch (JSONException e) {
            Log.e("camsessSendChatMessage has invalid json");
            e.printStackTrace();
        }
    }

    @Override
    public String createCamsessRecordsUpload(long camsessid,CloudStorageRecord recinfo) {

        if (getToken().isEmpty()) {
            Log.e("createCamsessRecordsUpload request is unathorized");
            return null;
        }

        if(camsessid <= 0){
            Log.e("Invalid camsessid");
            return null;
        }

        try {
            JSONArray arr = new JSONArray();
            JSONObject j = new JSONObject();
            j.put("duration", recinfo.getDuration());
            j.put("size", recinfo.getSize());
            j.put("time", recinfo.getStartAsString());

            arr.put(j);

            String resp = executePostRequestArray(CloudAPIEndPoints.CAMESESS_RECORDS_UPLOAD(camsessid), arr);
            Log.e("createCamsessRecordsUpload resp: " + resp);
            JSONObject resp_json = new JSONObject(resp);
            if (resp_json.has("urls")) {
                JSONArray urls = resp_json.getJSONArray("urls");
                if(urls.length()>0){
                    return urls.getString(0);
                }
            }

        }
        catch (IOException err) {
            Log.e("createCamsessRecordsUpload error: " + err);
            err.printStackTrace();
        }
        catch (JSONException e) {
            Log.e("createCamsessRecordsUpload has invalid json");
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String createCamsessPreviewUpload(long camsessid, String time, long size, long width, long height) {
        if (getToken().isEmpty()){
            Log.e("createCamsessPreviewUpload request is unathorized");
            return null;
        }

        if(camsessid <= 0){
            Log.e("createCamsessPreviewUpload, Invalid camsessid");
            return null;
        }

        try {
            JSONObject j = new JSONObject();
            j.put("width", width);
            j.put("height", height);
            j.put("size", size);
            j.put("time", time);

            String resp = executePostRequest(CloudAPIEndPoints.CAMESESS_PREVIEW_UPLOAD(camsessid), j);
            Log.e("createCamsessPreviewUpload resp: " + resp);
            JSONObject resp_json = new JSONObject(resp);
            if (resp_json.has("url")) {
                // A JSON null here gives a Java null, not the value read as a string.
                if(!resp_json.isNull("url")) {
                    return resp_json.getString("url");
                }
            }

        }
        catch (IOException err) {
            Log.e("createCamsessPreviewUpload error: " + err);
            err.printStackTrace();
        }
        catch (JSONException e) {
            Log.e("createCamsessPreviewUpload has invalid json");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fetches one page of stored records at an explicit offset and limit, and returns null on an
     * IO or JSON failure.
     */
    private CloudResponseWithMeta _getCamsessRecords(long camsessid,int offset,int limit) {
        CloudResponseWithMeta resp_meta = null;
        try {
            ArrayList<Pair<String, String >> extra = new ArrayList<>();
            extra.add(new Pair<>("offset", Integer.toString(offset)));
            extra.add(new Pair<>("limit", Integer.toString(limit)));

            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS_RECORDS(camsessid),extra);

            JSONObject root_obj = new JSONObject(resp.second);
            resp_meta = new CloudResponseWithMeta(root_obj);
        }
        catch (IOException err) {
            Log.e("_getCamsessRecords has errors: " + err.getMessage());
            err.printStackTrace();
        }
        catch (JSONException e) {
            Log.e("_getCamsessRecords has invalid json: " + e.getMessage());
            e.printStackTrace();
        }

        return resp_meta;
    }

    @Override
    public ArrayList<CloudStorageRecord> getCamsessRecords(long camsessid) {

        ArrayList<CloudStorageRecord> ret = new ArrayList<>();

        if (getToken().isEmpty()) return ret;

        try {

            // 100 is only the requested size of the first page; later pages reuse the limit the
            // server reports back.
            CloudResponseWithMeta resp_meta = _getCamsessRecords(camsessid,0,100);
            if (resp_meta == null) return ret;

            JSONArray objects = resp_meta.getObjects();
            for (int i=0; i<objects.length(); i++) {
                JSONObject j = objects.getJSONObject(i);
                CloudStorageRecord drec = new CloudStorageRecord(j);
                ret.add(drec);
            }

            while (ret.size() < resp_meta.getTotalCount()){
                resp_meta = _getCamsessRecords(camsessid,resp_meta.getOffset() + resp_meta.getLimit(),resp_meta.getLimit());
                if (resp_meta == null) break;

                objects = resp_meta.getObjects();
                if (objects.length() == 0) break;
                for (int i=0; i<objects.length(); i++) {
                    JSONObject j = objects.getJSONObject(i);
                    CloudStorageRecord drec = new CloudStorageRecord(j);
                    ret.add(drec);
                }
            }

        }catch (JSONException e){
            Log.e("getCamsessRecords has invalid json");
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public CloudCamsessLiveStats getCamsesLiveStats(long camsessid) {

        CloudCamsessLiveStats ret = new CloudCamsessLiveStats();

        if (getToken().isEmpty()){
            Log.e("getCamsesLiveStats request is unathorized");
            return ret;
        }

        if(camsessid <= 0){
            return ret;
        }

        try {

            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS_LIVE_STATS(camsessid),null);
            JSONObject resp_json = new JSONObject(resp.second);
            ret = new CloudCamsessLiveStats(resp_json);
        }catch (UnknownHostException err){
            Log.e("getCamsesLiveStats has UnknownHostException (network off)");
            err.printStackTrace();
        }
        catch (IOException err) {
            Log.e("getCamsesLiveStats error: " + err);
            err.printStackTrace();
        }
        catch (JSONException e) {
            Log.e("getCamsesLiveStats has invalid json");
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public ArrayList<CloudCamsessChatMessage> getCamsessChatMessages(String url) {

        ArrayList<CloudCamsessChatMessage> ret = new ArrayList<>();


        HttpURLConnection urlConnection = null;
        BufferedReader br = null;
        try {
            URL apiendpoint = new URL(url);
            urlConnection = (HttpURLConnection) apiendpoint.openConnection();

            urlConnection.setReadTimeout(getReadTimeout());
            urlConnection.setConnectTimeout(getConnectTimeout());

            urlConnection.setRequestMethod("GET");
            // Lets a response cache installed for HttpURLConnection answer repeat reads of the
            // same URL.
            urlConnection.setUseCaches(true);

            StringBuffer sb = new StringBuffer();
            InputStream is = null;
            // getResponseCode performs the request, so network failures surface here as
            // IOException.
            int error_code = urlConnection.getResponseCode();

            if (error_code == HttpURLConnection.HTTP_NOT_FOUND) {
                return ret;
            }

            if (error_code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                return ret;
            }

            // Other 4xx and 5xx replies have their error body read and parsed like a normal reply.
            if (error_code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                is = urlConnection.getErrorStream();
            }
            else {
                is = urlConnection.getInputStream();
            }

            if (is == null) {
                return ret;
            }
            // No charset is given, so the platform default charset decodes the body.
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, which is enough to parse the JSON.
                sb.append(line);
            }
            //Read the response string
            String resp = sb.toString();

            JSONObject root_obj = new JSONObject(resp);


            if(root_obj.has("messages")){
                if(!root_obj.isNull("messages")){
                    JSONArray msgs = root_obj.getJSONArray("messages");

                    for(int i = 0;i<msgs.length();i++){
                        CloudCamsessChatMessage msg = new CloudCamsessChatMessage(msgs.getJSONObject(i));
                        ret.add(msg);
                    }
                }
            }

        }
        catch (JSONException e) {
            Log.e("getCamsessChatMessages invalid json " + e.getMessage());
            e.printStackTrace();
        }
        catch (IOException e) {
            Log.e("getCamsessChatMessages failed " + e.getMessage());
            e.printStackTrace();
        }
        finally {
            // The finally block also runs on the early returns above, so the reader and connection
            // are released on every path.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return ret;
    }
}
