/*
 * Wraps a CloudStreamer and the CloudCamera it streams to behind one object. setSource decodes a
 * base64 JSON key into a token, API and camera-socket URLs and a camera id, opens a
 * CloudShareConnection and asks a CloudCameraList for that camera asynchronously. When the camera
 * arrives, the inner source callback hands it to the streamer and runs any Start that was
 * requested earlier. Camera-level getters and setters forward to the camera once it is known and
 * return a placeholder (null, false, -1, 0 or -5051) before then. While streaming with network
 * restore on, a connectivity receiver registered on the main thread stops the streamer when the
 * network is lost and restarts it when a different network type connects.
 */
package com.calvinex.cloudsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloudsdk.Enums.CloudCameraRecordingMode;
import com.calvinex.cloudsdk.Enums.CloudCameraStatus;
import com.calvinex.cloudsdk.Enums.CloudTelvoRioProtocolType;
import com.calvinex.cloudsdk.Enums.CloudStreamerCameraApiProtocolType;
import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;
import com.calvinex.cloudsdk.Interfaces.ICloudStreamerBackwardAudioCallback;
import com.calvinex.cloudsdk.Interfaces.ICloudStreamerCallback;
import com.calvinex.cloudsdk.Interfaces.ICloudUpdate;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;
import com.calvinex.cloudsdk.Objects.CloudCamera;
import com.calvinex.cloudsdk.Objects.CloudCameraList;
import com.calvinex.cloudsdk.Objects.CloudEvent;
import com.calvinex.cloudsdk.Objects.CloudShareConnection;
import com.calvinex.cloudsdk.Objects.CloudStreamer;
import com.calvinex.cloudsdk.Objects.CloudStreamerConfig;
import com.calvinex.cloudsdk.Objects.CloudTimeline;
import com.calvinex.cloudsdk.Objects.CloudTimelineSegment;
import com.calvinex.cloudsdk.Objects.CloudTimelineThumbnail;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudStreamerSDK implements ICloudObject, ICloudUpdate {
    /**
     * DEBUG
     */
    private static final String TAG = "CloudStreamerSDK";
    /**
     * Passed with TAG to the shared MLog instance that every method and both inner classes log
     * through.
     */
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);
    /**
     * delegate.
     */
    ICloudStreamerCallback mCallback;
    /**
     * Application context
     */
    WeakReference<Context> mContext;
    /**
     * Becomes true only when the source callback receives a camera, and is reset at the start of
     * every setSource, so Start is deferred until the current key's camera lookup succeeds.
     */
    boolean is_source_set = false;
    /**
     * Records a Start that came before the camera was ready; the source callback checks it after
     * storing the camera, and Stop clears it when no camera is known yet.
     */
    boolean is_need_start_on_camera_open = false;
    /**
     * True from _internalStart until Stop; the network receiver reads it to decide whether a
     * connectivity change should stop or restart the streamer.
     */
    boolean misStarted = false;
    /**
     * Read by _internalStart to decide whether to register the receiver, and by the receiver on
     * every event.
     */
    boolean misRestoreOnNetworkError = true;
    // Streamer if opened
    CloudStreamer mStreamer;
    // Camera
    CloudCamera mCamera;
    /**
     * Replaced on every setSource whose key parses; it backs the camera list used for the lookup.
     */
    CloudShareConnection mConnection;
    /**
     * Created and registered, and unregistered and nulled, only inside runnables posted to the
     * main looper; null means no receiver is registered.
     */
    private NetworkController mNetworkInfoReceiver;

    /**
     * Initialize streamer.
     */
    public CloudStreamerSDK(ICloudStreamerCallback callback) {
        // The callback goes both to the streamer and to this wrapper, which uses it to report a
        // failed camera lookup; the context is held weakly via CloudSDK.
        mStreamer = new CloudStreamer(callback);
        mCallback = callback;
        mContext = CloudSDK.getContext();
    }

    /**
     * Initialize streamer with the given config.
     */
    public CloudStreamerSDK(CloudStreamerConfig config, ICloudStreamerCallback callback) {
        // Same as the one-argument constructor, but the streamer is built from the given config,
        // whose ports and protocols setSource later uses as defaults.
        mCallback = callback;
        mContext = CloudSDK.getContext();
        mStreamer = new CloudStreamer(config, callback);
    }

    public CloudStreamerConfig getStreamerConfig() {
        return mStreamer.getStreamerConfig();
    }

    public boolean isSupportBackwardAudio(){
        if (mStreamer == null) {
            Log.e("isSupportBackwardAudio: mStreamer is null");
            return false;
        }
        return mStreamer.isSupportBackwardAudio();
    }

    public boolean enableBackwardAudio(ICloudStreamerBackwardAudioCallback cb){
        if (mStreamer == null) {
            Log.e("enableBackwardAudio: mStreamer is null");
            return false;
        }
        return mStreamer.enableBackwardAudio(cb);
    }

    public void disableBackwardAudio(){
        if (mStreamer == null) {
            Log.e("disableBackwardAudio: mStreamer is null");
            return ;
        }
        mStreamer.disableBackwardAudio();
    }

    /**
     * Returns false while no receiver exists, that is before the first start or after Stop;
     * otherwise the receiver's last state, which begins as true.
     */
    public boolean isNetworkOn() {
        if (mNetworkInfoReceiver == null)
            return false;
        else
            return mNetworkInfoReceiver.sNETWORK_ON;
    }

    /**
     * Affects receiver registration only on the next start; an already registered receiver stays
     * registered but stops reacting while this is false.
     */
    public void setRestoreOnNetworkError(boolean restoreOnNetworkError) {
        misRestoreOnNetworkError = restoreOnNetworkError;
    }

    /**
     * Set source key
     * Returns 0 if succeed.
     */
    public int setSource(String source) {
        // Returns -22 for bad base64 or JSON and 0 once the lookup has been requested; 0 does not
        // mean the camera was found, since that result arrives later through CloudSDKSourceCb.
        is_source_set = false;
        String decoded;
        // The JWT check is only logged; parsing below proceeds the same either way.
        boolean isJwt = CloudHelpers.isJWT(source);
        Log.v("setSource: isJwt: "+isJwt);


        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is mapped to
            // -22.
            decoded = new String(Base64.decode(source, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            return -22;
        }

        final String token;
        String expires;
        final String apiURL;
        final String cameraURL;
        final long camID;

        try {
            JSONObject jObject = new JSONObject(decoded);
            // "token" and "camid" are required, and a missing one throws JSONException and yields
            // -22; "expires" is optional and stays an empty string when absent.
            token = jObject.getString("token");


            expires = "";
            try {
                expires = jObject.getString("expires");
            } catch (JSONException e) {
            }
            // An "svcp" value is used verbatim as the API URL; otherwise the URL is assembled from
            // a host, a port and a protocol prefix.
            if ( jObject.has("svcp")) {
                final String tmp_api_address = jObject.getString("svcp");
                apiURL = tmp_api_address;
            } else {
                String tmp_api_address = "web.streamcloud.example";
                if (jObject.has("api") && !jObject.isNull("api")) {
                    tmp_api_address = jObject.getString("api");
                }
                // Config port and protocol apply unless the key overrides them, and "api_sp" is
                // checked before "api_p". Example: api "h", api_sp 443 gives HTTPS.stringFull() +
                // "h:443".
                int api_port = mStreamer.getStreamerConfig().apiPort();
                String api_prefix = mStreamer.getStreamerConfig().apiProtocol().stringFull();
                if (jObject.has("api_sp")) {
                    api_port = jObject.getInt("api_sp");
                    api_prefix = CloudTelvoRioProtocolType.HTTPS.stringFull();
                } else if (jObject.has("api_p")) {
                    api_port = jObject.getInt("api_p");
                    api_prefix = CloudTelvoRioProtocolType.HTTP.stringFull();
                }
                apiURL = api_prefix + tmp_api_address + ":" + api_port;
            }


            {
                // Camera URL priority: an explicit "cam" host, then the host part of "svcp", then
                // this default.
                String tmp_cameraURL = "ws://cam.streamcloud.example:8888";
                int cam_port = mStreamer.getStreamerConfig().cameraApiPort();
                String cam_prefix = mStreamer.getStreamerConfig().cameraApiProtocol().stringFull();
                if (jObject.has("cam") && !jObject.isNull("cam")) {
                    String tmp_cam_address = jObject.getString("cam");
                    // "cam_sp" selects WSS and wins over "cam_p", which selects WS; with neither,
                    // the streamer config's camera port and protocol are used.
                    if (jObject.has("cam_sp")) {
                        cam_port = jObject.getInt("cam_sp");
                        cam_prefix = CloudStreamerCameraApiProtocolType.WSS.stringFull();
                    } else if (jObject.has("cam_p")) {
                        cam_port = jObject.getInt("cam_p");
                        cam_prefix = CloudStreamerCameraApiProtocolType.WS.stringFull();
                    }
                    tmp_cameraURL = cam_prefix + tmp_cam_address + ":" + cam_port;
                    cameraURL = tmp_cameraURL;
                } else if (jObject.has("svcp") && !jObject.isNull("svcp")) {

                    // In this branch only the host is taken from svcp, while port and prefix
                    // always come from the config; an svcp that does not parse as a URI falls back
                    // to the default camera URL.
                    URI uri = null;
                    final String tmp_api_address = jObject.getString("svcp");
                    try {
                        uri = new URI(tmp_api_address);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    if (uri != null) {
                        String tmp_cam_address = uri.getHost();
                        tmp_cameraURL = cam_prefix + tmp_cam_address + ":" + cam_port;
                    } else {
                        tmp_cameraURL = "ws://cam.streamcloud.example:8888";
                    }
                    cameraURL = tmp_cameraURL;

                } else {
                    cameraURL = tmp_cameraURL;
                }
            }
            // The camera id is read last, so a key without "camid" still fails with -22 after its
            // URLs have been computed.
            camID = jObject.getLong("camid");

        } catch (JSONException e) {
            e.printStackTrace();
            return -22;
        }

        mConnection = new CloudShareConnection();
        // The connection is opened before the camera list is built on it, because the list
        // performs its lookup through this connection.
        mConnection.openSync(source, token, expires, apiURL, cameraURL, camID, true);

        CloudCameraList cList = new CloudCameraList(mConnection);
        // Asynchronous lookup; its result or error code is delivered to a new CloudSDKSourceCb,
        // which completes the source setup.
        cList.getCamera(camID, new CloudSDKSourceCb());

        return 0;
    }

    /**
     * Set base64 encoded jpg image as camera preview.
     */
    public int setPreviewImage(String image) {
        return mStreamer.setPreviewImage(image);
    }

    /**
     * Set base64 encoded string as config.
     */
    public int setConfig(String config) {
        return mStreamer.setConfig(config);
    }

    /**
     * Get config encoded as base64.
     */
    public String getConfig() {
        return mStreamer.getConfig();
    }

    /**
     * Start streaming
     */
    public void Start() {
        // Before the camera is known the request is only remembered; the source callback calls
        // _internalStart once the lookup succeeds.
        if (mCamera == null || !is_source_set) {
            is_need_start_on_camera_open = true;
            return;
        }

        _internalStart();
    }

    /**
     * Starts the streamer, marks the session started, and then, if restore is enabled, posts
     * receiver creation to the main looper.
     */
    private void _internalStart() {
        mStreamer.Start();
        misStarted = true;
        if (mContext != null && misRestoreOnNetworkError) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = () -> {
                // The null check runs on the main thread, so repeated starts register at most one
                // receiver.
                if (mNetworkInfoReceiver == null) {
                    mNetworkInfoReceiver = new NetworkController(mContext.get());
                    mContext.get().registerReceiver(mNetworkInfoReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
                }
            };
            mainHandler.post(myRunnable);
        }
    }

    /**
     * Stop streaming and free resources
     */
    public void Stop() {
        // misStarted is cleared first so connectivity events arriving after this call no longer
        // stop or restart the streamer.
        misStarted = false;
        if (mCamera == null) {
            // With no camera yet, the streamer was never started here, so stopping only cancels
            // the deferred start.
            is_need_start_on_camera_open = false;
            return;
        }
        mStreamer.Stop();
        // Unregistering is posted to the same main looper as registration, so it runs after any
        // pending registration; IllegalArgumentException from an unregistered receiver is caught.
        if (mContext != null && mNetworkInfoReceiver != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = () -> {
                if (mNetworkInfoReceiver != null) {
                    try {
                        mContext.get().unregisterReceiver(mNetworkInfoReceiver);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    mNetworkInfoReceiver = null;
                }

            };
            mainHandler.post(myRunnable);
        }
    }

    /**
     * Send new timeline segment.
     * This API will block current thread.
     */
    public int putTimelineSegmentSync(long flutteredTs, long duration, String description) {
        // Streamer-backed calls like this one forward directly, without the mCamera check used by
        // camera-level calls.
        return mStreamer.putTimelineSegmentSync(flutteredTs, duration, description);
    }

    /**
     * Send new timeline segment.
     * This API will block current thread.
     */
    public int putTimelineSegmentSync2(long flutteredTs, long duration, String description) {
        return mStreamer.putTimelineSegmentSync2(flutteredTs, duration, description);
    }

    /**
     * Send new timeline segment.
     *
     * @param callback "onComplete" function in "ICompletionCallback" callback has signature:
     *                 "int onComplete(Object params, int result);"
     */
    public int putTimelineSegment(long flutteredTs, long duration, String description, ICompletionCallback callback) {
        return mStreamer.putTimelineSegment(flutteredTs, duration, description, callback);
    }

    /**
     * Send new timeline thumbnail.
     * This API will block current thread.
     */
    public int putTimelineThumbnailSync(long flutteredTs, String image) {
        return mStreamer.putTimelineThumbnailSync(flutteredTs, image);
    }

    /**
     * Send new timeline thumbnail.
     *
     * @param callback    "onComplete" function in "ICompletionCallback" callback has signature:
     *                    "int onComplete(Object params, int result);"
     */
    public int putTimelineThumbnail(long flutteredTs, String image, ICompletionCallback callback) {
        return mStreamer.putTimelineThumbnail(flutteredTs, image, callback);
    }

    /**
     * Get timeline segments of the camera.
     */
    public ArrayList<CloudTimelineSegment> getTimelineSegmentsSync(long from, long to) {
        // Synchronous camera queries return null until the source callback has stored a camera.
        if (mCamera == null) {
            return null;
        }
        return mCamera.getTimelineSegmentsSync(from, to);
    }

    /**
     * Get timeline segments of the camera.
     */
    public int getTimelineSegments(long from, long to, ICompletionCallback callback) {
        if (mCamera == null) {
            // Asynchronous camera calls return -5051 before the camera is known, and the callback
            // is not invoked in that case.
            return -5051;
        }
        return mCamera.getTimelineSegments(from, to, callback);
    }

    /**
     * Get timeline thumbnails of the camera.
     */
    public ArrayList<CloudTimelineThumbnail> getTimelineThumbnailsSync(long from, long to) {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getTimelineThumbnailsSync(from, to);
    }

    /**
     * Get timeline thumbnails of the camera.
     */
    public int getTimelineThumbnails(long from, long to, ICompletionCallback callback) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.getTimelineThumbnails(from, to, callback);
    }

    /**
     * Use this to delete segments manually.
     * This API will block current thread.
     */
    public int deleteSegmentSync(long flutteredTs, long duration) {
        // Forwards to the streamer whether or not a camera has been resolved.
        return mStreamer.deleteSegmentSync(flutteredTs, duration);
    }

    /**
     * Use this to delete segments manually.
     */
    public int deleteSegment(long flutteredTs, long duration, ICompletionCallback callback) {
        return mStreamer.deleteSegment(flutteredTs, duration, callback);
    }

    /**
     * Get events of the camera.
     */
    public ArrayList<CloudEvent> getEventsSync(long from, long to, ArrayList<String> filter_tags) {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getEventsSync(from, to, filter_tags);
    }

    /**
     * Get events of the camera.
     */
    public int getEvents(long from, long to, ArrayList<String> filter_tags, ICompletionCallback callback) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.getEvents(from, to, filter_tags, callback);
    }

    /**
     * ID.
     */
    public long getID() {
        // -1 signals that no camera has been resolved yet.
        if (mCamera == null) {
            return -1;
        }
        return mCamera.getID();
    }


    /**
     * Get preview image url.
     */
    public String getPreviewURLSync() {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getPreviewURLSync();
    }

    /**
     * Get preview image url.
     */
    public int getPreviewURL(ICompletionCallback callback) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.getPreviewURL(callback);
    }

    /**
     * TimeLive.
     */
    public long getTimeLive() {
        // Returns -1 before the camera is known.
        if (mCamera == null) {
            return -1;
        }
        return mCamera.getTimeLive();
    }

    /**
     * Set TimeLive.
     */
    public void setTimeLive(long time_live) {
        // Setters are silently ignored before the camera is known, so values set too early are
        // lost.
        if (mCamera == null) {
            return;
        }
        mCamera.setTimeLive(time_live);
    }
    /**
     * Set Timezone
     * @param timezone new timezone
     * */
    public void setTimezone(String timezone){
        if (mCamera == null) {
            return;
        }
        mCamera.setTimezone(timezone);
    }

    /**
     * Get Timezone
     * @return timezone or null if camera is not initialized
     * */
    public String getTimezone(){
        if (mCamera == null) {
            return null;
        }
        return mCamera.getTimezone();
    }


    /**
     * Name.
     */
    public void setName(String name) {
        if (mCamera == null) {
            return;
        }
        mCamera.setName(name);
    }

    /**
     * Get camera name.
     */
    public String getName() {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getName();
    }

    /**
     * Get camera status.
     */
    public CloudCameraStatus getStatus() {
        // Null here means the camera is not resolved yet, not an unknown status.
        if (mCamera == null) {
            return null;
        }
        return mCamera.getStatus();
    }

    /**
     * Public.
     */
    public void setPublic(boolean is_public) {
        if (mCamera == null) {
            return;
        }
        mCamera.setPublic(is_public);
    }

    /**
     * Public.
     */
    public boolean isPublic() {
        // Boolean camera flags read false before the camera is known.
        if (mCamera == null) {
            return false;
        }
        return mCamera.isPublic();
    }

    /**
     * Get owner flag.
     */
    public boolean isOwner() {
        if (mCamera == null) {
            return false;
        }
        return mCamera.isOwner();
    }

    /**
     * Set recording mode.
     */
    public void setRecordingMode(CloudCameraRecordingMode RecordingMode) {
        if (mCamera == null) {
            return;
        }
        mCamera.setRecordingMode(RecordingMode);
    }

    /**
     * Get recording mode.
     */
    public CloudCameraRecordingMode getRecordingMode() {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getRecordingMode();
    }

    /**
     * Is recording flag.
     */
    public boolean isRecording() {
        if (mCamera == null) {
            return false;
        }
        return mCamera.isRecording();
    }

    /**
     * Get timeline.
     */
    public CloudTimeline getTimelineSync(long segment_start_ts, long segment_end_ts) {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getTimelineSync(segment_start_ts, segment_end_ts);
    }

    /**
     * Get timeline.
     */
    public int getTimeline(long segment_start_ts, long segment_end_ts, ICompletionCallback callback) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.getTimeline(segment_start_ts, segment_end_ts, callback);
    }

    /**
     * Get list of days, for which segments are available.
     *
     * @param is_thumbnails: flag to append thumbnails in the response.
     */
    public ArrayList<Long> getTimelineDaysSync(boolean is_thumbnails) {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getTimelineDaysSync(is_thumbnails);
    }

    /**
     * Get list of days, for which segments are available.
     *
     * @param is_thumbnails: flag to append thumbnails in the response.
     */
    public int getTimelineDays(boolean is_thumbnails, ICompletionCallback callback) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.getTimelineDays(is_thumbnails, callback);
    }

    /**
     * Set camera's location.
     */
    public void setLatLngBounds(double lat, double lng) {
        if (mCamera == null) {
            return;
        }
        mCamera.setLatLngBounds(lat, lng);
    }

    /**
     * Get camera's lat.
     */
    public double getLat() {
        // Returns 0 before the camera is known, which cannot be told apart from a real latitude of
        // 0.
        if (mCamera == null) {
            return 0;
        }
        return mCamera.getLat();
    }

    /**
     * Get camera's lng.
     */
    public double getLng() {
        if (mCamera == null) {
            return 0;
        }
        return mCamera.getLng();
    }

    /**
     * PRIVATE!!!
     */
    public JSONObject _origJson() {
        // Returns the camera's raw JSON, or null before the camera is resolved.
        if (mCamera == null) {
            return null;
        }
        return mCamera._origJson();
    }

    /**
     * Enable push notifications for events to current account
     */
    public int enablePushNotifications(String recipient, String service, String device_id, String app_id, ICompletionCallback callback) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.enablePushNotifications(recipient, service, device_id, app_id, callback);
    }

    /**
     * Enable push notifications for events to current account
     */
    public String enablePushNotificationsSync(String recipient, String service, String device_id, String app_id) {
        // Unlike the asynchronous variant, which returns -5051, this returns null when no camera
        // is known.
        if (mCamera == null) {
            return null;
        }
        return mCamera.enablePushNotificationsSync(recipient, service, device_id, app_id);
    }

    /**
     * Disable push notifications for events to current account
     */
    public int disablePushNotifications(String recipient, ICompletionCallback callback) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.disablePushNotifications(recipient, callback);
    }

    /**
     * Returns the int code -5051 when no camera is known, unlike enablePushNotificationsSync,
     * which returns null.
     */
    public int disablePushNotificationsSync(String recipient) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.disablePushNotificationsSync(recipient);
    }

    /**
     * Error status.
     */
    @Override
    public boolean hasError() {
        // The streamer's error takes priority; with no streamer error the camera's error is
        // reported, and without a camera the result is the streamer's, which is false at that
        // point.
        if (mStreamer.hasError()) {
            return mStreamer.hasError();
        }
        if (mCamera != null) {
            return mCamera.hasError();
        }
        return mStreamer.hasError();
    }

    /**
     * Error code.
     */
    @Override
    public int getResultInt() {
        // A nonzero streamer code wins; otherwise the camera's code is returned, or 0 when no
        // camera is known.
        if (mStreamer.getResultInt() != 0) {
            return mStreamer.getResultInt();
        }
        if (mCamera != null) {
            return mCamera.getResultInt();
        }
        return 0;
    }

    /**
     * Error string.
     */
    @Override
    public String getResultStr() {
        // The streamer's text is chosen by its integer code rather than by hasError, matching
        // getResultInt's priority.
        if (mStreamer.getResultInt() != 0) {
            return mStreamer.getResultStr();
        }
        if (mCamera != null) {
            return mCamera.getResultStr();
        }
        return mStreamer.getResultStr();
    }

    /**
     * Refresh camera object SYNC.
     */
    @Override
    public int refreshSync() {
        // Refresh and save act only on the camera object, never on the streamer.
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.refreshSync();
    }

    /**
     * Refresh camera object ASYNC.
     */
    @Override
    public int refresh(final ICompletionCallback cb) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.refresh(cb);
    }

    /**
     * Save camera object SYNC.
     */
    @Override
    public int saveSync() {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.saveSync();
    }

    /**
     * Save camera object ASYNC.
     */
    @Override
    public int save(final ICompletionCallback cb) {
        if (mCamera == null) {
            return -5051;
        }
        return mCamera.save(cb);
    }

    /// Internal delegate
    private class CloudSDKSourceCb implements ICompletionCallback {
        @Override
        public int onComplete(Object params, int result) {
            // Null params means the lookup failed: the code is stored as a streamer error and
            // passed to onError, and is_source_set stays false, so any deferred Start stays
            // pending.
            if (params == null) {
                mStreamer.setError(result);
                if (mCallback != null) {
                    mCallback.onError(result);
                }
                return 0;
            }
            // The camera must reach the streamer before is_source_set is set and the deferred
            // start runs, because streaming and timeline calls go through the streamer.
            mCamera = (CloudCamera) params;
            mStreamer.setCamera(mCamera);
            is_source_set = true;
            if (is_need_start_on_camera_open) {
                _internalStart();
            }
            return 0;
        }
    }

    /**
     * Listens for connectivity broadcasts and stops or restarts the streamer, using the active
     * network's type name to detect a change; it is created with the type active at registration,
     * or "" when no network is active.
     */
    private class NetworkController extends BroadcastReceiver {
        /**
         * Starts as true and is updated on each broadcast; isNetworkOn exposes it.
         */
        public boolean sNETWORK_ON = true;
        private final String TAG = NetworkController.class.getSimpleName();
        /**
         * Compared with the connected network's type name on each broadcast; changed only when no
         * network exists, when streaming is stopped here, or on a restart.
         */
        public String mActiveNetworkName;//Type name of the active network
        public NetworkController(Context context) {
            super();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeStartNetwork = cm.getActiveNetworkInfo();
            if (activeStartNetwork != null) {
                mActiveNetworkName = activeStartNetwork.getTypeName();
                Log.d("NetworkController: mActiveNetworkName on start: " + mActiveNetworkName);
            } else {
                Log.d("NetworkController: No networks available on start");
                mActiveNetworkName = "";
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("NetworkController: onReceive");
            // The active network is queried afresh on every broadcast rather than read from the
            // intent.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo currentNetworkInfo = cm.getActiveNetworkInfo();

            if (currentNetworkInfo == null || !currentNetworkInfo.isConnected()) {
                sNETWORK_ON = false;
                Log.i("NetworkController: DISCONNECTED misStarted " + misStarted);
                // The name is cleared when no network exists at all, or when streaming is stopped
                // here. After that, any network that comes back counts as changed and restarts
                // streaming, so reconnecting on the same type restarts it.
                if (currentNetworkInfo == null) {
                    Log.i("NetworkController: No networks available. Seems we are facing the Flight Mode.");
                    mActiveNetworkName = "";
                }
                // Only the streamer is stopped; misStarted stays true and the receiver stays
                // registered, so a later reconnect can restart streaming.
                if (misRestoreOnNetworkError && misStarted) {
                    Log.i("NetworkController: stop CM. no network");
                    mActiveNetworkName = "";
                    mStreamer.Stop();
                }
            } else {
                Log.i("NetworkController: currentNetworkInfo: " + currentNetworkInfo.toString());
                // Example: with "WIFI" stored, a "MOBILE" event is a change and triggers a
                // restart; a later "WIFI" event is again a change, but "WIFI" right after "WIFI"
                // does nothing.
                boolean is_network_changed = !mActiveNetworkName.equals(currentNetworkInfo.getTypeName());
                sNETWORK_ON = true;//CONNECTED
                Log.i("NetworkController: CONNECTED is_network_changed " + is_network_changed + " misRestoreOnNetworkError " + misRestoreOnNetworkError + " misStarted " + misStarted + " mStreamer.isSocketOpened() " + mStreamer.isSocketOpened() + " mActiveNetworkName: " + mActiveNetworkName);
                if (misRestoreOnNetworkError && misStarted && is_network_changed) { // restart streaming when the network type changed
                    // The name is updated only when restarting, so while restore is off or not
                    // started a later change is still measured against the older name.
                    mActiveNetworkName = currentNetworkInfo.getTypeName();
                    Log.i("NetworkController: restart CM");
                    // Calls the streamer directly instead of _internalStart, so misStarted and the
                    // receiver registration stay as they are.
                    mStreamer.Stop();
                    mStreamer.Start();
                    Log.i("NetworkController: done");
                }
            }
            Log.i("NetworkController: OnReceive done Active Network: " + mActiveNetworkName);
        }
    }
}
