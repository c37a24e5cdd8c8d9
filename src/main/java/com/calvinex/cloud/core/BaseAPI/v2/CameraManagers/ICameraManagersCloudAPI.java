/*
 * Two calls keyed by a long manager id: one takes JSON updates and returns an integer-JSON pair,
 * the other returns a CloudRegToken.
 */
package com.calvinex.cloud.core.BaseAPI.v2.CameraManagers;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudRegToken;

import org.json.JSONObject;

public interface ICameraManagersCloudAPI {

    // CameraManagers

    Pair<Integer, JSONObject> updateCameraManager(long managerId, JSONObject jsonUpdates);
    CloudRegToken resetCameraManager(long managerId);

}
