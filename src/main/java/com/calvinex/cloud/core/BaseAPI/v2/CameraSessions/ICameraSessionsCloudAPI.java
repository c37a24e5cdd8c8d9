/*
 * Declares the camera-session contract over long session ids: filter-driven listing, create,
 * update and delete, live stats, chat, upload tickets and records. Results come back as detail
 * objects, lists, JSON or strings, and only getCamsessListPage pairs an integer with its list.
 * Delete and update also have _async variants that take the same parameters as their plain forms.
 */
package com.calvinex.cloud.core.BaseAPI.v2.CameraSessions;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessChatMessage;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessFilter;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLightDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLiveStats;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ICameraSessionsCloudAPI {

    // CameraSessions

    Pair<Integer, ArrayList<CloudCamsessDetail>> getCamsessListPage(CloudCamsessFilter camsessFilter);
    /**
     * Takes the same filter type as the paged call but returns only the list, with no integer
     * beside it.
     */
    ArrayList<CloudCamsessLightDetail> getCamsessLightList(CloudCamsessFilter camsessFilter);
    CloudCamsessDetail getCamsess(long camsessId);
    CloudCamsessDetail createCamsess(JSONObject camsessOptions);
    void updateCamsess(long camsessId, JSONObject camsessOptions);
    void deleteCamsess(long camsessId);
    CloudCamsessLiveStats getCamsesLiveStats(long camsessId);
    /**
     * Takes an int session id, unlike the long ids used elsewhere in this interface; chat messages
     * are read back by a String chat id instead.
     */
    void camsessSendChatMessage(int camsessId, String message);
    ArrayList<CloudCamsessChatMessage> getCamsessChatMessages(String camsessChatId);

    // Special cases, sync, async and helpers

    void deleteCamsess_async(long camsessId);
    void updateCamsess_async(long camsessId, JSONObject camsessOptions);
    JSONObject hasActiveCamsess(long cameraId);

    //
    // Camera Session Tickets
    //
    String createCamsessPreviewUpload(long cameraId, String summary, long width, long height, long size);
    String createCamsessRecordsUpload(long cameraId, CloudStorageRecord storageRecord);

    //
    // Camera Session Records
    //
    ArrayList<CloudStorageRecord> getCamsessRecords(long camsessId);


}
