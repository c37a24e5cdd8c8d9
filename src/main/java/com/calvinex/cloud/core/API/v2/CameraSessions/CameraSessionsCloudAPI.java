/*
 * Wraps the camera-session endpoints of the cloud REST service. Most public methods first check
 * for a non-empty token, then build query pairs or a JSON body, send it through the base request
 * helpers and turn the JSON reply into session, record, stats or chat objects. Errors are logged
 * and swallowed, so callers get an empty object, an empty list or null instead of an exception.
 * Two list methods walk server pages by feeding each reply's offset and limit back into the next
 * request. The _async variants run their synchronous twins on a background task and hand nothing
 * back.
 */
package com.calvinex.cloud.core.API.v2.CameraSessions;

import android.os.AsyncTask;
import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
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

/* package */ class CameraSessionsCloudAPI  implements IBaseCloudAPI, ICameraSessionsCloudAPI {
    public final static int LOG_LEVEL = 2;
    private static String TAG = CameraSessionsCloudAPI.class.getSimpleName();
    /**
     * One logger shared by every instance, tagged with the class's simple name and built with
     * LOG_LEVEL.
     */
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    // @formatter:off
    public CameraSessionsCloudAPI() { Log.v("CameraSessionsCloudAPI default constructor: " + this); }
    /**
     * Returns the raw JSON of an active-session query for one camera, asking for detailed objects.
     * The result is null when the token is empty or when the request or parsing fails, so callers
     * must check for null.
     */
    @Override
    public JSONObject hasActiveCamsess(long cameraId) {
        if (getToken().isEmpty())
            return null;

        // The three query pairs ask for detailed, active sessions filtered by camera id; string
        // concatenation turns the id into text.
        ArrayList<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>("detail", "detail"));
        parameters.add(new Pair<>("camid", "" + cameraId));
        parameters.add(new Pair<>("active", "true"));
        JSONObject jo = null;
        try {
            // Only the body (second) of the status/body pair is used and the status code is
            // ignored, so an error body goes to the JSON parser as well.
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(), parameters);
            jo = new JSONObject(resp.second);
        } catch (IOException e) {
            Log.e("hasActiveCamsess error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("hasActiveCamsess has invalid json");
            e.printStackTrace();
        }
        return jo;
    }
    /**
     * Fetches one session by id. A default-constructed detail is returned when the token is empty
     * or anything fails, so callers never get null but must tell an empty object from a loaded
     * one.
     */
    @Override
    public CloudCamsessDetail getCamsess(long camsessId) {
        CloudCamsessDetail camessDetail = new CloudCamsessDetail();
        if (getToken().isEmpty())
            return camessDetail;

        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(camsessId), null);
            Log.i("getCamsess resp (str): " + resp.second);

            JSONObject jo = new JSONObject(resp.second);
            camessDetail = new CloudCamsessDetail(jo);
        } catch (IOException e) {
            Log.i("getCamsess error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.i("getCamsess has invalid json");
            e.printStackTrace();
        }
        return camessDetail;
    }
    /**
     * Posts postData to the session collection with detail=detail added to the URL and parses the
     * reply into the created session. An empty token or any failure leaves the default-constructed
     * detail.
     */
    @Override
    public CloudCamsessDetail createCamsess(JSONObject postData) {
        CloudCamsessDetail camess = new CloudCamsessDetail();
        if (getToken().isEmpty())
            return camess;

        try {
            // toString(1) pretty-prints with one-space indentation and can itself throw
            // JSONException, which the catch below handles before any request is sent.
            Log.e("createCamsess resp: " + postData.toString(1));

            String jsonResp = executePostRequest(CloudAPIEndPoints.CAMSESS() + "?detail=detail", postData);
            Log.e("createCamsess resp: " + jsonResp);

            JSONObject jo = new JSONObject(jsonResp);
            camess = new CloudCamsessDetail(jo);
        } catch (IOException e) {
            Log.e("createCamsess error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("createCamsess has invalid json");
            e.printStackTrace();
        }
        return camess;
    }
    /**
     * Fetches the single page chosen by the filter's own values and returns the server's total
     * count paired with the parsed sessions; this method does not check the token. On failure the
     * pair keeps what was set before the error: total 0 and an empty list if the request fails, or
     * the real total with a partial list if one element fails to parse.
     */
    @Override
    public Pair<Integer, ArrayList<CloudCamsessDetail>> getCamsessListPage(CloudCamsessFilter filter) {
        ArrayList<CloudCamsessDetail> camessList = new ArrayList<>();
        Integer totalCount = 0;
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(), filter._getValues());
            JSONObject jo = new JSONObject(resp.second);
            CloudResponseWithMeta response = new CloudResponseWithMeta(jo);
            totalCount = response.getTotalCount();

            JSONArray ja = response.getObjects();
            for (int i = 0; i < ja.length(); i++)
                camessList.add(new CloudCamsessDetail(ja.getJSONObject(i)));
        } catch (IOException e) {
            Log.e("getCamsessListPage has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCamsessListPage has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return new Pair<>(totalCount, camessList);
    }
    /**
     * Single-page fetch used by getCamsessLightList. It returns null on request or parse failure,
     * so callers must check the result.
     */
    public CloudResponseWithMeta _getCamsessList(CloudCamsessFilter filter) {
        CloudResponseWithMeta response = null;
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS(), filter._getValues());
            JSONObject jo = new JSONObject(resp.second);
            response = new CloudResponseWithMeta(jo);
        } catch (IOException e) {
            Log.e("_getCamsessRecords has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("_getCamsessRecords has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return response;
    }
    /**
     * Loads every page of light session records. The caller's filter is changed in place: details
     * are switched off here, and offset and limit are overwritten for each further page, so
     * afterwards the filter points at the last page fetched.
     */
    @Override
    public ArrayList<CloudCamsessLightDetail> getCamsessLightList(CloudCamsessFilter filter) {
        filter.setWithDetails(false);
        ArrayList<CloudCamsessLightDetail> camessList = new ArrayList<>();
        if (getToken().isEmpty()) {
            Log.e("getCamsessLightList request is unathorized");
            return camessList;
        }

        try {
            CloudResponseWithMeta response = _getCamsessList(filter);
            if (response == null) {
                Log.e("getCamsessLightList return null meta");
                return camessList;
            }
            JSONArray ja = response.getObjects();
            for (int i = 0; i < ja.length(); i++)
                camessList.add(new CloudCamsessLightDetail(ja.getJSONObject(i)));

            Log.e("getCamsessList getTotalCount: " + response.getTotalCount() + " loaded: " + camessList.size() + " json size: " + ja.toString().length());

            // Pages until the loaded count reaches the server total, taking each next offset from
            // the reply's own offset plus limit. With a total of 250 and pages of 100, the offsets
            // are 0, 100 and 200, and the loop ends at 250 items. The empty-page break stops the
            // loop when the server reports more items than it returns.
            while(camessList.size() < response.getTotalCount()) {
                filter.setOffset(response.getOffset() + response.getLimit());
                filter.setLimit(response.getLimit());

                // If this fetch fails it returns null, and the getObjects call that follows
                // throws. The general catch below then ends paging, and the list loaded so far is
                // returned.
                response = _getCamsessList(filter);
                ja = response.getObjects();
                if (ja.length() == 0)
                    break;
                for (int i = 0; i < ja.length(); i++)
                    camessList.add(new CloudCamsessLightDetail(ja.getJSONObject(i)));

                Log.e("getCamsessList getTotalCount: " + response.getTotalCount() + " loaded: " + camessList.size());
            }
        } catch(JSONException ex) {
            Log.e("getCamsessList has invalid json");
            ex.printStackTrace();
        } catch (Exception e) {
            Log.e("getCamsessList error: " + e);
            e.printStackTrace();
        }
        return camessList;
    }
    /**
     * Drops id 0 before starting the task; otherwise updateCamsess runs on a background task
     * through CloudHelpers. The parameters are captured by the anonymous class, and any result or
     * error stays inside that task.
     */
    @Override
    public void updateCamsess_async(long camsessid, JSONObject jo) {
        if (camsessid == 0)
            return;
        CloudHelpers.executeAsyncTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... arg0) {
                updateCamsess(camsessid, jo);
                return null;
            }
        });
    }
    /**
     * Sends jo as a PUT to the session's URL. Only id 0 is rejected, so negative ids still reach
     * the server; failures are only logged.
     */
    @Override
    public void updateCamsess(long camsessId, JSONObject jo) {
        if (getToken().isEmpty())
            return;

        if (camsessId == 0)
            return;

        try {
            // The toString(1) log runs before the request, so a JSON error here means nothing is
            // sent.
            Log.i("updateCamsess request: " + jo.toString(1));
            String resp = executePutRequest(CloudAPIEndPoints.CAMSESS(camsessId), jo);
            Log.i("updateCamsess response: " + resp);
        } catch (JSONException ex) {
            Log.e("updateCamsess invalid json: " + ex);
            ex.printStackTrace();
        } catch (IOException e) {
            Log.e("updateCamsess error: " + e);
            e.printStackTrace();
        }
    }
    /**
     * Follows the same pattern as updateCamsess_async: id 0 is dropped at once, otherwise
     * deleteCamsess runs on a background task.
     */
    @Override
    public void deleteCamsess_async(long camsessid)  {
        if (camsessid == 0)
            return;

        CloudHelpers.executeAsyncTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                deleteCamsess(camsessid);
                return null;
            }
        });
    }
    /**
     * Issues a DELETE for the session. The reply body is only logged and its status is ignored; an
     * empty token or id 0 sends nothing.
     */
    @Override
    public void deleteCamsess(long camsessId) {
        if (getToken().isEmpty())
            return;

        if (camsessId == 0)
            return;

        try {
            Pair<Integer, String> response = executeDeleteRequest2(CloudAPIEndPoints.CAMSESS(camsessId));
            Log.i("updateCamsess response: " + response.second);
        } catch (IOException e) {
            Log.e("updateCamsess error: " + e);
            e.printStackTrace();
        }
    }
    /**
     * Posts a one-field JSON body holding the message text to the session's chat endpoint and
     * discards the reply. Unlike update and delete, this takes an int id and rejects any id of 0
     * or below.
     */
    @Override
    public void camsessSendChatMessage(int camsessId, String message) {
        if (getToken().isEmpty()) {
            Log.e("camsessSendChatMessage request is unathorized");
            return;
        }

        if (camsessId <= 0) {
            Log.e("Invalid camsessid");
            return;
        }

        try {

            JSONObject jo = new JSONObject();
            jo.put("message", message);

            executePostRequest(CloudAPIEndPoints.CAMSESS_CHAT_SEND_MESSAGE(camsessId), jo);
        }
        catch (IOException e) {
            Log.e("camsessSendChatMessage error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("camsessSendChatMessage has invalid json");
            e.printStackTrace();
        }
    }
    /**
     * Registers one recording for upload and returns the first URL the server gives back, or null.
     * The body is a one-element JSON array built from the record's duration, size and start time
     * as text.
     */
    @Override
    public String createCamsessRecordsUpload(long camsessId, CloudStorageRecord csr) {
        if (getToken().isEmpty()) {
            Log.e("createCamsessRecordsUpload request is unathorized");
            return null;
        }

        if (camsessId <= 0) {
            Log.e("Invalid camsessid");
            return null;
        }

        try {

            JSONArray ja = new JSONArray();
            JSONObject jo = new JSONObject();
            jo.put("duration", csr.getDuration());
            jo.put("size", csr.getSize());
            jo.put("time", csr.getStartAsString());

            ja.put(jo);
            String resp = executePostRequestArray(CloudAPIEndPoints.CAMESESS_RECORDS_UPLOAD(camsessId), ja);

            Log.e("createCamsessRecordsUpload resp: " + resp);

            JSONObject joResp = new JSONObject(resp);
            // There are three reply shapes. A urls array with entries yields its first string. An
            // empty urls array falls out of this block to the final return null. A reply with no
            // urls key returns null at once.
            if (joResp.has("urls")) {
                JSONArray joUrls = joResp.getJSONArray("urls");
                if (joUrls.length() > 0)
                    return joUrls.getString(0);
            }
            else
                return null;
        }
        catch (IOException e) {
            Log.e("createCamsessRecordsUpload error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("createCamsessRecordsUpload has invalid json");
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Requests an upload URL for a preview image described by width, height, size and time. It
     * returns the url field when that field is present and not JSON null; otherwise it returns
     * null, as it also does for an empty token, a non-positive id or any failure.
     */
    @Override
    public String createCamsessPreviewUpload(long camsessId, String time, long size, long width, long height){
        if (getToken().isEmpty()) {
            Log.e("createCamsessPreviewUpload request is unathorized");
            return null;
        }

        if (camsessId <= 0) {
            Log.e("createCamsessPreviewUpload, Invalid camsessid");
            return null;
        }

        try {
            JSONObject jo = new JSONObject();
            jo.put("width", width);
            jo.put("height", height);
            jo.put("size", size);
            jo.put("time", time);

            String resp = executePostRequest(CloudAPIEndPoints.CAMESESS_PREVIEW_UPLOAD(camsessId), jo);

            Log.e("createCamsessPreviewUpload resp: " + resp);

            JSONObject joResp = new JSONObject(resp);
            if (joResp.has("url") && !joResp.isNull("url")) {
                return joResp.getString("url");
            }
            else
                return null;

        }
        catch (IOException e) {
            Log.e("createCamsessPreviewUpload error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("createCamsessPreviewUpload has invalid json");
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Fetches one page of a session's storage records using explicit offset and limit query
     * values; it returns null on request or parse failure.
     */
    private CloudResponseWithMeta _getCamsessRecords(long camsessId, int offset, int limit) {
        CloudResponseWithMeta response = null;
        try {
            ArrayList<Pair<String, String>> parameters = new ArrayList<>();
            parameters.add(new Pair<>("offset", Integer.toString(offset)));
            parameters.add(new Pair<>("limit", Integer.toString(limit)));
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS_RECORDS(camsessId), parameters);
            JSONObject jo = new JSONObject(resp.second);
            response = new CloudResponseWithMeta(jo);
        } catch (IOException e) {
            Log.e("_getCamsessRecords has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("_getCamsessRecords has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Collects every storage record of a session. It starts at offset 0 with pages of 100, then
     * follows the offset plus limit reported by each reply, the same way getCamsessLightList does.
     * Paging stops on reaching the total, on a failed (null) page or on an empty page, and the
     * records gathered so far are returned; a JSON error also ends with the partial list.
     */
    @Override
    public ArrayList<CloudStorageRecord> getCamsessRecords(long camsessId) {
        ArrayList<CloudStorageRecord> records = new ArrayList<>();
        if (getToken().isEmpty())
            return records;

        try {
            CloudResponseWithMeta response = _getCamsessRecords(camsessId, 0, 100);
            if (response == null)
                return records;
            JSONArray ja = response.getObjects();
            for (int i = 0; i < ja.length(); i++)
                records.add(new CloudStorageRecord(ja.getJSONObject(i)));

            while(records.size() < response.getTotalCount()) {
                response = _getCamsessRecords(camsessId, response.getOffset() + response.getLimit(), response.getLimit());
                if (response == null)
                    break;
                ja = response.getObjects();
                if (ja.length() == 0)
                    break;
                for (int i = 0; i < ja.length(); i++)
                    records.add(new CloudStorageRecord(ja.getJSONObject(i)));
            }
        } catch(JSONException ex) {
            Log.e("getCamsessRecords has invalid json");
            ex.printStackTrace();
        }
        return records;
    }
    /**
     * Fetches live statistics for a session. A default-constructed stats object comes back on an
     * empty token, a non-positive id or any failure.
     */
    @Override
    public CloudCamsessLiveStats getCamsesLiveStats(long camsessId) {
        CloudCamsessLiveStats stats = new CloudCamsessLiveStats();
        if (getToken().isEmpty()) {
            Log.e("getCamsesLiveStats request is unathorized");
            return stats;
        }

        if (camsessId <= 0)
            return stats;

        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMSESS_LIVE_STATS(camsessId), null);
            JSONObject jo = new JSONObject(resp.second);
            stats = new CloudCamsessLiveStats(jo);
        }
        catch(UnknownHostException ex) {
            Log.e("getCamsesLiveStats has UnknownHostException (network off)");
            ex.printStackTrace();
        }
        catch (IOException e) {
            Log.e("getCamsesLiveStats error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCamsesLiveStats has invalid json");
            e.printStackTrace();
        }
        return stats;
    }
    /**
     * Reads chat messages from a full URL supplied by the caller, using a plain HttpURLConnection
     * instead of the base request helpers, so there is no token check; the timeouts come from the
     * base interface getters. A 404 or 500 returns an empty list. For other statuses of 400 or
     * more, the error stream is read and parsed. The finally block disconnects the connection
     * whenever it was opened.
     */
    @Override
    public ArrayList<CloudCamsessChatMessage> getCamsessChatMessages(String url) {
        ArrayList<CloudCamsessChatMessage> chatMessages = new ArrayList<>();

        HttpURLConnection conn = null;
        try {
            URL getUrl = new URL(url);

            conn = (HttpURLConnection) getUrl.openConnection();
            conn.setReadTimeout(getReadTimeout());
            conn.setConnectTimeout(getConnectTimeout());
            conn.setRequestMethod("GET");
            conn.setUseCaches(true);
            StringBuffer jsonBuffer = new StringBuffer();
            BufferedReader bufferedReader;

            int status = conn.getResponseCode();

            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                return chatMessages;
            } else if (status == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                return chatMessages;
            } else {
                InputStream inputStream;
                // For the remaining error codes the body sits on the error stream, since
                // getInputStream throws for statuses of 400 and above.
                if (status >= HttpURLConnection.HTTP_BAD_REQUEST)
                    inputStream = conn.getErrorStream();
                else
                    inputStream = conn.getInputStream();
                // getErrorStream can return null when there is no body, which yields an empty
                // list.
                if (inputStream == null)
                    return chatMessages;

                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));//getting any output messaged back from the server

                String output;
                // readLine strips line breaks, so the lines are joined directly; JSON treats line
                // breaks only as whitespace.
                while ((output = bufferedReader.readLine()) != null)
                    jsonBuffer.append(output);
                bufferedReader.close();
            }

            String jsonStr = jsonBuffer.toString();

            JSONObject jo = new JSONObject(jsonStr);
            // A missing or null messages field gives an empty list. A malformed message object
            // throws, leaving only the messages added before it.
            if (jo.has("messages") && !jo.isNull("messages")) {
                JSONArray ja = jo.getJSONArray("messages");
                for (int i = 0; i < ja.length(); i++) {
                    chatMessages.add(new CloudCamsessChatMessage(ja.getJSONObject(i)));
                }
            }
        }
        catch(JSONException ex) {
            Log.e("getCamsessChatMessages invalid json " + ex.getMessage());
            ex.printStackTrace();
        } catch (IOException e) {
            Log.e("getCamsessChatMessages failed " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (conn != null)
                conn.disconnect();
        }
        return chatMessages;
    }
    // @formatter:on
}
