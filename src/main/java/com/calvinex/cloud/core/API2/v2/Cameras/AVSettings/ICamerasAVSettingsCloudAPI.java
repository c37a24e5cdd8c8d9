/*
 * Gives every implementer default AV settings calls that forward to one shared
 * CamerasAVSettingsCloudAPI held in def, an implicitly static final field created when the
 * interface is initialized.
 */
package com.calvinex.cloud.core.API2.v2.Cameras.AVSettings;

import android.util.Pair;

import org.json.JSONObject;

public interface ICamerasAVSettingsCloudAPI
        extends com.calvinex.cloud.core.BaseAPI.v2.Cameras.AVSettings.ICamerasAVSettingsCloudAPI {

    /**
     * Credential checks in forwarded calls read def's tokens, not the tokens of the object the
     * default method was called on.
     */
    CamerasAVSettingsCloudAPI def = new CamerasAVSettingsCloudAPI();

    @Override
    default Pair<Integer, JSONObject> setCameraAVSettingsVideo(
            long camera_id,
            int rotation,
            JSONObject avs_settings)
    {
        return def.setCameraAVSettingsVideo(camera_id, rotation, avs_settings);
    }
    @Override
    default Pair<Integer, JSONObject> getCameraAVSettingsVideo(long camera_id)
    {
        return def.getCameraAVSettingsVideo(camera_id);
    }
}
