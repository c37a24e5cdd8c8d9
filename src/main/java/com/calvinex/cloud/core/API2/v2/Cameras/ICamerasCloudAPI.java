package com.calvinex.cloud.core.API2.v2.Cameras;

import android.util.Pair;

import com.calvinex.cloud.core.API.v2.Cameras.CamerasCloudAPI;
import com.calvinex.cloud.core.CloudCameras.CloudCameraDetail;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Every default forwards to the shared def instance, so an implementing class gets working calls
 * without any code of its own.
 */
public interface ICamerasCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.ICamerasCloudAPI {

    /**
     * This field is implicitly public static final, so one instance, created when the interface is
     * initialized, serves all implementers. CamerasCloudAPI must override every method below;
     * otherwise the default would call def, reach the same default again and recurse until the
     * stack overflows.
     */
    CamerasCloudAPI def = new CamerasCloudAPI();

    @Override
    default CloudCameraDetail cameraCreate(JSONObject attributes) { return def.cameraCreate(attributes); }

    @Override
    default Pair<Integer, JSONObject> createCamera(JSONObject attributes) { return def.createCamera(attributes); }

    @Override
    default CloudCameraDetail cameraCreateWithName(String name) { return def.cameraCreateWithName(name); }

    @Override
    default int deleteCamera(long id) { return def.deleteCamera(id); }

    @Override
    default CloudResponseWithMeta getCameraList(ArrayList<Pair<String, String>> parameters) { return def.getCameraList(parameters); }

    @Override
    default Pair<Integer, ArrayList<CloudCameraDetail>> getCamerasListPage(ArrayList<Pair<String, String>> parameters) { return def.getCamerasListPage(parameters); }

    @Override
    default int updateCamera(long id, JSONObject attributes) { return def.updateCamera(id, attributes); }

    @Override
    default ArrayList<CloudCameraDetail> findCamerasByName(String name, int offset, int limit) { return def.findCamerasByName(name, offset, limit); }

    @Override
    default CloudCameraDetail findCameraByUUID(String uuid) { return def.findCameraByUUID(uuid); }

    // Returns CloudCameraDetail related to the passed Id
    @Override
    default CloudCameraDetail getCamera(long id) { return def.getCamera(id); }


    /**
     * getCameraPreviewUrl Returns the camera preview data
     * @param id   camera id
     * @return {code, objects}
     */
    @Override
    default Pair<Integer, JSONObject> getCameraPreviewUrl(long id) { return def.getCameraPreviewUrl(id); }

    /**
     *
     * @param cameraId id of camera
     * @return CloudLiveUrls struct with live streams connection urls
     */
    @Override
    default CloudLiveUrls getCameraLiveUrls(long cameraId) { return def.getCameraLiveUrls(cameraId); }

    /**
     *
     * @param cameraId id of camera
     * @param type     type of streams to receive
     * @return CloudLiveUrls struct with live streams connection urls
     */
    @Override
    default CloudLiveUrls getCameraLiveUrls(long cameraId, CloudLiveUrlType type) { return def.getCameraLiveUrls(cameraId, type); }

    /**
     * Requests an update of the camera preview.
     * @param id   camera id
     * @return {code, objects}
     */
    @Override
    default Pair<Integer, JSONObject> postCameraPreviewUpdate(long id) { return def.postCameraPreviewUpdate(id); }

}
