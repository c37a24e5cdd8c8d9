package com.calvinex.cloudsdk.Objects;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCameraManipulator;
import com.calvinex.cloud.core.CloudCameras.CloudCameraDetail;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloud.core.ICloudAPI;
import com.calvinex.cloudsdk.Enums.CloudCameraRecordingMode;
import com.calvinex.cloudsdk.Enums.CloudCameraStatus;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;
import com.calvinex.cloudsdk.Interfaces.ICloudUpdate;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;
import com.calvinex.ui.CloudManipulatorObserver;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Callable;

/**
 * A camera of the cloud account, as the cloud API returns it. refreshSync reloads it from the
 * server; until then, and after a failed reload, the last known state stays. Setters change the
 * local copy; saveSync sends the changed fields. The calls without "Sync" run on a new thread and
 * hand their result to the callback (the result as sender, 0 or an error code as second argument).
 */
public class CloudCamera implements ICloudObject, ICloudUpdate {
    private final CloudConnection mConnection;
    private long mID;
    private CloudCameraDetail mDetail;
    private final JSONObject mChanges = new JSONObject();
    private int mResult = 0;
    private String mRwToken;
    private long mTimeLive = 0;
    private static final Gson gson = new Gson();

    public CloudCamera(CloudConnection connection, long camId) {
        mConnection = connection;
        mID = camId;
    }

    public CloudConnection _getCloudConnection() {
        return mConnection;
    }

    private ICloudAPI api() {
        return mConnection._getAPI();
    }

    public long getID() {
        return mID;
    }

    public void setID(long id) {
        mID = id;
    }

    /** The token that lets this client control the camera (its channel's read-write token). */
    public String getRwToken() {
        return mRwToken;
    }

    public void setRwToken(String token) {
        mRwToken = token;
    }

    /** The camera as the server last gave it, with the local changes that are not saved yet. */
    public JSONObject _origJson() {
        JSONObject json = new JSONObject();
        synchronized (mChanges) {
            if (mDetail != null) CloudHelpers.jsonMerge(mDetail.toJSONObject(), json);
            CloudHelpers.jsonMerge(mChanges, json);
        }
        return json;
    }

    private void change(String key, Object value) {
        try {
            synchronized (mChanges) {
                mChanges.put(key, value);
            }
        } catch (JSONException e) {
            mResult = -1;
        }
    }

    /** Blocks until the server answers; 0 on success, -1 when no camera came back. */
    public int refreshSync() {
        CloudCameraDetail detail = api().getCamera(mID);
        if (detail == null) {
            mResult = -1;
            return mResult;
        }
        mDetail = detail;
        mResult = 0;
        return mResult;
    }

    public int refresh(ICompletionCallback callback) {
        return async(callback, () -> refreshSync() == 0 ? this : null);
    }

    /** Sends the fields that the setters changed; 0 on success. */
    public int saveSync() {
        JSONObject sent = new JSONObject();
        synchronized (mChanges) {
            if (mChanges.length() == 0) return 0;
            CloudHelpers.jsonMerge(mChanges, sent);
        }
        int code = api().updateCamera(mID, sent);
        mResult = (code >= 200 && code < 300) || code == 0 ? 0 : -1;
        if (mResult == 0) {
            synchronized (mChanges) {
                if (mDetail == null) mDetail = new CloudCameraDetail(new JSONObject());
                CloudHelpers.jsonMerge(sent, mDetail.toJSONObject());
                ArrayList<String> saved = new ArrayList<>();
                for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) saved.add(keys.next());
                for (String key : saved) {
                    Object value = sent.opt(key);
                    if (value != null && value.equals(mChanges.opt(key))) mChanges.remove(key);
                }
            }
        }
        return mResult;
    }

    public int save(ICompletionCallback callback) {
        return async(callback, () -> saveSync() == 0 ? this : null);
    }

    private String field(String key) {
        JSONObject json = _origJson();
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public String getName() {
        return field("name");
    }

    public void setName(String name) {
        change("name", name);
    }

    public String getTimezone() {
        return field("timezone");
    }

    public void setTimezone(String timezone) {
        change("timezone", timezone);
    }

    public boolean isPublic() {
        return _origJson().optBoolean("public", false);
    }

    public void setPublic(boolean value) {
        change("public", value);
    }

    public boolean isOwner() {
        JSONObject json = _origJson();
        return json.has("owner_id") && json.optLong("owner_id") == mConnection.getUserID();
    }

    public boolean isRecording() {
        return _origJson().optBoolean("recording", false);
    }

    public CloudCameraRecordingMode getRecordingMode() {
        String mode = field("rec_mode");
        if ("by_event".equals(mode)) return CloudCameraRecordingMode.BY_EVENT;
        if ("off".equals(mode)) return CloudCameraRecordingMode.NO_RECORDING;
        return mode == null ? null : CloudCameraRecordingMode.CONTINUES;
    }

    public void setRecordingMode(CloudCameraRecordingMode mode) {
        change("rec_mode", mode == CloudCameraRecordingMode.BY_EVENT ? "by_event"
                : mode == CloudCameraRecordingMode.NO_RECORDING ? "off" : "on");
    }

    public double getLat() {
        return _origJson().optDouble("lat", 0);
    }

    public double getLng() {
        return _origJson().optDouble("lng", 0);
    }

    public void setLatLngBounds(double lat, double lng) {
        change("lat", lat);
        change("lng", lng);
    }

    /** The time of the live picture that the player shows, as the player last set it. */
    public long getTimeLive() {
        return mTimeLive;
    }

    public void setTimeLive(long time) {
        mTimeLive = time;
    }

    /** Asks the server whether the camera takes PTZ commands; the answer goes to the observer. */
    public boolean isCameraManipulable(CloudManipulatorObserver observer) {
        return new CloudCameraManipulator(this).isCameraManipulable(observer);
    }

    public CloudCameraStatus getStatus() {
        boolean active = "active".equals(field("status"));
        return active ? CloudCameraStatus.ACTIVE : CloudCameraStatus.INACTIVE;
    }

    // PTZ

    public String getPTZConfigSync() {
        Pair<Integer, JSONObject> resp = api().getCameraPTZConfig(mID);
        return ok(resp) ? resp.second.toString() : null;
    }

    public int getPTZConfig(ICompletionCallback callback) {
        return async(callback, this::getPTZConfigSync);
    }

    public String setPTZExecuteSync(String action, int channel) {
        Pair<Integer, String> resp = api().setCameraPTZExecute(mID, action, channel);
        return resp != null && resp.first != null && resp.first < 300 ? resp.second : null;
    }

    public int setPTZExecute(ICompletionCallback callback, String action, int channel) {
        return async(callback, () -> setPTZExecuteSync(action, channel));
    }

    public String getPreviewURLSync() {
        Pair<Integer, JSONObject> resp = api().getCameraPreviewUrl(mID);
        return ok(resp) ? resp.second.optString("url", null) : null;
    }

    public int getPreviewURL(ICompletionCallback callback) {
        return async(callback, this::getPreviewURLSync);
    }

    // Timeline

    public CloudTimeline getTimelineSync(long start, long end) {
        return getTimelineSync(start, end, 0, 0, null, null, null);
    }

    public CloudTimeline getTimelineSync(long start, long end, int count, int offset) {
        return getTimelineSync(start, end, count, offset, null, null, null);
    }

    public CloudTimeline getTimelineSync(long start, long end, int count, int offset, ArrayList<Integer> segTypes) {
        return getTimelineSync(start, end, count, offset, null, null, segTypes);
    }

    /** The recorded periods between start and end (milliseconds UTC); null when the server refuses. */
    public CloudTimeline getTimelineSync(long start, long end, int count, int offset, Boolean excludeEventsMode, String eventTypes, ArrayList<Integer> segTypes) {
        CloudResponseWithMeta resp = api().storageTimeline(mID, CloudHelpers.formatTime(start), CloudHelpers.formatTime(end),
                offset, count, excludeEventsMode != null && excludeEventsMode, eventTypes, segTypes);
        if (resp == null) return null;
        CloudTimeline timeline = new CloudTimeline();
        timeline.start = start;
        timeline.end = end;
        JSONArray objects = resp.getObjects();
        for (int i = 0; i < objects.length(); i++) {
            JSONArray period = objects.optJSONArray(i);
            JSONObject object = objects.optJSONObject(i);
            if (period != null && period.length() == 2) {
                timeline.add(new Pair<>(CloudHelpers.parseUTCTime(period.optString(0)), CloudHelpers.parseUTCTime(period.optString(1))));
            } else if (object != null) {
                timeline.add(new Pair<>(CloudHelpers.parseUTCTime(object.optString("start")), CloudHelpers.parseUTCTime(object.optString("end"))));
            }
        }
        return timeline;
    }

    public int getTimeline(long start, long end, ICompletionCallback callback) {
        return async(callback, () -> getTimelineSync(start, end));
    }

    public int getTimeline(long start, long end, int count, int offset, ICompletionCallback callback) {
        return async(callback, () -> getTimelineSync(start, end, count, offset));
    }

    public int getTimeline(long start, long end, int count, int offset, ArrayList<Integer> segTypes, ICompletionCallback callback) {
        return async(callback, () -> getTimelineSync(start, end, count, offset, segTypes));
    }

    public int getTimeline(long start, long end, int count, int offset, Boolean excludeEventsMode, String eventTypes, ArrayList<Integer> segTypes, ICompletionCallback callback) {
        return async(callback, () -> getTimelineSync(start, end, count, offset, excludeEventsMode, eventTypes, segTypes));
    }

    // Timeline days

    public ArrayList<Long> getTimelineDaysSync(boolean withThumbnails) {
        return getTimelineDaysSync(mID, 0, CloudHelpers.currentTimestampUTC(), 0, 0, null, withThumbnails, null);
    }

    public ArrayList<Long> getTimelineDaysSync(long cameraId, long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips) {
        return getTimelineDaysSync(new ArrayList<>(Collections.singletonList(cameraId)), start, end, count, storage, types, thumbnails, withClips, null, null);
    }

    /** The days (milliseconds UTC of their start) that hold records. */
    public ArrayList<Long> getTimelineDaysSync(ArrayList<Long> cameraIds, long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips, Boolean withEvents, String eventTypes) {
        Pair<Integer, CloudResponseWithMeta> resp = api().storageTimelineDays(cameraIds, CloudHelpers.formatTime(start), CloudHelpers.formatTime(end),
                storage, count, types, thumbnails, withClips, withEvents, eventTypes);
        if (resp == null || resp.second == null) return null;
        ArrayList<Long> days = new ArrayList<>();
        JSONArray objects = resp.second.getObjects();
        for (int i = 0; i < objects.length(); i++) {
            JSONObject day = objects.optJSONObject(i);
            days.add(CloudHelpers.parseUTCTime(day != null ? day.optString("day", day.optString("start")) : objects.optString(i)));
        }
        return days;
    }

    public int getTimelineDays(boolean withThumbnails, ICompletionCallback callback) {
        return async(callback, () -> getTimelineDaysSync(withThumbnails));
    }

    public int getTimelineDays(long cameraId, long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips, ICompletionCallback callback) {
        return async(callback, () -> getTimelineDaysSync(cameraId, start, end, count, storage, types, thumbnails, withClips));
    }

    public int getTimelineDays(ArrayList<Long> cameraIds, long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips, Boolean withEvents, String eventTypes, ICompletionCallback callback) {
        return async(callback, () -> getTimelineDaysSync(cameraIds, start, end, count, storage, types, thumbnails, withClips, withEvents, eventTypes));
    }

    // Timeline segments (the stored records)

    public ArrayList<CloudTimelineSegment> getTimelineSegmentsSync(long start, long end) {
        return getTimelineSegmentsSync(mID, start, end, 0, 0, null, null, null);
    }

    public ArrayList<CloudTimelineSegment> getTimelineSegmentsSync(long cameraId, long start, long end, int count, int offset, Boolean withThumbnails, String eventTypes, Boolean storageType) {
        CloudResponseWithMeta resp = api().getCameraRecords(cameraId, CloudHelpers.formatTime(start), CloudHelpers.formatTime(end), count, offset, storageType != null && storageType);
        if (resp == null) return null;
        ArrayList<CloudTimelineSegment> list = new ArrayList<>();
        JSONArray objects = resp.getObjects();
        for (int i = 0; i < objects.length(); i++) list.add(segment(objects.optJSONObject(i)));
        return list;
    }

    public CloudTimelineSegment getTimelineSegmentSync(long id) {
        Pair<Integer, JSONObject> resp = api().getCameraRecord(id);
        return ok(resp) ? segment(resp.second) : null;
    }

    private static CloudTimelineSegment segment(JSONObject json) {
        CloudTimelineSegment segment = gson.fromJson(json.toString(), CloudTimelineSegment.class);
        segment.timeStart = CloudHelpers.parseUTCTime(segment.start);
        segment.timeStop = CloudHelpers.parseUTCTime(segment.end);
        return segment;
    }

    public int getTimelineSegments(long start, long end, ICompletionCallback callback) {
        return async(callback, () -> getTimelineSegmentsSync(start, end));
    }

    public int getTimelineSegments(long cameraId, long start, long end, int count, int offset, Boolean withThumbnails, String eventTypes, Boolean storageType, ICompletionCallback callback) {
        return async(callback, () -> getTimelineSegmentsSync(cameraId, start, end, count, offset, withThumbnails, eventTypes, storageType));
    }

    public int getTimelineSegment(long id, ICompletionCallback callback) {
        return async(callback, () -> getTimelineSegmentSync(id));
    }

    public int deleteTimelineSegmentsSync(long start, long end) {
        return deleteTimelineSegmentsSync(mID, start, end);
    }

    public int deleteTimelineSegmentsSync(long cameraId, long start, long end) {
        Pair<Integer, String> resp = api().deleteCameraRecords(cameraId, CloudHelpers.formatTime(start), CloudHelpers.formatTime(end));
        return code(resp == null ? null : resp.first);
    }

    public int deleteTimelineSegmentSync(long segmentId) {
        Pair<Integer, String> resp = api().deleteCameraRecord(segmentId);
        return code(resp == null ? null : resp.first);
    }

    public int deleteTimelineSegments(long start, long end, ICompletionCallback callback) {
        return asyncCode(callback, () -> deleteTimelineSegmentsSync(start, end));
    }

    public int deleteTimelineSegments(long cameraId, long start, long end, ICompletionCallback callback) {
        return asyncCode(callback, () -> deleteTimelineSegmentsSync(cameraId, start, end));
    }

    public int deleteTimelineSegment(long segmentId, ICompletionCallback callback) {
        return asyncCode(callback, () -> deleteTimelineSegmentSync(segmentId));
    }

    // Thumbnails

    public ArrayList<CloudTimelineThumbnail> getTimelineThumbnailsSync(long start, long end) {
        return getTimelineThumbnailsSync(mID, start, end, 0, 0, null, null, null);
    }

    public ArrayList<CloudTimelineThumbnail> getTimelineThumbnailsSync(long cameraId, long start, long end, int count, int offset, Boolean order, String storageType, ArrayList<Pair<String, String>> eventTypes) {
        CloudResponseWithMeta resp = api().getCameraThumbnails(cameraId, CloudHelpers.formatTime(start), CloudHelpers.formatTime(end),
                count, offset, order != null && order, storageType, eventTypes);
        if (resp == null) return null;
        ArrayList<CloudTimelineThumbnail> list = new ArrayList<>();
        JSONArray objects = resp.getObjects();
        for (int i = 0; i < objects.length(); i++) {
            CloudTimelineThumbnail thumbnail = gson.fromJson(objects.optJSONObject(i).toString(), CloudTimelineThumbnail.class);
            thumbnail.time = CloudHelpers.parseUTCTime(thumbnail.timeAsString);
            thumbnail.expire = CloudHelpers.parseUTCTime(thumbnail.expireAsString);
            list.add(thumbnail);
        }
        return list;
    }

    public int getTimelineThumbnails(long start, long end, ICompletionCallback callback) {
        return async(callback, () -> getTimelineThumbnailsSync(start, end));
    }

    public int getTimelineThumbnails(long cameraId, long start, long end, int limit, int offset, Boolean sortOrder, String storageType, ArrayList<Pair<String, String>> eventTypes, ICompletionCallback callback) {
        return async(callback, () -> getTimelineThumbnailsSync(cameraId, start, end, limit, offset, sortOrder, storageType, eventTypes));
    }

    // Events

    public ArrayList<String> getEventTypesSync(ArrayList<Long> cameras, long start, long end, Boolean excludeEventsMode, String eventTypes) {
        CloudResponseWithMeta resp = api().storageEventTypes(cameras, CloudHelpers.formatTime(start), CloudHelpers.formatTime(end), excludeEventsMode, eventTypes);
        if (resp == null) return null;
        ArrayList<String> types = new ArrayList<>();
        JSONArray objects = resp.getObjects();
        for (int i = 0; i < objects.length(); i++) {
            JSONObject type = objects.optJSONObject(i);
            types.add(type != null ? type.optString("name") : objects.optString(i));
        }
        return types;
    }

    public int getEventTypes(ArrayList<Long> cameras, long start, long end, Boolean excludeEventsMode, String eventTypes, ICompletionCallback callback) {
        return async(callback, () -> getEventTypesSync(cameras, start, end, excludeEventsMode, eventTypes));
    }

    public ArrayList<CloudEvent> getEventsSync(long start, long end, ArrayList<String> types) {
        return getEventsSync(mID, start, end, 0, 0, types, null, null, null);
    }

    public ArrayList<CloudEvent> getEventsSync(long cameraId, long start, long end, int limit, int offset, ArrayList<String> types, Boolean excludeEventsMode, String eventTypes, ArrayList<Pair<String, String>> otherEventTypes) {
        CloudResponseWithMeta resp = api().storageEvents(cameraId, CloudHelpers.formatTime(start), CloudHelpers.formatTime(end),
                limit, offset, types, excludeEventsMode != null && excludeEventsMode, eventTypes, otherEventTypes);
        if (resp == null) return null;
        ArrayList<CloudEvent> events = new ArrayList<>();
        JSONArray objects = resp.getObjects();
        for (int i = 0; i < objects.length(); i++) {
            CloudEvent event = gson.fromJson(objects.optJSONObject(i).toString(), CloudEvent.class);
            event.timeMs = CloudHelpers.parseUTCTime(event.time);
            events.add(event);
        }
        return events;
    }

    public int getEvents(long start, long end, ArrayList<String> types, ICompletionCallback callback) {
        return async(callback, () -> getEventsSync(start, end, types));
    }

    public int getEvents(long cameraId, long start, long end, int limit, int offset, ArrayList<String> types, Boolean excludeEventsMode, String eventTypes, ArrayList<Pair<String, String>> otherEventTypes, ICompletionCallback callback) {
        return async(callback, () -> getEventsSync(cameraId, start, end, limit, offset, types, excludeEventsMode, eventTypes, otherEventTypes));
    }

    // Push notifications

    public String enablePushNotificationsSync(String loginId, String cloudId, String locale, String messageType) {
        Pair<Integer, JSONObject> resp = api().enablePushNotifications(mID, loginId, cloudId, locale, messageType);
        return ok(resp) ? resp.second.toString() : null;
    }

    public int enablePushNotifications(String loginId, String cloudId, String locale, String messageType, ICompletionCallback callback) {
        return async(callback, () -> enablePushNotificationsSync(loginId, cloudId, locale, messageType));
    }

    /** Turns the camera's push notifications off for the login: the events setting with an empty token. */
    public int disablePushNotificationsSync(String loginId) {
        Pair<Integer, JSONObject> resp = api().enablePushNotifications(mID, loginId, null, null, null);
        return code(resp == null ? null : resp.first);
    }

    public int disablePushNotifications(String loginId, ICompletionCallback callback) {
        return asyncCode(callback, () -> disablePushNotificationsSync(loginId));
    }

    // Clips

    /** orderBy: the list's further query parameters (such as order_by), sent as they are. */
    public ArrayList<CloudClip> getStorageClipsSync(long cameraId, long starts, long stops, int limit, int offset, boolean preview, String owner, ArrayList<Pair<String, String>> orderBy) {
        ArrayList<Pair<String, String>> params = orderBy != null ? new ArrayList<>(orderBy) : new ArrayList<>();
        if (preview) params.add(new Pair<>("preview", "true"));
        CloudResponseWithMeta resp = api().getStorageClips(cameraId, limit, offset, CloudHelpers.formatTime(starts), CloudHelpers.formatTime(stops),
                false, owner, params);
        if (resp == null) return null;
        ArrayList<CloudClip> clips = new ArrayList<>();
        JSONArray objects = resp.getObjects();
        for (int i = 0; i < objects.length(); i++) clips.add(gson.fromJson(objects.optJSONObject(i).toString(), CloudClip.class));
        return clips;
    }

    public int getStorageClips(long cameraId, long starts, long stops, int limit, int offset, boolean preview, String owner, ArrayList<Pair<String, String>> orderBy, ICompletionCallback callback) {
        return async(callback, () -> getStorageClipsSync(cameraId, starts, stops, limit, offset, preview, owner, orderBy));
    }

    private static CloudClip clip(Pair<Integer, JSONObject> resp) {
        return ok(resp) ? gson.fromJson(resp.second.toString(), CloudClip.class) : null;
    }

    public CloudClip getStorageClipDescriptionSync(long clipId) {
        return clip(api().getStorageClipDescription(mID, clipId));
    }

    public int getStorageClipDescription(long clipId, ICompletionCallback callback) {
        return async(callback, () -> getStorageClipDescriptionSync(clipId));
    }

    public CloudClip makeStorageClipSync(String title, long cameraId, long start, long stop, JSONObject settings) {
        return clip(api().makeStorageClip(title, cameraId, CloudHelpers.formatTime(start), CloudHelpers.formatTime(stop), null, settings));
    }

    public int makeStorageClip(String title, long cameraId, long start, long stop, JSONObject settings, ICompletionCallback callback) {
        return async(callback, () -> makeStorageClipSync(title, cameraId, start, stop, settings));
    }

    public CloudClip updateStorageClipSync(long id, JSONObject settings) {
        return clip(api().updateStorageClip(id, settings));
    }

    public int updateStorageClip(long id, JSONObject settings, ICompletionCallback callback) {
        return async(callback, () -> updateStorageClipSync(id, settings));
    }

    public int deleteStorageClipSync(long cameraId, long id) {
        Pair<Integer, JSONObject> resp = api().deleteStorageClip(cameraId, id);
        return code(resp == null ? null : resp.first);
    }

    public int deleteStorageClip(long cameraId, long id, ICompletionCallback callback) {
        return asyncCode(callback, () -> deleteStorageClipSync(cameraId, id));
    }

    // Video settings

    public CloudAVSettingsVideo getAVSettingsVideoSync() {
        Pair<Integer, JSONObject> resp = api().getCameraAVSettingsVideo(mID);
        return ok(resp) ? gson.fromJson(resp.second.toString(), CloudAVSettingsVideo.class) : null;
    }

    public int getAVSettingsVideo(ICompletionCallback callback) {
        return async(callback, this::getAVSettingsVideoSync);
    }

    public int setAVSettingsVideoSync(int param, JSONObject settings) {
        Pair<Integer, JSONObject> resp = api().setCameraAVSettingsVideo(mID, param, settings);
        return code(resp == null ? null : resp.first);
    }

    public int setAVSettingsVideo(int param, JSONObject settings, ICompletionCallback callback) {
        return asyncCode(callback, () -> setAVSettingsVideoSync(param, settings));
    }

    // Results

    private static boolean ok(Pair<Integer, ? extends Object> resp) {
        return resp != null && resp.first != null && resp.first >= 200 && resp.first < 300 && resp.second != null;
    }

    private int code(Integer httpCode) {
        mResult = httpCode != null && httpCode >= 200 && httpCode < 300 ? 0 : -1;
        return mResult;
    }

    /** Runs the request on a new thread; the callback gets its result, with 0, or null with -1. */
    private int async(ICompletionCallback callback, Callable<Object> request) {
        new Thread(() -> {
            Object result;
            try {
                result = request.call();
            } catch (Exception e) {
                result = null;
            }
            if (callback != null) callback.onComplete(result, result != null ? 0 : -1);
        }).start();
        return 0;
    }

    private int asyncCode(ICompletionCallback callback, Callable<Integer> request) {
        new Thread(() -> {
            int code;
            try {
                code = request.call();
            } catch (Exception e) {
                code = -1;
            }
            if (callback != null) callback.onComplete(this, code);
        }).start();
        return 0;
    }

    @Override
    public boolean hasError() {
        return mResult < 0;
    }

    @Override
    public int getResultInt() {
        return mResult;
    }

    @Override
    public String getResultStr() {
        return mResult < 0 ? "camera " + mID + " request failed" : null;
    }
}
