/*
 * Gives implementers the whole v2 camera API without writing any method bodies. Every default
 * method hands its arguments to one shared CamerasCloudAPI instance and returns that instance's
 * result unchanged. An implementer can override any single call and keep the rest.
 */
package com.calvinex.cloud.core.API.v2.Cameras;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCameras.CloudCameraDetail;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The parent interface has the same simple name, so it must be written with its full package name.
 */
public interface ICamerasCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.ICamerasCloudAPI {

    /**
     * As an interface field this is implicitly public static final, so one instance is created
     * when the interface is initialized and is shared by every implementer.
     */
    CamerasCloudAPI def = new CamerasCloudAPI();

    @Override
    default CloudCameraDetail cameraCreate(JSONObject data) {
        return def.cameraCreate(data);
    }

    @Override
    default Pair<Integer, JSONObject> createCamera(JSONObject data) {
        return def.createCamera(data);
    }

    @Override
    default CloudCameraDetail cameraCreateWithName(String displayName) {
        return def.cameraCreateWithName(displayName);
    }

    @Override
    default int deleteCamera(long camId) {
        return def.deleteCamera(camId);
    }

    @Override
    default CloudResponseWithMeta getCameraList(ArrayList<Pair<String, String>> params) {
        return def.getCameraList(params);
    }

    @Override
    default Pair<Integer, ArrayList<CloudCameraDetail>> getCamerasListPage(ArrayList<Pair<String, String>> params) {
        return def.getCamerasListPage(params);
    }

    @Override
    default int updateCamera(long camId, JSONObject data) {
        return def.updateCamera(camId, data);
    }

    /**
     * The page and maxPerPage values are passed on as given, without checks.
     */
    @Override
    default ArrayList<CloudCameraDetail> findCamerasByName(String name, int page, int maxPerPage) {
        return def.findCamerasByName(name, page, maxPerPage);
    }

    @Override
    default CloudCameraDetail findCameraByUUID(String vmsUUID) {
        return def.findCameraByUUID(vmsUUID);
    }

    @Override
    default CloudCameraDetail getCamera(long camID) {
        return def.getCamera(camID);
    }

    @Override
    default Pair<Integer, JSONObject> getCameraPreviewUrl(long camId) {
        return def.getCameraPreviewUrl(camId);
    }

    /**
     * This forwards straight to def, so overriding the two-argument overload in an implementer
     * does not change what this one returns.
     */
    @Override
    default CloudLiveUrls getCameraLiveUrls(long camId) {
        return def.getCameraLiveUrls(camId);
    }

    @Override
    default CloudLiveUrls getCameraLiveUrls(long camId, CloudLiveUrlType type) {
        return def.getCameraLiveUrls(camId, type);
    }

    @Override
    default Pair<Integer, JSONObject> postCameraPreviewUpdate(long camId){
        return def.postCameraPreviewUpdate(camId);
    }
}
