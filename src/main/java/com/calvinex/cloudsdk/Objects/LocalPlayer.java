/*
 * Wraps a native MediaPlayer so the cloud player interface can play the URL of a LocalSource,
 * optionally drawing into a FrameLayout it is handed. Public calls such as play, pause, close and
 * setPosition go through private call_* helpers that drive the native player's state machine. The
 * native player reports back through Status, which turns notify codes into LocalPlayerCallback
 * calls, and those become CloudPlayerEvent notifications sent to registered callbacks by Notify.
 * Settings flow from CloudPlayerConfig into the native player's own config in _applyConfig, and
 * Open uses a clone of that config, so every apply must be followed by a re-clone. Shared flags
 * (m_last_player_event, mis_paused, mis_disable_notify, the range bounds) tie these paths
 * together, and the segment helpers keep a timeline of cloud recordings around a playback
 * position.
 */
package com.calvinex.cloudsdk.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.calvinex.cloud.core.CloudAPI;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloud.core.CloudResponseWithMeta;
import com.calvinex.cloudsdk.CloudSDK;
import com.calvinex.cloudsdk.Enums.CloudCameraRecordingMode;
import com.calvinex.cloudsdk.Enums.CloudCameraStatus;
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent;
import com.calvinex.cloudsdk.Enums.CloudPlayerLocalRecordStat;
import com.calvinex.cloudsdk.Enums.CloudPlayerState;
import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.Helpers.Msg;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;
import com.calvinex.cloudsdk.Interfaces.ICloudPlayer;
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback;
import com.calvinex.cloudsdk.Objects.Playback.PlaybackPlayer;
import com.calvinex.cloudsdk.Objects.Playback.PlaybackSegment;
import com.calvinex.cloudsdk.Objects.Playback.PlaybackTimeline;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import veg.mediaplayer.sdk.MediaPlayer;
import veg.mediaplayer.sdk.MediaPlayerConfig;

/**
 * Registers itself as the native player's MediaPlayerCallback when Open passes this, so Status and
 * OnReceiveData receive that player's notifications.
 */
public class LocalPlayer extends CloudPlayer implements ICloudPlayer, MediaPlayer.MediaPlayerCallback {

    private static final String TAG = "LocalPlayer";
    public final static int LOG_LEVEL = 2;

    static MLog Log = new MLog(TAG, LOG_LEVEL);
    /**
     * When true, check_segment and update_segments dump the whole timeline through print_segments
     * after each pass.
     */
    boolean VERBOSE = true;

    /**
     * Sentinel for "live" in every position field and comparison; m_set_position and
     * m_ask_position start at it. It is public, static and not final, so assigning it changes what
     * every one of those comparisons means.
     */
    public static long POSITION_LIVE = -1;

    /**
     * isLive treats mode 1 as live; call_SetPosition switches the actual mode to 2 for a timestamp
     * seek and back to 1 for live, and _reset copies the preferred mode back.
     */
    int player_mode_prefer = 1;
    int player_mode_actual = 1;

    ICloudObject mSource = null;
    long mCamId = -1;
    /**
     * Set by close and counted as "broken" in call_SetPosition, so a later switch to live reopens
     * the stream instead of returning early.
     */
    boolean is_source_changed = false;

    CloudAPI mAPI;

    ICloudObject mSourceLive = null;
    long mCamIdLive = -1;
    CloudAPI mAPILive;

    CloudPlayerConfig mConfig;
    PlaybackPlayer player;


    View mView;

    /**
     * Last event Notify accepted; used to drop repeats, and by getState to report EOS after an EOS
     * or OUT_OF_RANGE event.
     */
    CloudPlayerEvent m_last_player_event = CloudPlayerEvent.CLOSED;

    /**
     * Held weakly, so this object does not keep the context from being collected; each use goes
     * through get() and can see null.
     */
    WeakReference<Context> mContext;

    /**
     * True only while Open runs; call_Open returns 0 without reopening while it is set.
     */
    boolean mis_opening = false;
    boolean mis_close = false;
    boolean mis_setposition = false;
    boolean mis_update_segments = false;
    long mServerTimeDiff = 0;
    long lastPositionForGet = 0;
    /**
     * Target for the next open or seek; setRange moves it to the range start when the preferred
     * mode is not 1.
     */
    long m_set_position = POSITION_LIVE;

    boolean is_seek = false;
    boolean is_position_changed = false;
    /**
     * While true, Notify still records m_last_player_event but delivers nothing; it is raised
     * around internal closes and pauses so listeners do not see those transitions.
     */
    boolean mis_disable_notify = false;
    long m_get_position = 0;
    long m_get_player_position = 0;
    /**
     * The caller's pause intent, set by play and pause; getState reports PAUSED from it even while
     * the native player is Started, and a seek uses it to decide whether to resume.
     */
    boolean mis_paused = false;

    long m_ask_position = POSITION_LIVE;
    /**
     * Set back to true on seek completion, but only when no newer position change is pending.
     */
    boolean m_ask_position_ready = true;
    /**
     * Stays null when no context was available, and then setVolume and getVolume do nothing.
     */
    private AudioManager audio_manager = null;
    boolean mis_mute = false;

    private String m_backward_audio_url = null;

    /**
     * Playback range bounds in the same time units as positions; -1 means that side is unbounded.
     */
    long m_rangeStart = -1;
    long m_rangeStop = -1;

    /**
     * Pending command queues; close empties both before closing the player.
     */
    private LinkedList<Msg> cmd_queue = new LinkedList<Msg>();
    private LinkedList<Msg> cmd_queue_set_pos = new LinkedList<Msg>();
    final int CMD_Play = 1;
    final int CMD_Pause = 2;
    final int CMD_Close = 3;
    final int CMD_SetPosision = 4;
    final int CMD_UpdateSegments = 5;
    final int CMD_CheckRange = 6;

    /**
     * Reset to 0 by Open and set to -1 on CP_CONNECT_FAILED; getErrorInternalInt returns it.
     */
    private int lastMediaPlayerError = 0;
    private CloudCameraRecordingMode rec_mode = CloudCameraRecordingMode.NO_RECORDING;

    private MediaPlayerConfig mMPlayerConfig; // Config clone of the variable mMPlayer.getConfig()
    /**
     * Native player created in the constructor; getState, call_Play, call_Pause and the record
     * methods use it without a null check, so they rely on construction having succeeded.
     */
    private MediaPlayer mMPlayer = null;

    public int getErrorInternalInt() {
        return lastMediaPlayerError;
    }

    /**
     * Closes any session that is not already Closed before opening, so the new URL never opens
     * over a running stream. It then clears the error and the cached position, notifies
     * CONNECTING, and opens with the URL written into the cloned config and this object as
     * callback.
     */
    private void Open(String source) {
        mis_opening = true;

        Log.v( "Open: url: " + source);
        if (mMPlayer != null) {
            MediaPlayer.PlayerState playerState = mMPlayer.getState();
            if (MediaPlayer.PlayerState.Closed != playerState) {
                mMPlayer.Close();
            }
        }
        lastMediaPlayerError = 0;
        lastPositionForGet = 0;
        Notify(CloudPlayerEvent.CONNECTING);

        mMPlayerConfig.setConnectionUrl(source);
        Log.v( "Open: mMPlayerConfig: " + mMPlayerConfig);
        mMPlayer.Open(mMPlayerConfig, this);
        mis_opening = false;
        Log.v( "Open: completed.");
    }

    /**
     * Puts per-session state back to its defaults: actual mode taken from the preferred mode, live
     * position, notifications on, not paused, not seeking. Range and source are left alone.
     */
    private void _reset() {
        player_mode_actual = player_mode_prefer;
        m_set_position = POSITION_LIVE;
        mis_disable_notify = false;
        m_get_position = 0;
        mis_paused = false;
        is_seek = false;
        mis_update_segments = false;
    }

    @Override
    public void Notify(CloudPlayerEvent event) {
        if (m_last_player_event == event) {
            if (event != CloudPlayerEvent.SEEK_STARTED && event != CloudPlayerEvent.SEEK_COMPLETED
                    && event != CloudPlayerEvent.SEEK_FAILED && event != CloudPlayerEvent.VIDEO_OUTPUT_FORMAT_CHANGED) {
                return;
            }
        }
        m_last_player_event = event;

        if (!mis_disable_notify && !mCallbacks.isEmpty()) {
            synchronized (mCallbacks) {
                for (ICloudPlayerCallback iCall : mCallbacks) {
                    iCall.onStatus(event, this);
                }
            }
        }
    }

    /**
     * Adapter that Status calls for each translated native notification; most methods map straight
     * to one Notify event.
     */
    LocalPlayerCallback player_callback = new LocalPlayerCallback() {
        @Override
        public void ConnectStarted() {
            Notify(CloudPlayerEvent.CONNECTED);
        }

        @Override
        public void ConnectFailed() {
            // The error code is recorded before ERROR is sent, so listeners that read it in
            // onStatus already see the new value.
            makeError(-5051);
            Notify(CloudPlayerEvent.ERROR);
        }

        @Override
        public void ErrorDataIO() {
        }

        @Override
        public void PlaybackFinished() {
            // When a range stop is set, the end of playback is reported as OUT_OF_RANGE; otherwise
            // it is reported as EOS.
            Notify(m_rangeStop != -1 ? CloudPlayerEvent.OUT_OF_RANGE : CloudPlayerEvent.EOS);
        }

        @Override
        public void PlaybackStarted() {
            Notify(CloudPlayerEvent.STARTED);
        }

        @Override
        public void PlaybackPaused() {
            Notify(CloudPlayerEvent.PAUSED);
        }

        @Override
        public void PlaybackSeekStarted() {
            Notify(CloudPlayerEvent.SEEK_STARTED);
        }

        @Override
        public void PlaybackSeekFailed() {
            // Clears the seek flag so a later live switch in call_SetPosition does not send a
            // stale SEEK_COMPLETED.
            is_seek = false;
            Notify(CloudPlayerEvent.SEEK_FAILED);
        }

        @Override
        public void PlaybackSeekCompleted() {
            // Position readiness comes back only if no newer position request arrived during the
            // seek.
            if (!is_position_changed) m_ask_position_ready = true;
            is_seek = false;
            Notify(CloudPlayerEvent.SEEK_COMPLETED);
        }

        @Override
        public void FirstVideoFrameAvailable() {
            // The first decoded frame is also reported as SEEK_COMPLETED; Notify lets this repeat,
            // so listeners can get it right after a real seek completion.
            Notify(CloudPlayerEvent.SEEK_COMPLETED);
        }

        @Override
        public void VideoStreamInfoNotCompleted() {
        }

        @Override
        public void OnNotifyVideoAspectsChanged() {
        }

        @Override
        public void VideoOutputFormatChanged() {
            Notify(CloudPlayerEvent.VIDEO_OUTPUT_FORMAT_CHANGED);
        }

        @Override
        public void TrialVersion() {
            Notify(CloudPlayerEvent.TRIAL_VERSION);
            // After TRIAL_VERSION the player is closed through close, which clears the queues and
            // emits CLOSED.
            close();
        }

        @Override
        public void RecordStarted() {
            // This flag is inherited; isLocalRecordStarted reads it, and the record callbacks are
            // the only places here that change it.
            mis_local_record_started = true;
            Notify(CloudPlayerEvent.RECORD_STARTED);
        }

        @Override
        public void RecordStopped() {
            mis_local_record_started = false;
            Notify(CloudPlayerEvent.RECORD_STOPPED);
        }

        @Override
        public void RecordClosed() {
            mis_local_record_started = false;
            Notify(CloudPlayerEvent.RECORD_CLOSED);
        }

        @Override
        public void Closed() {
            Notify(CloudPlayerEvent.CLOSED);
        }

        @Override
        public void PTZisEnabled() {
            Notify(CloudPlayerEvent.PTZ_IS_SUPPORTED);
        }
    };


    public LocalPlayer(Context context, View view, CloudPlayerConfig config, ICloudPlayerCallback cb) {
        super(view, config, cb);
        // store reference of the the activity (context)
        // Without a context, the view's (the players' host) is used, else the SDK's.
        mContext = context != null ? new WeakReference<>(context)
                : view != null ? new WeakReference<>(view.getContext()) : CloudSDK.getContext();
        // Keeps the caller's config; _applyConfig and getCloneConfig read from it.
        mConfig = config;
        Context ctx = mContext != null ? mContext.get() : null;
        audio_manager = ctx != null ? (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE) : null;
        // Without a view, the native player is built with a false second argument and is not
        // attached anywhere. With a view, the view must be a FrameLayout, since the cast below
        // throws ClassCastException otherwise, and the player is added to fill it, centred.
        if (view == null) {
            mMPlayer = new MediaPlayer(mContext != null ? mContext.get() : null, false);
        } else {
            mMPlayer = new MediaPlayer(mContext != null ? mContext.get() : null);
            mMPlayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            FrameLayout frameView = (FrameLayout) view;
            frameView.addView(mMPlayer);
        }

        // mMPlayerConfig is set non-null before _applyConfig writes into the native player's own
        // config; the clone on the next line then replaces it with the applied values.
        mMPlayerConfig = new MediaPlayerConfig();
        _applyConfig();
        // make config clone
        mMPlayerConfig = new MediaPlayerConfig(mMPlayer.getConfig());
    }

    public LocalPlayer(View view, CloudPlayerConfig config, ICloudPlayerCallback cb) {
        // Passing a null context makes the constructor fall back to the view's context, or to the
        // SDK's if the view is null too.
        this(null,view, config, cb);
    }

    @Override
    public void reconnect() {

    }


    @Override
    public void setSource(ICloudObject source) {
        if( source instanceof LocalSource ) {
            mSource = source;
        }
        Notify(CloudPlayerEvent.SOURCE_CHANGED);
        makeError(source instanceof LocalSource ? 0 : -22);
    }

    @Override
    public ICloudObject getSource() {
        return mSource;
    }


    @Override
    public void setSourceLive(ICloudObject source_live) {
        // A null live source is ignored, with no event and no error update.
        if (source_live != null) {
            mSourceLive = source_live;
            Notify(CloudPlayerEvent.SOURCE_LIVE_CHANGED);
            makeError(mSourceLive == null ? -22 : 0);
        }
    }

    @Override
    public ICloudObject getSourceLive() {
        return mSourceLive;
    }


    /**
     * Copies each CloudPlayerConfig field into the native player's live config, then calls
     * UpdateView so view settings apply at once. It does nothing when either object is null and
     * returns 0 on every path. It never touches mMPlayerConfig, so callers must clone afterwards,
     * as the constructor and setConfig do.
     */
    private int _applyConfig() {
        if (mConfig != null) {
            if (mMPlayer != null) {
                Log.v("applyConfig");
                mMPlayer.getConfig().setDecodingType(mConfig.decodingType());
                mMPlayer.getConfig().setConnectionDetectionTime(mConfig.connectionDetectionTime());
                mMPlayer.getConfig().setConnectionBufferingTime(mConfig.connectionBufferingTime());
                mMPlayer.getConfig().setAspectRatioMode(mConfig.m_aspectRatio);
                mMPlayer.getConfig().setAspectRatioZoomModePercent(mConfig.m_aspectRatioZoomModePercent);
                mMPlayer.getConfig().setAspectRatioZoomModePercentMin(mConfig.m_aspectRatioZoomModePercentMin);
                mMPlayer.getConfig().setAspectRatioZoomModePercentMax(mConfig.m_aspectRatioZoomModePercentMax);
                mMPlayer.getConfig().setAspectRatioMoveModeX(mConfig.m_aspectRatioMoveModeX);
                mMPlayer.getConfig().setAspectRatioMoveModeY(mConfig.m_aspectRatioMoveModeY);
                mMPlayer.getConfig().setFFRate(mConfig.m_FFRate);
                mMPlayer.getConfig().setWorkaroundRemoveBackwardJumpsForGetPosition(mConfig.m_workaroundRemoveBackwardJumpsForGetPosition);
                mMPlayer.getConfig().setWorkaroundRemoveBackwardDiscontinuityForGetData(mConfig.m_workaroundRemoveBackwardDiscontinuityForGetData);
                mMPlayer.getConfig().setAdvancedSourcePtsModifyMode(mConfig.m_advancedSourcePtsModifyMode);
                mMPlayer.getConfig().setAdvancedSourceInitWithFastStreamDetection(mConfig.m_advancedSourceInitWithFastStreamDetection);
                mMPlayer.getConfig().setAdvancedSourceInitWithLowLatency(mConfig.m_advancedSourceInitWithLowLatency);
                mMPlayer.getConfig().setAdvancedSourceOptionTcpNoDelay(mConfig.m_advancedSourceOptionTcpNoDelay);
                mMPlayer.getConfig().setAdvancedSourceOptionAnalyzeDuration(mConfig.m_advancedSourceOptionAnalyzeDuration);
                mMPlayer.getConfig().setAdvancedSourceOptionProbeSize(mConfig.m_advancedSourceOptionProbeSize);
                mMPlayer.getConfig().setAdvancedSourceOptionFpsProbeSize(mConfig.m_advancedSourceOptionFpsProbeSize);
                mMPlayer.getConfig().setAdvancedSourceOptionFormatProbeSize(mConfig.m_advancedSourceOptionFormatProbeSize);
                mMPlayer.getConfig().setAdvancedSourceOptionMaxProbePackets(mConfig.m_advancedSourceOptionMaxProbePackets);
                mMPlayer.getConfig().setAdvancedSourceOptionHlsLiveStartIndex(mConfig.m_advancedSourceOptionHlsLiveStartIndex);
                mMPlayer.getConfig().setAdvancedSourceOptionHlsReloadPlaylistInterval(mConfig.m_advancedSourceOptionHlsReloadPlaylistInterval);
                mMPlayer.getConfig().setAdvancedSourceOptionRtmpBuffer(mConfig.m_advancedSourceOptionRtmpBuffer);
                mMPlayer.getConfig().setAdvancedSourceOptionRtmpLive(mConfig.m_advancedSourceOptionRtmpLive);
                mMPlayer.getConfig().setAdvancedSourceOptionHttpReconnectOnHttpError(mConfig.m_advancedOptionReconnectOnHttpError);
                mMPlayer.getConfig().setAdvancedSourceOptionHttpReconnectDelayStep(mConfig.m_advancedOptionReconnectDelayStep);
                mMPlayer.getConfig().setMode(mConfig.m_internalPlayerMode);
                mMPlayer.getConfig().setDataReceiveTimeout(mConfig.m_dataReceiveTimeout);
                mMPlayer.getConfig().setVideoKeyFrameOnly(mConfig.m_videoKeyFrameOnly);
                mMPlayer.getConfig().setSynchroNeedDropVideoFrames(mConfig.m_synchroNeedDropVideoFrames);
                mMPlayer.getConfig().setAdvancedSourceAsyncGetPacket(mConfig.m_advancedSourceAsyncGetPacket);
                mMPlayer.getConfig().setAdvancedVideoRendererPreferredFpsNum(mConfig.m_advancedVideoRendererPreferredFpsNum);
                mMPlayer.getConfig().setAdvancedVideoRendererPreferredFpsDen(mConfig.m_advancedVideoRendererPreferredFpsDen);
                mMPlayer.getConfig().setAdvancedConnectionNetworkProtocolBufferSize(mConfig.m_advancedConnectionNetworkProtocolBufferSize);
                mMPlayer.getConfig().setAdvancedConnectionNetworkProtocolPacketSize(mConfig.m_advancedConnectionNetworkProtocolPacketSize);
                mMPlayer.getConfig().setInternalBufferSourceVideodecoderType(mConfig.m_internalBufferSourceVideodecoderType);
                mMPlayer.getConfig().setInternalBufferSourceVideodecoderSize(mConfig.m_internalBufferSourceVideodecoderSize);
                mMPlayer.getConfig().setInternalBufferVideodecoderVideorendererType(mConfig.m_internalBufferVideodecoderVideorendererType);
                mMPlayer.getConfig().setInternalBufferVideodecoderVideorendererSize(mConfig.m_internalBufferVideodecoderVideorendererSize);
                mMPlayer.getConfig().setInternalBufferSourceAudiodecoderType(mConfig.m_internalBufferSourceAudiodecoderType);
                mMPlayer.getConfig().setInternalBufferSourceAudiodecoderSize(mConfig.m_internalBufferSourceAudiodecoderSize);
                mMPlayer.getConfig().setInternalBufferAudiodecoderAudiorendererType(mConfig.m_internalBufferAudiodecoderAudiorendererType);
                mMPlayer.getConfig().setInternalBufferAudiodecoderAudiorendererSize(mConfig.m_internalBufferAudiodecoderAudiorendererSize);
                mMPlayer.getConfig().setLatencyPreSet(mConfig.m_latencyControl);
                mMPlayer.getConfig().setRecordPath(mConfig.localRecordPath());
                mMPlayer.getConfig().setRecordFlags(mConfig.localRecordFlags());
                mMPlayer.getConfig().setRecordFrameduration(mConfig.localRecordFrameDuration());
                mMPlayer.getConfig().setRecordSplitTime(mConfig.localRecordSplitTime());
                mMPlayer.getConfig().setRecordSplitSize(mConfig.localRecordSplitSize());
                mMPlayer.getConfig().setRecordPrefix(mConfig.localRecordPrefix());
                mMPlayer.getConfig().setRecordFormat(mConfig.localRecordFormat());
                mMPlayer.getConfig().setRecordTrimPosStart(mConfig.localRecordTrimPosStart());
                mMPlayer.getConfig().setRecordTrimPosEnd(mConfig.localRecordTrimPosEnd());
                // apply changes instantly if the player is initialized
                mMPlayer.UpdateView();
            }
        }
        return 0;
    }


    @Override
    public MediaPlayerConfig getConfigInternal() {
        return mMPlayerConfig;
    }


    @Override
    public void setConfigInternal(MediaPlayerConfig config) {
        if (mMPlayerConfig != null) {
            mMPlayerConfig = config;
        }
        // apply changes instantly if the player is initialized
        if (player != null) {
            mMPlayer.UpdateView();
        }
    }


    @Override
    public int setConfig(CloudPlayerConfig config) {
        // The native player's config is updated, and mMPlayerConfig, which Open uses, is cloned
        // from it again.
        mConfig = config;
        int result = _applyConfig();
        // Without this re-clone, Open would keep using settings from before the change.
        mMPlayerConfig = new MediaPlayerConfig(mMPlayer.getConfig());
        return result;
    }


    @Override
    public CloudPlayerConfig getCloneConfig() {
        return new CloudPlayerConfig(mConfig);
    }


    @Override
    public void play() {
        if (mMPlayerConfig == null || mMPlayer == null) return;
        mis_paused = false;

        Log.v("=play");

        call_Play();
    }

    @Override
    public void pause() {
        if (mMPlayerConfig == null || mMPlayer == null) return;
        mis_paused = true;

        Log.v("=pause");

        call_Pause();
    }

    @Override
    public void close() {
        if (mMPlayerConfig == null || mMPlayer == null) return;

        cmd_queue_set_pos.clear();
        cmd_queue.clear();
        is_source_changed = true;

        Log.v("=close");

        call_Close();
    }

    @Override
    public CloudPlayerState getState() {
        CloudPlayerState state = CloudPlayerState.CLOSED;
        if (m_last_player_event == CloudPlayerEvent.EOS || m_last_player_event == CloudPlayerEvent.OUT_OF_RANGE) return CloudPlayerState.EOS;
        MediaPlayer.PlayerState playerState = mMPlayer.getState();
        switch (playerState) {
            case Opening:
                state = CloudPlayerState.CONNECTING;
                break;
            case Opened:
                state = CloudPlayerState.CONNECTED;
                break;
            case Started:
                state = mis_paused ? CloudPlayerState.PAUSED : CloudPlayerState.STARTED;
                break;
            case Paused:
                state = CloudPlayerState.PAUSED;
                break;
            case Closed:
            default:
                break;
        }
        return state;
    }

    @Override
    public void setPosition(long pos) {
        if (mMPlayer == null) return;
        mMPlayer.setLiveStreamPosition(pos);
    }

    @Override
    public long getPosition() {
        if (mMPlayer == null) return 0;
        MediaPlayer.Position pos = mMPlayer.getLiveStreamPosition();
        if (pos == null) {
            return 0;
        }
        long position = pos.getCurrent();
        if (position == -1) {
            position = lastPositionForGet;
        }
        lastPositionForGet = position;
        return position;
    }

    @Override
    public boolean isLive() {
        return player_mode_actual == 1;
    }

    @Override
    public void setRange(long range_start, long range_stop) {
        if(mConfig == null || mMPlayer == null) return;
        m_rangeStart = Math.min(range_start, range_stop);
        m_rangeStop = Math.max(range_start, range_stop);

        Log.v("=setRange startPos=" + range_start + " endPos=" + range_stop);

        if (m_rangeStart != -1 && getPreferredMode() != 1){
            m_set_position = m_rangeStart;
        }
    }

    @Override
    public void resetRange() {
        if(mConfig == null || mMPlayer == null) return;
        m_rangeStart = -1;
        m_rangeStop = -1;

        Log.v("=resetRange");
    }

    @Override
    public long getRangeStart() {
        return m_rangeStart;
    }

    @Override
    public long getRangeStop() {
        return m_rangeStop;
    }

    @Override
    public void setPreferredMode(int mode) {
        player_mode_actual = player_mode_prefer = mode;
    }

    @Override
    public int getPreferredMode() {
        return player_mode_prefer;
    }

    @Override
    public Bitmap getVideoShot(int w, int h) {
        if (mMPlayer == null) return null;
        Bitmap bitmap = null;
        MediaPlayer.VideoShot shot = mMPlayer.getVideoShot(-1, -1);
        if (shot != null && shot.getData() != null && shot.getWidth() >= 1 && shot.getHeight() >= 1) {
            bitmap = Bitmap.createBitmap(shot.getWidth(), shot.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(shot.getData());
            if (w > 0 && h > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        }
        return bitmap;
    }

    @Override
    public void mute(boolean is) {
        if (mConfig == null || mMPlayer == null) return;
        mis_mute = is;
        mMPlayer.toggleMute(is);
    }

    @Override
    public boolean isMute() {
        return mis_mute;
    }

    @Override
    public void setVolume(int volume) {
        if (mConfig == null || mMPlayer == null || audio_manager == null) return;

        final int currentVolume = audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int maxVolume = audio_manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        if (currentVolume != volume) {
            if(volume <= maxVolume) {
                audio_manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        }
    }

    @Override
    public int getVolume() {
        if (mConfig == null || mMPlayer == null || audio_manager == null) return 0;
        return audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setFFRate(int rate) {
        if (mMPlayer == null) return;
        mMPlayer.setFFRate(rate);
    }

    @Override
    public String getBackwardAudioUrl() {
        return m_backward_audio_url;
    }

    @Override
    public void setSurface(Surface surface){
        Log.v("setSurface: " + surface);
        // The surface is logged before the null check, so a call with no native player still
        // leaves a log line.
        if (mMPlayer == null) return;

        mMPlayer.setSurface(surface);
    }


    @Override
    public boolean isLocalRecordStarted() {
        return mis_local_record_started;
    }

    @Override
    public void localRecordSetup(String path, int flags, int duration, int bufferSize, String prefix)
    {
        localRecordSetup(path, flags, duration, bufferSize, prefix, mMPlayerConfig.getRecordFormat());
    }

    @Override
    public void localRecordSetup(String path, int flags, int duration, int bufferSize, String prefix, String format) {
        mMPlayer.RecordSetup(path, flags, duration, bufferSize, prefix, format);
    }

    @Override
    public void localRecordStart() {
        mMPlayer.RecordStart();
    }

    @Override
    public void localRecordStop() {
        mMPlayer.RecordStop();
    }

    @Override
    public String localRecordGetFileName(int indexFromEnd) {
        return mMPlayer.RecordGetFileName(indexFromEnd);
    }

    @Override
    public long localRecordGetStat(CloudPlayerLocalRecordStat kind) {
        return mMPlayer.RecordGetStat(kind.value);
    }


    public void setPTZExecute(String action) {
        // Maps a text command to a native PTZ call: continuous moves use ±0.5 on one axis, zoom
        // uses ±0.05, and unknown commands are logged with nothing sent. A null action throws
        // NullPointerException from the string switch.
        if (mMPlayerConfig == null || mMPlayer == null) return;
        switch (action) {
            case "stop":
                mMPlayer.PTZStop(1, 1);
                break;
            case "left":
                mMPlayer.PTZ_ContinuousMove(-0.5f, 0.0f);
                break;
            case "right":
                mMPlayer.PTZ_ContinuousMove(0.5f, 0.0f);
                break;
            case "top":
                mMPlayer.PTZ_ContinuousMove(0.0f, 0.5f);
                break;
            case "bottom":
                mMPlayer.PTZ_ContinuousMove(0.0f, -0.5f);
                break;
            case "zoom_in":
                mMPlayer.PTZ_Zoom(0.05f);
                break;
            case "zoom_out":
                mMPlayer.PTZ_Zoom(-0.05f);
                break;
            default:
                Log.e("PTZ command '" + action + "' is not supported : ");
        }
    }

    @Override
    protected void runt() {
    }

    private int call_Open() {
        // Returns makeError(-2) when the native player or config is missing, and 0 otherwise,
        // including when it skips opening because an open is already running or a position change
        // is pending. It requires setSource to have stored a LocalSource first; until then mSource
        // is null and the cast source dereference fails.
        Log.v( "call_Open: started");
        if (mMPlayerConfig == null || mMPlayer == null) {
            return makeError(-2);
        }

        Log.v("call_Open: is already opening: " + mis_opening);
        if (mis_opening) return 0;

        Log.v("call_Open: is_position_changed: " + is_position_changed);
        if (is_position_changed) return 0;

        LocalSource source = (LocalSource)mSource;
        Log.v("call_Open: open source: " + source.getSource());
        Open(source.getSource());

        return 0;

    }

    private int call_Close() {
        // CLOSED is sent here directly instead of waiting for the native close notification. When
        // that notification arrives later, Notify drops it as a repeat unless another event came
        // in between.
        if (mMPlayerConfig == null || mMPlayer == null) {
            return makeError(-2);
        }
        mis_close = false;
        mMPlayer.Close();

        Notify(CloudPlayerEvent.CLOSED);
        lastPositionForGet = 0;
        return 0;
    }

    private int call_Play() {

        if (mMPlayer.getState() == MediaPlayer.PlayerState.Started) return 0;

        if (mMPlayer.getState() == MediaPlayer.PlayerState.Closed) {
            int code = call_Open();
            if (code < 0) return code;
        }

        if (mMPlayer.getState() == MediaPlayer.PlayerState.Paused) {
            mMPlayer.Play();
        }
        return 0;
    }

    private int call_Pause() {
        // Pause is sent only from Started; any other state is left as is and 0 is returned.
        if (mMPlayer.getState() == MediaPlayer.PlayerState.Started) {
            mMPlayer.Pause();
        }
        return 0;
    }

    private int call_SetPosition(long pos) {
        // The seek flag is cleared by the seek-complete and seek-failed callbacks or by the live
        // branch below.
        is_seek = true;

        // In preferred live mode, a request for a future time becomes live; for example, now + 10
        // s is treated as POSITION_LIVE.
        if (getPreferredMode() == 1) {
            if (pos != POSITION_LIVE) {
                if (pos > CloudHelpers.currentTimestampUTC()) pos = POSITION_LIVE;// if requested position is in future, then goto live
            }
        }

        if (pos != POSITION_LIVE) {
            // Clamps into the range: with bounds 1000..5000, pos 200 becomes 1000 and pos 9000
            // becomes 5000.
            if (m_rangeStart != -1 && pos < m_rangeStart) {
                pos = m_rangeStart;
            } else if (m_rangeStop != -1 && pos > m_rangeStop) {
                pos = m_rangeStop;
            }

            // Leaving live drops the whole timeline and closes with notifications off, so
            // listeners see no CLOSED in the middle of a seek.
            if (isLive()) {
                player.getTimeline().clearAll();
                mis_disable_notify = true;
                call_Close();
                mis_disable_notify = false;
            }

            // Mode 2 makes isLive false, which check_segment and update_segments need before they
            // do any work.
            player_mode_actual = 2;

            m_set_position = pos;

            int result = call_Open();

            // On -5055 from the open, a preferred-live player whose range stop is still in the
            // future jumps to live. Anything else passes the code back to the caller.
            if (-5055 == result) {
                if (getPreferredMode() == 1 && m_rangeStop != -1 && CloudHelpers.currentTimestampUTC() < m_rangeStop) {
                    setPosition(POSITION_LIVE);
                    return 0;

                } else
                    return -5055;
            } else if (result == 1) {
                // Result 1 means a recorded segment must cover the target. If none does, fall back
                // to live as above, or pause and report OUT_OF_RANGE when a range is set, EOS
                // otherwise.
                PlaybackSegment ps = check_segment(m_set_position);
                if (ps == null) {
                    if (getPreferredMode() == 1 && m_rangeStop != -1 && CloudHelpers.currentTimestampUTC() < m_rangeStop) {
                        setPosition(POSITION_LIVE);
                        return 0;
                    } else {
                        player.Pause();
                        Notify(m_rangeStop != -1 ? CloudPlayerEvent.OUT_OF_RANGE : CloudPlayerEvent.EOS);
                        return -5055;
                    }

                }
            }

            // A newer position request is pending, so this one is abandoned.
            if (is_position_changed) return 0;

            mis_setposition = false;
            // The actual seek runs on the main looper: a silent pause, setStreamPosition with the
            // paused flag, then either resume or report PAUSED. Afterwards it sets mis_setposition
            // and wakes the waiting thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                mis_disable_notify = true;
                player.Pause();
                mis_disable_notify = false;
                player.setStreamPosition(m_set_position, mis_paused);
                if (!mis_paused) {
                    player.Play();
                } else {
                    Notify(CloudPlayerEvent.PAUSED);
                }

                mis_setposition = true;
                wakeup();
            });

            // The caller polls every 50 ms for at most 100 sleeps, about 5 s, then returns 0
            // whether or not the posted block finished. Because that block runs on the main
            // looper, the wait can only end early when this runs on another thread.
            int n = 100;
            while (!mis_setposition) {
                if (n > 0) n--;
                else break;
                sleep(50);
            }

            return 0;
        }

        // set position to live

        MediaPlayer.PlayerState state = player.getPlayerState();


        // Any terminal event, a Closed native player, or a close since the last open means live
        // playback has to be reopened rather than reused.
        boolean is_broken = m_last_player_event == CloudPlayerEvent.TRIAL_VERSION
                || m_last_player_event == CloudPlayerEvent.ERROR
                || m_last_player_event == CloudPlayerEvent.EOS
                || m_last_player_event == CloudPlayerEvent.OUT_OF_RANGE
                || state == MediaPlayer.PlayerState.Closed || is_source_changed;

        // For a CloudCamera source, the camera is refreshed synchronously before going live. If it
        // is not ACTIVE, the player closes silently, records -5055, and reports OUT_OF_RANGE when
        // a range is set or ERROR otherwise.
        if (!is_broken && mSource instanceof CloudCamera) {
            CloudCamera camera = (CloudCamera) mSource;
            camera.refreshSync();
            if (camera.getStatus() != CloudCameraStatus.ACTIVE) {
                mis_disable_notify = true;
                call_Close();
                mis_disable_notify = false;
                makeError(-5055);
                Notify(m_rangeStop != -1 ? CloudPlayerEvent.OUT_OF_RANGE : CloudPlayerEvent.ERROR);
                return -5055;
            }
        }


        // Already live and healthy: the only thing left to do is finish a pending seek with
        // SEEK_COMPLETED.
        if (isLive() && !is_broken) {
            if (is_seek) {
                is_seek = false;
                Notify(CloudPlayerEvent.SEEK_COMPLETED);
            }
            return 0;
        }

        // Switches to live mode and reopens after a silent close. A negative open result is
        // returned, and every other result becomes 0.
        player_mode_actual = 1;
        m_set_position = pos;// live
        mis_disable_notify = true;
        call_Close();
        mis_disable_notify = false;
        int result = call_Open();
        if (result < 0) return result;
        return 0;
    }

    private void print_segments() {
        // Builds one log line with the current segment's owner and bounds, the bounds of every
        // timeline segment, and the range bounds when they are set.
        ArrayList<PlaybackSegment> segments = player.getTimeline().getSegments();
        String log = null;
        PlaybackSegment segment_cur = player.getTimeline().getCurrentSegment();

        if (segment_cur != null) {
            log = "=print_segments cur=owner=" + segment_cur.getOwner() + " [" + CloudHelpers.formatTime(segment_cur.getStartTime()) + ", " + CloudHelpers.formatTime(segment_cur.getStopTime()) + "]; ";
        } else {
            log = "=print_segments cur=null;";
        }
        if (segments != null) {
            log += "range= ";
            for (PlaybackSegment segment : segments) {
                log += " [" + CloudHelpers.formatTime(segment.getStartTime()) + ", " + CloudHelpers.formatTime(segment.getStopTime()) + "]; ";
            }
        } else {
            log += " range=null";
        }

        if (m_rangeStart != -1) {
            log += " rangeStart=" + CloudHelpers.formatTime(m_rangeStart);
        }

        if (m_rangeStop != -1) {
            log += " m_rangeStop=" + CloudHelpers.formatTime(m_rangeStop);
        }

        Log.v(log);

    }

    private PlaybackSegment check_segment(long pos) {

        if (isLive() || pos == POSITION_LIVE) return null;

        PlaybackSegment ps = null;
        PlaybackTimeline tl = player.getTimeline();

        ps = tl.getSegmentByTime(pos);
        // On a miss, records are requested from one minute before pos; for pos 10:05:00 the query
        // starts at 10:04:00.
        if (ps == null || ps.getStartTime() > pos || ps.getStopTime() < pos) {
            CloudResponseWithMeta cloudResponse = mAPI.getCameraRecords(mCamId, CloudHelpers.formatTime(pos - 60000), null, 0, 10, true);
            JSONArray records = null;
            if (cloudResponse != null) {
                records = cloudResponse.getObjects();
            }

            if (records != null) {
                Log.v("=check_segment playback records=" + records.toString());
                for (int i = 0; i < records.length(); i++) {
                    JSONObject o = null;
                    try {
                        o = records.getJSONObject(i);
                        final String url = o.getString("url");
                        final long start = CloudHelpers.parseUTCTime(o.getString("start"));
                        final long stop = CloudHelpers.parseUTCTime(o.getString("end"));
                        // Keeps only records that overlap the range, with -1 as open-ended. With
                        // range 10:00–10:30, a record 09:50–10:01 is added and a record
                        // 10:31–10:40 is not.
                        if ((m_rangeStart == -1 || m_rangeStart <= stop) && (m_rangeStop == -1 || m_rangeStop >= start)) {
                            tl.addSegment(new PlaybackSegment("", url, mCamId, start, stop, stop - start));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // check again
            ps = tl.getSegmentByTime(pos);
            // With a range stop set, a segment that ends before pos counts as not found.
            if (ps != null && m_rangeStop != -1 && ps.getStopTime() < pos) ps = null;

        }
        if (VERBOSE) {
            print_segments();
            Log.v("<=check_segments ");
        }

        return ps;
    }

    private void update_segments(long pos) {

        if (isLive() || pos == POSITION_LIVE) {
            mis_update_segments = false;
            return;
        }

        if (VERBOSE) print_segments();

        PlaybackTimeline tl = player.getTimeline();
        ArrayList<PlaybackSegment> segments = tl.getSegments();

        if (segments != null) {
            int sz = segments.size();
            // i only advances when nothing was removed, and sz is re-read after each removal, so
            // the element that moves into slot i is checked too.
            for (int i = 0; i < sz; ) {
                PlaybackSegment ps = segments.get(i);

                // Only ownerless segments that ended more than 2 minutes (120000 ms) before pos
                // are pruned.
                if (ps.getStopTime() < pos - 120000 && ps.getOwner() == null) {
                    tl.removeSegment(ps);
                    sz = segments.size();
                } else {
                    i++;
                }
            }
        }

        long pos_end = 0;
        ArrayList<PlaybackSegment> segments_result = tl.getSegments();
        if (segments_result != null && segments_result.size() > 0) {
            PlaybackSegment lastSegment = segments_result.get(segments_result.size() - 1);
            pos_end = lastSegment.getStopTime();
        }

        // The fetch is skipped when the last segment ends at least 3 minutes (180000 ms) after
        // pos. For pos 10:00 with the last segment ending 10:04, the sum is −1 min, so nothing is
        // fetched; ending 10:02 gives +1 min and triggers a fetch.
        if (pos_end != 0 && pos + 180000 - pos_end <= 0) {
            Log.v("=update_segments refresh=false pos=" + CloudHelpers.formatTime(pos) + " pos_end=" + CloudHelpers.formatTime(pos_end));
        } else {
            // An empty timeline leaves pos_end at 0, which always refreshes; setting it to pos
            // only affects the log line.
            if (pos_end == 0) pos_end = pos;
            Log.v("=update_segments refresh=true pos=" + CloudHelpers.formatTime(pos) + " pos_end=" + CloudHelpers.formatTime(pos_end));
            CloudResponseWithMeta cloudResponse = mAPI.getCameraRecords(mCamId, CloudHelpers.formatTime(pos - 60000), null, 0, 10, true);
            JSONArray records = null;
            if (cloudResponse != null) {
                records = cloudResponse.getObjects();
            }
            if (records != null) {
                Log.v("=update_segments playback records=" + records.toString());
                for (int i = 0; i < records.length(); i++) {
                    JSONObject o = null;
                    try {
                        o = records.getJSONObject(i);

                        String url = o.getString("url");
                        long start = CloudHelpers.parseUTCTime(o.getString("start"));
                        long stop = CloudHelpers.parseUTCTime(o.getString("end"));

                        // Same overlap filter as in check_segment, so both paths add the same
                        // records for a given range.
                        if ((m_rangeStart == -1 || m_rangeStart <= stop) && (m_rangeStop == -1 || m_rangeStop >= start)) {
                            tl.addSegment(new PlaybackSegment("", url, mCamId, start, stop, stop - start));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (VERBOSE) {
            print_segments();
            Log.v("<=update_segments ");
        }

        // The update flag is cleared on every path, including the early return in live mode.
        mis_update_segments = false;
    }


    // MediaPlayer.MediaPlayerCallback

    @Override
    public int OnReceiveData(ByteBuffer buffer, int size, long pts_msec) {
        // Only logs the buffer size and pts; no data is consumed, and 0 is returned.
        Log.d("Form Native Player OnReceiveData: size: " + size + ", pts: " + pts_msec);
        return 0;
    }

    @Override
    public int Status(int code) {
        // Each native code maps to at most one adapter call, and 0 is returned in every case.
        // Close, connect-failure, trial, end-of-stream, first-frame and PTZ notices are suppressed
        // while the native player is Closing, so a session being torn down emits no late events.
        MediaPlayer.PlayerNotifyCodes notifyCode = MediaPlayer.PlayerNotifyCodes.forValue(code);
        switch (notifyCode) {
            case VDP_OUTPUT_FORMAT_CHANGED:
                if (player_callback != null) {
                    player_callback.VideoOutputFormatChanged();
                }
                break;
            case PLP_PLAY_SUCCESSFUL:
            case PLP_PLAY_PLAY:
                if (player_callback != null) player_callback.PlaybackStarted();
                break;
            case PLP_PLAY_PAUSE:
                if (player_callback != null) player_callback.PlaybackPaused();
                break;
            case PLP_CLOSE_FAILED:
            case PLP_CLOSE_SUCCESSFUL:
                if (player_callback != null && mMPlayer != null && mMPlayer.getState() != MediaPlayer.PlayerState.Closing) player_callback.Closed();
                break;
            case CP_SOURCE_VIDEO_STREAMINFO_NOT_COMPLETE:
                if (player_callback != null) player_callback.VideoStreamInfoNotCompleted();
                break;
            case CP_ERROR_DATA_IO:
                if (player_callback != null) player_callback.ErrorDataIO();
                break;
            case CP_CONNECT_SUCCESSFUL:
                if (player_callback != null) player_callback.ConnectStarted();
                break;
            case CP_CONNECT_FAILED:
                // The error is recorded even when the ConnectFailed callback is suppressed during
                // Closing.
                lastMediaPlayerError = -1;
                if (player_callback != null && mMPlayer != null) {
                    if (mMPlayer.getState() != MediaPlayer.PlayerState.Closing) {
                        player_callback.ConnectFailed();
                    }
                }
                break;
            case CP_RECORD_STARTED:
                if (player_callback != null) player_callback.RecordStarted();
                break;
            case CP_RECORD_STOPPED:
                if (player_callback != null) player_callback.RecordStopped();
                break;
            case CP_RECORD_CLOSED:
                if (player_callback != null) player_callback.RecordClosed();
                break;
            case PLP_TRIAL_VERSION:
                if (player_callback != null && mMPlayer != null && mMPlayer.getState() != MediaPlayer.PlayerState.Closing) player_callback.TrialVersion();
                break;
            case CP_ERROR_DISCONNECTED:
            // A disconnect and the last rendered frame are both treated as end of playback.
            case VRP_LASTFRAME:
                if (player_callback != null && mMPlayer != null && mMPlayer.getState() != MediaPlayer.PlayerState.Closing) player_callback.PlaybackFinished();
                break;
            case VRP_FIRSTFRAME:
                if (player_callback != null && mMPlayer != null && mMPlayer.getState() != MediaPlayer.PlayerState.Closing) player_callback.FirstVideoFrameAvailable();
                break;
            case PLP_SEEK_STARTED:
                if (player_callback != null) player_callback.PlaybackSeekStarted();
                break;
            case PLP_SEEK_FAILED:
                if (player_callback != null) player_callback.PlaybackSeekFailed();
                break;
            case PLP_SEEK_COMPLETED:
                if (player_callback != null) player_callback.PlaybackSeekCompleted();
                break;
            case ONVIF_PTZ_IS_SUPPORTED:
                if (player_callback != null && mMPlayer != null && mMPlayer.getState() != MediaPlayer.PlayerState.Closing) {
                    player_callback.PTZisEnabled();
                }
                break;
            default:
                break;
        }
        return 0;
    }


    public CloudCameraRecordingMode getRecordingMode() {
        return rec_mode;
    }


    public void setRecordingMode(CloudCameraRecordingMode mode) {
        // NO_RECORDING stops recording. BY_EVENT and CONTINUES behave the same way: both set up
        // recording from the cloned config's record settings and start it. Any other value is only
        // stored, and the mode is stored in every case.
        if (mode == CloudCameraRecordingMode.NO_RECORDING) {
            localRecordStop();
        } else if (mode == CloudCameraRecordingMode.BY_EVENT || mode == CloudCameraRecordingMode.CONTINUES) {
            localRecordSetup(mMPlayerConfig.getRecordPath()
                    , mMPlayerConfig.getRecordFlags()
                    , mMPlayerConfig.getRecordSplitTime()
                    , mMPlayerConfig.getRecordSplitSize()
                    , mMPlayerConfig.getRecordPrefix()
                    , mMPlayerConfig.getRecordFormat());
            localRecordStart();
        }
        rec_mode = mode;
    }


    /**
     * Receives native notifications already translated by Status; player_callback implements it by
     * turning each one into a Notify call or state update.
     */
    public interface LocalPlayerCallback {
        void ConnectStarted();

        void ConnectFailed();

        void PlaybackStarted();

        void PlaybackFinished();

        void PlaybackPaused();

        void PlaybackSeekStarted();

        void PlaybackSeekCompleted();

        void PlaybackSeekFailed();

        void FirstVideoFrameAvailable();

        void VideoStreamInfoNotCompleted();

        void ErrorDataIO();

        void OnNotifyVideoAspectsChanged();

        void VideoOutputFormatChanged();

        void TrialVersion();

        void RecordStarted();

        void RecordStopped();

        void RecordClosed();

        void Closed();

        void PTZisEnabled();
    }
}
