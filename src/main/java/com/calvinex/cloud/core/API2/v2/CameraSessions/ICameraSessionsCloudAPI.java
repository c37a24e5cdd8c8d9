/*
 * Exposes the camera-session operations as default methods, and each one forwards to a single
 * shared CameraSessionsCloudAPI instance. A class implementing this interface therefore gets
 * working network calls without writing any. The @Override marks show these defaults replace the
 * methods of the same-named interface from the BaseAPI package. Because CameraSessionsCloudAPI is
 * package-private, these defaults are how code outside this package reaches it.
 */
package com.calvinex.cloud.core.API2.v2.CameraSessions;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessChatMessage;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessFilter;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLightDetail;
import com.calvinex.cloud.core.CloudSessions.CloudCamsessLiveStats;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ICameraSessionsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.CameraSessions.ICameraSessionsCloudAPI {

    /**
     * Interface fields are implicitly public, static and final, so this one instance is created
     * when the interface initializes and is shared by all implementers and threads. The class
     * keeps only static state, and it overrides every method here, so calls on def run its own
     * bodies rather than coming back to these defaults.
     */
    static CameraSessionsCloudAPI def = new CameraSessionsCloudAPI();


    @Override
    public default JSONObject hasActiveCamsess(long camid) {
        return def.hasActiveCamsess(camid);
    }
    @Override
    public default CloudCamsessDetail getCamsess(long camsessid) {
        return def. getCamsess(camsessid);
    }
    @Override
    public default CloudCamsessDetail createCamsess(JSONObject body) {
        return def.createCamsess(body);
    }
    @Override
    public default Pair<Integer,ArrayList<CloudCamsessDetail>> getCamsessListPage(CloudCamsessFilter filter) {
        return def.getCamsessListPage(filter);
    }
    @Override
    public default ArrayList<CloudCamsessLightDetail> getCamsessLightList(CloudCamsessFilter filter) {
        return def.getCamsessLightList(filter);
    }
    @Override
    public default void updateCamsess(long camsessid, JSONObject body) {
        def.updateCamsess(camsessid, body);
    }
    @Override
    public default void updateCamsess_async(long camsessid, JSONObject body) {
        def.updateCamsess_async(camsessid, body);
    }

    @Override
    public default void deleteCamsess_async(long camsessid) {
        def.deleteCamsess_async(camsessid);
    }
    @Override
    public default void deleteCamsess(long camsessid) {
        def.deleteCamsess(camsessid);
    }
    @Override
    public  default void camsessSendChatMessage(int camsessid,String message){ def.camsessSendChatMessage( camsessid, message);}
    @Override
    public default String createCamsessRecordsUpload(long camsessid,CloudStorageRecord recinfo){return def.createCamsessRecordsUpload(camsessid,recinfo);}
    @Override
    public default String createCamsessPreviewUpload(long camsessid, String time, long size, long width, long height){return def.createCamsessPreviewUpload( camsessid,  time,  size,  width,  height);}
    @Override
    public default ArrayList<CloudStorageRecord> getCamsessRecords(long camsessid){return def.getCamsessRecords(camsessid);}
    @Override
    public default CloudCamsessLiveStats getCamsesLiveStats(long camsessid){return def.getCamsesLiveStats(camsessid);}
    @Override
    public default ArrayList<CloudCamsessChatMessage> getCamsessChatMessages(String url){return def.getCamsessChatMessages(url);}
}
