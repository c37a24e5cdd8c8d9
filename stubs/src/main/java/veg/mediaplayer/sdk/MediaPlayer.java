// Stand-in for the VXG native MediaPlayer view: decodes nothing, keeps state and position, reports status codes.
package veg.mediaplayer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;

import java.nio.ByteBuffer;

public class MediaPlayer extends View {

    public interface MediaPlayerCallback {
        int Status(int code);

        int OnReceiveData(ByteBuffer buffer, int size, long pts);
    }

    public interface MediaPlayerCallbackData {
        int OnVideoRendererFrameAvailable(ByteBuffer data, int dataLength, String format, int videoWidth,
                                          int videoHeight, int videoWidthStride, long videoTimeStamp, int flags);

        int OnAudioRendererFormat(int sampleRate, int channelCount, int channelMask, int channelConfig);

        int OnAudioRendererFrameAvailable(ByteBuffer data, int dataLength, long playbackStreamPosition);

        int OnAudioSourceFrameAvailable(ByteBuffer data, int dataLength, long timeStamp, long duration, int flags, int pts);

        int OnVideoSourceFrameAvailable(ByteBuffer data, int dataLength, long timeStamp, long duration, int flags, int pts);
    }

    public enum PlayerState { Opening, Opened, Started, Paused, Stopped, Closing, Closed }

    public enum PlayerNotifyCodes {
        CP_CONNECT_SUCCESSFUL(1), CP_CONNECT_FAILED(2), CP_ERROR_DATA_IO(3), CP_ERROR_DISCONNECTED(4),
        CP_SOURCE_VIDEO_STREAMINFO_NOT_COMPLETE(5), CP_RECORD_STARTED(6), CP_RECORD_STOPPED(7), CP_RECORD_CLOSED(8),
        PLP_PLAY_SUCCESSFUL(20), PLP_PLAY_PLAY(21), PLP_PLAY_PAUSE(22), PLP_CLOSE_SUCCESSFUL(23), PLP_CLOSE_FAILED(24),
        PLP_TRIAL_VERSION(25), PLP_SEEK_STARTED(26), PLP_SEEK_COMPLETED(27), PLP_SEEK_FAILED(28),
        VDP_OUTPUT_FORMAT_CHANGED(40), VRP_FIRSTFRAME(41), VRP_LASTFRAME(42), ONVIF_PTZ_IS_SUPPORTED(60);

        private final int value;

        PlayerNotifyCodes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The code with this value; null for a value this player never reports. */
        public static PlayerNotifyCodes forValue(int value) {
            for (PlayerNotifyCodes code : values()) if (code.value == value) return code;
            return null;
        }
    }

    /** Stream position in milliseconds. */
    public static class Position {
        private final long current;

        public Position(long current) {
            this.current = current;
        }

        public long getCurrent() {
            return current;
        }
    }

    /** A captured frame: ARGB pixel data and its size. */
    public static class VideoShot {
        private final ByteBuffer data;
        private final int width;
        private final int height;

        public VideoShot(ByteBuffer data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        public ByteBuffer getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayerConfig config = new MediaPlayerConfig();
    private MediaPlayerCallback callback;
    private volatile PlayerState state = PlayerState.Closed;
    private int ffRate = 1000;
    private long basePosition;
    private long startedAt = -1;
    private boolean recording;

    public MediaPlayer(Context context) {
        super(context);
    }

    public MediaPlayer(Context context, boolean withView) {
        super(context);
    }

    public MediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaPlayerConfig getConfig() {
        return config;
    }

    public PlayerState getState() {
        return state;
    }

    /** Takes a copy of the config and "connects": there is no decoder, so no frame ever arrives. */
    public void Open(MediaPlayerConfig cfg, MediaPlayerCallback cb) {
        config = new MediaPlayerConfig(cfg);
        callback = cb;
        state = PlayerState.Opening;
        basePosition = 0;
        state = PlayerState.Opened;
        notifyStatus(PlayerNotifyCodes.CP_CONNECT_SUCCESSFUL);
        start();
        notifyStatus(PlayerNotifyCodes.PLP_PLAY_SUCCESSFUL);
    }

    public void Play() {
        if (state == PlayerState.Paused || state == PlayerState.Opened) {
            start();
            notifyStatus(PlayerNotifyCodes.PLP_PLAY_PLAY);
        }
    }

    public void Pause() {
        if (state == PlayerState.Started) {
            basePosition = currentPosition();
            startedAt = -1;
            state = PlayerState.Paused;
            notifyStatus(PlayerNotifyCodes.PLP_PLAY_PAUSE);
        }
    }

    public void Close() {
        if (state == PlayerState.Closed) return;
        state = PlayerState.Closing;
        if (recording) RecordStop();
        startedAt = -1;
        basePosition = 0;
        state = PlayerState.Closed;
        notifyStatus(PlayerNotifyCodes.PLP_CLOSE_SUCCESSFUL);
    }

    public void UpdateView() {
        invalidate();
    }

    /** There is no renderer, so the surface and the mute state go unused. */
    public void setSurface(Surface surface) {
    }

    public void toggleMute(boolean mute) {
    }

    /** Playback rate in thousandths: 1000 is normal speed. */
    public void setFFRate(int rate) {
        basePosition = currentPosition();
        if (startedAt >= 0) startedAt = SystemClock.elapsedRealtime();
        ffRate = rate;
    }

    public void setLiveStreamPosition(long position) {
        basePosition = Math.max(0, position);
        if (startedAt >= 0) startedAt = SystemClock.elapsedRealtime();
    }

    public Position getLiveStreamPosition() {
        if (state == PlayerState.Closed) return new Position(-1);
        return new Position(currentPosition());
    }

    /** No frame has been decoded, so there is nothing to capture. */
    public VideoShot getVideoShot(int width, int height) {
        return null;
    }

    /** No frame is ever rendered, so the data listener is never called. */
    public void setOnDataListener(MediaPlayerCallbackData listener) {
    }

    /** Nothing is recorded: there are no decoded frames to write. */
    public void RecordSetup(String path, int flags, int splitTime, int splitSize, String prefix, String format) {
    }

    public void RecordStart() {
        if (recording) return;
        recording = true;
        notifyStatus(PlayerNotifyCodes.CP_RECORD_STARTED);
    }

    public void RecordStop() {
        if (!recording) return;
        recording = false;
        notifyStatus(PlayerNotifyCodes.CP_RECORD_STOPPED);
        notifyStatus(PlayerNotifyCodes.CP_RECORD_CLOSED);
    }

    /** Nothing is written, so no record file exists. */
    public String RecordGetFileName(int indexFromEnd) {
        return null;
    }

    public long RecordGetStat(int kind) {
        return 0;
    }

    /** A plain view has no PTZ camera to steer. */
    public void PTZStop(int pan, int zoom) {
    }

    public void PTZ_ContinuousMove(float x, float y) {
    }

    public void PTZ_Zoom(float z) {
    }

    public void handleZoom(boolean grow) {
    }

    public void handleTouchBegin(int x, int y) {
    }

    public void handleTouchEnd(int x, int y) {
    }

    public void handleMoveContinue(int x, int y) {
    }

    private void start() {
        startedAt = SystemClock.elapsedRealtime();
        state = PlayerState.Started;
    }

    private long currentPosition() {
        if (startedAt < 0) return basePosition;
        return basePosition + (SystemClock.elapsedRealtime() - startedAt) * ffRate / 1000;
    }

    private void notifyStatus(PlayerNotifyCodes code) {
        final MediaPlayerCallback cb = callback;
        if (cb != null) handler.post(() -> cb.Status(code.getValue()));
    }
}
