/*
 * Adds default methods for the clip storage calls of the base interface: listing clips, reading
 * one clip, and creating, updating and deleting a clip. Each forwards its arguments unchanged to
 * one StorageClipsCloudAPI instance held in the interface's implicitly static final field. Every
 * implementer therefore shares that instance, and overriding a method in an implementer replaces
 * the forwarding for that call only.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Clips;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

/** @hide */
public interface IStorageClipsCloudAPI extends
    com.calvinex.cloud.core.BaseAPI.v2.Storage.Clips.IStorageClipsCloudAPI {

    StorageClipsCloudAPI def = new StorageClipsCloudAPI();

    default CloudResponseWithMeta getStorageClips(long camid, int offset, int limit, String start, String end,
                                                  boolean ascending, String orderBy, ArrayList<Pair<String, String>> extraParams) {
        return def.getStorageClips(camid, offset, limit, start, end, ascending, orderBy, extraParams);
    }

    default Pair<Integer, JSONObject> getStorageClipDescription(long camId, long clipId) {
        return def.getStorageClipDescription(camId, clipId);
    }

    default Pair<Integer, JSONObject> makeStorageClip(String title, long camId, String start, String end, String deleteAt, JSONObject extra) {
        return def.makeStorageClip(title, camId, start, end, deleteAt, extra);
    }

    default Pair<Integer, JSONObject> updateStorageClip(long clipId, JSONObject data) {
        return def.updateStorageClip(clipId, data);
    }

    default Pair<Integer, JSONObject> deleteStorageClip(long camId, long clipId) {
        return def.deleteStorageClip(camId, clipId);
    }

}
