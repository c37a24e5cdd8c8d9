/*
 * Implements the camera calls of the cloud REST API. Each method checks for credentials from
 * getToken and, for some reads, getShareToken. It then builds a URL from CloudAPIEndPoints plus
 * optional query pairs and sends it through the inherited execute*Request helpers. The JSON reply
 * becomes a CloudCameraDetail, CloudLiveUrls, CloudResponseWithMeta, a list or a raw JSONObject.
 * No method throws: IOException and JSONException are caught and logged, and each method returns
 * its own fallback, such as a blank detail, null, an empty list, a zero code or a negative status.
 */
package com.calvinex.cloud.core.API.v2.Cameras;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCameras.CloudCameraDetail;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CamerasCloudAPI implements IBaseCloudAPI, ICamerasCloudAPI {
    public final static int LOG_LEVEL = 2;
    private static String TAG = "CamerasCloudAPI";
    /**
     * One logger for the whole class, built from TAG and LOG_LEVEL when the class loads.
     */
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CamerasCloudAPI() {
        Log.v("CamerasCloudAPI default constructor: " + this);
    }

    /**
     * Posts attributes to the cameras collection with detail=detail and parses the reply into a
     * detail object. With no token, or on an I/O or JSON failure, the default-constructed detail
     * made first is returned unchanged. Callers that need the HTTP status use createCamera, which
     * returns it.
     */
    @Override
    @Deprecated
    public CloudCameraDetail cameraCreate(JSONObject attributes) {
        CloudCameraDetail camera = new CloudCameraDetail();
        if (!getToken().isEmpty()) {
            try {
                String surl = CloudAPIEndPoints.CAMERAS() + "?detail=detail";
                String resp = executePostRequest(surl, attributes);
                Log.e("cameraCreate resp: " + resp);
                JSONObject json = new JSONObject(resp);
                camera = new CloudCameraDetail(json);
            } catch (IOException e) {
                Log.e("cameraCreate error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("cameraCreate has invalid json");
                e.printStackTrace();
            }

        } else {
            Log.e("cameraCreate, Unauthorized request");
        }
        return camera;
    }

    /**
     * Sends the same request as cameraCreate through executePostRequest2, so the status code comes
     * back with the body. The code stays 0 when no request was made or it threw IOException. If
     * parsing fails after the code was read, the pair holds the real code and an empty object.
     */
    @Override
    public Pair<Integer, JSONObject> createCamera(JSONObject attributes) {
        JSONObject json = new JSONObject();
        Integer responseCode = 0;
        if (!getToken().isEmpty()) {
            try {
                String surl = CloudAPIEndPoints.CAMERAS() + "?detail=detail";
                Pair<Integer, String> resp = executePostRequest2(surl, attributes);
                Log.e("cameraCreate resp: " + resp.second);
                responseCode = resp.first;
                // An empty body is not parsed, since new JSONObject("") throws; the empty object
                // from above is kept.
                if (!resp.second.equals(""))
                    json = new JSONObject(resp.second);

            } catch (IOException e) {
                Log.e("cameraCreate error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("cameraCreate has invalid json");
                e.printStackTrace();
            }

        } else {
            Log.e("createCamera, Unauthorized request");
        }
        return new Pair<>(responseCode, json);
    }

    /**
     * Wraps the name as {"name": name} and delegates, so the token check and fallbacks are those
     * of cameraCreate.
     */
    @Override
    public CloudCameraDetail cameraCreateWithName(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("name",  name);
        } catch (JSONException e) {
            Log.e("cameraCreateByName has invalid json");
            e.printStackTrace();
        }
        return cameraCreate(json);
    }

    /**
     * Results: -2 with no token, -22 for id 0, -13 when the request throws IOException, and 0 once
     * it returns. The response code is only logged and does not change the result.
     */
    @Override
    public int deleteCamera(long id) {
        if (getToken().isEmpty()) return -2;
        if (id == 0) return -22;

        try {
            Pair<Integer, String> resp = executeDeleteRequest2(CloudAPIEndPoints.CAMERA(id));
            Log.i("deleteCamera response(code): " + resp.first);
            Log.i("deleteCamera response: " + resp.second);
            return 0;
        } catch (IOException e) {
            Log.e("deleteCamera error: " + e);
            e.printStackTrace();
        }
        return -13;
    }

    /**
     * This method does no token check of its own and returns null on any I/O or JSON failure.
     * Other list methods return empty collections instead.
     */
    @Override
    public CloudResponseWithMeta getCameraList(ArrayList<Pair<String, String>> parameters) {
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERAS(), parameters);
            JSONObject json = new JSONObject(resp.second);
            return new CloudResponseWithMeta(json);
        } catch (IOException e) {
            Log.e("getCameraList has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCameraList has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns (total, cameras): total is the value of getTotalCount() from the parsed reply, and
     * the list holds only the objects in this response. Both stay 0 and empty on I/O failure.
     */
    @Override
    public Pair<Integer, ArrayList<CloudCameraDetail>> getCamerasListPage(ArrayList<Pair<String, String>> parameters) {
        ArrayList<CloudCameraDetail> list = new ArrayList<>();
        Integer totalCount = 0;
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERAS(), parameters);
            JSONObject json = new JSONObject(resp.second);
            CloudResponseWithMeta response = new CloudResponseWithMeta(json);
            totalCount = response.getTotalCount();
            Log.e("getCamerasListPage, totalCount: "+totalCount);
            JSONArray array = response.getObjects();
            // A JSONException on one element ends the loop. Cameras already added and the total
            // already read are still returned.
            for (int i = 0; i < array.length(); i++) {
                CloudCameraDetail camera = new CloudCameraDetail(array.getJSONObject(i));
                list.add(camera);
            }

        } catch (IOException e) {
            Log.e("getCamerasListPage has errors: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCamerasListPage has invalid json: " + e.getMessage());
            e.printStackTrace();
        }
        return new Pair<> (totalCount, list);
    }

    /**
     * Sends a PUT with the attributes and logs the reply body. Results: 0 when the request
     * returns, -5052 on IOException, -5401 with no token.
     */
    @Override
    public int updateCamera(long id, JSONObject attributes) {
        if (!getToken().isEmpty()) {
            try {
                String surl = CloudAPIEndPoints.CAMERA(id);
                String resp = executePutRequest(surl, attributes);
                Log.e("updateCamera resp: " + resp);
                return 0;
            } catch (IOException e) {
                Log.e("updateCamera error: " + e);
                e.printStackTrace();
                return -5052;
            }
        }
        Log.e("updateCamera request is unathorized");
        return -5401;
    }

    /**
     * A null name or a missing token returns the empty list without a request. A JSONException
     * partway through the objects keeps the cameras parsed so far.
     */
    @Override
    public ArrayList<CloudCameraDetail> findCamerasByName(String name, int offset, int limit) {
        ArrayList<CloudCameraDetail> list = new ArrayList<>();
        if (name == null) return list;
        if (getToken().isEmpty()) {
            Log.e("getCamerasByName request is unathorized");
            return list;
        }
        try {
            // For example, ("cam", 0, 20) produces the pairs name=cam, offset=0 and limit=20.
            ArrayList<Pair<String, String>> parameters = new ArrayList<>();
            Pair kv = new Pair("name", name);
            parameters.add(kv);
            kv = new Pair("offset", Integer.toString(offset));
            parameters.add(kv);
            kv = new Pair("limit", Integer.toString(limit));
            parameters.add(kv);
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERAS(), parameters);
            JSONObject json = new JSONObject(resp.second);
            CloudResponseWithMeta response = new CloudResponseWithMeta(json);
            JSONArray array = response.getObjects();
            for (int i = 0; i < array.length(); i++) {
                CloudCameraDetail camera = new CloudCameraDetail(response.getObjects().getJSONObject(i));
                list.add(camera);
            }
        } catch (IOException e) {
            Log.e("getCamerasByName error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCamerasByName has invalid json");
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The token is checked before the uuid, so a null uuid without a token also logs the
     * unauthorized message.
     */
    @Override
    public CloudCameraDetail findCameraByUUID(String uuid) {
        CloudCameraDetail camera = new CloudCameraDetail();
        if (getToken().isEmpty()) {
            Log.e("getCameraByUUID request is unathorized");
            return camera;
        }
        if (uuid == null)
            return camera;

        try {
            ArrayList<Pair<String, String>> parameters = new ArrayList<>();
            Pair kv = new Pair("uuid", uuid);
            parameters.add(kv);

            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERAS(), parameters);
            JSONObject json = new JSONObject(resp.second);
            CloudResponseWithMeta response = new CloudResponseWithMeta(json);
            // Only a single match fills the detail; zero or several matches return the blank
            // detail.
            if(response.getTotalCount() == 1)
                camera = new CloudCameraDetail(response.getObjects().getJSONObject(0));
        } catch (IOException e) {
            Log.e("getCameraByUUID error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCameraByUUID has invalid json");
            e.printStackTrace();
        }
        return camera;
    }

    /**
     * Accepts either a non-empty user token or a non-null share token. With neither, the blank
     * detail made first is returned; with one, a successful call parses the body.
     */
    @Override
    public CloudCameraDetail getCamera(long id) {
        CloudCameraDetail camera = new CloudCameraDetail();
        if(!getToken().isEmpty() || getShareToken() != null) {
            // An authorized request that fails yields null
            camera = null;
            try {
                // A null parameter list means the request carries no query pairs.
                Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA(id), null);
                JSONObject json = new JSONObject(resp.second);
                camera = new CloudCameraDetail(json);
            } catch (IOException e) {
                Log.e("getCamera error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("getCamera has invalid json");
                e.printStackTrace();
            }
        }
        else
            Log.e("getCamera request is unathorized");
        return camera;
    }

    /**
     * Follows the createCamera pattern as a GET on the preview endpoint. Without credentials it
     * returns (0, {}) and, unlike the other methods, logs nothing.
     */
    @Override
    public Pair<Integer, JSONObject> getCameraPreviewUrl(long id) {
        JSONObject json = new JSONObject();
        Integer responseCode = 0;
        if(!getToken().isEmpty() || getShareToken() != null) {
            try {
                Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_PREVIEW(id), null);
                Log.e("getCameraPreviewUrl resp: " + resp.second);
                responseCode = resp.first;
                if (!resp.second.equals(""))
                    json = new JSONObject(resp.second);
            } catch (IOException e) {
                Log.e("getCameraPreviewUrl error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("getCameraPreviewUrl has invalid json");
                e.printStackTrace();
            }
        }
        return new Pair<>(responseCode, json);
    }

    /**
     * Uses CloudLiveUrlType.Default for callers that do not pick a type.
     */
    @Override
    public CloudLiveUrls getCameraLiveUrls(long cameraId) {
        return getCameraLiveUrls(cameraId, CloudLiveUrlType.Default);
    }

    @Override
    public CloudLiveUrls getCameraLiveUrls(long cameraId, CloudLiveUrlType type) {
        CloudLiveUrls urls = new CloudLiveUrls(type);
        // This is the negation of the "token or share token" condition used by getCamera, so both
        // accept the same credentials.
        if (getToken().isEmpty() && getShareToken() == null) {
            Log.e("getCamera request is unathorized");
            return urls;
        }
        try {

            ArrayList<Pair<String, String>> parameters = new ArrayList<>();
            String typeStr = CloudLiveUrlType.requestForType(type);
            // requestForType yields a comma-separated string. Each item becomes its own repeated
            // media_urls pair, so "a,b" sends media_urls=a and media_urls=b.
            String[] types = typeStr.split(",");
            for (String t : types) {
                parameters.add(new Pair<>("media_urls", t));
            }
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.CAMERA_LIVE_URLS(cameraId), parameters);
            JSONObject urlsJson = new JSONObject(resp.second);
            urls = new CloudLiveUrls(type, urlsJson);
        } catch (IOException e) {
            Log.e("getCameraLiveUrls error: " + e);
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("getCameraLiveUrls has invalid json");
            e.printStackTrace();
        }
        return urls;
    }

    /**
     * POSTs with a null body to the preview-update endpoint and returns the status code and parsed
     * body in the createCamera manner. Without credentials it returns (0, {}) and logs the
     * unauthorized request.
     */
    @Override
    public Pair<Integer, JSONObject> postCameraPreviewUpdate(long id) {
        JSONObject json = new JSONObject();
        Integer responseCode = 0;
        if(!getToken().isEmpty() || getShareToken() != null) {
            try {
                Pair<Integer, String> resp = executePostRequest2(CloudAPIEndPoints.CAMERA_PREVIEW_UPDATE(id), null);
                Log.e("postCameraPreviewUpdate resp: " + resp.second);
                responseCode = resp.first;
                if (!resp.second.equals(""))
                    json = new JSONObject(resp.second);
            } catch (IOException e) {
                Log.e("postCameraPreviewUpdate error: " + e);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.e("postCameraPreviewUpdate has invalid json");
                e.printStackTrace();
            }
        }
        else
            Log.e("postCameraPreviewUpdate, Unauthorized request");
        return new Pair<>(responseCode, json);
    }

}
