package veg.mediacapture.sdk;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;
import veg.mediacapture.sdk.recordmc.AudioEncoderCore;

/**
 * View that coordinates capture, recording and RTMP/RTSP streaming. The control methods are
 * synchronized on this instance, so the config flags and statePlayer change together.
 */
public class MediaCapture extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener,
        SurfaceHolder.Callback, InternalDataCallback {

    private final MLog Log = new MLog(MediaCapture.class.getSimpleName(), 2);

    protected MediaCaptureConfig mConfig = null;
    CaptureState statePlayer;
    AudioEncoderCore audioCapture = null;
    /**
     * Set to true with statePlayer by Start, Stop and the start-streaming methods.
     */
    boolean is_statePlayer_changed = false;

    /**
     * forValue returns null for an int that matches no state.
     */
    public enum CaptureState {
        Opening (0),
        Opened  (1),
        Started (2),
        Paused  (3),
        Stopped (4),
        Closing (5),
        Closed  (6);

        private final int value;
        private static final Map<Integer, CaptureState> typesByValue = new HashMap<>();

        static {
            for (CaptureState type : CaptureState.values())
                typesByValue.put(type.value, type);
        }

        CaptureState(int value) {
            this.value = value;
        }

        public static CaptureState forValue(int value) {
            return typesByValue.get(value);
        }

        public static int forType(CaptureState type) {return type.value;}
    }


    public synchronized void Start() {
        Log.i("=>Start");
        // Returns without changing state when no recording, streaming, transcoding or timeshift is
        // enabled. mConfig must already be set.
        if(!mConfig.isRecording() && !mConfig.isStreaming() && !mConfig.isTranscoding() && !isUseTimeshift()) {
            Log.e("<=Start config all stopped");
            return;
        }

        // A failed audio start is only logged. Video capture and streaming still start.
        if(null != audioCapture && audioCapture.start() != 0) {
            Log.e("Unable to start audio capture");
        }


        // Each type is on only when its URL is non-empty. Secondary types also need isUseSec. For
        // example, an RTMP URL with an empty RTSP URL turns on RTMP alone. The main and secondary
        // flags are the OR of their two types.
        if(mConfig.isStreaming()) {
            mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false, mConfig.getUrl(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()).length() > 0);
            mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false, mConfig.getUrl(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()).length() > 0);
            mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true, mConfig.isUseSec() && mConfig.getUrlSec(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()).length() > 0);
            mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true, mConfig.isUseSec() && mConfig.getUrlSec(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()).length() > 0);
            mConfig.setUseMainStreaming(mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false) || mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false));
            mConfig.setUseSecStreaming(mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true) || mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true));
        }

        startRec();

        statePlayer = CaptureState.Started;
        is_statePlayer_changed = true;
        Log.i("<=Start isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void Stop() {
        Log.i("=>Stop");

        // Camera capture passes 1 as the first stopRec argument. Other sources pass 0.
        if(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_CAMERA.val()) {
            stopRec(1, 0);
        } else {
            stopRec(0, 0);
        }


        statePlayer = CaptureState.Stopped;
        is_statePlayer_changed = true;

        // Audio capture is released but the field is kept, so a later Start calls start() on the
        // same object.
        if(null != audioCapture) {
            audioCapture.release();
        }

        // All four per-type flags and both side flags are cleared, so the next Start derives them
        // again from the URLs.
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false, false);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false, false);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true, false);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true, false);

        mConfig.setUseMainStreaming(false);
        mConfig.setUseSecStreaming(false);

        Log.i("<=Stop");
    }

    public synchronized void StartStreaming(int stream_type) {
        // Only RTMP publish and RTSP server are accepted. Any other type is logged and ignored
        // with no change to state.
        if(stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val() &&
                stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            Log.e("<=StartStreaming streamer_type=" + stream_type + " ERROR unsupported type");
            return;
        }
        Log.i("=>StartStreaming streamer_type=" + stream_type);


        // If streaming was off, a leftover secondary flag is cleared under secondary control so it
        // does not turn back on along with main.
        if(!mConfig.isStreaming() && mConfig.isUseSecControl()) {
            mConfig.setUseSecStreaming(false);
        }

        mConfig.setStreaming(true);
        mConfig.setUseMainStreaming(true);

        mConfig._setStreamingOn(stream_type, false, true);

        // When no capture is running, the recording and transcoding flags are cleared first, so
        // startRec brings up streaming alone. When capture is already running, only a missing
        // thread for this type is created and an existing one is reused.
        if(!isRec()) {
            mConfig.setRecording(false);
            mConfig.setTranscoding(false);

            startRec();
        } else {
            if(rtmp_thread == null && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) {
                rtmp_thread = new StreamThread(stream_type, false);
            }
            if(rtsp_thread == null && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
                rtsp_thread = new StreamThread(stream_type, false);
            }
        }

        statePlayer = CaptureState.Started;
        is_statePlayer_changed = true;

        Log.i("<=StartStreaming streamer_type=" + stream_type + " isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void StopStreaming(int stream_type) {
        if(stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val() &&
                stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            Log.e("<=StopStreaming streamer_type=" + stream_type + " ERROR unsupported type");
            return;
        }
        Log.i("=>StopStreaming streamer_type=" + stream_type);

        mConfig._setStreamingOn(stream_type, false, false);
        // Only the RTMP thread is stopped per type. The RTSP thread is shared with the secondary
        // side, so it is stopped below only once no main or secondary type is left on.
        if(rtmp_thread != null && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) {
            rtmp_thread.stop(10000);
        }

        if(!mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false) &&
                !mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false)) {
            mConfig.setUseMainStreaming(false);

            if(!mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true) &&
                    !mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true)) {
                mConfig.setStreaming(false);

                if(rtsp_thread != null) {
                    rtsp_thread.stop(10000);
                }
            }
        }

        // When nothing is left active, capture stops and the state becomes Stopped.
        // is_statePlayer_changed is not set on this path.
        if(!mConfig.isStreaming() && !mConfig.isRecording() && !mConfig.isTranscoding() && !isUseTimeshift()) {
            stopRec(1, 0);
            statePlayer = CaptureState.Stopped;
        }

        Log.i("<=StopStreaming streamer_type=" + stream_type + " isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void StartStreaming() {
        Log.i("=>StartStreaming");

        if(!mConfig.isStreaming() && mConfig.isUseSecControl()) {
            mConfig.setUseSecStreaming(false);
        }

        mConfig.setStreaming(true);
        mConfig.setUseMainStreaming(true);

        // A type with an empty main URL stays off. If both URLs are empty, startRec still runs,
        // but neither stream thread is created in the running-capture branch.
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false, mConfig.getUrl(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()).length() > 0);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false, mConfig.getUrl(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()).length() > 0);

        if(!isRec()) {
            mConfig.setRecording(false);
            mConfig.setTranscoding(false);

            startRec();
        } else {
            if(rtmp_thread == null && mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false)) {
                rtmp_thread = new StreamThread(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false);
            }
            if(rtsp_thread == null && mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false)) {
                rtsp_thread = new StreamThread(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false);
            }
        }

        statePlayer = CaptureState.Started;
        is_statePlayer_changed = true;

        Log.i("<=StartStreaming isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void StopStreaming() {
        Log.i("=>StopStreaming");

        // Under secondary control with secondary streaming active, the streaming flag stays on and
        // only main is turned off.
        if(!mConfig.isUseSecControl() || !mConfig.isUseSecStreaming()) {
            mConfig.setStreaming(false);
        }
        mConfig.setUseMainStreaming(false);

        if(rtmp_thread != null) {
            rtmp_thread.stop(10000);
        }

        // Without separate secondary control, the secondary recording thread stops along with main
        // streaming.
        if(!mConfig.isUseSecControl() && rec_thread_sec != null) {
            rec_thread_sec.stop(10000);
        }

        // Both main flags are cleared unconditionally, so the check below always passes. The
        // streaming flag then depends only on the secondary types.
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false, false);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false, false);

        if(!mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false) &&
                !mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false)) {
            mConfig.setUseMainStreaming(false);

            if(!mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true) &&
                    !mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true)) {
                mConfig.setStreaming(false);
                if(rtsp_thread != null) {
                    rtsp_thread.stop(10000);
                }
            }
        }

        if(!mConfig.isStreaming() && !mConfig.isRecording() && !mConfig.isTranscoding() && !isUseTimeshift()) {
            stopRec(1, 0);
            statePlayer = CaptureState.Stopped;
        }

        Log.i("<=StopStreaming isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void StartStreamingSec(int stream_type) {
        if(stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val() &&
                stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            Log.e("<=StartStreamingSec streamer_type=" + stream_type + " ERROR unsupported type");
            return;
        }
        Log.i("=>StartStreamingSec streamer_type=" + stream_type);

        // If streaming was off, a leftover main flag is cleared so only the secondary side turns
        // on.
        if(!mConfig.isStreaming()) {
            mConfig.setUseMainStreaming(false);
        }
        mConfig.setStreaming(true);
        mConfig.setUseSecStreaming(true);

        mConfig._setStreamingOn(stream_type, true, true);

        if(!isRec()) {
            mConfig.setRecording(false);
            mConfig.setTranscoding(false);

            startRec();
        } else {
            if(rtmp_thread_sec == null && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) {
                rtmp_thread_sec = new StreamThread(stream_type, true);
            }
            // There is a single RTSP thread for both sides, so a secondary RTSP request creates or
            // reuses it with the secondary flag false. RTMP gets its own secondary thread.
            if(rtsp_thread == null && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
                rtsp_thread = new StreamThread(stream_type, false);
            }
        }

        statePlayer = CaptureState.Started;
        is_statePlayer_changed = true;

        Log.i("<=StartStreamingSec streamer_type=" + stream_type + " isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void StopStreamingSec(int stream_type) {
        if(stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val() &&
                stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            Log.e("<=StopStreamingSec streamer_type=" + stream_type + " ERROR unsupported type");
            return;
        }
        Log.i("=>StopStreamingSec streamer_type=" + stream_type);

        mConfig._setStreamingOn(stream_type, true, false);

        if(rtmp_thread_sec != null && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) {
            rtmp_thread_sec.stop(10000);
        }

        if(!mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true) &&
                !mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true)) {
            mConfig.setUseSecStreaming(false);

            if(!mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false) &&
                    !mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false)) {
                mConfig.setStreaming(false);

                // The RTSP thread is stopped only when the type being stopped is RTSP, even if
                // every main and secondary flag is already off.
                if(rtsp_thread != null && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
                    rtsp_thread.stop(10000);
                }
            }
        }

        if(!mConfig.isStreaming() && !mConfig.isRecording() && !mConfig.isTranscoding() && !isUseTimeshift()) {
            stopRec(1, 0);
            statePlayer = CaptureState.Stopped;
        }

        Log.i("<=StopStreamingSec streamer_type=" + stream_type + " isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void StartStreamingSec() {
        Log.i("=>StartStreamingSec");

        if(!mConfig.isStreaming()) {
            mConfig.setUseMainStreaming(false);
        }
        mConfig.setStreaming(true);
        mConfig.setUseSecStreaming(true);

        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true, mConfig.getUrlSec(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()).length() > 0);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true, mConfig.getUrlSec(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()).length() > 0);


        if(!isRec()) {
            mConfig.setStreaming(true);
            mConfig.setRecording(false);
            mConfig.setTranscoding(false);

            startRec();
        } else {
            if(rtmp_thread_sec == null && mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true)) {
                rtmp_thread_sec = new StreamThread(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true);
            }
            if(rtsp_thread == null && mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true)){
                rtsp_thread = new StreamThread(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false);
            }
        }

        statePlayer = CaptureState.Started;
        is_statePlayer_changed = true;

        Log.i("<=StartStreamingSec isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void StopStreamingSec() {
        Log.i("=>StopStreamingSec");

        // Secondary goes off first. Streaming stays on only while main streaming is still in use.
        mConfig.setUseSecStreaming(false);

        if(!mConfig.isUseMainStreaming()) {
            mConfig.setStreaming(false);
        }

        if(rtmp_thread_sec != null) {
            rtmp_thread_sec.stop(10000);
        }

        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true, false);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true, false);

        if(!mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true) &&
                !mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true)) {
            mConfig.setUseSecStreaming(false);
            if(!mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false) &&
                    !mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false)) {
                mConfig.setStreaming(false);
                if(rtsp_thread != null) {
                    rtsp_thread.stop(10000);
                }
            }
        }

        if(!mConfig.isStreaming() && !mConfig.isRecording() && !mConfig.isTranscoding() && !isUseTimeshift()) {
            stopRec(1, 0);
            statePlayer = CaptureState.Stopped;
        }

        Log.i("<=StopStreamingSec isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    /**
     * Without separate secondary control, the secondary recording also starts a new segment. These
     * setters are not synchronized.
     */
    public void SetRecordingNewSegment() {
        m_record_new_segment = true;
        if(!mConfig.isUseSecControl()) {
            m_record_new_segment_sec = true;
        }
    }

    public void SetRecordingNewSegmentSec() {
        m_record_new_segment_sec = true;
    }

    public synchronized void PauseRecording() {
        Log.i("PauseRecording");
        // Pause does nothing while recording is not enabled. Resume has no such check.
        if(!mConfig.isRecording()){
            return;
        }
        if(rec_thread != null) {
            rec_thread.setPaused(true);
        }
    }

    public synchronized void ResumeRecording() {
        if(rec_thread != null) {
            rec_thread.setPaused(false);
        }
    }

    /**
     * RTMP has separate main and secondary threads. RTSP uses one thread for both sides.
     */
    private StreamThread rtmp_thread = null;
    private StreamThread rtmp_thread_sec = null;
    private StreamThread rtsp_thread = null;
    private RecThread rec_thread = null;

    private RecThread rec_thread_sec = null;
    public boolean m_record_new_segment = false;
    public boolean m_record_new_segment_sec = false;

}
