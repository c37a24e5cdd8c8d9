package com.calvinex.cloud.core.API.v2.Storage.Clips;

import android.util.Pair;

import com.calvinex.cloud.core.CloudResponseWithMeta;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IStorageClipsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.Clips.IStorageClipsCloudAPI
{
    /**
     * Implicitly static final: one shared instance serves every implementer's default methods.
     */
    StorageClipsCloudAPI def = new StorageClipsCloudAPI();

    /**
     * Request for the list of clips
     *
     * @param camId camera id
     * @param offset offset of clip list in response
     * @param limit limit of clip list in response
     * @param start time_date clip start interval, format YYYY-MM-DD hh:mm
     * @param end   time_date clip end interval, format YYYY-MM-DD hh:mm
     * @param isAscending  ordering
     * @param extraParams  extra params
     * @return response body. It will be null in case of error
     */
    default CloudResponseWithMeta getStorageClips(
            long camId,
            int offset,
            int limit,
            String start,
            String end,
            boolean isAscending,
            String orderBy,
            ArrayList<Pair<String,String>> extraParams)
    {
        // The implementation prefixes orderBy with "-" when isAscending is false, and ignores both
        // when orderBy is null or empty.
        return def.getStorageClips(camId, offset, limit, start, end, isAscending, orderBy, extraParams);
    }


    /**
     * Request for clip description
     *
     * @param clipId clip id
     * @return response body with status code. The body will be empty in case of error
     */
    default Pair<Integer, JSONObject> getStorageClipDescription(long camId, long clipId)
    {
       return def.getStorageClipDescription(camId, clipId);
    }

    /**
     * Request for making clip
     *
     * @param title clip title
     * @param camId camera id or mosaic id
     * @param start time_date clip start interval, format YYYY-MM-DD hh:mm
     * @param end   time_date clip end interval, format YYYY-MM-DD hh:mm
     * @param deleteAt  delete clip after this date   format YYYY-MM-DD hh:mm
     * @param extra     any extra params
     * @return response body with status code. The body will be empty in case of error
     */
    default Pair<Integer, JSONObject> makeStorageClip(String title, long camId, String start, String end, String deleteAt, JSONObject extra)
    {
        // Fields in extra are merged into the body built from the other arguments.
        return def.makeStorageClip(title, camId, start, end, deleteAt, extra);
    }

    /**
     * Request for updating clip
     *
     * @param clipId clip id
     * @param parameters params(title)
     * @return response body with status code. The body will be empty in case of error
     */

    default Pair<Integer, JSONObject> updateStorageClip(long clipId, JSONObject parameters)
    {
        // With neither a token nor a share token set, this returns 403 and an empty object without
        // sending a request.
        return def.updateStorageClip(clipId, parameters);
    }

    /**
     * Request for deleting clip
     *
     * @param clipId clip id
     * @return response body with status code. The body will be empty in case of error
     */
    default Pair<Integer, JSONObject> deleteStorageClip(long camId, long clipId)
    {
        // A positive clipId deletes that one clip. Otherwise a positive camId is sent as a query
        // filter instead.
        return def.deleteStorageClip(camId, clipId);
    }
}
