/*
 * Gives implementers default sharing-token calls that each forward their arguments to one shared
 * CamerasSharingCloudAPI in def, created once when the interface is initialized. Because that
 * class overrides these defaults, def runs its own request code. Its user-token check reads def's
 * token rather than the caller's.
 */
package com.calvinex.cloud.core.API2.v2.Cameras.Sharing;

import android.util.Pair;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ICamerasSharingCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.Sharing.ICamerasSharingCloudAPI {
    CamerasSharingCloudAPI def = new CamerasSharingCloudAPI();

    @Override
    default Pair<Integer, JSONObject> createCameraSharingToken(long camera_id, JSONObject data) {
        return def.createCameraSharingToken(camera_id,data);
    }
    @Override
    default Pair<Integer, JSONObject> updateCameraSharingToken(long camera_id, long cs_id, JSONObject data) {
        return def.updateCameraSharingToken(camera_id,cs_id,data);
    }
    @Override
    default Pair<Integer, JSONObject> deleteCameraSharingToken(long camera_id, long cs_id) {
        return def.deleteCameraSharingToken(camera_id,cs_id);
    }
    @Override
    default Pair<Integer, JSONObject> getCameraSharingTokensList(long camera_id, ArrayList<Pair<String, String>> filters) {
        return def.getCameraSharingTokensList(camera_id, filters);
    }
}
