package veg.mediacapture.sdk;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import veg.mediacapture.sdk.recordmc.AudioEncoderCore;
import veg.mediacapture.sdk.recordmc.CameraSurfaceRenderer;
import veg.mediacapture.sdk.recordmc.OffscreenSurfaceRenderer;
import veg.mediacapture.sdk.streaming.Session;

public class MediaCapture  extends FrameLayout
        implements SurfaceTexture.OnFrameAvailableListener, SurfaceHolder.Callback, InternalDataCallback {

    /**
     * These statics are shared by all instances, and startRec resets them.
     */
    public static boolean sRECORDING_ON = true;
    public static int sSTREAM_STATUS = -1;// unknown
    public static int sREC_STATUS = -1;// unknown
    private final MLog Log = new MLog("MediaCapture", 2);
    public MediaCaptureCallback mCallback = null;
    private Session session;
    CaptureState statePlayer;
    protected MediaCaptureConfig mConfig = null;
    protected transient Context mContext;
    private long mstart_time;

    private CameraSurfaceRenderer mRenderer;

    protected Thread mMediaExtractorThread = null;
    protected Thread mSecMediaExtractorThread = null;

    private GLSurfaceView mSurfaceView2 = null;
    private boolean misRec = false;
    int widthSurface = 0;// we save current Surface size to restore when recreated
    int heightSurface = 0;
    boolean is_surface_ready = false;

    long mstart_pts = 0;
    long mstart_sec_pts = 0;
    long mstart_pts_a = 0;

    private StreamThread rtmp_thread = null;
    private StreamThread rtmp_thread_sec = null;
    private StreamThread rtsp_thread = null;
    private RecThread rec_thread = null;
    private RecThread rec_thread_sec = null;
    private TranscodeVideo trans_thread = null;
    long m_last_duration = 0;
    private long mstart_time_stat;
    /**
     * Default of one hour until calc_max_duration_for_restart replaces it.
     */
    public static long MAX_DURATION_RESTART_SEC = 60 * 60;
    boolean is_statePlayer_changed = false;
    AudioEncoderCore audioCapture = null;
    OffscreenSurfaceRenderer mOffscreenRenderer = null;
    /**
     * -1 means no timeshift offset is set yet. startRec resets it to -1.
     */
    long m_video_timeshift = -1;

    public enum CaptureState {
        Opening(0),
        Opened(1),
        Started(2),
        Paused(3),
        Stopped(4),
        Closing(5),
        Closed(6);

        private static final Map<Integer, CaptureState> typesByValue = new HashMap<>();
        private final int value;

        static {
            for (CaptureState state : values()) {
                typesByValue.put(state.value, state);
            }
        }

        CaptureState(int value) {
            this.value = value;
        }

        /**
         * Returns null for a value no state has.
         */
        public static CaptureState forValue(int value) {
            return typesByValue.get(value);
        }

        public static int forType(CaptureState state) {
            return state.value;
        }
    }

    public synchronized boolean isRecordingPaused() {
        if (rec_thread!=null) {
            return rec_thread.getPaused();
        }
        return false;
    }
    public synchronized void StartRecording() {
        Log.i("=>StartRecording");
        // When secondary control is on and no recording was running, the secondary flag is
        // cleared. Starting main recording then does not also restart a secondary one left
        // enabled.
        if ( ! mConfig.isRecording() && mConfig.isUseSecControl()) {
            //turn off if was off
            mConfig.setUseSecRecord(false);
        }
        mConfig.setRecording( true );
        mConfig.setUseMainRecording( true );

        if(! isRec()){
            mConfig.setStreaming( false );
            mConfig.setTranscoding( false );
            startRec();
        }else {
            if ( rec_thread==null)
                rec_thread = new RecThread();
            if ( ! mConfig.isUseSecControl() && mConfig.isUseSecRecord() && rec_thread_sec == null) {
                rec_thread_sec = new RecThread();
                rec_thread_sec.setSecondaryMode(true);
            }
        }
        statePlayer = MediaCapture.CaptureState.Started;
        is_statePlayer_changed = true;
        Log.i("<=StartRecording isR=" + mConfig.isRecording() + " m=" + mConfig.isUseMainRecording() + " s=" + mConfig.isUseSecRecord());
    }

    public synchronized void StopRecording() {
        Log.i("=>StopRecording");
        // Under secondary control with secondary recording still on, the recording flag stays true
        // so the secondary writer keeps running.
        if ( ! mConfig.isUseSecControl() || ! mConfig.isUseSecRecord() ) {
            mConfig.setRecording( false );
        }
        mConfig.setUseMainRecording( false );

        if ( rec_thread!=null) {
            rec_thread.setPaused(false);// cause we need to notify sync stop()
            rec_thread.stop(10000);
        }
        if ( ! mConfig.isUseSecControl() && rec_thread_sec!=null) {
            rec_thread_sec.stop(10000);
        }
        // The whole session is torn down only when no streaming, recording, transcoding or
        // timeshift still needs it. The same rule appears in every Stop method.
        if ( ! mConfig.isStreaming() && ! mConfig.isRecording() && ! mConfig.isTranscoding() && ! isUseTimeshift()) {
            stopRec(1, 0 );
            statePlayer = MediaCapture.CaptureState.Stopped;
        }
        Log.i("<=StopRecording isR=" + mConfig.isRecording() + " m=" + mConfig.isUseMainRecording() + " s=" + mConfig.isUseSecRecord());
    }

    public synchronized void StartRecordingSec() {
        Log.i("=>StartRecordingSec");
        // If main recording was not running, its flag is cleared so that only the secondary writer
        // records.
        if ( ! mConfig.isRecording() ) {
            mConfig.setUseMainRecording( false );
        }
        mConfig.setRecording( true );
        mConfig.setUseSecRecord( true );

        if(! isRec()){
            mConfig.setStreaming( false );
            mConfig.setTranscoding( false );
            startRec();
        }else {
            if ( rec_thread_sec==null) {
                rec_thread_sec = new RecThread();
                rec_thread_sec.setSecondaryMode(true);
            }
        }
        statePlayer = MediaCapture.CaptureState.Started;
        is_statePlayer_changed = true;
        Log.i("<=StartRecordingSec isR=" + mConfig.isRecording() + " m=" + mConfig.isUseMainRecording() + " s=" + mConfig.isUseSecRecord());
    }

    public synchronized void StopRecordingSec() {
        Log.i("=>StopRecordingSec");
        mConfig.setUseSecRecord( false );
        if ( ! mConfig.isUseMainRecording()) {
            mConfig.setRecording( false );
        }

        if ( rec_thread_sec!=null) {
            rec_thread_sec.stop(10000);
        }
        if ( ! mConfig.isStreaming() && ! mConfig.isRecording() && ! mConfig.isTranscoding() && ! isUseTimeshift()) {
            stopRec(1, 0 );
            statePlayer = MediaCapture.CaptureState.Stopped;
        }
        Log.i("<=StopRecordingSec isR=" + mConfig.isRecording() + " m=" + mConfig.isUseMainRecording() + " s=" + mConfig.isUseSecRecord());
    }

    public synchronized void StartTranscoding() {
        Log.i("=>StartTranscoding");
        mConfig.setTranscoding( true );
        if(! isRec()){
            mConfig.setStreaming( false );
            mConfig.setRecording( false );
            startRec();
        }else {
            if ( trans_thread==null) {
                // Only VT_HW_DEC creates a transcoder. For any other type trans_thread stays null
                // and StopTranscoding has nothing to stop.
                if ( MediaCaptureConfig.CaptureTransType.VT_HW_DEC ==mConfig.getTransType())
                    trans_thread = new TranscodeVideo( mContext, mConfig, mCallback ); // External Context
            }
        }
        statePlayer = MediaCapture.CaptureState.Started;
        is_statePlayer_changed = true;
        Log.i("<=StartTranscoding");
    }

    public synchronized void StopTranscoding() {
        Log.i("=>StopTranscoding");
        mConfig.setTranscoding( false );

        if ( trans_thread!=null) {
            trans_thread.stop();
        }
        if ( ! mConfig.isStreaming() && ! mConfig.isRecording() && ! mConfig.isTranscoding() && ! isUseTimeshift()) {
            stopRec(1, 0 );
            statePlayer = MediaCapture.CaptureState.Stopped;
        }
        Log.i("<=StopTranscoding");
    }


    /**
     * Formats seconds as hh:mm:ss with a fixed :00 for the last field. -1 returns null. Hours do
     * not wrap: 3725 gives "01:02:05:00" and 90000 gives "25:00:00:00".
     */
    public static String get_clip_str(long clip_sec) {
        if ( -1==clip_sec) return null;
        long h = clip_sec / 3600;
        long m = (clip_sec - h * 3600)/60;
        long s = (clip_sec - h * 3600 - m * 60);
        long ms = 0;
        return String.format("%02d:%02d:%02d:%02d", h,m,s,ms);
    }

    /**
     * Same as get_clip_str without the trailing field. 3725 gives "01:02:05".
     */
    public static String get_clip_str2(long clip_sec) {
        if ( -1==clip_sec) return null;
        long h = clip_sec / 3600;
        long m = (clip_sec - h * 3600)/60;
        long s = (clip_sec - h * 3600 - m * 60);
        return String.format("%02d:%02d:%02d", h,m,s);
    }

    /**
     * Hours and minutes only, with seconds truncated. 3725 gives "01:02".
     */
    public static String get_clip_str3(long clip_sec) {
        if ( -1==clip_sec) return null;
        long h = clip_sec / 3600;
        long m = (clip_sec - h * 3600)/60;
        return String.format("%02d:%02d", h,m);
    }

    //SurfaceHolder.Callback

    @Override public void surfaceChanged(SurfaceHolder holder, int format,
                                         int width, int height) {
        Log.d("=surfaceChanged holder="+holder+" format="+format + " width="+width + " height="+height);
    }

    @Override public void surfaceCreated(SurfaceHolder holder) {
        Log.d("=surfaceCreated holder="+holder );
    }


    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("=surfaceDestroyed holder="+holder );
    }

    //SurfaceTexture.OnFrameAvailableListener
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (mSurfaceView2 != null) {
            // An on-screen view takes precedence. The offscreen renderer is signalled only when no
            // view exists.
            mSurfaceView2.requestRender();
        } else {
             if (mOffscreenRenderer!=null)
                mOffscreenRenderer.FrameAvailable();
        }
    }
    public void onPause() {
        Log.i("=>onPause");
        if ( mSurfaceView2 != null ) {
            // Notify the renderer that we want to pause notification of frame updates
            // (the state change is done on the event thread).
            mSurfaceView2.queueEvent(new Runnable() {
                @Override
                public void run() {
                    // notify the renderer that we want to change the encoder's state
                    mRenderer.notifyPausing();
                }
            });
            // Tell the surface view we want to pause.  This will trigger the pause of
            // the rendering thread.
            mSurfaceView2.onPause();
        }
        Log.i("<=onPause");
    }
    public void onResume() {
        Log.i("=>onResume");
        if (  mSurfaceView2 != null) {
            // The view resumes first so that the queued event runs on a live render thread. The
            // queued event restores the saved surface size.
            mSurfaceView2.onResume();
            mSurfaceView2.queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.setCameraPreviewSize(widthSurface, heightSurface);
                }
            });
        }
        Log.i("<=onResume");
    }
    public void onStart(){
        Log.i("=>onStart");
        Log.i("<=onStart");

    }
    public void onStop(){
        Log.i("=>onStop");

        stopRec(0, 0 );

        Log.i("<=onStop");
    }
    public void onDestroy() {
        Log.i("=>onDestroy");
        Close();
        Log.i("<=onDestroy");
    }


    private boolean isRec() {
        return misRec;
    }

    /**
     * Recomputes the static restart limit from the configured video bitrate. The value is shared
     * by every instance and is overwritten on each startRec.
     */
    void calc_max_duration_for_restart() {// also can be called over time while REC already started
        long ExpectedBR = mConfig.getVideoBitrate()*1000;// kbit/s => bit/s
        // The result is twice the seconds needed to write Integer.MAX_VALUE bytes at the expected
        // byte rate, cut to 95% using integer steps. For example, 4000 kbit/s gives 500000
        // bytes/s, 2147483647 / 500000 = 4294, then * 2 = 8588, / 100 = 85, * 95 = 8075 s.
        // Dividing by 100 before multiplying by 95 drops the remainder. A bitrate below 8 bit/s
        // makes the divisor zero and throws ArithmeticException.
        MAX_DURATION_RESTART_SEC = Integer.MAX_VALUE / (ExpectedBR / 8) * 2 / 100 * 95;
        Log.i("=calc_max_duration_for_restart MAX_DURATION_RESTART_SEC="+MAX_DURATION_RESTART_SEC+" Vbitrate="+ExpectedBR);
    }

    private static String getOutputSessionName(Context self, String name) {
        File outDir = new File(self.getExternalFilesDir(null),name);
        // mkdirs can fail when the directory already exists. The isDirectory check treats that
        // case as success, so only a real failure returns null.
        if (!outDir.exists() && !outDir.mkdirs()) {
            if (!outDir.isDirectory()) {
                MLog.build(self, "MediaCapture", 2).e("failed to create directory");
                return null;
            }
        }

        // Names have one-second resolution, so two sessions started within the same second get the
        // same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String outputSessName = outDir.getPath() + File.separator + "SESSION_" + timeStamp;
        return outputSessName;
    }

    /**
     * Returns an empty array when not streaming or when no RTSP thread exists.
     */
    public synchronized String[] getRTSPClients(int index) {
        if (is_streaming_started()) {
            if (rtsp_thread != null) {
                return rtsp_thread.getRTSPClients(index);
            }
        }
        return new String[0];
    }

    /**
     * Returns 0 when not streaming or when no RTSP thread exists.
     */
    public synchronized int getRTSPFps(int index) {
        if (is_streaming_started()) {
            if (rtsp_thread != null) {
                return rtsp_thread.getRTSPFps(index);
            }
        }
        return 0;
    }
    public synchronized int getRTSPBitRate(int index) {
        if (is_streaming_started()) {
            if (rtsp_thread != null) {
                return rtsp_thread.getRTSPBitRate(index);
            }
        }
        return 0;
    }

    /**
     * Ignored unless streaming has started and an RTSP thread exists.
     */
    public synchronized void setMulticast(boolean ison, String ipaddr, int port) {
        if (is_streaming_started()) {
            if (rtsp_thread != null) {
                rtsp_thread.setMulticast(ison, ipaddr, port);
            }
        }
    }

    private synchronized boolean startRec() {
        boolean is_use_surface_for_video = mConfig.isCaptureVideo();// false when video is not captured from a surface
        // Returns false without touching any state if a session is already active.
        if (isRec()) {
            Log.e("isRec false");
            return false;
        }
        // Surface-based video cannot start before the surface exists. Nothing is reset in that
        // case, so a later call can retry.
        if (is_use_surface_for_video && ! is_surface_ready) {
            Log.w("<=startRec is_surface_ready surface is not ready yet");
            return false;
        }
        // Timestamps and status flags are reset here so each session starts from zero and unknown
        // status.
        m_last_duration = 0;
        calc_max_duration_for_restart();
        mstart_time = SystemClock.elapsedRealtime();
        mstart_time_stat = SystemClock.elapsedRealtime();

        Log.i("=>startRec()");
        mstart_pts = 0;
        mstart_sec_pts = 0;
        mstart_pts_a = 0;
        m_video_timeshift = -1;
        sRECORDING_ON = true;
        sSTREAM_STATUS = -1;//unknown
        sREC_STATUS = -1;//unknown
        Session.SetSessionName(getOutputSessionName(mContext, "mediacapture"));
        Session.SetClipin(0);

        // streaming
        if(mConfig.isStreaming()) {
            if (rtmp_thread ==null && mConfig.isUseMainStreaming() && mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false)){
                rtmp_thread = new StreamThread(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false);
            }
            if (rtmp_thread_sec ==null && mConfig.isUseSecStreaming() && mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true)){
                rtmp_thread_sec = new StreamThread(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true);
            }
            // One RTSP thread, created in main mode, serves both the main and the secondary RTSP
            // flag.
            if (rtsp_thread ==null && mConfig.isUseMainStreaming() &&
                ( mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false) || mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true)) ){
                rtsp_thread = new StreamThread(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false);
            }
            if (mConfig.getVideoUseSrcFile() &&  mMediaExtractorThread ==null){
                mMediaExtractorThread = new Thread(new MediaExtractorWorker(),"MediaExtractor");
                mMediaExtractorThread.start();
            }
            if (mConfig.getSecVideoUseSrcFile() &&  mSecMediaExtractorThread ==null){
                mSecMediaExtractorThread = new Thread(new MediaExtractorWorker(),"MediaExtractorSec");
                mSecMediaExtractorThread.start();
            }

        }else{
            rtmp_thread = null;
            rtmp_thread_sec = null;
            rtsp_thread = null;
        }
        // recording
        if(mConfig.isRecording()) {
            if (rec_thread ==null && mConfig.isUseMainRecording()) {
                rec_thread = new RecThread();
            }
            if (mConfig.isUseSecRecord() && rec_thread_sec ==null){
                rec_thread_sec = new RecThread();
                rec_thread_sec.setSecondaryMode(true);
            }
        }else{
            rec_thread = null;
            rec_thread_sec = null;
        }

        // transcoding
        if(mConfig.isTranscoding()) {
            if ( trans_thread==null) {
                if ( MediaCaptureConfig.CaptureTransType.VT_HW_DEC ==mConfig.getTransType())
                    trans_thread = new TranscodeVideo( mContext, mConfig, mCallback );// External Context
            }
        }else{
            trans_thread = null;
        }

        session.getVideoTrack();

        // Without surface video, the session counts as started only when audio capture exists.
        // Otherwise it returns false and misRec stays false.
        if (!is_use_surface_for_video) {
            if ( audioCapture != null) {
                misRec = true;
                return true;
            } else {
                return false;
            }
        }
        if (is_use_surface_for_video) {

            if (mRenderer != null ) {
                mRenderer.startRecord();
            }
            if( mOffscreenRenderer != null) {
                mOffscreenRenderer.startRecord();
            }
            misRec = true;
        }
        Log.i("<=startRec()");
        return true;
    }
}
