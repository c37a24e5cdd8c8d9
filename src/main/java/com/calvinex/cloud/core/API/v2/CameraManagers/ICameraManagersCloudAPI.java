/*
 * Exposes the camera-manager calls as default methods that forward to one shared
 * CameraManagersCloudAPI instance, which is created when the interface is initialized. That class
 * overrides both methods itself, so the forwarding never loops back into these defaults.
 */
package com.calvinex.cloud.core.API.v2.CameraManagers;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudRegToken;

import org.json.JSONObject;

public interface ICameraManagersCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.CameraManagers.ICameraManagersCloudAPI {
    static CameraManagersCloudAPI def = new CameraManagersCloudAPI();

    @Override
    default public CloudRegToken resetCameraManager (long cmid) {
        return def.resetCameraManager(cmid);
    }
    @Override
    default public Pair<Integer, JSONObject> updateCameraManager (long id, JSONObject params) {
        return def.updateCameraManager(id, params);
    }
}
