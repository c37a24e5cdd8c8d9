/*
 * Default methods of the base camera sharing interface delegate creating, updating, deleting and
 * listing sharing tokens to one shared CamerasSharingCloudAPI instance in the constant def.
 */
package com.calvinex.cloud.core.API.v2.Cameras.Sharing;

import android.util.Pair;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ICamerasSharingCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.Sharing.ICamerasSharingCloudAPI {
    /**
     * Created once when the interface is initialised. CamerasSharingCloudAPI overrides every one
     * of these methods itself, so calls on def don't loop back into these defaults.
     */
    CamerasSharingCloudAPI def = new CamerasSharingCloudAPI();

    @Override
    default Pair<Integer, JSONObject> createCameraSharingToken(long camera_id, JSONObject json) {
        return def.createCameraSharingToken(camera_id, json);
    }

    @Override
    default Pair<Integer, JSONObject> updateCameraSharingToken(long camera_id, long token_id, JSONObject json) {
        return def.updateCameraSharingToken(camera_id, token_id, json);
    }

    @Override
    default Pair<Integer, JSONObject> deleteCameraSharingToken(long camera_id, long token_id) {
        return def.deleteCameraSharingToken(camera_id, token_id);
    }

    @Override
    default Pair<Integer, JSONObject> getCameraSharingTokensList(long camera_id, ArrayList<Pair<String, String>> params) {
        return def.getCameraSharingTokensList(camera_id, params);
    }

}
