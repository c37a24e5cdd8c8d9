/*
 * Declares one interface that extends the per-area API interfaces from the BaseAPI packages, so a
 * single reference type exposes every cloud call. It adds two defaults that return null:
 * loginByGoogleToken and getCameraPreviewUrl. Because getCameraPreviewUrl is redeclared here as a
 * default, it overrides any inherited declarations of it. Implementers therefore get null from it
 * unless they override it themselves.
 */
package com.calvinex.cloud.core;

import android.util.Pair;

import com.calvinex.cloud.core.BaseAPI.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Account.IAccountCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.CameraGroups.ICameraGroupsCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.CameraManagers.ICameraManagersCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.CameraSessions.ICameraSessionsCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Cameras.AVSettings.ICamerasAVSettingsCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Cameras.Config.ICamerasConfigCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Cameras.Events.ICamerasEventsCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Cameras.ICamerasCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Cameras.Sharing.ICamerasSharingCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.DewarpingModels.IDewarpingModelsCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Server.IServerCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Storage.Calendar.IStorageCalendarCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Storage.Clips.IStorageClipsCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Storage.ClipsSharing.IStorageClipsSharingCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Storage.Data.IStorageDataCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Storage.MemoryCard.IStorageMemoryCardCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Storage.Meta.IStorageMetaCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v2.Storage.Timeline.IStorageTimelineCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v4.Channel.IChannelCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v4.Clips.IClipsCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v4.Communication.ICommunicationCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v4.ImageGeneration.IImageGenerationCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v4.Live.ILiveCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v4.Meta.IMetaCloudAPI;
import com.calvinex.cloud.core.BaseAPI.v4.Storage.IStorageCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudToken;

import org.json.JSONObject;

/**
 * The v4 dewarping interface is written out in full because it shares its simple name with the
 * imported v2 one.
 */
public interface ICloudAPI extends
    IBaseCloudAPI,
    IAccountCloudAPI,
    ICameraGroupsCloudAPI,
    ICameraManagersCloudAPI,
    ICamerasAVSettingsCloudAPI,
    ICamerasConfigCloudAPI,
    ICamerasEventsCloudAPI,
    ICamerasSharingCloudAPI,
    ICamerasCloudAPI,
    ICameraSessionsCloudAPI,
    IDewarpingModelsCloudAPI,
    IServerCloudAPI,
    IStorageCalendarCloudAPI,
    IStorageClipsCloudAPI,
    IStorageClipsSharingCloudAPI,
    IStorageDataCloudAPI,
    IStorageMemoryCardCloudAPI,
    IStorageMetaCloudAPI,
    IStorageTimelineCloudAPI,
    IChannelCloudAPI,
    IClipsCloudAPI,
    ICommunicationCloudAPI,
    com.calvinex.cloud.core.BaseAPI.v4.DewarpingModels.IDewarpingModelsCloudAPI,
    IImageGenerationCloudAPI,
    ILiveCloudAPI,
    IMetaCloudAPI,
    IStorageCloudAPI {

    /**
     * Returns null unless an implementing class overrides it, so callers must treat null as
     * meaning no token.
     */
    default CloudToken loginByGoogleToken(String token, String vendor, String code) {return null;}

    @Override
    default Pair<Integer, JSONObject> getCameraPreviewUrl(long cameraId) {
        return null;
    }
}
