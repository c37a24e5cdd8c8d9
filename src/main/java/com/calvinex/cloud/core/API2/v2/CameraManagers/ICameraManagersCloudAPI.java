/*
 * Routes reset and update calls to one static CameraManagersCloudAPI. That class overrides both
 * methods, so the forwarding stops there instead of calling back into these defaults.
 */
package com.calvinex.cloud.core.API2.v2.CameraManagers;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudRegToken;

import org.json.JSONObject;

public interface ICameraManagersCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.CameraManagers.ICameraManagersCloudAPI {
    CameraManagersCloudAPI def = new CameraManagersCloudAPI();

    default CloudRegToken resetCameraManager(long id) { return def.resetCameraManager(id); }
    default Pair<Integer, JSONObject> updateCameraManager(long id, JSONObject json) { return def.updateCameraManager(id, json); }

}
