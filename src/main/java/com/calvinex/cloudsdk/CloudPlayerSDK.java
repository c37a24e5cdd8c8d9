package com.calvinex.cloudsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloud.core.CloudCommon.CloudStorageRecord;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloudsdk.Enums.CloudCameraRecordingMode;
import com.calvinex.cloudsdk.Enums.CloudCameraStatus;
import com.calvinex.cloudsdk.Enums.CloudPlayerApiProtocolType;
import com.calvinex.cloudsdk.Enums.CloudPlayerCameraApiProtocolType;
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent;
import com.calvinex.cloudsdk.Enums.CloudPlayerLocalRecordStat;
import com.calvinex.cloudsdk.Enums.CloudPlayerState;
import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.Helpers.Msg;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback;
import com.calvinex.cloudsdk.Interfaces.ICloudUpdate;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;
import com.calvinex.cloudsdk.Interfaces.IInterruptedCallback;
import com.calvinex.cloudsdk.Objects.CloudAVSettingsVideo;
import com.calvinex.cloudsdk.Objects.CloudBackendConfig;
import com.calvinex.cloudsdk.Objects.CloudCamera;
import com.calvinex.cloudsdk.Objects.CloudCameraList;
import com.calvinex.cloudsdk.Objects.CloudClip;
import com.calvinex.cloudsdk.Objects.CloudEvent;
import com.calvinex.cloudsdk.Objects.CloudPlayer;
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig;
import com.calvinex.cloudsdk.Objects.CloudShareConnection;
import com.calvinex.cloudsdk.Objects.CloudTimeline;
import com.calvinex.cloudsdk.Objects.CloudTimelineSegment;
import com.calvinex.cloudsdk.Objects.CloudTimelineThumbnail;
import com.calvinex.cloudsdk.Objects.LocalPlayer;
import com.calvinex.cloudsdk.Objects.LocalSource;
import com.calvinex.ui.CloudManipulatorObserver;
import com.calvinex.ui.TimeLineSet;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import veg.mediaplayer.sdk.MediaPlayerConfig;

/**
 * CloudPlayerSDK class - the main entry point.
 */
public class CloudPlayerSDK implements ICloudObject, ICloudUpdate {
    private static final String TAG = "CloudPlayerSDK";
    private CloudBackendConfig backendConfig = new CloudBackendConfig();

    private CloudPlayer mPlayer;
    CloudCamera mCamera;
    TimeLineSet mTimeLineSet;
    /**
     * Holds commands issued before a cloud source is resolved. It is drained in the getCamera
     * callback of internalSetSource. Every command method tests misSourceSet while holding this
     * list's lock.
     */
    private final LinkedList<Msg> cmd_queue = new LinkedList<>();
    /**
     * These are command ids stored in Msg.func_id and dispatched by call_cmd.
     */
    final int CMD_Play = 1, CMD_Pause = 2, CMD_Close = 3;
    final int CMD_SetPosision = 4, CMD_UpdateSegments = 5, CMD_CheckRange = 6;
    final int CMD_Open = 7;

    /**
     * This is true once a source is usable. While it is false, cloud-player commands are queued
     * and local-player commands are dropped.
     */
    boolean misSourceSet = false;

    String mChannel = "";
    String mChannelLive = "";
    /**
     * Camera id taken from the last share token, where -1 means none. It is the default cameraId
     * for the setSource overloads without an id, and the fallback when a token lacks camid. close
     * resets it.
     */
    long camId = -1;
    /**
     * Last server URL seen by _getShareConnection. The next token's URL is compared with it to
     * detect an unchanged source, and close clears it.
     */
    String lastSvcpUrl = "";
    /**
     * Set by _getShareConnection when a token without svcp carries a non-empty path. It makes
     * every internalSetSource branch force the live URL type from the config.
     */
    private Boolean isTokenPathExist = false;
    /**
     * True for the local player. It is fixed at construction and decides whether share tokens are
     * used at all.
     */
    private boolean mMediaPlayer = false;
    private Notifications notificationsListener = null;

    // logger verbosity
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    // Pan-tilt-zoom commands, used in setPTZExecute

    /**
     * Left
     */
    public static final String PTZ_ACTION_LEFT = "left";
    /**
     * Right
     */
    public static final String PTZ_ACTION_RIGHT = "right";
    /**
     * Up
     */
    public static final String PTZ_ACTION_TOP = "top";
    /**
     * Down
     */
    public static final String PTZ_ACTION_BOTTOM = "bottom";
    /**
     * Stop
     */
    public static final String PTZ_ACTION_STOP = "stop";
    /**
     * Zoom out
     */
    public static final String PTZ_ACTION_ZOOM_OUT = "zoom_out";
    /**
     * Zoom in
     */
    public static final String PTZ_ACTION_ZOOM_IN = "zoom_in";

    /**
     * Carries input for _getShareConnection, setSourceForAPIOnly and updateSource. Any field may
     * be null. cameraId is a decimal string, and a null or non-numeric value is treated as no
     * camera id (-1).
     */
    public static class SourceParams {
        private String identityId;
        private String cameraId;
        private String cameraShareToken;

        // Constructors

        /**
         * SourceParams constructor: set params while creating object
         *
         * @param identityId       -
         * @param cameraId         -
         * @param cameraShareToken -
         */
        public SourceParams(String identityId, String cameraId, String cameraShareToken) {
            this.identityId = identityId;
            this.cameraId = cameraId;
            this.cameraShareToken = cameraShareToken;
        }

        // Methods

        /**
         * Set identityId value
         *
         * @param value identityId
         */
        public void identityId(String value) {
            identityId = value;
        }

        /**
         * identityId getter
         *
         * @return identityId or null
         */
        public String identityId() {
            return identityId;
        }

        /**
         * Set cameraId value
         *
         * @param value cameraId
         */
        public void cameraId(String value) {
            cameraId = value;
        }

        /**
         * cameraId getter
         *
         * @return cameraId or null
         */
        public String cameraId() {
            return cameraId;
        }

        /**
         * Set cameraShareToken value
         *
         * @param value cameraShareToken
         */
        public void cameraShareToken(String value) {
            cameraShareToken = value;
        }

        /**
         * cameraShareToken getter
         *
         * @return cameraShareToken or null
         */
        public String cameraShareToken() {
            return cameraShareToken;
        }
    }

    /**
     * The Notifications
     * The interface allows get call-backs from SDK
     */
    public interface Notifications {
        /**
         * The cameraShareToken is about to expire
         * @param deltaTimeInMs - time in milliseconds to expire
         */
        public int onSharedTokenWillExpireIn(long deltaTimeInMs);
    }

    public CloudBackendConfig getBackendConfig() {
        return backendConfig;
    }

    public CloudCamera getCamera() {
        return mCamera;
    }

    /**
     * Sets the cloud camera to player. Internal.
     */
    public void setmCamera(CloudCamera camera) {
        this.mCamera = camera;
    }

    public boolean isCloudPlayer() {
        // Any player that is not a LocalPlayer counts as cloud, whether or not a source is set.
        return !(mPlayer instanceof LocalPlayer);
    }

    /**
     * Assigns a timeline view for the player
     *
     * @param timeLineSet timeline view
     */
    public void setTimeLine(TimeLineSet timeLineSet) {
        this.mTimeLineSet = timeLineSet;
        // timeLineSet must be non-null, and the timeline is linked back to this player.
        timeLineSet.getTimeLine().setPlayer(this);
    }

    /**
     * Checks if {@link CloudManipulatorObserver} callbacks are available
     *
     * @param callback a {@link CloudManipulatorObserver} implementation to check callbacks availability
     * @return true - callbacks are available, otherwise false
     */
    public boolean isCameraManipulable(CloudManipulatorObserver callback) {
        // This needs a camera from a resolved source, because getCamera() is null before one
        // exists.
        return getCamera().isCameraManipulable(callback);
    }

    /**
     * Constructs CloudPlayerSDK object with optional callback
     *
     * @param view     on which to render video
     * @param config   initialization config. See {@link CloudPlayerConfig}
     * @param callback callback for player events
     */
    public CloudPlayerSDK(View view, CloudPlayerConfig config, ICloudPlayerCallback callback) {
        // Delegates with a null context.
        this((Context) null, view, config, callback);
    }

    /**
     * Constructs CloudPlayerSDK object with optional callback
     *
     * @param context  the context in which to setup the player
     * @param view     parent view
     * @param config   initialization config. See {@link CloudPlayerConfig}
     * @param callback callback for player events
     */
    public CloudPlayerSDK(Context context, View view, CloudPlayerConfig config, ICloudPlayerCallback callback) {
        // media_player == 1 selects the local player. A null config or any other value gives the
        // cloud player. LocalPlayer is stored in a CloudPlayer field, so it is a CloudPlayer
        // subtype.
        if ((config != null) && (config.media_player == 1)) {
            mMediaPlayer = true;
            mPlayer = new LocalPlayer(context, view, config, callback);
        } else {
            mMediaPlayer = false;
            mPlayer = new CloudPlayer(context, view, config, callback);
        }
    }

    /**
     * Constructs CloudPlayerSDK object with optional callback
     *
     * @param view              parent view
     * @param surfaceView       view to render video
     * @param secondarySurfaceView auxiliary view for multi-screen player
     * @param config            initialization config. See {@link CloudPlayerConfig}
     * @param callback          callback for player events
     */
    public CloudPlayerSDK(View view, SurfaceView surfaceView, SurfaceView secondarySurfaceView, CloudPlayerConfig config, ICloudPlayerCallback callback) {
        this((Context) null, view, surfaceView, secondarySurfaceView, config, callback);
    }

    /**
     * Constructs CloudPlayerSDK object with optional callback
     *
     * @param context           the context in which to setup the player
     * @param view              parent view
     * @param surfaceView       view to render video
     * @param secondarySurfaceView auxiliary view for multi-screen player
     * @param config            initialization config. See {@link CloudPlayerConfig}
     * @param callback          callback for player events
     */
    public CloudPlayerSDK(Context context, View view, SurfaceView surfaceView, SurfaceView secondarySurfaceView, CloudPlayerConfig config, ICloudPlayerCallback callback) {
        // The local player is not given either surface view.
        if ((config != null) && (config.media_player == 1)) {
            mMediaPlayer = true;
            mPlayer = new LocalPlayer(context, view, config, callback);
        } else {
            mMediaPlayer = false;
            mPlayer = new CloudPlayer(context, view, surfaceView, secondarySurfaceView, config, callback);
        }
    }

    /**
     * Constructs CloudPlayerSDK object with optional callback
     *
     * @param backend  Backend config to support a different VSaaS backend host
     * @param view     parent view
     * @param config   initialization config. See {@link CloudPlayerConfig}
     * @param callback callback for player events
     */
    public CloudPlayerSDK(CloudBackendConfig backend, View view, CloudPlayerConfig config, ICloudPlayerCallback callback) {
        // The null is the Context, so this resolves to the (Context, CloudBackendConfig, View,
        // CloudPlayerConfig, ICloudPlayerCallback) constructor.
        this(null, backend, view, config, callback);
    }

    /**
     * Constructs CloudPlayerSDK object with optional callback
     *
     * @param context   the context in which to setup the player
     * @param backend   Backend config to support a different VSaaS backend host
     * @param view      parent view
     * @param config    initialization config. See {@link CloudPlayerConfig}
     * @param callback  callback for player events
     */
    public CloudPlayerSDK(Context context, CloudBackendConfig backend, View view, CloudPlayerConfig config, ICloudPlayerCallback callback) {
        // A null backend keeps the default CloudBackendConfig created with the field.
        if (backend != null) {
            backendConfig = backend;
        }
        if ((config != null) && (config.media_player == 1)) {
            mMediaPlayer = true;
            mPlayer = new LocalPlayer(context, view, config, callback);
        } else {
            mMediaPlayer = false;
            mPlayer = new CloudPlayer(context, view, config, callback);
        }
    }

    /**
     * Constructs CloudPlayerSDK object with optional callback
     *
     * @param backend     Backend config to support a different VSaaS backend host
     * @param view        parent view
     * @param surfaceView view to render video
     * @param subSurfaceView auxiliary view for multi-screen player
     * @param config      initialization config. See {@link CloudPlayerConfig}
     * @param callback    callback for player events
     */
    public CloudPlayerSDK(CloudBackendConfig backend, View view, SurfaceView surfaceView, SurfaceView subSurfaceView, CloudPlayerConfig config, ICloudPlayerCallback callback) {
        // The null is the Context, so this resolves to the seven-argument constructor with a
        // backend.
        this(null, backend, view, surfaceView, subSurfaceView, config, callback);
    }

    /**
     * Constructs CloudPlayerSDK object with optional callback
     *
     * @param context   the context in which to setup the player
     * @param backend   Backend config to support a different VSaaS backend host
     * @param view      parent view
     * @param surfaceView view to render video
     * @param secondarySurfaceView auxiliary view for multi-screen player
     * @param config    initialization config. See {@link CloudPlayerConfig}
     * @param callback  callback for player events
     */
    public CloudPlayerSDK(Context context, CloudBackendConfig backend, View view, SurfaceView surfaceView, SurfaceView secondarySurfaceView, CloudPlayerConfig config, ICloudPlayerCallback callback) {
        // A null backend keeps the default CloudBackendConfig, and the local player is not given
        // the surface views.
        if (backend != null) {
            backendConfig = backend;
        }

        if ((config != null) && (config.media_player == 1)) {
            mMediaPlayer = true;
            mPlayer = new LocalPlayer(context, view, config, callback);
        } else {
            mMediaPlayer = false;
            mPlayer = new CloudPlayer(context, view, surfaceView, secondarySurfaceView, config, callback);
        }
    }

    /**
     * Allows player to set a callback to know if shareToken is about to expire
     *
     * @param callback an implementation of {@link Notifications} which can get token expire notifications
     */
    public void setNotificationsListener(Notifications callback) {
        notificationsListener = callback;
    }

    // notify when CloudCamera.cameraShareToken is about to expire
    private int onSharedTokenWillExpireIn(long deltaTimeInMs) {
        // This always returns 0, and the listener's return value is not used.
        Log.i("onSharedTokenWillExpireIn: deltaTimeInMs: " + deltaTimeInMs);
        if (notificationsListener != null) {
            notificationsListener.onSharedTokenWillExpireIn(deltaTimeInMs);
        }
        return 0;
    }

    /**
     * Sets the {@link Surface} to render video frames
     *
     * @param surface where to render frames
     */
    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    /**
     * Returns video source
     *
     * @return source
     */
    public String getSource() {
        return mChannel;
    }

    /**
     * Returns live source of the current CloudSDKPlayer object
     */
    public String getSourceLive() {
        // This may be null after setSourceForAPIOnly, or when no live channel was given.
        return mChannelLive;
    }

    /**
     * Sets active cloud camera source for player by channel string.
     *
     * @param channel string
     * @return command dispatcher result
     */
    public int setSource(String channel) {
        // Defaults to the camera id from the previous token, which is -1 at first. Only JWT
        // channels read it, because base64 tokens carry their own camid.
        SourceParams params = new SourceParams(null, Long.toString(this.camId), null);
        return internalSetSource(channel, params, null, false);
    }

    /**
     * Set source method
     *
     * @param channel   channel
     * @param channelId cameraId to use
     * @return command dispatcher result
     */
    public int setSource(String channel, long channelId) {
        SourceParams params = new SourceParams(null, Long.toString(channelId), null);
        return internalSetSource(channel, params, null, false);
    }

    /**
     * Set source method
     *
     * @param channel     channel
     * @param channelLive The channel live
     * @return command dispatcher result
     */
    public int setSource(String channel, String channelLive) {
        SourceParams params = new SourceParams(null, Long.toString(this.camId), null);
        return internalSetSource(channel, params, channelLive, false);
    }

    /**
     * Set source method
     *
     * @param channel channel
     * @param params  initial params
     * @return command dispatcher result
     */
    public int setSource(String channel, SourceParams params) {
        return internalSetSource(channel, params, null, false);
    }

    /**
     * Set source method
     *
     * @param channel      channel
     * @param params       initial params
     * @param channelLive  The channel live
     * @return command dispatcher result
     */
    public int setSource(String channel, SourceParams params, String channelLive) {
        return internalSetSource(channel, params, channelLive, false);
    }

    /**
     * Set source method, synchronous
     *
     * @param channel channel
     * @return command dispatcher result
     */
    public int setSourceSync(String channel) {
        SourceParams params = new SourceParams(null, Long.toString(this.camId), null);
        return internalSetSource(channel, params, null, true);
    }

    /**
     * Set source method, synchronous
     *
     * @param channel   channel
     * @param channelId The channel id
     * @return command dispatcher result
     */
    public int setSourceSync(String channel, long channelId) {
        SourceParams params = new SourceParams(null, Long.toString(channelId), null);
        return internalSetSource(channel, params, null, true);
    }

    /**
     * Set source method, synchronous
     *
     * @param channel     channel
     * @param channelLive The channel live
     * @return command dispatcher result
     */
    public int setSourceSync(String channel, String channelLive) {
        SourceParams params = new SourceParams(null, Long.toString(this.camId), null);
        return internalSetSource(channel, params, channelLive, true);
    }

    /**
     * Set source method, synchronous
     *
     * @param channel channel
     * @param params  params
     * @return command dispatcher result
     */
    public int setSourceSync(String channel, SourceParams params) {
        return internalSetSource(channel, params, null, true);
    }

    /**
     * Set source method, synchronous
     *
     * @param channel      channel
     * @param params       params
     * @param channelLive  The channel live
     * @param paramsLive   params for the live channel
     * @return command dispatcher result
     */
    public int setSourceSync(String channel, SourceParams params, String channelLive, SourceParams paramsLive) {
        return internalSetSource(channel, params, channelLive, true);
    }

    /**
     * Get CloudCamera for player for pure API calls only (without any player activity)
     *
     * @param channel channel to use
     * @return command dispatcher result
     */
    public int setSourceForAPIOnly(String channel) {
        // -1 means the camera id is taken from the share connection.
        SourceParams params = new SourceParams(null, Long.toString(-1), null);
        return setSourceForAPIOnly(channel, params);
    }

    /**
     * Get CloudCamera for player for pure API calls only (without any player activity)
     *
     * @param channel   channel to use
     * @param channelId The channel id
     * @return command dispatcher result
     */
    public int setSourceForAPIOnly(String channel, long channelId) {
        SourceParams params = new SourceParams(null, Long.toString(channelId), null);
        return setSourceForAPIOnly(channel, params);
    }

    /**
     * Get CloudCamera for player for pure API calls only (without any player activity)
     *
     * @param channel channel to use
     * @param params  params
     * @return command dispatcher result
     */
    public int setSourceForAPIOnly(String channel, SourceParams params) {
        // Resolves a camera for REST calls only. The player is never given a source, no live
        // channel is kept, and no camera list request is made, because the camera comes straight
        // from the share connection. params must be non-null.
        synchronized (cmd_queue) {
            cmd_queue.clear();
            misSourceSet = false;
        }
        mChannel = channel;
        mChannelLive = null;
        Boolean isSameToken[] = {false};

        CloudShareConnection cloudConnectionLive = new CloudShareConnection();

        // open share connection
        int err = _getShareConnection(mChannel, params, cloudConnectionLive, isSameToken);
        if (err != 0) {
            return err;
        }
        long channelId = -1;
        try {
            // A null or non-numeric cameraId leaves -1, so the camera id carried by the connection
            // is used.
            channelId = Long.parseLong(params.cameraId);
        } catch (NumberFormatException e) {}

        mCamera = new CloudCamera(cloudConnectionLive, (channelId == -1) ? cloudConnectionLive.getCamId() : channelId);
        // The expiry monitor passes the remaining time as a Long in its event argument, and the
        // result argument is not used.
        mCamera._getCloudConnection()._getAPI().setExpireMonitorCallback(mPlayer.getCloneConfig().shareTokenExpireCheckingTickRate(),
                mPlayer.getCloneConfig().shareTokenExpireNotificationDeltaTimeGuard(),
                (event, result) -> CloudPlayerSDK.this.onSharedTokenWillExpireIn((Long) event) );

        mCamera._getCloudConnection().update(cloudConnectionLive._getAPI().getShareToken(), cloudConnectionLive._getAPI().getShareTokenExpire());
        // The raw channel string is kept on the camera as its rw token.
        mCamera.setRwToken(mChannel);
        // From here on, the command methods call the player directly instead of queueing.
        misSourceSet = true;
        return 0;
    }

    /**
     * Update source method
     * updateSource() updates: identityId, cameraId and cameraShareToken values
     * if 'params' is null or no camera is set - does nothing and returns -1
     * @param params  initial params
     * @return command dispatcher result
     */
    public int updateSource(SourceParams params) {
        // Only non-null fields are applied. An empty or non-numeric cameraId is ignored and leaves
        // the current id.
        if ((params != null) && (mCamera != null)) {
            // isJwt only feeds the log line below.
            boolean isJwt = CloudHelpers.isJWT(mCamera.getRwToken());
            Log.i("updateSource: isJWT: " + isJwt);

            Log.i("updateSource: identityId: " + params.identityId +
                    ", cameraId: " + params.cameraId +
                    ", cameraShareToken: " + (params.cameraShareToken != null ? "<set>" : "null"));

            if (params.identityId != null) {
                mCamera._getCloudConnection()._getAPI().setIdentityId(params.identityId());
            }
            if ((params.cameraId != null) && (!params.cameraId.isEmpty())) {
                try {
                    mCamera.setID(Long.parseLong(params.cameraId));
                } catch (NumberFormatException e) {}
            }
            if (params.cameraShareToken != null) {
                mCamera._getCloudConnection()._getAPI().setShareToken(params.cameraShareToken);
            }
            return 0;
        }
        return -1;
    }

    /**
     * Get OpenVCP CloudShareConnection object
     *
     * @param channel  channel to use
     * @param params   initial params
     * @param cloudConnection Cloud connection
     * @param isSameToken set to true if the channel points to the same server and camera as before
     * @return command dispatcher result
     */
    int _getShareConnection(String channel, SourceParams params, CloudShareConnection cloudConnection, Boolean[] isSameToken) {

        // -5064 is returned for every missing, malformed or incomplete channel. -5068 is returned
        // only for an expired base64 token.
        if (channel == null || channel.isEmpty()) {
            Log.v("getShareConnection: empty input channel value.");
            return -5064;
        }
        Log.v("getShareConnection: channel length: " + channel.length());

        // The previous camera id is captured before camId is overwritten further down. It is the
        // fallback when a token has no camid, and the reference for the same-camera check.
        long lastCamId = camId;
        isSameToken[0] = false; // important!
        boolean isJwt = CloudHelpers.isJWT(channel);
        Log.v("getShareConnection: isJwt: " + isJwt);

        // For a JWT channel, no fields are read from the token. The server URL comes from
        // backendConfig, and the camera id comes from params.cameraId, which is -1 when it is null
        // or not numeric. isSameToken stays false, so this path never reuses a camera. params must
        // be non-null.
        if (isJwt) {
            if ((backendConfig.url() == null) || backendConfig.url().isEmpty()) {
                Log.v("getShareConnection: empty backend url value.");
                return -5064;
            }
            camId = -1;
            try {
                camId = Long.parseLong(params.cameraId);
            } catch (NumberFormatException e) {}
            String apiProtocol = backendConfig.url();
            lastSvcpUrl = apiProtocol;
            // The last argument is always true on this path, because isSameToken[0] was reset
            // above.
            cloudConnection.openSync(channel, params.cameraShareToken(), "", apiProtocol, "ws://cam.backend.example:8888", camId, !isSameToken[0]);
            cloudConnection._getAPI().setHeaders(backendConfig.headers());
            cloudConnection._getAPI().setIdentityId(params.identityId());
            // The raw channel is stored as the token, with an empty expiry.
            cloudConnection._getAPI().getToken().setToken(channel);
            cloudConnection._getAPI().getToken().setExpire("");
            return 0;
        }

        // base64-encoded JSON token
        String json;
        try {
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which is
            // caught below. The bytes are turned into text with the platform default charset.
            json = new String(Base64.decode(channel, 0));
        } catch (IllegalArgumentException e) {
            Log.v("getShareConnection: token decode failed: " + e.getMessage());
            return -5064;
        }

        String token = "";
        // keeps the previous camera id if the token has none
        long camid = lastCamId;

        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
            // getString throws when "token" is missing, which also skips the camid read, so token
            // stays empty and the check below rejects it. A token without a numeric "camid" keeps
            // lastCamId and is rejected only if that is still -1.
            try {
                token = obj.getString("token");
                camid = obj.getLong("camid");
            } catch (JSONException e) {
            }
            if (token.isEmpty() || camid == -1) {
                Log.v("getShareConnection: missed token: " + (token.isEmpty() ? "<empty>" : "<set>") + " or camid: " + camid);
                return -5064;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("getShareConnection: broken token structure.");
            return -5064;
        }

        // extract expire and check for obsolete
        String expire = "";
        try {
            try {
                expire = obj.getString("expires");
            } catch (JSONException e) {
                expire = "";
            }
            // if token has expire field test token lifetime
            if (!expire.isEmpty()) {
                long expire_ts = CloudHelpers.parseUTCTime(expire);
                long current_ts = CloudHelpers.currentTimestampUTC();
                // delta_ts stays 0 unless the expiry is strictly in the future, so an expiry equal
                // to now counts as expired. Example: expire_ts 1000 and current_ts 1000 give delta
                // 0 and -5068. An expire_ts of 1500 against 1000 gives 500 and passes. A token
                // without an "expires" field is never checked.
                long delta_ts = 0;
                if (expire_ts > current_ts) {
                    delta_ts = expire_ts - current_ts;
                }
                if (delta_ts <= 0) {
                    Log.v("getShareConnection: token has expired: " + expire_ts
                            + (", now: " + current_ts)
                            + (", delta: " + delta_ts));
                    return -5068;
                }
            }

            // new cameraId from token?
            boolean same_name = false;
            boolean same_svcp = false;
            // The same camera is assumed only when a previous camera was known. The first source
            // after construction or after close (camId -1) never counts as the same, so it always
            // opens a fresh connection.
            if ((lastCamId != -1) && (lastCamId == camid))
                same_name = true;
            // camId is updated here, before any URL is built. A JSONException further down (for
            // example a non-numeric api_sp or cam_p) still returns -5064 with the new camera id
            // already stored.
            camId = camid;

            String url;
            // An explicit svcp is used verbatim as the API URL. In that case same_svcp is set only
            // by the svcp camera branch below, and only when the token has no "cam" field. A token
            // with both svcp and cam therefore never counts as the same source.
            if (obj.has("svcp")) {
                url = obj.getString("svcp");
            } else {
                String host = "web.backend.example";
                if (obj.has("api") && !obj.isNull("api")) {
                    host = obj.getString("api");
                }
                String apiProtocol = getCloneConfig().apiProtocol().stringFull();
                int port = getCloneConfig().apiPort();
                // api_sp wins over api_p when both are present, and either one overrides the
                // configured API protocol. Example: api "h", api_sp 443 and path "p" give the
                // HTTPS protocol prefix + "h:443/p". With neither field, the configured protocol
                // and apiPort are used.
                if (obj.has("api_sp")) {
                    port = obj.getInt("api_sp");
                    apiProtocol = CloudPlayerApiProtocolType.HTTPS.stringFull();
                } else if (obj.has("api_p")) {
                    port = obj.getInt("api_p");
                    apiProtocol = CloudPlayerApiProtocolType.HTTP.stringFull();
                }
                String path = "";
                isTokenPathExist = false;
                if (obj.has("path")) {
                    path = obj.getString("path");
                    if (path != null && !path.isEmpty()) {
                        path = "/" + path;
                        isTokenPathExist = true;
                    }
                }

                url = apiProtocol + host + ":" + port + path;
                // lastSvcpUrl holds whichever URL was compared last. That is the API URL here, or
                // the camera WebSocket URL in the svcp branch below. The next token is compared
                // against that same kind of URL only if it has the same shape.
                same_svcp = url.equals(lastSvcpUrl);
                lastSvcpUrl = url;
            }

            int camPort = getCloneConfig().cameraApiPort();
            String cameraProtocol = getCloneConfig().cameraApiProtocol().stringFull();
            String wsUrl;
            // cam_sp selects the secure WebSocket protocol and wins over cam_p. Without either
            // field, the configured camera port and protocol are kept with the token's camera
            // host.
            if (obj.has("cam") && !obj.isNull("cam")) {
                String camHost = obj.getString("cam");
                if (obj.has("cam_sp")) {
                    camPort = obj.getInt("cam_sp");
                    cameraProtocol = CloudPlayerCameraApiProtocolType.WSS.stringFull();
                } else if (obj.has("cam_p")) {
                    camPort = obj.getInt("cam_p");
                    cameraProtocol = CloudPlayerCameraApiProtocolType.WS.stringFull();
                }
                wsUrl = cameraProtocol + camHost + ":" + camPort;
            } else if (obj.has("svcp") && !obj.isNull("svcp")) {
                String svcp = obj.getString("svcp");
                URI uri = null;
                try {
                    uri = new URI(svcp);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                if (uri != null) {
                    wsUrl = cameraProtocol + uri.getHost() + ":" + camPort;
                    same_svcp = wsUrl.equals(lastSvcpUrl);
                    lastSvcpUrl = wsUrl;
                } else {
                    // An svcp that URI cannot parse falls back to the fixed default camera URL
                    // instead of failing. same_svcp then stays false.
                    wsUrl = "ws://cam.backend.example:8888";
                }
            } else {
                wsUrl = "ws://cam.backend.example:8888";
            }

            Log.i("getShareConnection: same_svcp: " + same_svcp + ", same_camid: " + same_name);
            // check source parameters
            if (same_svcp && same_name) {
                isSameToken[0] = true;
                Log.i("getShareConnection: isSameToken: " + isSameToken[0]);
            }

            // The last argument is false only for a same-server, same-camera token. The raw
            // channel string, not the inner token, is stored as the API token.
            // The system property "cloudsdk.baseUrl", when set, points the API at another server (the stand-in).
            cloudConnection.openSync(channel, token, expire, System.getProperty("cloudsdk.baseUrl", url), wsUrl, camid, !isSameToken[0]);
            cloudConnection._getAPI().getToken().setToken(channel);
            cloudConnection._getAPI().getToken().setExpire(expire);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("getShareConnection: broken token structure.");
            return -5064;
        }

        return 0;
    }

    /**
     * Returns result of a local player source change
     */
    int internalSetLocalSource(String channel, String channelLive, boolean isSync) {
        // The local source is set at once, so misSourceSet is true before returning and nothing
        // waits in the queue.
        cmd_queue.clear();
        misSourceSet = false;
        mChannel = channel;
        mChannelLive = channelLive;
        LocalSource local_source = new LocalSource(channel);
        mPlayer.setSource(local_source);
        misSourceSet = true;
        return 0;
    }

    /**
     * Set source stub
     */
    private int internalSetSource(String channel, SourceParams params, String channelLive, boolean isSync) {
        // For the local player, the live channel is discarded and no share connection is opened.
        // The channel goes straight into a LocalSource.
        if (mMediaPlayer)
            return internalSetLocalSource(channel, null, false);

        // Clearing the queue and dropping misSourceSet first discards every command left for the
        // previous source, including a pending close. Any play, pause, seek or range call made
        // while this source is being resolved is queued instead of reaching the player.
        synchronized (cmd_queue) {
            cmd_queue.clear();
            misSourceSet = false;
        }
        isTokenPathExist = false;
        mChannel = channel;
        mChannelLive = channelLive;
        Boolean isSameToken[] = {false};
        Boolean isSameTokenLive[] = {false};

        CloudShareConnection cloudConnection = new CloudShareConnection();
        CloudShareConnection cloudConnectionLive = new CloudShareConnection();

        // open share connection
        int err = _getShareConnection(mChannel, params, cloudConnection, isSameToken);
        if (err != 0) {
            return err;
        }

        // open share connection for live
        int errLive = _getShareConnection(mChannelLive,
                new SourceParams(params.identityId(), null, params.cameraShareToken()),
                cloudConnectionLive, isSameTokenLive);

        if (errLive != 0) {
            cloudConnectionLive = null;
        }

        // A live-channel failure is fatal only when a live channel was actually given. Otherwise
        // the live connection is simply dropped.
        if ((mChannelLive != null) && (!mChannelLive.isEmpty()) && (errLive != 0)) {
            return errLive;
        }

        CloudCameraList clist = new CloudCameraList(cloudConnection);
        // This is built even when the live connection is null. It is only queried when
        // cloudConnectionLive is non-null.
        CloudCameraList clistLive = new CloudCameraList(cloudConnectionLive);

        Log.i("internalSetSource: isSameToken: " + isSameToken[0]);

        // reuse camera?
        if (isSameToken[0] && (mCamera != null)) {
            misSourceSet = true;
            mCamera._getCloudConnection()._getAPI().setExpireMonitorCallback(mPlayer.getCloneConfig().shareTokenExpireCheckingTickRate(),
                    mPlayer.getCloneConfig().shareTokenExpireNotificationDeltaTimeGuard(),
                    (event, result) -> CloudPlayerSDK.this.onSharedTokenWillExpireIn((Long) event) );

            mCamera._getCloudConnection().update(cloudConnection._getAPI().getShareToken(), cloudConnection._getAPI().getShareTokenExpire());
            mCamera.setRwToken(mChannel);
            return err; // return previous err value as it could have a warning
        }

        Log.d("internalSetSource: enableCameraStatusCheck: " + mPlayer.getCloneConfig().m_enableCameraStatusCheck);
        // With status checking off, the camera is built straight from the share connection without
        // a camera list request. The result is the same whether or not the call is sync, and the
        // queue is not drained here.
        if (mPlayer.getCloneConfig().m_enableCameraStatusCheck == 0) {
            mCamera = new CloudCamera(cloudConnection, cloudConnection.getCamId());
            if (isTokenPathExist) {
                // getCloneConfig returns a copy, so the forced live URL type only takes effect
                // through setConfig.
                CloudPlayerConfig config = mPlayer.getCloneConfig();
                config.setLiveUrlType(config.m_workaroundForceLiveUrlTypeForTokenWithPath);
                mPlayer.setConfig(config);
            }
            mCamera._getCloudConnection()._getAPI().setExpireMonitorCallback(mPlayer.getCloneConfig().shareTokenExpireCheckingTickRate(),
                    mPlayer.getCloneConfig().shareTokenExpireNotificationDeltaTimeGuard(),
                    (event, result) -> CloudPlayerSDK.this.onSharedTokenWillExpireIn((Long) event) );

            mCamera._getCloudConnection().update(cloudConnection._getAPI().getShareToken(), cloudConnection._getAPI().getShareTokenExpire());
            mCamera.setRwToken(mChannel);
            // Clearing first keeps a live source from a previous channel from surviving when this
            // channel has none.
            mPlayer.setSourceLive(null);
            if (cloudConnectionLive != null) {
                mPlayer.setSourceLive(new CloudCamera(cloudConnectionLive, cloudConnectionLive.getCamId()));
            }
            misSourceSet = true;
            // The source is set last, after the token, expiry monitor and live source are in
            // place.
            mPlayer.setSource(this.mCamera);

            return 0;
        }

        if (isSync) {
            if (isSameToken[0] && (mCamera != null)) {
                misSourceSet = true;
                mCamera._getCloudConnection()._getAPI().setExpireMonitorCallback(mPlayer.getCloneConfig().shareTokenExpireCheckingTickRate(),
                        mPlayer.getCloneConfig().shareTokenExpireNotificationDeltaTimeGuard(),
                        (event_ts, o) -> CloudPlayerSDK.this.onSharedTokenWillExpireIn((Long) event_ts) );

                mCamera._getCloudConnection().update(cloudConnection._getAPI().getShareToken(), cloudConnection._getAPI().getShareTokenExpire());
                mCamera.setRwToken(mChannel);
                return err; // return previous err value as it could have a warning
            }

            // This is a blocking list request. A null camera raises an ERROR event but still
            // returns 0, and leaves misSourceSet false with the queue untouched.
            mCamera = clist.getCameraSync(cloudConnection.getCamId());
            if (mCamera == null) {
                mPlayer.Notify(CloudPlayerEvent.ERROR);
                return 0;
            }
            int result = clist.getResultInt();
            // A non-zero list result returns before the player gets a source, and misSourceSet
            // stays false.
            if (result != 0) {
                return result;
            }

            if (isTokenPathExist) {
                CloudPlayerConfig config = mPlayer.getCloneConfig();
                config.setLiveUrlType(config.m_workaroundForceLiveUrlTypeForTokenWithPath);
                mPlayer.setConfig(config);
            }

            mCamera._getCloudConnection()._getAPI().setExpireMonitorCallback(mPlayer.getCloneConfig().shareTokenExpireCheckingTickRate(),
                    mPlayer.getCloneConfig().shareTokenExpireNotificationDeltaTimeGuard(),
                    (event, result1) -> CloudPlayerSDK.this.onSharedTokenWillExpireIn((Long) event) );

            mCamera._getCloudConnection().update(cloudConnection._getAPI().getShareToken(), cloudConnection._getAPI().getShareTokenExpire());
            mCamera.setRwToken(mChannel);
            mPlayer.setSourceLive(cloudConnectionLive != null ? clistLive.getCameraSync(cloudConnectionLive.getCamId()) : null);
            mPlayer.setSource(this.mCamera);
            misSourceSet = true;
            // The result is always 0 here, because non-zero values returned above.
            return result;
        }

        if (isSameToken[0] && (mCamera != null)) {
            misSourceSet = true;
            mCamera._getCloudConnection()._getAPI().setExpireMonitorCallback(mPlayer.getCloneConfig().shareTokenExpireCheckingTickRate(),
                    mPlayer.getCloneConfig().shareTokenExpireNotificationDeltaTimeGuard(),
                    (event, result) -> CloudPlayerSDK.this.onSharedTokenWillExpireIn((Long) event) );

            mCamera._getCloudConnection().update(cloudConnection._getAPI().getShareToken(), cloudConnection._getAPI().getShareTokenExpire());
            mCamera.setRwToken(mChannel);
            return err; // return previous err value as it could have a warning
        }

        // The callback needs an effectively final copy, because cloudConnectionLive may have been
        // reassigned to null above.
        final CloudShareConnection finalCloudConnectionLive = cloudConnectionLive;

        // On this asynchronous path, the return value is only the dispatch result of getCamera.
        // The camera, the live source, the player source and the queued commands are all applied
        // later in the callback.
        return clist.getCamera(cloudConnection.getCamId(), new ICompletionCallback() {
            @Override
            public int onComplete(Object obj, int errCode) {
                // On failure misSourceSet stays false. Commands issued meanwhile stay queued until
                // the next setSource clears them.
                if (obj == null) {
                    mPlayer.Notify(errCode, CloudPlayerEvent.ERROR);
                    return 0;
                }

                mCamera = (CloudCamera) obj;
                if (isTokenPathExist) {
                    CloudPlayerConfig config = mPlayer.getCloneConfig();
                    config.setLiveUrlType(config.m_workaroundForceLiveUrlTypeForTokenWithPath);
                    mPlayer.setConfig(config);
                }
                mCamera._getCloudConnection()._getAPI().setExpireMonitorCallback(mPlayer.getCloneConfig().shareTokenExpireCheckingTickRate(),
                        mPlayer.getCloneConfig().shareTokenExpireNotificationDeltaTimeGuard(),
                        (event, result) -> CloudPlayerSDK.this.onSharedTokenWillExpireIn((Long) event) );

                mCamera._getCloudConnection().update(cloudConnection._getAPI().getShareToken(), cloudConnection._getAPI().getShareTokenExpire());
                mCamera.setRwToken(mChannel);
                // The live camera is fetched with a blocking request inside the completion
                // callback. Without a live connection, the live source is cleared to null.
                CloudCamera cameraLive = finalCloudConnectionLive != null ? clistLive.getCameraSync(finalCloudConnectionLive.getCamId()) : null;
                mPlayer.setSourceLive(cameraLive);
                mPlayer.setSource(mCamera);

                // exec queued commands
                synchronized (cmd_queue) {
                    // The queue is drained under the same lock that play(), pause(), close(),
                    // setPosition(), setRange(), resetRange() and reconnect() take before they
                    // test misSourceSet. misSourceSet turns true only after poll() returns null,
                    // still inside that lock. A command from another thread therefore either lands
                    // in the queue before the drain ends and runs here in order, or waits for the
                    // lock and then runs directly. None can be queued after the drain and be left
                    // behind.
                    while (true) {
                        Msg msg = cmd_queue.poll();
                        if (msg != null)
                            call_cmd(msg);
                        else {
                            misSourceSet = true;
                            break;
                        }
                    }
                }

                // PTZ support is probed after every asynchronous source change. Only errCode 0
                // raises PTZ_IS_SUPPORTED, and a failure raises no event.
                mCamera.getPTZConfig(new ICompletionCallback() {
                    @Override
                    public int onComplete(Object obj, int errCode) {
                        if (errCode == 0)
                            mPlayer.Notify(CloudPlayerEvent.PTZ_IS_SUPPORTED);
                        return 0;
                    }
                });

                return 0;
            }
        });
    }

    /**
     * Exec queued commands
     */
    private void call_cmd(Msg msg) {
        switch (msg.func_id) {
            case CMD_Play:
                call_play();
                break;
            case CMD_Pause:
                call_pause();
                break;
            case CMD_SetPosision:
                // The arguments were stored boxed as Long by setPosition and setRange, so these
                // casts depend on that.
                long pos = (Long) msg.args.get(0);
                call_setPosition(pos);
                break;
            case CMD_Close:
                call_close();
                break;
            case CMD_CheckRange:
                long range_start = (Long) msg.args.get(0);
                long range_stop = (Long) msg.args.get(1);
                // resetRange is queued as the range -1,-1, so a queued setRange(-1, -1) also
                // resets. A direct setRange(-1, -1) made after the source is set goes to the
                // player unchanged.
                if (range_start == -1 && range_stop == -1)
                    call_resetRange();
                else
                    call_setRange(range_start, range_stop);
                break;
            case CMD_Open:
                call_reconnect();
                break;
            default:
                break;
        }
    }

    /**
     * Calls reconnect()
     */
    private void call_reconnect() {
        mPlayer.reconnect();
    }

    /**
     * Calls play()
     */
    private void call_play() {
        mPlayer.play();
    }

    /**
     * Calls pause()
     */
    private void call_pause() {
        mPlayer.pause();
    }

    /**
     * Calls close()
     */
    private void call_close() {
        // The cloud connection is closed before the player. Resetting lastSvcpUrl and camId makes
        // sure the next setSource never takes the same-token reuse path and always opens a new
        // connection.
        if (mCamera != null) {
            if (mCamera._getCloudConnection() != null)
                mCamera._getCloudConnection().close();
        }
        mPlayer.close();
        misSourceSet = false;
        lastSvcpUrl = "";
        camId = -1;
    }

    /**
     * Calls setPosition(pos)
     *
     * @param pos position
     */
    private void call_setPosition(long pos) {
        mPlayer.setPosition(pos);
    }

    /**
     * Calls setRange(range_start,range_stop)
     *
     * @param range_start range start position
     * @param range_stop  range stop position
     */
    private void call_setRange(long range_start, long range_stop) {
        mPlayer.setRange(range_start, range_stop);
    }

    /**
     * Calls resetRange()
     */
    private void call_resetRange() {
        mPlayer.resetRange();
    }

    /**
     * Sets player callback
     *
     * @param callback an implementation of {@link ICloudPlayerCallback}
     */
    public void addCallback(ICloudPlayerCallback callback) {
        mPlayer.addCallback(callback);
    }

    /**
     * Removes player callback
     *
     * @param callback an implementation of {@link ICloudPlayerCallback}
     */
    public void removeCallback(ICloudPlayerCallback callback) {
        mPlayer.removeCallback(callback);
    }

    /**
     * Set config for player
     *
     * @param config a {@link CloudPlayerConfig} object
     * @return result of the player
     */
    public int setConfig(CloudPlayerConfig config) {
        return mPlayer.setConfig(config);
    }

    /**
     * Get copy of CloudPlayerConfig
     */
    public CloudPlayerConfig getCloneConfig() {
        return mPlayer.getCloneConfig();
    }

    /**
     * Reconnects the player; queued until the source is set
     */
    public void reconnect() {
        // With the local player, a call made before a source is set is dropped, not queued. The
        // same holds for play, pause, close, setPosition, setRange and resetRange.
        if (mMediaPlayer) {
            if (misSourceSet)
                call_reconnect();
            return;
        }

        synchronized (cmd_queue) {
            // The check is made under the queue lock, so it cannot interleave with the drain in
            // the getCamera callback of internalSetSource.
            if (misSourceSet) {
                call_reconnect();
            } else {
                // exec after source set
                Msg msg = new Msg();
                msg.func_id = CMD_Open;
                msg.args = new ArrayList<>();
                msg.func_complete = null;
                cmd_queue.add(msg);
            }
        }
    }

    /**
     * Plays or resumes the player
     */
    public void play() {
        if (mMediaPlayer) {
            if (misSourceSet)
                call_play();
            return;
        }

        synchronized (cmd_queue) {
            if (misSourceSet) {
                call_play();
            } else {
                // exec after source set
                Msg msg = new Msg();
                msg.func_id = CMD_Play;
                msg.args = new ArrayList<>();
                msg.func_complete = null;
                cmd_queue.add(msg);
            }
        }
    }

    /**
     * Pauses the player
     */
    public void pause() {
        if (mMediaPlayer) {
            if (misSourceSet)
                call_pause();
            return;
        }

        synchronized (cmd_queue) {
            if (misSourceSet) {
                call_pause();
            } else {
                // exec after source set
                Msg msg = new Msg();
                msg.func_id = CMD_Pause;
                msg.args = new ArrayList<>();
                msg.func_complete = null;
                cmd_queue.add(msg);
            }
        }
    }

    /**
     * Closes the player and all running streams
     */
    public void close() {
        if (mMediaPlayer) {
            if (misSourceSet)
                call_close();
            return;
        }
        synchronized (cmd_queue) {
            if (misSourceSet) {
                call_close();
            } else {
                // Commands queued before close are dropped, and only the close waits for the
                // source. A later setSource clears the queue again, so this close is discarded if
                // a new source starts first.
                cmd_queue.clear();
                // exec after source set
                Msg msg = new Msg();
                msg.func_id = CMD_Close;
                msg.args = new ArrayList<>();
                msg.func_complete = null;
                cmd_queue.add(msg);
            }
        }
    }

    /**
     * Returns current state of the player
     *
     * @return current state
     */
    public CloudPlayerState getState() {
        return mPlayer.getState();
    }

    /**
     * Sets position in milliseconds
     *
     * @param position to set
     */
    public void setPosition(long position) {
        if (mMediaPlayer) {
            if (misSourceSet)
                call_setPosition(position);
            return;
        }

        synchronized (cmd_queue) {
            if (misSourceSet) {
                call_setPosition(position);
            } else {
                // exec after source set
                Msg msg = new Msg();
                msg.func_id = CMD_SetPosision;
                msg.args = new ArrayList<>();
                msg.args.add(position);
                msg.func_complete = null;
                cmd_queue.add(msg);
            }
        }
    }

    /**
     * Returns position in milliseconds
     *
     * @return position
     */
    public long getPosition() {
        return mPlayer.getPosition();
    }

    /**
     * Sets range to play archive
     *
     * @param range_start range start position (lower bound)
     * @param range_stop  range stop position (upper bound)
     */
    public void setRange(long range_start, long range_stop) {
        if (mMediaPlayer) {
            if (misSourceSet)
                call_setRange(range_start, range_stop);
            return;
        }

        synchronized (cmd_queue) {
            if (misSourceSet) {
                call_setRange(range_start, range_stop);
            } else {
                // exec after source set
                Msg msg = new Msg();
                msg.func_id = CMD_CheckRange;
                msg.args = new ArrayList<>();
                msg.args.add(range_start);
                msg.args.add(range_stop);
                msg.func_complete = null;
                cmd_queue.add(msg);
            }
        }
    }

    /**
     * Resets last range setup with {@link #setRange}
     */
    public void resetRange() {
        if (mMediaPlayer) {
            if (misSourceSet)
                call_resetRange();
            return;
        }

        synchronized (cmd_queue) {
            if (misSourceSet) {
                call_resetRange();
            } else {
                // exec after source set
                Msg msg = new Msg();
                msg.func_id = CMD_CheckRange;
                msg.args = new ArrayList<>();
                msg.args.add((long) -1);
                msg.args.add((long) -1);
                msg.func_complete = null;
                cmd_queue.add(msg);
            }
        }
    }

    /**
     * Get left range position value in msec
     */
    public long getRangeStart() {
        if (mPlayer == null)
            return -1;
        return mPlayer.getRangeStart();
    }

    /**
     * Get right range position value in msec
     */
    public long getRangeStop() {
        if (mPlayer == null)
            return -1;
        return mPlayer.getRangeStop();
    }

    /**
     * Set preferred archive type to request for (archive or clip)
     *
     * @param streamType a constant to identify a type of stream
     */
    public void setPreferredMode(int streamType) {
        mPlayer.setPreferredMode(streamType);
    }

    /**
     * Get current preferred mode {@link #setPreferredMode}
     *
     * @return streamType a constant to identify a type of stream
     */
    public int getPreferredMode() {
        return mPlayer.getPreferredMode();
    }

    /**
     * Returns whether live or archive is currently played
     *
     * @return true if playing live, otherwise there is playing archive
     */
    public boolean isLive() {
        return mPlayer.isLive();
    }

    /**
     * Returns current video frame as a bitmap
     *
     * @param width  maximum width of frame to return
     * @param height maximum height of frame to return
     * @return bitmap of a current video frame or null
     */
    public Bitmap getVideoShot(int width, int height) {
        return mPlayer.getVideoShot(width, height);
    }

    /**
     * Mute audio
     *
     * @param mute true if mute, otherwise false
     */
    public void mute(boolean mute) {
        mPlayer.mute(mute);
    }

    /**
     * Get audio mute state
     *
     * @return true if mute, otherwise false
     */
    public boolean isMute() {
        return mPlayer.isMute();
    }

    /**
     * Set audio volume value
     *
     * @param volume value
     */
    public void setVolume(int volume) {
        mPlayer.setVolume(volume);
    }

    /**
     * Get current volume value
     *
     * @return value
     */
    public int getVolume() {
        return mPlayer.getVolume();
    }

    /**
     * Set fast forward rate
     *
     * @param frate value
     */
    public void setFFRate(int frate) {
        // The rate is stored in the config so that getFFRate sees it, and it is also pushed to the
        // running player.
        CloudPlayerConfig cfg = getCloneConfig();
        cfg.setFFRate(frate);
        setConfig(cfg);
        mPlayer.setFFRate(frate);
    }

    /**
     * Get current fast forward rate
     *
     * @return value
     */
    public int getFFRate() {
        return getCloneConfig().m_FFRate;
    }

    /**
     * Gets an object containing the primary and alternate live URLs
     */
    public CloudLiveUrls getLiveUrls() {
        return mPlayer.getLiveUrls();
    }

    /**
     * Returns the backward audio url to send audio back from a player.
     *
     * @return url
     */
    public String getBackwardAudioUrl() {
        return mPlayer.getBackwardAudioUrl();
    }

    /**
     * Shows the timeline associated with a player, if any
     */
    public void showTimeline() {
        if (mTimeLineSet == null)
            return;
        mTimeLineSet.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the timeline associated with a player, if any
     */
    public void hideTimeline() {
        if (mTimeLineSet == null)
            return;
        mTimeLineSet.setVisibility(View.INVISIBLE);
    }

    // Rest API items for cloud player

    /**
     * Gets camera id
     *
     * @return -1 or id
     */
    public long getID() {
        if (mCamera == null)
            return -1;
        return mCamera.getID();
    }

    /**
     * Sets pan-tilt-zoom command synchronously
     *
     * @param action one of {@link #PTZ_ACTION_LEFT}, {@link #PTZ_ACTION_RIGHT},
     *               {@link #PTZ_ACTION_TOP}, {@link #PTZ_ACTION_BOTTOM}, {@link #PTZ_ACTION_STOP},
     *               {@link #PTZ_ACTION_ZOOM_IN}, {@link #PTZ_ACTION_ZOOM_OUT}
     * @param channel channel number
     * @return "" for the local player, null without a camera, otherwise the camera's response
     */
    public String setPTZExecuteSync(String action, int channel) {
        // The local player takes the action directly and ignores channel. It returns "" instead of
        // a camera response.
        if (mPlayer != null && mPlayer instanceof LocalPlayer) {
            ((LocalPlayer)mPlayer).setPTZExecute(action);
            return "";
        }
        if (mCamera == null)
            return null;
        return mCamera.setPTZExecuteSync(action, channel);
    }

    /**
     * Sets pan-tilt-zoom command asynchronously
     *
     * @param action   one of {@link #PTZ_ACTION_LEFT}, {@link #PTZ_ACTION_RIGHT},
     *                 {@link #PTZ_ACTION_TOP}, {@link #PTZ_ACTION_BOTTOM}, {@link #PTZ_ACTION_STOP},
     *                 {@link #PTZ_ACTION_ZOOM_IN}, {@link #PTZ_ACTION_ZOOM_OUT}
     * @param channel  channel number
     * @param callback completion callback
     * @return result of command dispatcher
     */
    public int setPTZExecute(String action, int channel, ICompletionCallback callback) {
        if (mPlayer != null && mPlayer instanceof LocalPlayer) {
            ((LocalPlayer)mPlayer).setPTZExecute(action);
            return 0;
        }

        // -5051 is the result of every asynchronous call made before a camera exists. Sync
        // variants return null, -1, false or 0 instead.
        if (mCamera == null)
            return -5051;

        return mCamera.setPTZExecute(callback, action, channel);
    }

    /**
     * Gets a pan-tilt-zoom config synchronously
     *
     * @return string
     */
    public String getPTZConfigSync() {
        // The local player has no PTZ config, and "" stands for an empty one.
        if (mPlayer != null && mPlayer instanceof LocalPlayer)
            return "";

        if (mCamera == null)
            return null;
        return mCamera.getPTZConfigSync();
    }

    /**
     * Gets a pan-tilt-zoom config asynchronously
     *
     * @param callback completion callback
     * @return result of command dispatcher
     */
    public int getPTZConfig(ICompletionCallback callback) {
        // For the local player, 0 is returned without invoking the callback.
        if (mPlayer != null && mPlayer instanceof LocalPlayer)
            return 0;

        if (mCamera == null)
            return -5051;

        return mCamera.getPTZConfig(callback);
    }

    /**
     * Gets preview URL synchronously
     *
     * @return URL
     */
    public String getPreviewURLSync() {
        if (mCamera == null)
            return null;
        return mCamera.getPreviewURLSync();
    }

    /**
     * Gets preview URL asynchronously
     *
     * @param callback completion callback
     * @return result of command dispatcher
     */
    public int getPreviewURL(ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;

        return mCamera.getPreviewURL(callback);
    }

    /**
     * Get server time in ms
     *
     * @return Time in ms or -1 on error
     */
    public long getTimeLive() {
        if (mCamera == null)
            return -1;
        return mCamera.getTimeLive();
    }

    /**
     * Set server time in ms
     *
     * @param time -
     */
    public void setTimeLive(long time) {
        if (mCamera == null)
            return;
        mCamera.setTimeLive(time);
    }

    /**
     * Set the timezone
     *
     * @param timezone -
     */
    public void setTimezone(String timezone) {
        if (mCamera == null)
            return;
        mCamera.setTimezone(timezone);
    }

    /**
     * Get the timezone
     *
     * @return Timezone string or null on error
     */
    public String getTimezone() {
        if (mCamera == null)
            return null;
        return mCamera.getTimezone();
    }


    /**
     * Sets object name
     *
     * @param name to set
     */
    public void setName(String name) {
        if (mCamera == null)
            return;
        mCamera.setName(name);
    }

    /**
     * Gets object name
     *
     * @return null or name
     */
    public String getName() {
        if (mCamera == null)
            return null;
        return mCamera.getName();
    }

    /**
     * Get the camera's or stream's status
     *
     * @return status or null
     */
    public CloudCameraStatus getStatus() {
        if (mCamera == null)
            return null;
        return mCamera.getStatus();
    }

    /**
     * Set the camera's or stream's visibility
     *
     * @param value - true - public, false - private
     */
    public void setPublic(boolean value) {
        if (mCamera == null)
            return;
        mCamera.setPublic(value);
    }

    /**
     * Is the camera public?
     *
     * @return - true / false
     */
    public boolean isPublic() {
        if (mCamera == null)
            return false;
        return mCamera.isPublic();
    }

    /**
     * Is the camera owned by current user?
     *
     * @return - true : owner,  false : shared
     */
    public boolean isOwner() {
        if (mCamera == null)
            return false;
        return mCamera.isOwner();
    }

    /**
     * Sets camera's or stream's recording mode
     *
     * @param recordingMode {@link CloudCameraRecordingMode}
     */
    public void setRecordingMode(CloudCameraRecordingMode recordingMode) {
        // The local player keeps the recording mode itself, and no camera is needed.
        if (mPlayer != null && mPlayer instanceof LocalPlayer) {
            ((LocalPlayer)mPlayer).setRecordingMode(recordingMode);
            return;
        }

        if (mCamera == null)
            return;
        mCamera.setRecordingMode(recordingMode);
    }

    /**
     * Get camera's or stream's recording mode
     *
     * @return recording mode or null
     */
    public CloudCameraRecordingMode getRecordingMode() {
        if (mPlayer != null && mPlayer instanceof LocalPlayer) {
            return ((LocalPlayer)mPlayer).getRecordingMode();
        }

        return mCamera != null ? mCamera.getRecordingMode() : null;
    }

    /**
     * Checks whether recording is currently running
     *
     * @return true if recording is running, otherwise false
     */
    public boolean isRecording() {
        if (mCamera == null)
            return false;
        return mCamera.isRecording();
    }

    /*
     * Is local record started?
     */
    public boolean isLocalRecordStarted() {
        return mPlayer.isLocalRecordStarted();
    }

    /**
     * Set up local record params
     *
     * @param name        file name
     * @param flags       flags mask
     * @param startSec    start recording after this time
     * @param durationSec duration
     * @param description description
     */
    public void localRecordSetup(String name, int flags, int startSec, int durationSec, String description) {
        mPlayer.localRecordSetup(name, flags, startSec, durationSec, description);
    }

    /**
     * Set up local record params
     *
     * @param name            file name
     * @param flags           flags
     * @param startSec        start recording after this time
     * @param durationSec     duration
     * @param description     description
     * @param authorization   authorization
     */
    public void localRecordSetup(String name, int flags, int startSec, int durationSec, String description, String authorization) {
        mPlayer.localRecordSetup(name, flags, startSec, durationSec, description, authorization);
    }

    /**
     * Start local recording; only available in live mode
     */
    public void localRecordStart() {
        // Outside live mode the call is only logged, and no error is reported.
        if (!isLive()) {
            Log.v("localRecordStart: only in live mode available");
            return;
        }
        mPlayer.localRecordStart();
    }

    /**
     * Stop local recording
     */
    public void localRecordStop() {
        mPlayer.localRecordStop();
    }

    /**
     * Get local record file name
     * @param segmentId - id of previously recorded segment
     * @return file name
     */
    public String localRecordGetFileName(int segmentId) {
        return mPlayer.localRecordGetFileName(segmentId);
    }

    /**
     * Get local record stat
     * @param stat - type of stat @see CloudPlayerLocalRecordStat
     * @return stat value
     */
    public long localRecordGetStat(CloudPlayerLocalRecordStat stat) {
        return mPlayer.localRecordGetStat(stat);
    }

    // timeline extension

    /**
     * Gets timeline synchronously from start to end.
     *
     * @param start start time in milliseconds
     * @param end   end time in milliseconds
     * @return {@link CloudTimeline} object
     */
    public CloudTimeline getTimelineSync(long start, long end) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineSync(start, end);
    }

    /**
     * Gets timeline synchronously from start to end.
     *
     * @param start  start time in milliseconds
     * @param end    end time in milliseconds
     * @param count  optional value
     * @param offset optional value
     * @return {@link CloudTimeline} object
     */
    public CloudTimeline getTimelineSync(long start, long end, int count, int offset) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineSync(start, end, count, offset);
    }

    /**
     * Gets timeline synchronously from start to end.
     * Method allows to select segment types
     *
     * @param start    start time in milliseconds
     * @param end      end time in milliseconds
     * @param count    optional value
     * @param offset   optional value
     * @param segTypes optional: types of segments or null
     * @return {@link CloudTimeline} object
     */
    public CloudTimeline getTimelineSync(long start, long end, int count, int offset, ArrayList<Integer> segTypes) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineSync(start, end, count, offset, segTypes);
    }

    /**
     * Gets timeline synchronously from start to end.
     *
     * @param start   start time in milliseconds
     * @param end     end time in milliseconds
     * @param count   optional value
     * @param offset  optional value
     * @param excludeEventsMode optional: whether the event types are excluded instead of included
     * @param eventTypes optional: event types that need to be included (or excluded) from resulting response
     * @param segTypes optional: types of segments or null
     * @return {@link CloudTimeline} object
     */
    public CloudTimeline getTimelineSync(long start, long end, int count, int offset, Boolean excludeEventsMode, String eventTypes, ArrayList<Integer> segTypes) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineSync(start, end, count, offset, excludeEventsMode, eventTypes, segTypes);
    }

    /**
     * Gets timeline asynchronously from start to end.
     *
     * @param start   start time in milliseconds
     * @param end     end time in milliseconds
     * @param callback {@link ICompletionCallback} with {@link CloudTimeline} object as result
     * @return result of command dispatcher
     */
    public int getTimeline(long start, long end, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimeline(start, end, callback);
    }

    /**
     * Gets timeline asynchronously from start to end.
     *
     * @param start   start time in milliseconds
     * @param end     end time in milliseconds
     * @param count   optional value
     * @param offset  optional value
     * @param callback {@link ICompletionCallback} with {@link CloudTimeline} object as result
     * @return result of command dispatcher
     */
    public int getTimeline(long start, long end, int count, int offset, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimeline(start, end, count, offset, callback);
    }

    /**
     * Gets timeline asynchronously from start to end.
     * Method allows to select segment types
     *
     * @param start   start time in milliseconds
     * @param end     end time in milliseconds
     * @param count   optional value
     * @param offset  optional value
     * @param segTypes optional: types of segments or null
     * @param callback {@link ICompletionCallback} with {@link CloudTimeline} object as result
     * @return result of command dispatcher
     */
    public int getTimeline(long start, long end, int count, int offset, ArrayList<Integer> segTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimeline(start, end, count, offset, segTypes, callback);
    }

    /**
     * Gets timeline asynchronously from start to end.
     *
     * @param start   start time in milliseconds
     * @param end     end time in milliseconds
     * @param count   optional value
     * @param offset  optional value
     * @param excludeEventsMode optional: whether the event types are excluded instead of included
     * @param eventTypes optional: event types that need to be included (or excluded) from resulting response
     * @param segTypes optional: types of segments or null
     * @param callback {@link ICompletionCallback} with {@link CloudTimeline} object as result
     * @return result of command dispatcher
     */
    public int getTimeline(long start, long end, int count, int offset, Boolean excludeEventsMode, String eventTypes, ArrayList<Integer> segTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimeline(start, end, count, offset, excludeEventsMode, eventTypes, segTypes, callback);
    }

    /**
     * Deletes timeline segments synchronously from start to end.
     *
     * @param start   start time in milliseconds
     * @param end     end time in milliseconds
     * @return 0 if success or other result value
     */
    public int deleteTimelineSync(long start, long end) {
        // This returns -1 without a camera, unlike the -5051 of the asynchronous variants.
        if (mCamera == null)
            return -1;
        return mCamera.deleteTimelineSegmentsSync(start, end);
    }

    /**
     * Deletes timeline segments synchronously from start to end.
     *
     * @param cameraId camera id to delete segments
     * @param start   start time in milliseconds
     * @param end     end time in milliseconds
     * @return 0 if success or other result value
     */
    public int deleteTimelineSync(long cameraId, long start, long end) {
        if (mCamera == null)
            return -1;
        return mCamera.deleteTimelineSegmentsSync(cameraId, start, end);
    }

    /**
     * Deletes timeline segments asynchronously.
     *
     * @param start   start time in milliseconds
     * @param end     end time in milliseconds
     * @param callback completion callback
     * @return result of command dispatcher
     */
    public int deleteTimeline(long start, long end, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.deleteTimelineSegments(start, end, callback);
    }

    /**
     * Deletes timeline segments asynchronously.
     *
     * @param cameraId camera id to delete segments
     * @param start   start time in milliseconds
     * @param end     end time in milliseconds
     * @param callback completion callback
     * @return result of command dispatcher
     */
    public int deleteTimeline(long cameraId, long start, long end, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.deleteTimelineSegments(cameraId, start, end, callback);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param withThumbnails short segment descriptions
     * @return array of timestamps or null
     */
    public ArrayList<Long> getTimelineDaysSync(boolean withThumbnails) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineDaysSync(withThumbnails);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param start on what date to begin (required param)
     * @param end on what date to end (required param)
     * @param count optional param: maximum number of days to return
     * @param storage optional param: storage value to use
     * @param types optional param: a query to limit types
     * @param thumbnails optional param
     * @param withClips optional param
     * @return array of timestamps or null
     */
    public ArrayList<Long> getTimelineDaysSync(long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips) {
        if (mCamera == null)
            return null;
        // This uses the single-id request with the current camera's id.
        return mCamera.getTimelineDaysSync(mCamera.getID(), start, end, count, storage, types, thumbnails, withClips);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param start on what date to begin (required param)
     * @param end on what date to end (required param)
     * @param count optional param: maximum number of days to return
     * @param storage optional param: storage value to use
     * @param types optional param: a query to limit types
     * @param thumbnails optional param
     * @param withClips optional param
     * @param withEvents optional param
     * @param eventTypes optional param: event types filter
     * @return array of timestamps or null
     */
    public ArrayList<Long> getTimelineDaysSync(long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips, Boolean withEvents, String eventTypes) {
        if (mCamera == null)
            return null;
        // The event-aware request takes a list, so the current camera id is wrapped in a
        // one-element list.
        ArrayList<Long> cameras = new ArrayList<Long>(Collections.singletonList(mCamera.getID()));
        return mCamera.getTimelineDaysSync(cameras, start, end, count, storage, types, thumbnails, withClips, withEvents, eventTypes);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param cameraId cameraId to get timeline days
     * @param start    on what date to begin (required param)
     * @param end      on what date to end (required param)
     * @param count    optional param: maximum number of days to return
     * @param storage  optional param: storage value to use
     * @param types    optional param: a query to limit types
     * @param thumbnails optional param
     * @param withClips  optional param
     * @return array of timestamps or null
     */
    public ArrayList<Long> getTimelineDaysSync(long cameraId, long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineDaysSync(cameraId, start, end, count, storage, types, thumbnails, withClips);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param cameraIds   camera array ids to get timeline days
     * @param start       on what date to begin (required param)
     * @param end         on what date to end (required param)
     * @param count       optional param: maximum number of days to return
     * @param storage     optional param: storage value to use
     * @param types       optional param: a query to limit types
     * @param thumbnails  optional param
     * @param withClips   optional param
     * @param withEvents  optional param
     * @param eventTypes  optional param: event types filter
     * @return array of timestamps or null
     */
    public ArrayList<Long> getTimelineDaysSync(ArrayList<Long> cameraIds, long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips, Boolean withEvents, String eventTypes) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineDaysSync(cameraIds, start, end, count, storage, types, thumbnails, withClips, withEvents, eventTypes);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param withThumbnails short segment descriptions
     * @param callback {@link ICompletionCallback} with array timestamps as the result of the call
     * @return result of command dispatcher
     */
    public int getTimelineDays(boolean withThumbnails, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineDays(withThumbnails, callback);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param start on what date to begin (required param)
     * @param end on what date to end (required param)
     * @param count optional param: maximum number of days to return
     * @param storage optional param: storage value to use
     * @param types optional param: a query to limit types
     * @param thumbnails optional param
     * @param withClips optional param
     * @param callback - {@link ICompletionCallback} with array timestamps as the result of the call
     * @return result of command dispatcher
     */
    public int getTimelineDays(long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineDays(mCamera.getID(), start, end, count, storage, types, thumbnails, withClips, callback);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param start on what date to begin (required param)
     * @param end on what date to end (required param)
     * @param count optional param: maximum number of days to return
     * @param storage optional param: storage value to use
     * @param types optional param: a query to limit types
     * @param thumbnails optional param
     * @param withClips optional param
     * @param withEvents optional param
     * @param eventTypes optional param: event types filter
     * @param callback - {@link ICompletionCallback} with array timestamps as the result of the call
     * @return result of command dispatcher
     */
    public int getTimelineDays(long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips, Boolean withEvents, String eventTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        // The event-aware request takes a list, so the current camera id is wrapped in a
        // one-element list.
        ArrayList<Long> cameras = new ArrayList<Long>(Collections.singletonList(mCamera.getID()));
        return mCamera.getTimelineDays(cameras, start, end, count, storage, types, thumbnails, withClips, withEvents, eventTypes, callback);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param cameraId cameraId to get timeline days
     * @param start on what date to begin (required param)
     * @param end on what date to end (required param)
     * @param count optional param: maximum number of days to return
     * @param storage optional param: storage value to use
     * @param types optional param: a query to limit types
     * @param thumbnails optional param
     * @param withClips optional param
     * @param callback - {@link ICompletionCallback} with array timestamps as the result of the call
     * @return result of command dispatcher
     */
    public int getTimelineDays(long cameraId, long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineDays(cameraId, start, end, count, storage, types, thumbnails, withClips, callback);
    }

    /**
     * Gets recording days. Recording days are days containing timeline segments.
     *
     * @param cameraIds   camera array ids to get timeline days
     * @param start       on what date to begin (required param)
     * @param end         on what date to end (required param)
     * @param count       optional param: maximum number of days to return
     * @param storage     optional param: storage value to use
     * @param types       optional param: a query to limit types
     * @param thumbnails  optional param
     * @param withClips   optional param
     * @param withEvents  optional param
     * @param eventTypes  optional param: event types filter
     * @param callback - {@link ICompletionCallback} with array timestamps as the result of the call
     * @return result of command dispatcher
     */
    public int getTimelineDays(ArrayList<Long> cameraIds, long start, long end, int count, int storage, ArrayList<String> types, Boolean thumbnails, Boolean withClips, Boolean withEvents, String eventTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineDays(cameraIds, start, end, count, storage, types, thumbnails, withClips, withEvents, eventTypes, callback);
    }

    /**
     * Gets a list of timeline segments within a time interval. (Alternative to getTimeline)
     *
     * @param start start time in milliseconds
     * @param end   end time in milliseconds
     * @return list of {@link CloudTimelineSegment} objects
     */
    public ArrayList<CloudTimelineSegment> getTimelineSegmentsSync(long start, long end) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineSegmentsSync(start, end);
    }

    /**
     * Gets a list of timeline segments within a time interval. (Alternative to getTimeline)
     *
     * @param start          start time in milliseconds
     * @param end            end time in milliseconds
     * @param count          optional param: maximum number of segments to return
     * @param offset         optional param: offset value
     * @param withThumbnails optional param: whether to include thumbnails for each segment
     * @param eventTypes     optional param: types of event clips or null
     * @param storageType    optional param: storage filter
     * @return list of {@link CloudTimelineSegment} objects
     */
    public ArrayList<CloudTimelineSegment> getTimelineSegmentsSync(long start, long end, int count, int offset, Boolean withThumbnails, String eventTypes, Boolean storageType) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineSegmentsSync(mCamera.getID(), start, end, count, offset, withThumbnails, eventTypes, storageType);
    }

    /**
     * Gets a list of timeline segments within a time interval. (Alternative to getTimeline)
     *
     * @param cameraId       camera id to get timeline segments
     * @param start          start time in milliseconds
     * @param end            end time in milliseconds
     * @param count          optional param: maximum number of segments to return
     * @param offset         optional param: offset value
     * @param withThumbnails optional param: whether to include thumbnails for each segment
     * @param eventTypes     optional param: types of event clips or null
     * @param storageType    optional param: storage filter
     * @return list of {@link CloudTimelineSegment} objects
     */
    public ArrayList<CloudTimelineSegment> getTimelineSegmentsSync(long cameraId, long start, long end, int count, int offset, Boolean withThumbnails, String eventTypes, Boolean storageType) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineSegmentsSync(cameraId, start, end, count, offset, withThumbnails, eventTypes, storageType);
    }

    /**
     * Gets a timeline segment
     *
     * @param id segment number
     * @return {@link CloudTimelineSegment} object or null
     */
    public CloudTimelineSegment getTimelineSegmentSync(long id) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineSegmentSync(id);
    }

    /**
     * Gets a list of timeline segments within a time interval. (Alternative to getTimeline)
     *
     * @param start start time in milliseconds
     * @param end   end time in milliseconds
     * @param callback {@link ICompletionCallback} with array of {@link CloudTimelineSegment} as result
     * @return result of command dispatcher
     */
    public int getTimelineSegments(long start, long end, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineSegments(start, end, callback);
    }

    /**
     * Gets a list of timeline segments within a time interval. (Alternative to getTimeline)
     *
     * @param start          start time in millis
     * @param end            end time in millis
     * @param count          optional param: maximum number of segments to return
     * @param offset         optional param: offset value
     * @param withThumbnails optional param: whether to include thumbnails for each segment
     * @param eventTypes     optional param: types of event clips or null
     * @param storageType    optional param: storage filter
     * @param callback       {@link ICompletionCallback} with array of {@link CloudTimelineSegment} as result
     * @return result of command dispatcher
     */
    public int getTimelineSegments(long start, long end, int count, int offset, Boolean withThumbnails, String eventTypes, Boolean storageType, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineSegments(mCamera.getID(), start, end, count, offset, withThumbnails, eventTypes, storageType, callback);
    }

    /**
     * Gets a list of timeline segments within a time interval. (Alternative to getTimeline)
     *
     * @param cameraId       camera id
     * @param start          start time in millis
     * @param end            end time in millis
     * @param count          optional param: maximum number of segments to return
     * @param offset         optional param: offset value
     * @param withThumbnails optional param: whether to include thumbnails for each segment
     * @param eventTypes     optional param: types of event clips or null
     * @param storageType    optional param: storage filter
     * @param callback       {@link ICompletionCallback} with array of {@link CloudTimelineSegment} as result
     * @return result of command dispatcher
     */
    public int getTimelineSegments(long cameraId, long start, long end, int count, int offset, Boolean withThumbnails, String eventTypes, Boolean storageType, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineSegments(cameraId, start, end, count, offset, withThumbnails, eventTypes, storageType, callback);
    }

    /**
     * Gets a timeline segment
     *
     * @param segment_id segment id
     * @param callback completion callback
     */
    public int getTimelineSegment(long segment_id, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;

        return mCamera.getTimelineSegment(segment_id, callback);
    }

    /**
     * Deletes timeline segments synchronously
     *
     * @param start start of the timeline to delete
     * @param end   end of the timeline to delete
     * @return 0 if success or other result value
     */
    public int deleteTimelineSegmentsSync(long start, long end) {
        if (mCamera == null)
            return -1;
        return mCamera.deleteTimelineSegmentsSync(start, end);
    }

    /**
     * Delete timeline segments synchronously
     *
     * @param cameraId camera id to delete timeline segments
     * @param start start of the timeline to delete
     * @param end end of the timeline to delete
     * @return 0 if success or other result value
     */
    public int deleteTimelineSegmentsSync(long cameraId, long start, long end) {
        if (mCamera == null)
            return -1;
        return mCamera.deleteTimelineSegmentsSync(cameraId, start, end);
    }

    /**
     * Deletes timeline segment
     *
     * @param segmentId index to delete
     * @return 0 if success or other result value
     */
    public int deleteTimelineSegmentSync(long segmentId) {
        if (mCamera == null)
            return -1;
        return mCamera.deleteTimelineSegmentSync(segmentId);
    }

    /**
     * Deletes timeline segments asynchronously
     *
     * @param start start of the timeline to delete
     * @param end end of the timeline to delete
     * @param callback   completion callback
     * @return result of command dispatcher
     */
    public int deleteTimelineSegments(long start, long end, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.deleteTimelineSegments(start, end, callback);
    }

    /**
     * Deletes timeline segments asynchronously for cameraId
     *
     * @param cameraId camera id which should delete timeline segments
     * @param start start of the timeline to delete
     * @param end end of the timeline to delete
     * @param callback   completion callback
     * @return result of command dispatcher
     */
    public int deleteTimelineSegments(long cameraId, long start, long end, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.deleteTimelineSegments(cameraId, start, end, callback);
    }

    /**
     * Deletes timeline segment by id asynchronously
     *
     * @param segmentId index to delete
     * @param callback   completion callback
     * @return result of command dispatcher
     */
    public int deleteTimelineSegment(long segmentId, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.deleteTimelineSegment(segmentId, callback);
    }

    /**
     * Gets a list of timeline thumbnails within timestamp range
     *
     * @param start start timestamp in milliseconds
     * @param end   end timestamp in milliseconds
     * @return list of {@link CloudTimelineThumbnail} objects or null
     */
    public ArrayList<CloudTimelineThumbnail> getTimelineThumbnailsSync(long start, long end) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineThumbnailsSync(start, end);
    }

    /**
     * Gets a list of timeline thumbnails within timestamp range
     *
     * @param start          start time in milliseconds
     * @param end            end time in milliseconds
     * @param count          optional param: maximum number of thumbnails to return
     * @param offset         optional param: offset value
     * @param order          optional param: sort order
     * @param storageType    optional param: storage filter
     * @param eventTypes     optional param: a query to limit types
     * @return list of {@link CloudTimelineThumbnail} objects or null
     */
    public ArrayList<CloudTimelineThumbnail> getTimelineThumbnailsSync(long start, long end, int count, int offset, Boolean order, String storageType, ArrayList<Pair<String, String>> eventTypes) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineThumbnailsSync(mCamera.getID(), start, end, count, offset, order, storageType, eventTypes);
    }

    /**
     * Gets a list of timeline thumbnails within timestamp range
     *
     * @param cameraId       camera id to get timeline thumbnails
     * @param start          start time in milliseconds
     * @param end            end time in milliseconds
     * @param count          optional param: maximum number of thumbnails to return
     * @param offset         optional param: offset value
     * @param order          optional param: sort order
     * @param storageType    optional param: storage filter
     * @param eventTypes     optional param: a query to limit types
     * @return list of {@link CloudTimelineThumbnail} objects or null
     */
    public ArrayList<CloudTimelineThumbnail> getTimelineThumbnailsSync(long cameraId, long start, long end, int count, int offset, Boolean order, String storageType, ArrayList<Pair<String, String>> eventTypes) {
        if (mCamera == null)
            return null;
        return mCamera.getTimelineThumbnailsSync(cameraId, start, end, count, offset, order, storageType, eventTypes);
    }

    /**
     * Gets a list of timeline thumbnails within timestamp range
     *
     * @param start start timestamp in milliseconds
     * @param end   end timestamp in milliseconds
     * @param callback   thumbnails callback
     * @return result of command dispatcher
     */
    public int getTimelineThumbnails(long start, long end, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineThumbnails(start, end, callback);
    }

    /**
     * Gets a list of timeline thumbnails within timestamp range
     *
     * @param start          start time in milliseconds
     * @param end            end time in milliseconds
     * @param limit          optional param: maximum number of thumbnails to return
     * @param offset         optional param: offset value
     * @param sortOrder      optional param: sort order
     * @param storageType    optional param: storage filter
     * @param eventTypes     optional param: a query to limit types
     * @param callback       thumbnails list callback
     * @return result of command dispatcher
     */
    public int getTimelineThumbnails(long start, long end, int limit, int offset, Boolean sortOrder, String storageType, ArrayList<Pair<String, String>> eventTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineThumbnails(mCamera.getID(), start, end, limit, offset, sortOrder, storageType, eventTypes, callback);
    }

    /**
     * Gets a list of timeline thumbnails within timestamp range
     *
     * @param cameraId       camera id to get thumbnails
     * @param start          start time in milliseconds
     * @param end            end time in milliseconds
     * @param limit          optional param: maximum number of thumbnails to return
     * @param offset         optional param: offset value
     * @param sortOrder      optional param: sort order
     * @param storageType    optional param: storage filter
     * @param eventTypes     optional param: a query to limit types
     * @param callback       thumbnails list callback
     * @return result of command dispatcher
     */
    public int getTimelineThumbnails(long cameraId, long start, long end, int limit, int offset, Boolean sortOrder, String storageType, ArrayList<Pair<String, String>> eventTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getTimelineThumbnails(cameraId, start, end, limit, offset, sortOrder, storageType, eventTypes, callback);
    }

    /*
     *  Gets a list of eventTypes existing in provided period
     */
    /**
     * Get event types for the current camera within given parameters
     *
     * @param start    Period start date (required param)
     * @param end      Period end date (required param)
     * @param excludeEventsMode - whether the event types filter excludes instead of includes
     * @param eventTypes event types filter
     * @return list of event types or null
     */
    public ArrayList<String> getEventTypesSync(long start, long end, Boolean excludeEventsMode, String eventTypes) {
        if (mCamera == null)
            return null;

        // The current camera id is wrapped in a one-element list for the list-based request.
        ArrayList<Long> cameras = new ArrayList<Long>(Collections.singletonList(mCamera.getID()));
        return mCamera.getEventTypesSync(cameras, start, end, excludeEventsMode, eventTypes);
    }

    /**
     * Get event types for cameraId within given parameters
     *
     * @param cameraId cameraId to get event types
     * @param start    Period start date (required param)
     * @param end      Period end date (required param)
     * @param excludeEventsMode - whether the event types filter excludes instead of includes
     * @param eventTypes event types filter
     * @return list of event types or null
     */
    public ArrayList<String> getEventTypesSync(long cameraId, long start, long end, Boolean excludeEventsMode, String eventTypes) {
        if (mCamera == null)
            return null;

        // The given cameraId is wrapped in a one-element list. A camera must still be set, because
        // it carries the connection.
        ArrayList<Long> cameras = new ArrayList<Long>(Collections.singletonList(cameraId));
        return mCamera.getEventTypesSync(cameras, start, end, excludeEventsMode, eventTypes);
    }

    /**
     * Get event types for cameraArray within given parameters
     *
     * @param cameras  camera array using to get events (required param)
     * @param start    Period start date (required param)
     * @param end      Period end date (required param)
     * @param excludeEventsMode - whether the event types filter excludes instead of includes
     * @param eventTypes - event types filter
     * @return list of event types or null
     */
    public ArrayList<String> getEventTypesSync(ArrayList<Long> cameras, long start, long end, Boolean excludeEventsMode, String eventTypes) {
        if (mCamera == null)
            return null;

        return mCamera.getEventTypesSync(cameras, start, end, excludeEventsMode, eventTypes);
    }

    /**
     * Get event types for the current camera within given parameters
     *
     * @param start    Period start date (required param)
     * @param end      Period end date (required param)
     * @param excludeEventsMode - whether the event types filter excludes instead of includes
     * @param eventTypes event types filter
     * @param callback {@link ICompletionCallback} with array event types
     * @return result of command dispatcher
     */
    public int getEventTypes(long start, long end, Boolean excludeEventsMode, String eventTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        ArrayList<Long> cameras = new ArrayList<Long>(Collections.singletonList(mCamera.getID()));
        return mCamera.getEventTypes(cameras, start, end, excludeEventsMode, eventTypes, callback);
    }

    /**
     * Get event types for cameraId within given parameters
     *
     * @param cameraId cameraId to get event types
     * @param start    Period start date (required param)
     * @param end      Period end date (required param)
     * @param excludeEventsMode - whether the event types filter excludes instead of includes
     * @param eventTypes event types filter
     * @param callback {@link ICompletionCallback} with array event types
     * @return result of command dispatcher
     */
    public int getEventTypes(long cameraId, long start, long end, Boolean excludeEventsMode, String eventTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        ArrayList<Long> cameras = new ArrayList<Long>(Collections.singletonList(cameraId));
        return mCamera.getEventTypes(cameras, start, end, excludeEventsMode, eventTypes, callback);
    }

    /*
     * Get event types for cameraArray within given parameters
     *
     * @param cameras  camera array using to get events (required param)
     * @param start    Period start date (required param)
     * @param end      Period end date (required param)
     * @param excludeEventsMode - whether the event types filter excludes instead of includes
     * @param eventTypes - event types filter
     * @param callback {@link ICompletionCallback} with array event types
     * @return result of command dispatcher
     */
    public int getEventTypes(ArrayList<Long> cameras, long start, long end, Boolean excludeEventsMode, String eventTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getEventTypes(cameras, start, end, excludeEventsMode, eventTypes, callback);
    }

    /*
     *  Gets a list of events existing in provided period
     */
    /**
     * Get list of events for the current camera synchronously within given parameters
     *
     * @param start  Period start date
     * @param end    Period end date
     * @param types  Filters ('motion' or 'object' or ['wire_crossing', 'people_detection']...)
     * @return list of events or null
     */
    public ArrayList<CloudEvent> getEventsSync(long start, long end, ArrayList<String> types) {
        if (mCamera == null)
            return null;

        return mCamera.getEventsSync(start, end, types);
    }

    /**
     * Get list of events for the current camera synchronously within given parameters
     *
     * @param start            Period start date
     * @param end              Period end date
     * @param limit            Max events count
     * @param offset           The number of not returned elements
     * @param types            Filters ('motion' or 'object' or ['wire_crossing', 'people_detection'] or null...)
     * @param excludeEventsMode    - whether the event types filter excludes instead of includes
     * @param eventTypes       event types filter
     * @param otherEventTypes  Other event's types
     * @return list of events or null
     */
    public ArrayList<CloudEvent> getEventsSync(long start, long end, int limit, int offset, ArrayList<String> types, Boolean excludeEventsMode, String eventTypes, ArrayList<Pair<String, String>> otherEventTypes) {
        if (mCamera == null)
            return null;
        return mCamera.getEventsSync(mCamera.getID(), start, end, limit, offset, types, excludeEventsMode, eventTypes, otherEventTypes);
    }

    /**
     * Get list of events synchronously within given parameters
     *
     * @param cameraId     ID of camera for getting events
     * @param start        Period start date
     * @param end          Period end date
     * @param limit        Max events count
     * @param offset       The number of not returned elements
     * @param types        Filters ('motion' or 'object' or ['wire_crossing', 'people_detection'] or null...)
     * @param excludeEventsMode - whether the event types filter excludes instead of includes
     * @param eventTypes    event types filter
     * @param otherEventTypes  Other event's types
     * @return list of events or null
     */
    public ArrayList<CloudEvent> getEventsSync(long cameraId, long start, long end, int limit, int offset, ArrayList<String> types, Boolean excludeEventsMode, String eventTypes, ArrayList<Pair<String, String>> otherEventTypes) {
        if (mCamera == null)
            return null;
        return mCamera.getEventsSync(cameraId, start, end, limit, offset, types, excludeEventsMode, eventTypes, otherEventTypes);
    }

    /**
     * Get list of events asynchronously within given parameters
     *
     * @param start  Period start date
     * @param end    Period end date
     * @param types  Filters ('motion' or 'object' or ['wire_crossing', 'people_detection']...)
     * @param callback - the callback that will be called with the list of CloudEvent objects
     * @return result of command dispatcher
     */
    public int getEvents(long start, long end, ArrayList<String> types, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;

        return mCamera.getEvents(start, end, types, callback);
    }

    /**
     * Get list of events asynchronously within given parameters for the current camera
     *
     * @param start            Period start date
     * @param end              Period end date
     * @param limit            Max events count
     * @param offset           The number of not returned elements
     * @param types            Filters ('motion' or 'object' or ['wire_crossing', 'people_detection'] or null...)
     * @param excludeEventsMode    - whether the event types filter excludes instead of includes
     * @param eventTypes       event types filter
     * @param otherEventTypes  Other event's types
     * @param callback         the callback that will be called with the list of CloudEvent objects
     * @return result of command dispatcher
     */
    public int getEvents(long start, long end, int limit, int offset, ArrayList<String> types, Boolean excludeEventsMode, String eventTypes, ArrayList<Pair<String, String>> otherEventTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getEvents(mCamera.getID(), start, end, limit, offset, types, excludeEventsMode, eventTypes, otherEventTypes, callback);
    }


    /**
     * Get list of events asynchronously within given parameters
     *
     * @param cameraId     ID of camera for getting events
     * @param start        Period start date
     * @param end          Period end date
     * @param limit        Max events count
     * @param offset       The number of not returned elements
     * @param types        Filters ('motion' or 'object' or ['wire_crossing', 'people_detection'] or null...)
     * @param excludeEventsMode - whether the event types filter excludes instead of includes
     * @param eventTypes    event types filter
     * @param otherEventTypes  Other event's types
     * @param callback         the callback that will be called with the list of CloudEvent objects
     * @return result of command dispatcher
     */
    public int getEvents(long cameraId, long start, long end, int limit, int offset, ArrayList<String> types, Boolean excludeEventsMode, String eventTypes, ArrayList<Pair<String, String>> otherEventTypes, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getEvents(cameraId, start, end, limit, offset, types, excludeEventsMode, eventTypes, otherEventTypes, callback);
    }

    /**
     * Set default latitude and longitude
     *
     * @param lat latitude
     * @param lng longitude
     */
    public void setLatLngBounds(double lat, double lng) {
        if (mCamera == null)
            return;

        mCamera.setLatLngBounds(lat, lng);
    }


    /**
     * Get latitude of the camera
     *
     * @return latitude
     */
    public double getLat() {
        // 0 is returned without a camera, which cannot be told apart from a real 0 coordinate.
        if (mCamera == null)
            return 0;

        return mCamera.getLat();
    }

    /**
     * Get longitude of the camera
     *
     * @return longitude
     */
    public double getLng() {
        if (mCamera == null)
            return 0;

        return mCamera.getLng();
    }


    /**
     * JSON dump of a current {@link CloudCamera} object
     *
     * @return JSONObject of CloudCamera or null
     */
    public org.json.JSONObject _origJson() {
        if (mCamera == null)
            return null;
        return mCamera._origJson();
    }

    /**
     * Get camera first storage record
     *
     * @return the first storage record or null
     */
    public Pair<Integer, CloudStorageRecord> storageRecordFirst() {
        // Each link is checked, because the connection or its API may be absent. A missing one
        // gives null, not an error code.
        if ((mCamera == null) || (mCamera._getCloudConnection() == null) || (mCamera._getCloudConnection()._getAPI() == null))
            return null;

        return mCamera._getCloudConnection()._getAPI().storageRecordFirst(mCamera.getID());
    }

    /**
     * Gets the internal config object for low-level player
     *
     * @return a reference to a {@link MediaPlayerConfig} object
     */
    public MediaPlayerConfig getConfigInternal() {
        return mPlayer.getConfigInternal();
    }

    /**
     * Sets the configuration object for a player
     *
     * @param config parameters
     */
    public void setConfigInternal(MediaPlayerConfig config) {
        mPlayer.setConfigInternal(config);
    }

    /**
     * Enables push notifications for login id
     *
     * @param loginId - the login for receiving push updates
     * @param cloudId - the cloud id
     * @param locale - the locale
     * @param messageType - the message type
     * @param callback - notification listener
     * @return result of command dispatcher
     */

    public int enablePushNotifications(String loginId, String cloudId, String locale, String messageType, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;

        return mCamera.enablePushNotifications(loginId, cloudId, locale, messageType, callback);
    }

    /**
     * Enables push notifications for login id
     *
     * @param loginId - the login for receiving push updates
     * @param cloudId - the cloud id
     * @param locale - the locale
     * @param messageType - the message type
     * @return the response or null
     */
    public String enablePushNotificationsSync(String loginId, String cloudId, String locale, String messageType) {
        if (mCamera == null)
            return null;

        return mCamera.enablePushNotificationsSync(loginId, cloudId, locale, messageType);
    }

    /**
     * Disables push notifications for login id
     *
     * @param loginId - the login for receiving push updates
     * @param callback - notification listener
     * @return result of command dispatcher
     */
    public int disablePushNotifications(String loginId, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;

        return mCamera.disablePushNotifications(loginId, callback);
    }

    /**
     * Disables push notifications for login id synchronously
     *
     * @param loginId - the login for receiving push updates
     * @return result value
     */
    public int disablePushNotificationsSync(String loginId) {
        if (mCamera == null)
            return -5051;

        return mCamera.disablePushNotificationsSync(loginId);
    }

    /**
     * Get clip list synchronously
     * @param starts  - period start date
     * @param stops   - period end date
     * @param limit - maximum number of clips to return
     * @param offset - starting index
     * @param preview - true or false
     * @param owner - string with a list of owners
     * @param orderBy - string identifying the attribute to order by
     * @return array with clips
     */
    public ArrayList<CloudClip> getClipsSync(long starts, long stops, int limit, int offset, boolean preview, String owner,
                                          ArrayList<Pair<String, String>> orderBy) {
        if (mCamera == null)
            return null;
        // This delegates to the cameraId overload with the current camera's id.
        return getClipsSync(mCamera.getID(), starts, stops, limit, offset, preview, owner, orderBy);
    }

    /**
     * Get clip list asynchronously
     * @param starts  - period start date
     * @param stops   - period end date
     * @param limit - maximum number of clips to return
     * @param offset - starting index
     * @param preview - true or false
     * @param owner - string with a list of owners
     * @param orderBy - string identifying the attribute to order by
     * @param callback - completion callback
     */
    public int getClips(long starts, long stops, int limit, int offset, boolean preview, String owner,
                                 ArrayList<Pair<String, String>> orderBy, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getStorageClips(mCamera.getID(), starts, stops, limit, offset, preview, owner, orderBy, callback);
    }

    /**
     * Get clip list synchronously
     * @param cameraId - camera id to get clip list
     * @param starts  - period start date
     * @param stops   - period end date
     * @param limit - maximum number of clips to return
     * @param offset - starting index
     * @param preview - true or false
     * @param owner - string with a list of owners
     * @param orderBy - string identifying the attribute to order by
     * @return array with clips
     */
    public ArrayList<CloudClip> getClipsSync(long cameraId, long starts, long stops, int limit, int offset, boolean preview, String owner,
                                            ArrayList<Pair<String, String>> orderBy) {
        if (mCamera == null)
            return null;
        return mCamera.getStorageClipsSync(cameraId, starts, stops, limit, offset, preview, owner, orderBy);
    }

    /**
     * Get clip list asynchronously
     * @param cameraId - camera id to get clip list
     * @param starts  - period start date
     * @param stops   - period end date
     * @param limit - maximum number of clips to return
     * @param offset - starting index
     * @param preview - true or false
     * @param owner - string with a list of owners
     * @param orderBy - string identifying the attribute to order by
     * @param callback - completion callback
     */
    public int getClips(long cameraId, long starts, long stops, int limit, int offset, boolean preview, String owner,
                            ArrayList<Pair<String, String>> orderBy, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getStorageClips(cameraId, starts, stops, limit, offset, preview, owner, orderBy, callback);
    }

    /**
     * Get clip details synchronously
     * @param clipId  - id for the clip
     */
    public CloudClip getClipDescriptionSync(long clipId) {
        if (mCamera == null)
            return null;
        return mCamera.getStorageClipDescriptionSync(clipId);
    }

    /**
     * Get clip details asynchronously
     * @param clipId  - id for the clip
     * @param callback - completion callback
     */
    public int getClipDescription(long clipId, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getStorageClipDescription(clipId, callback);
    }

    /**
     * Create a clip synchronously, polling its status until it is no longer pending
     *
     * @param title        the clip title
     * @param cameraId     the camera id
     * @param from         the start of the clip; in milliseconds
     * @param to           the end of the clip; in milliseconds
     * @param settings     the clip settings
     * @param interval     the interval between status checks
     * @param interruptor  allows to cancel status checking
     * @return {@link CloudClip} - object with clip description
     */
    public CloudClip createClipSync(String title, long cameraId, long from, long to, JSONObject settings, int interval,
                                           IInterruptedCallback interruptor) {
        if (mCamera == null)
            return null;
        CloudClip clip = startCreatingClipSync(title, cameraId, from, to, settings);
        if (clip == null) {
            return null;
        }
        // Polls until the clip leaves pending or the interruptor fires. Without an interruptor
        // there is no upper bound on the wait. interval is in milliseconds, so an interval of 1000
        // checks once a second.
        while (clip != null && clip.getStatus() == CloudClip.Status.pending && (interruptor == null || !interruptor.isInterrupted())) {
            try {
                // An InterruptedException only cuts the current sleep short. Polling goes on, and
                // the thread's interrupt flag stays cleared.
                Thread.sleep(interval);
            } catch (InterruptedException ignored) {
            }
            // This is checked again after the sleep, so an interruption returns the last fetched
            // clip, possibly still pending, without one more request.
            if (interruptor != null) {
                if (interruptor.isInterrupted())
                    return clip;
            }
            clip = getClipDescriptionSync(clip.id);
        }
        return clip;
    }

    /**
     * Start creating clip synchronously
     *
     * @param title      the clip title
     * @param cameraId   the camera id
     * @param start      start time in milliseconds
     * @param stop       end time in milliseconds
     * @param settings   other parameters
     */
    public CloudClip startCreatingClipSync(String title, long cameraId, long start, long stop, JSONObject settings) {
        if (mCamera == null)
            return null;
        return mCamera.makeStorageClipSync(title, cameraId, start, stop, settings);
    }

    /**
     * Start creating clip asynchronously
     *
     * @param title      the clip title
     * @param cameraId   the camera id
     * @param start      start time in milliseconds
     * @param stop       end time in milliseconds
     * @param settings   other parameters
     * @param callback   completion callback
     */
    public int startCreatingClip(String title, long cameraId, long start, long stop, JSONObject settings, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.makeStorageClip(title, cameraId, start, stop, settings, callback);
    }

    /**
     * Update clip parameters synchronously
     *
     * @param id        the clip id
     * @param settings  parameters to replace
     */
    public CloudClip updateStorageClipSync(long id, JSONObject settings) {
        if (mCamera == null)
            return null;
        return mCamera.updateStorageClipSync(id, settings);
    }

    /**
     * Start updating clip parameters asynchronously
     *
     * @param id        the clip id
     * @param settings  parameters to replace
     * @param callback   completion callback
     */
    public int updateStorageClip(long id, JSONObject settings, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.updateStorageClip(id, settings, callback);
    }

    /**
     * Delete a clip synchronously
     *
     * @param id           the clip id to delete
     * @return result value
     */
    public int deleteClipSync(long id) {
        if (mCamera == null)
            return -1;
        return mCamera.deleteStorageClipSync(mCamera.getID(), id);
    }

    /**
     * Delete a clip asynchronously
     *
     * @param id           the clip id to delete
     * @param callback     completion callback
     * @return result of command dispatcher
     */
    public int deleteClip(long id, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.deleteStorageClip(mCamera.getID(), id, callback);
    }

    /**
     * Delete a clip synchronously
     *
     * @param camera_id    the camera id with the clip
     * @param id           the clip id to delete
     * @return result value
     */
    public int deleteClipSync(long camera_id, long id) {
        if (mCamera == null)
            return -1;
        return mCamera.deleteStorageClipSync(camera_id, id);
    }

    /**
     * Delete a clip asynchronously
     *
     * @param camera_id    the camera id with the clip
     * @param id           the clip id to delete
     * @param callback   completion callback
     * @return result of command dispatcher
     */
    public int deleteClip(long camera_id, long id, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.deleteStorageClip(camera_id, id, callback);
    }


    /**
     * Get video source A/V config parameters
     * @see CloudAVSettingsVideo
     */
    public CloudAVSettingsVideo getAVSettingsVideoSync() {
        if (mCamera == null)
            return null;
        return mCamera.getAVSettingsVideoSync();
    }

    /**
     * Get video source A/V config parameters
     */
    public int getAVSettingsVideo(ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.getAVSettingsVideo(callback);
    }

    /**
     * Set video source A/V config parameters
     */
    public int setAVSettingsVideoSync(int param, JSONObject settings) {
        if (mCamera == null)
            return -5051;
        return mCamera.setAVSettingsVideoSync(param, settings);
    }

    /**
     * Set video source A/V config parameters
     */
    public int setAVSettingsVideo(int param, JSONObject settings, ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.setAVSettingsVideo(param, settings, callback);
    }


    //Other methods

    /**
     * Checks whether error occurred
     *
     * @return true if error occurred, otherwise false
     */
    @Override
    public boolean hasError() {
        // Camera errors take precedence. Without a camera the cloud player is asked, and the cast
        // is only reached for the local player.
        if (mCamera != null) {
            return mCamera.hasError();
        }
        if (isCloudPlayer()) {
            return mPlayer.hasError();
        }

        return (((LocalPlayer) mPlayer).getErrorInternalInt() != 0);
    }

    /**
     * For the cloud player, this is the same as getResultInt. For the local player, it is the
     * local error code.
     */
    public int getErrorInt() {
        if (isCloudPlayer()) {
            return getResultInt();
        }

        return (mPlayer instanceof LocalPlayer) ? ((LocalPlayer) mPlayer).getErrorInternalInt() : 0;
    }

    /**
     * Gets last result value
     *
     * @return int value
     */
    @Override
    public int getResultInt() {
        // Results come from the camera once one exists, and from the player otherwise.
        if (mCamera != null)
            return mCamera.getResultInt();
        return mPlayer.getResultInt();
    }

    @Override
    public String getResultStr() {
        if (mCamera != null)
            return mCamera.getResultStr();
        return mPlayer.getResultStr();
    }

    /**
     * Reloads the object
     *
     * @param callback - completion callback
     */
    @Override
    public int refresh(ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.refresh(callback);
    }

    /**
     * Saves the object
     *
     * @param callback - completionCallback
     */
    @Override
    public int save(ICompletionCallback callback) {
        if (mCamera == null)
            return -5051;
        return mCamera.save(callback);
    }

    /**
     * Reloads the object synchronously
     */
    @Override
    public int refreshSync() {
        if (mCamera == null)
            return -5051;
        return mCamera.refreshSync();
    }

    /**
     * Saves the object synchronously
     */
    @Override
    public int saveSync() {
        if (mCamera == null)
            return -5051;
        return mCamera.saveSync();
    }

    /**
     * Cancels a {@link CloudManipulatorObserver} callback. Does nothing.
     */
    public void cancelCloudCameraManipulatorRequest() {
    }
}
