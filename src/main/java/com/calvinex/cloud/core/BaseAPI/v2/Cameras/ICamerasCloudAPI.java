/*
 * Covers camera listing, lookup, create, update, delete, preview and live-URL calls keyed by long
 * camera ids. The return shapes differ from call to call: integer-and-JSON pairs, bare ints,
 * CloudCameraDetail objects, CloudResponseWithMeta or CloudLiveUrls. Callers therefore have to
 * read each result by its own signature rather than by one shared pattern.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Cameras;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCameras.CloudCameraDetail;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ICamerasCloudAPI {

    // Cameras

    Pair<Integer, ArrayList<CloudCameraDetail>> getCamerasListPage(ArrayList<Pair<String, String>> listParams);
    CloudCameraDetail getCamera(long cameraId);
    CloudCameraDetail findCameraByUUID(String cameraUUID);
    ArrayList<CloudCameraDetail> findCamerasByName(String name, int page, int pageSize);
    Pair<Integer, JSONObject> createCamera(JSONObject cameraOptions);
    int updateCamera(long cameraId, JSONObject cameraOptions);
    int deleteCamera(long cameraId);
    /**
     * Takes a JSON body and returns a detail object, whereas createCamera returns an integer-JSON
     * pair.
     */
    CloudCameraDetail cameraCreate(JSONObject jBody);

    CloudResponseWithMeta getCameraList(ArrayList<Pair<String, String>> listParams);

    // Special cases

    CloudCameraDetail cameraCreateWithName(String cameraName);


    Pair<Integer, JSONObject> getCameraPreviewUrl(long cameraId);
    Pair<Integer, JSONObject> postCameraPreviewUpdate(long cameraId);

    /**
     * Fetch live urls for the specified camera.
     * @param cameraId camera id
     * @return A CloudLiveUrls object.
     */
    CloudLiveUrls getCameraLiveUrls(long cameraId);

    /**
     * Overload that also takes a CloudLiveUrlType; the one-argument form takes only the id.
     */
    CloudLiveUrls getCameraLiveUrls(long cameraId, CloudLiveUrlType cloudLiveUrlType);
}
