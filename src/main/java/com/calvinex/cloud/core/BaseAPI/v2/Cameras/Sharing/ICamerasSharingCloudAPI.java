/*
 * Declares list, create, update and delete of sharing tokens under a camera id; each returns an
 * integer-and-JSON pair, and update and delete also take a long token id.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Cameras.Sharing;

import android.util.Pair;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ICamerasSharingCloudAPI {

    // CamerasSharing

    Pair<Integer, JSONObject> getCameraSharingTokensList(long cameraId, ArrayList<Pair<String, String>> listParams);
    Pair<Integer, JSONObject> createCameraSharingToken(long cameraId, JSONObject newToken);
    Pair<Integer, JSONObject> updateCameraSharingToken(long cameraId, long tokenId, JSONObject tokenOptions);
    Pair<Integer, JSONObject> deleteCameraSharingToken(long cameraId, long tokenId);

}
