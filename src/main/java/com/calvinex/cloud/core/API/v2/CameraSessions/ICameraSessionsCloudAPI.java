/*
 * Gives every implementer of the base camera-session interface working default methods. Each
 * default forwards its arguments unchanged to one shared CameraSessionsCloudAPI instance and
 * returns that instance's result. The instance is created once, when the interface is initialised,
 * so all implementers that rely on these defaults share its state and its logger.
 */
package com.calvinex.cloud.core.API.v2.CameraSessions;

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
	 * Interface fields are implicitly public, static and final, so this single instance serves
	 * every default method of every implementing class.
	 */
	CameraSessionsCloudAPI def = new CameraSessionsCloudAPI();
	@Override
	default JSONObject hasActiveCamsess(long cameraId) { return def.hasActiveCamsess(cameraId); }
	@Override
	default CloudCamsessDetail getCamsess(long camsessId) {
		return def.getCamsess(camsessId);
	}
	@Override
	default CloudCamsessDetail createCamsess(JSONObject jsonObj) {
		return def.createCamsess(jsonObj);
	}
	@Override
	default Pair<Integer, ArrayList<CloudCamsessDetail>> getCamsessListPage(CloudCamsessFilter filter) {
		return def.getCamsessListPage(filter);
	}
	@Override
	default ArrayList<CloudCamsessLightDetail> getCamsessLightList(CloudCamsessFilter filter) { return def.getCamsessLightList(filter); }
	/**
	 * The _async defaults delegate too, so their background tasks run against the shared instance
	 * and not the implementer.
	 */
	@Override
	default void updateCamsess_async(long camsessid, JSONObject jo) {
		def.updateCamsess_async(camsessid, jo);
	}
	@Override
	default void updateCamsess(long camsessId, JSONObject jo) {
		def.updateCamsess(camsessId, jo);
	}
	@Override
	default void deleteCamsess_async(long camsessid) { def.deleteCamsess_async(camsessid); }
	@Override
	default void deleteCamsess(long camsessId) {
		def.deleteCamsess(camsessId);
	}
	@Override
	default void camsessSendChatMessage(int camsessId, String message) { def.camsessSendChatMessage(camsessId, message); }
	@Override
	default String createCamsessRecordsUpload(long camsessId, CloudStorageRecord csr) { return def.createCamsessRecordsUpload(camsessId, csr); }
	@Override
	default String createCamsessPreviewUpload(long camsessId, String time, long size, long width, long height) { return def.createCamsessPreviewUpload(camsessId, time, size, width, height); }
	@Override
	default ArrayList<CloudStorageRecord> getCamsessRecords(long camsessId) {
		return def.getCamsessRecords(camsessId);
	}
	@Override
	default CloudCamsessLiveStats getCamsesLiveStats(long camsessId) {
		return def.getCamsesLiveStats(camsessId);
	}
	/**
	 * The URL passes through untouched; the shared instance does the whole HTTP read and parse.
	 */
	@Override
	default ArrayList<CloudCamsessChatMessage> getCamsessChatMessages(String url) {
		return def.getCamsessChatMessages(url);
	}

}
