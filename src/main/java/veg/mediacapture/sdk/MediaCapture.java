package veg.mediacapture.sdk;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.CamcorderProfile;
import android.media.projection.MediaProjectionManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import veg.mediacapture.sdk.api.Utils;
import veg.mediacapture.sdk.camera.CameraService;
import veg.mediacapture.sdk.camera.CameraServiceFactory;
import veg.mediacapture.sdk.camera.ExternalCameraDelegate;
import veg.mediacapture.sdk.recordmc.AudioEncoderCore;
import veg.mediacapture.sdk.recordmc.CameraSurfaceRenderer;
import veg.mediacapture.sdk.recordmc.OffscreenSurfaceRenderer;
import veg.mediacapture.sdk.streaming.Session;
import veg.mediacapture.sdk.streaming.SessionBuilder;
import veg.mediacapture.sdk.streaming.mp4.AudioPacket;
import veg.mediacapture.sdk.streaming.mp4.VideoFrame;
import veg.mediacapture.sdk.streaming.video.VideoQuality;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.Image;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;
import android.os.SystemClock;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import veg.mediacapture.sdk.streaming.mp4.MP4Muxj;
import veg.mediacapture.sdk.streaming.video.VideoStream;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import veg.mediacapture.sdk.api.ThreadHelper;
import java.nio.Buffer;

/**
 * The view is its own SurfaceTexture listener so each camera frame triggers a GL render request,
 * its SurfaceHolder callbacks only log, and as InternalDataCallback it receives every encoded
 * buffer and every renderer or camera event that drives the start, stop and restart logic below.
 */
public class MediaCapture extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener, SurfaceHolder.Callback, InternalDataCallback
{
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final int FILTER_NONE = 0;
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final int FILTER_BLACK_WHITE = 1;
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final int FILTER_BLUR = 2;
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final int FILTER_SHARPEN = 3;
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final int FILTER_EDGE_DETECT = 4;
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final int FILTER_EMBOSS = 5;

    private static final String TAG = "MediaCapture";
    private static final boolean VERBOSE = false;
    private static final boolean VERBOSE_FRAME = false;

    /**
     * Equals the request code 1 that RequestPermission passes to startActivityForResult, so an
     * activity can match its onActivityResult call against this constant before handing the result
     * to SetPermissionRequestResults.
     */
    public static final int PERMISSION_CODE = 1;
    /**
     * Log level handed to every MLog built in this class, both the instance logger and the static
     * ones built on the fly.
     */
    public static final int LOG_LEVEL = 2;
    public static final int MNEW_VERSION = 21;
    /**
     * Returned unchanged by getLibVersion.
     */
    private static final String MEDIA_CAPTURE_LIB_VERSION = "6.13.20240829";
    /**
     * Prefix joined in front of the path that getRemoteLicense receives to form the request URL.
     */
    private static final String VXG_LICENSE_SERVER_URI = "";
    /**
     * Set by fillPackageName to the package name with dots turned into slashes and lowercased,
     * e.g. "com.Example.App" becomes "com/example/app"; the preference file name turns the slashes
     * back into dots.
     */
    protected static String mPackageName = "";
    /**
     * Cached license text loaded by fillCachedLicense from shared preferences, "" when nothing was
     * stored.
     */
    protected static String mCachedLicense = "";
    /**
     * Preference name last passed to fillCachedLicense; saveCachedLicense writes under the key
     * built from it, so it must be filled first.
     */
    protected static String mCachedLicenseName = "";
    /**
     * Raw bytes of the "license" asset, or null when fillLicense found no readable stream.
     */
    protected static byte[] mLicenseBytes;
    /**
     * Opened once per process and then reused by both fillCachedLicense and saveCachedLicense,
     * whatever name later calls pass.
     */
    protected static SharedPreferences mCachedLicenseSharedPref;

    @SuppressWarnings({"WeakerAccess"})
    public static boolean sNETWORK_ON = true;
    @SuppressWarnings({"WeakerAccess"})
    public static boolean sRECORDING_ON = true;

    /**
     * Record status for the main recorder; startRec and RecThread.putVideoList set it to -1,
     * meaning unknown.
     */
    @SuppressWarnings({"WeakerAccess"})
    public static int sREC_STATUS = -1;
    @SuppressWarnings({"WeakerAccess"})
    public static int sREC_STATUS_SEC = -1;

    /**
     * Status of the main RTMP StreamThread as published by setStatus: 0 after a good send, the
     * negative error otherwise, -1 before anything is known.
     */
    @SuppressWarnings({"WeakerAccess"})
    public static int sSTREAM_STATUS = -1;
    /**
     * Same as sSTREAM_STATUS for the secondary RTMP thread.
     */
    @SuppressWarnings({"WeakerAccess"})
    public static int sSTREAM_STATUS_SEC = -1;
    /**
     * Written by any StreamThread of RTSP server type, regardless of its is_sec flag.
     */
    @SuppressWarnings({"WeakerAccess"})
    public static int sSTREAM_STATUS_RTSP = -1;

    @SuppressWarnings({"FieldCanBeLocal"})
    private final MLog Log = new MLog(TAG, LOG_LEVEL);
    @SuppressWarnings({"unused"})
    public static final int SOURCE_AUDIO_PUSH = 171;

    /**
     * Static, so once the two-argument constructor finds no camera feature it stays true for every
     * later instance; init_cam_defaults returns at once while it is true.
     */
    public static boolean DISABLE_CAMERA = false;
    /**
     * Starts at one hour and is recomputed from the configured video bitrate by
     * calc_max_duration_for_restart on every startRec.
     */
    public static long MAX_DURATION_RESTART_SEC = 60*60; //seconds

    private static final boolean IS_USE_CUSTOMER_RGB = false;

    /**
     * Process-wide audio share instance, created lazily by the first startAudioShare call that
     * passes a configuration.
     */
    private static MediaCaptureAudioShare mAudioShare;
    /**
     * GL preview and encoding renderer, created inside Open's layout listener only for sources
     * other than the offscreen surface and external modes.
     */
    private CameraSurfaceRenderer mRenderer;

    /**
     * Receives OnCaptureStatus codes; Open replaces it with the callback passed in.
     */
    public MediaCaptureCallback mCallback = null;
    protected MediaCaptureConfig mConfig = null;
    /**
     * Non-null from a successful Open until Close; a second Open while it is set returns -1.
     */
    protected Thread mCaptureThread = null;
    protected Thread mMediaExtractorThread = null;
    protected Thread mSecMediaExtractorThread = null;
    private MediaCaptureWorker captureWorker = null;
    /**
     * Open blocks on this until the capture worker signals it, so Open returns only after the
     * worker thread has begun.
     */
    protected WaitNotify waitStartOpenThread = new WaitNotify();
    /**
     * Null until the first layout pass after Open, and null again after Close.
     */
    private GLSurfaceView mSurfaceView2 = null;

    /**
     * Close clears it, and Open restores it from getContext so the view can be opened again.
     */
    protected transient Context mContext;

    /**
     * Static screen-projection state shared by all instances: RequestPermission fills the manager,
     * SetPermissionRequestResults stores the activity result, and load_defaults passes both to
     * SessionBuilder for virtual-display capture.
     */
    private static MediaProjectionManager mProjectionManager;
    private static int mPermissionRequestResult = -1;
    private static Intent mPermissionRequestData;

    /**
     * Lifecycle states with stable integer codes 0 to 6 for external callers.
     */
    public enum CaptureState
    {
        Opening(0), Opened(1), Started(2), Paused(3), Stopped(4), Closing(5), Closed(6);

        private final int value;
        private CaptureState(int value) {
            this.value = value;
        }

        private static final Map<Integer, CaptureState> typesByValue = new HashMap<>();

        static {
            for (CaptureState type : CaptureState.values()) {
                typesByValue.put(type.value, type);
            }
        }

        /**
         * Returns null for an integer that matches no state.
         */
        public static CaptureState forValue(int value) {
            return typesByValue.get(value);
        }

        public static int forType(CaptureState value) {
            return value.value;
        }
    }
    /**
     * Closed after construction and after Close, Started after any Start* call, Stopped after Stop
     * or when a Stop* call leaves no output enabled; cameraSurfaceReady and OnRenderStateChanged
     * restart capture only while it is Started.
     */
    CaptureState statePlayer;

    /**
     * Guards startRec against a second start: set when an encoder or audio capture was started or
     * when the first forwarded frame arrives, cleared by stopRec and before forced restarts.
     */
    private boolean misRec = false;

    /**
     * Created in the constructor, so its messages are handled on the looper of the constructing
     * thread.
     */
    public MediaCaptureHandler handler_msg = null;

    StopRecThread t_rec_stop_thread = null;
    Thread t_rec_stop = null;

    /**
     * Preview mode last applied by stopRec (true means the camera preview stays running); a call
     * with a different mode stops the session and starts or stops the preview.
     */
    private boolean misCamPreview = false;

    //preview surface size
    int widthSurface = 0, heightSurface = 0;
    /**
     * startRec refuses to start video capture until cameraSurfaceReady has set this.
     */
    boolean is_surface_ready = false;

    /**
     * Set by stopRec when the preview is kept and timeshift is on, so the same stopRec call starts
     * capture again at once and the timeshift buffer keeps filling.
     */
    boolean misRestart = false;

    /**
     * Presentation time in ms of the first forwarded frame; it is subtracted from every later pts
     * so outputs start near zero, and 0 means not yet set.
     */
    long mstart_pts = 0;
    /**
     * Same base for the secondary video stream, taken from its first frame and used only for
     * secondary recording.
     */
    long mstart_sec_pts = 0;
    /**
     * Extra audio offset in ms derived from the first audio packet, see OnMediaCodecFrame; -1
     * stands for a derived value of zero so it is not recomputed.
     */
    long mstart_pts_a = 0;
    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    private ByteBuffer bbspspps = null;
    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    private ByteBuffer bbspspps_sec = null;
    /**
     * elapsedRealtime at startRec, the origin of the duration that OnUpdateDuration reports.
     */
    private long mstart_time;
    /**
     * Time of the last duration report; OnMediaCodecFrame reports again once more than 500 ms have
     * passed.
     */
    private long mstart_time_stat;

    /**
     * One thread per destination: main and secondary RTMP publish, and a single RTSP server thread
     * that serves both streams.
     */
    private StreamThread rtmp_thread = null;
    private StreamThread rtmp_thread_sec = null;
    private StreamThread rtsp_thread = null;

    private RecThread rec_thread = null;
    private RecThread rec_thread_sec = null;
    private TranscodeVideo trans_thread = null;
    private Session session;

    /**
     * Timeshift buffers filled from the encoder thread while no recorder runs; copy-on-write lists
     * so a recorder can iterate a snapshot while frames are still added.
     */
    private CopyOnWriteArrayList<VideoFrame> timeshiftFrames_v = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<VideoFrame> timeshiftFrames_v_sec = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<AudioPacket> timeshiftFrames_a = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<AudioPacket> timeshiftFrames_a_sec = new CopyOnWriteArrayList<>();
    /**
     * pts of the key frame at the head of the timeshift window, -1 until two key frames have been
     * buffered; audio trimming uses it as a lower bound.
     */
    long timeshiftFrames_v_pts = -1;
    long timeshiftFrames_v_pts_sec = -1;

    /* STATISTICS VARIABLES */
    public long stat_duration = 0;   //current chunk duration ms
    public long stat_duration_total = 0; //total duration, ms
    public long stat_file_size = 0; //current file size, bytes
    public long stat_file_size_total = 0; //total size, bytes

    public String stat_file_name = "";    //current file name
    public String stat_file_name_stopped = "";  //last closed file name

    public long stat_duration_sec = 0;   //(SEC) current chunk duration ms
    public long stat_duration_total_sec = 0; //total duration, ms (SEC)
    public long stat_file_size_sec = 0; //current file size, bytes (SEC)
    public long stat_file_size_total_sec = 0; //total size, bytes (SEC)

    public String stat_file_name_sec = "";    //current file name (SEC)
    public String stat_file_name_stopped_sec = "";  //last closed file name (SEC)

    /**
     * Written by AdaptiveBitrateControl: the declared bitrate and framerate when the streamer is
     * built, then the measured bandwidth and current framerate after each adjustment; read through
     * getPropLong.
     */
    private long stat_abr_actual_bitrate = 0;
    private long stat_abr_actual_framerate = 0;

    private long stat_abr_actual_bitrate_sec = 0;
    private long stat_abr_actual_framerate_sec = 0;

    /**
     * Raised by SetRecordingNewSegment; the recorder side reads it.
     */
    public boolean m_record_new_segment = false;
    public boolean m_record_new_segment_sec = false;


    /**
     * Milliseconds since startRec as of the last duration report; startRec resets it to 0.
     */
    long m_last_duration = 0; //last duration ms time when segment completed

    /**
     * When true, Open installs the layout listener that creates the GL preview view; the
     * two-argument constructor always sets it.
     */
    public boolean mIS_WINDOW = true;

    boolean is_statePlayer_changed = false;

    /**
     * Created by Open only for audio-only capture (audio on, video off).
     */
    AudioEncoderCore audioCapture = null;

    /**
     * Renderer used for virtual-display, offscreen-surface and external sources, which have no
     * on-screen GL view.
     */
    OffscreenSurfaceRenderer mOffscreenRenderer = null;
    /**
     * Filled on the first getRTSPAddr call and reused as is afterwards.
     */
    String sRTSPAddr = "";

    int nFrameNumV = 0;
    int nFrameNumA = 0;

    /**
     * Set by Open when the configured stream type is the RTSP server.
     */
    public boolean USE_RTSP_SERVER = false;
    /**
     * Public message codes; the private handler codes further down use several of the same
     * numbers, so MSG_APP_REC_STATE (1234) is handled as REC_MSG_STOP_OK.
     */
    public static final int MSG_APP_REC_STATE = 1234; //rec MSG
    public static final int MSG_APP_ZOOM_STATE = 1235; //zoom MSG
    public static final int MSG_APP_DURATION_CHANGE = 1236; //rec MSG duration
    public static final int MSG_APP_SERVICE_STATE = 1237; //service MSG
    public static final int MSG_APP_SERVICE_DOCUMENT_STATE = 1238; //service MSG with Document URI
    public static final int MSG_APP_SERVICE_WAIT_FINISH = 1239;  //service MSG with info about finish work
    public static final int MSG_APP_SERVICE_STORAGE = 1240; //storage info MSG
    public static final int MSG_APP_STORAGE_PREPARE = 1241;
    public static final int MSG_SET_SURFACE_TEXTURE = 1242;
    public static final int MSG_APP_REC_STATE_START = 1243; //rec MSG on start successful
    public static final int MSG_SET_SURFACE_TEXTURE_CHANGED = 1244;
    public static final int MSG_CAPTURE_NOTIFY_CODE = 1245; //internal


    /**
     * pts of the last audio packet; reset to 0 when a codec-config buffer arrives.
     */
    long m_apts_prev = 0;
    /**
     * null until the first audio packet after a codec-config buffer decides whether the audio
     * format is AAC, then reused for every later packet.
     */
    Boolean m_is_aac = null;

    /**
     * Offset in microseconds between encoder timestamps and System.nanoTime()/1000, fixed by the
     * first video frame; -1 until then and reset by startRec.
     */
    long m_video_timeshift = -1;
    public static final boolean USE_FFMPEG_0_10 = false;



    @SuppressWarnings("unused")
    public static String getLibVersion()
    {
        return MEDIA_CAPTURE_LIB_VERSION;
    }

    @SuppressWarnings("unused")
    public long getPropLong(int param)
    {
        // Maps PlayerRecordStat codes to counters, e.g. 101 returns stat_abr_actual_bitrate; any
        // other code, including PP_RECORD_STAT_LASTERROR (0), returns -1.
        if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_DURATION))
            return stat_duration;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_DURATION_TOTAL))
            return stat_duration_total;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_SIZE))
            return stat_file_size;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_SIZE_TOTAL))
            return stat_file_size_total;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_DURATION_SEC))
            return stat_duration_sec;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_DURATION_TOTAL_SEC))
            return stat_duration_total_sec;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_SIZE_SEC))
            return stat_file_size_sec;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_SIZE_TOTAL_SEC))
            return stat_file_size_total_sec;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_ACTUAL_BITRATE))
            return stat_abr_actual_bitrate;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_ACTUAL_FRAMERATE))
            return stat_abr_actual_framerate;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_ACTUAL_BITRATE_SEC))
            return stat_abr_actual_bitrate_sec;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_ACTUAL_FRAMERATE_SEC))
            return stat_abr_actual_framerate_sec;
        return (long) -1;
    }
    public String getPropString(int param)
    {
        // Returns one of the four file-name fields, or "" for any other code.
        if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_FILE_NAME))
            return stat_file_name;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_FILE_NAME_STOPPED))
            return stat_file_name_stopped;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_FILE_NAME_SEC))
            return stat_file_name_sec;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_FILE_NAME_STOPPED_SEC))
            return stat_file_name_stopped_sec;
        return "";
    }
    public String getRTSPAddr()
    {
        if(sRTSPAddr.length() < 1)
        {
            sRTSPAddr = "rtsp://" + Utils.getIPAddress(true) + ":" + mConfig.getPort(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val())+ "/ch0" + (mConfig.isUseSec() ? " or /ch1" : "");
        }
        return sRTSPAddr;
    }

    /**
     * Stops the session off the caller's thread, then clears misRec and its own thread references
     * and posts MSG_APP_REC_STATE, which the handler treats as REC_MSG_STOP_OK and answers with
     * stopRec.
     */
    public class StopRecThread implements Runnable
    {
        @Override
        public void run()
        {
            Log.d("=>StopRecThread run()");
            // Thread.interrupted also clears the flag; an interrupted run skips session.stop but
            // still resets state and posts the message.
            if (!Thread.interrupted()) {
                if (session != null) {
                    session.stop();
                    Log.v("=StopRecThread is_cam_preview=" + misCamPreview);
                    session.getVideoTrack();
                }
            }
            misRec = false;
            t_rec_stop_thread = null;
            t_rec_stop = null;
            Message msg = handler_msg.obtainMessage();
            msg.arg1 = MSG_APP_REC_STATE;    //App rec msg
            handler_msg.sendMessage(msg);
            Log.d("<=StopRecThread run()");
        }
    }

    /**
     * Reusable latch: notify sets a flag and wakes waiters, wait returns once the flag is set and
     * clears it, so a notify that happens before wait is not lost and each notify releases one
     * completed wait.
     */
    public static class WaitNotify
    {
        private Object obj = new Object();
        private boolean wasSignalled = false;

        public Object getObject()
        {
            return this.obj;
        }

        /**
         * Interrupts are swallowed and waiting resumes, so the call returns, always with true,
         * only after a notify.
         */
        public boolean wait(String sMsg)
        {
            synchronized (obj)
            {
                while (!wasSignalled)
                {
                    try
                    {
                        MLog.build(null, TAG, LOG_LEVEL).v(sMsg);
                        obj.wait();
                    }
                    catch (InterruptedException e)
                    {
                    }
                }
                //reset for reuse
                wasSignalled = false;
                return true;
            }
        }

        protected void notify(String sMsg)
        {
            synchronized (obj)
            {
                //Update signal
                wasSignalled = true;

                //Notify the other waiting thread
                obj.notifyAll();
                MLog.build(null, TAG, LOG_LEVEL).v(sMsg);
            }
        }
    }

    /**
     * Constructor for code-created views: copies the given configuration, skips the FEATURE_CAMERA
     * check done by the two-argument constructor, and reads the resolution defaults only while
     * DISABLE_CAMERA is false; fillPackageName must run before fillCachedLicense because the
     * preference file name is built from mPackageName.
     */
    public MediaCapture(Context context, AttributeSet attr, MediaCaptureConfig config, boolean is_window)
    {
        super(context);
        Log.context = context;
        mContext = context;
        fillPackageName(context);
        fillLicense(context);
        mConfig = new MediaCaptureConfig(config);
        Log.v("=>MediaCapture(context=" + context + ", attr=" + attr + " is_window="+is_window + " cameraApiVersion=" + mConfig.getCameraApiVersion());
        if (!DISABLE_CAMERA)
            init_cam_defaults();  //check is camera avalaible
        fillCachedLicense(context, this.mConfig.getLicenseFileName());
        mIS_WINDOW = is_window;
        statePlayer = CaptureState.Closed;
        // The no-argument Handler binds to the calling thread's Looper, so this constructor must
        // run on a thread that has one, normally the UI thread.
        handler_msg = new MediaCaptureHandler();
    }

    /**
     * Constructor used by layout inflation: default configuration, window mode on, and
     * DISABLE_CAMERA set for every later instance when the device reports no camera feature.
     */
    public MediaCapture(Context context, AttributeSet attr)
    {
        super(context, attr);
        Log.context = context;
        mContext = context;
        fillPackageName(context);
        fillLicense(context);
        mConfig = new MediaCaptureConfig();
        Log.v("=>MediaCapture(context=" + context + ", attr=" + attr + ", cameraApiVersion="+mConfig.getCameraApiVersion());
        if(!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
            DISABLE_CAMERA = true; //device without camera
        if(!DISABLE_CAMERA)
            init_cam_defaults();
        fillCachedLicense(context, this.mConfig.getLicenseFileName());
        mIS_WINDOW = true;
        statePlayer = CaptureState.Closed;
        handler_msg = new MediaCaptureHandler();
    }

    /**
     * Leaves the previous value in place for a null context or an empty package name.
     */
    static void fillPackageName(Context ctx) {
        if (ctx == null) {
            return;
        }

        if (ctx.getPackageName().isEmpty()) {
            return;
        }
        mPackageName = ctx.getPackageName().replace('.', '/').toLowerCase();
    }

    /**
     * Reads the whole "license" asset in one read sized by available(); on an IOException, for
     * example when the asset does not exist, mLicenseBytes keeps whatever it held before.
     */
    static void fillLicense(Context ctx) {
        if (ctx == null) {
            return;
        }

        AssetManager am = ctx.getAssets();

        try {
            InputStream is = am.open("license");
            if (is != null) {
                MLog.build(ctx, TAG, LOG_LEVEL).d("License file found");
                mLicenseBytes = new byte[is.available()];
                is.read(mLicenseBytes);
            } else {
                mLicenseBytes = null;
            }
        } catch (IOException e) {
            // Failed to read file
        }
    }

    /**
     * Opens the preference file named after the package plus the license name, e.g. package
     * "com.example.app" and name "lic" give file "com.example.app.lic" and key "cached_lic"; with
     * no file and a null context nothing is loaded.
     */
    static void fillCachedLicense(Context ctx, String name) {
        if (mCachedLicenseSharedPref == null && ctx != null) {
            mCachedLicenseSharedPref = ctx.getSharedPreferences(mPackageName.replace('/', '.') + "." + name, Context.MODE_PRIVATE);
        }
        if (mCachedLicenseSharedPref == null) {
            return;
        }
        mCachedLicense = mCachedLicenseSharedPref.getString("cached_" + name, "");
        mCachedLicenseName = name;
        MLog.build(ctx, TAG, LOG_LEVEL).d("Cached license: " + ((mCachedLicense == null || mCachedLicense.isEmpty()) ? "none" : "found"));
    }

    /**
     * Writes under the key of the last name given to fillCachedLicense; apply() saves
     * asynchronously, so the value is visible in memory at once but may reach disk later.
     */
    static void saveCachedLicense(Context ctx, String key) {
        if (mCachedLicenseSharedPref == null && ctx != null) {
            mCachedLicenseSharedPref = ctx.getSharedPreferences(mPackageName.replace('/', '.') + "." + mCachedLicenseName, Context.MODE_PRIVATE);
        }
        if (mCachedLicenseSharedPref == null) {
            return;
        }
        SharedPreferences.Editor edit = mCachedLicenseSharedPref.edit();
        edit.putString("cached_" + mCachedLicenseName, key);
        edit.apply();
    }

    protected static String getPath() {
        return mPackageName;
    }

    protected static String getLicense() {
        // Decodes the asset bytes with the platform default charset; null when no license asset
        // was read.
        if (mLicenseBytes != null) {
            return new String(mLicenseBytes);
        }
        return null;
    }

    private static String getCachedLicense() {
        MLog.build(null, TAG, LOG_LEVEL).d("Trying cached key");
        return mCachedLicense;
    }

    // Returns the license line read from the server, or the given url when nothing was read
    private static String getRemoteLicense(String url) {
        // Falls back to returning its own argument when the request fails, so callers get either
        // the first response line or the path they passed in.
        MLog.build(null, TAG, LOG_LEVEL).d("Trying to get remote license");
        HttpsURLConnection conn = null;
        BufferedReader in = null;

        try {
            URL u = new URL(VXG_LICENSE_SERVER_URI + url);
            conn = (HttpsURLConnection) u.openConnection();

            // Only the connect step is limited to 3000 ms.
            conn.setConnectTimeout(3000);

            // Start the query
            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            try {
                url = in.readLine();
                // The null context means the line is stored only if fillCachedLicense already
                // opened the preference file.
                saveCachedLicense(null, url);
            } finally {
                in.close();
                conn.disconnect();
            }
            return url;
        } catch (IOException e) {
            // A null reader means the failure happened while connecting or opening the input
            // stream; otherwise the server's error body is logged line by line.
            if (in == null) {
                MLog.build(null, TAG, LOG_LEVEL).e("License server request timeout.");
            } else {
                try {
                    BufferedReader errorBufferedReader = new BufferedReader(new InputStreamReader((conn.getErrorStream())));
                    String error;
                    while ( (error = errorBufferedReader.readLine()) != null ) {
                        MLog.build(null, TAG, LOG_LEVEL).e("HTTP Request error: " + error);
                    }
                } catch (IOException ignored) { }
            }
        }
        return url;
    }

    private void init_cam_defaults()
    {
        // No resolution list is built when the camera is disabled, when capturing from a surface,
        // or when video capture is off.
        if(DISABLE_CAMERA)
            return;

        if(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_SURFACE.val())
            return;

        if(!mConfig.isCaptureVideo())
            return;

        // Built with OnRequestExternalCamera, which returns null until Open sets a delegate, so
        // during construction no external camera is offered.
        CameraService camera = CameraServiceFactory.build(
            mContext,
            mConfig.getCameraApiVersion(),
            OnRequestExternalCamera()
        );
        int cam_num = camera.getNumberOfCameras();
        int cam_id = 0;
        for(int i=0;i<cam_num;i++)
        {
            CameraService.Facing ci = camera.getCameraTypeByNumber(i);
            // cam_id moves off 0 only when the device has exactly one camera and it faces front.
            if(cam_num == 1 && ci == CameraService.Facing.FRONT) {
                cam_id = i;
                break;
            }
        }

        //check is cam supports defaults
        ArrayList<MediaCaptureConfig.CaptureVideoResolution> resolutions = new ArrayList<>();
        // Each profile found adds its resolutions and 320x240 and 176x144 are appended in every
        // case, e.g. a camera with 1080p and 720p profiles yields 1920x1080, 1280x720, 320x240,
        // 176x144, largest first.
        if (CamcorderProfile.hasProfile(cam_id, CamcorderProfile.QUALITY_TIME_LAPSE_2160P)) {
            resolutions.add(MediaCaptureConfig.CaptureVideoResolution.VR_3840x2160);
        }
        if (CamcorderProfile.hasProfile(cam_id, CamcorderProfile.QUALITY_1080P)) {
            resolutions.add(MediaCaptureConfig.CaptureVideoResolution.VR_1920x1080);
        }
        if (CamcorderProfile.hasProfile(cam_id, CamcorderProfile.QUALITY_720P)) {
            resolutions.add(MediaCaptureConfig.CaptureVideoResolution.VR_1280x720);
        }
        if (CamcorderProfile.hasProfile(cam_id, CamcorderProfile.QUALITY_480P)) {
            resolutions.add(MediaCaptureConfig.CaptureVideoResolution.VR_720x480);
            resolutions.add(MediaCaptureConfig.CaptureVideoResolution.VR_640x480);
        }
        resolutions.add(MediaCaptureConfig.CaptureVideoResolution.VR_320x240);
        resolutions.add(MediaCaptureConfig.CaptureVideoResolution.VR_176x144);

        mConfig.setVideoSupportedRes(resolutions);

        String pp = "";
        for (MediaCaptureConfig.CaptureVideoResolution r : resolutions) {
            pp += " " + mConfig.getVideoWidth(r) + "x" + mConfig.getVideoHeight(r) + ";";
        }
        Log.v("=init_cam_defaults VideoSupportedRes2=" + pp);
    }

    private void load_defaults()
    {
        // Devices reporting SDK level below 14 get AMR-NB audio and all others AAC; the configured
        // video bitrate is multiplied by 1000 when building VideoQuality.
        int audioEncoder = Integer.parseInt(Build.VERSION.SDK) < 14 ? SessionBuilder.AUDIO_AMRNB : SessionBuilder.AUDIO_AAC;

        VideoQuality videoQuality =  new VideoQuality(mConfig.getVideoWidth(), mConfig.getVideoHeight(),
                mConfig.getVideoFramerate(), mConfig.getVideoBitrate()*1000, mConfig.getVideoOrientation());
        Log.v("=load_defaults videoQuality.orient=" + videoQuality.orientation);
        // Must run before SessionBuilder.build in Open, since the singleton builder keeps these
        // settings for the session it builds.
        SessionBuilder.getInstance()
                .setContext(mContext)
                .setConfig(mConfig)
                .setInternalDataCallback(this)
                .setAudioEncoder(audioEncoder)
                .setVideoEncoder(SessionBuilder.VIDEO_H264)
                .setVideoQuality(videoQuality);

        // For screen capture the projection manager and permission result must already be stored
        // by RequestPermission and SetPermissionRequestResults before Open runs.
        if(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
            SessionBuilder.getInstance().setProjectionManager(mProjectionManager);
            SessionBuilder.getInstance().setPermissionRequestResult(mPermissionRequestResult, mPermissionRequestData);
        }
    }

    /**
     * Set by Open; OnRequestExternalCamera forwards requests to it.
     */
    private ExternalCameraDelegate mExternalCameraDelegate;


	public MediaCapture(Context context, AttributeSet attrs, boolean next) {
		this(context, attrs, null, next);
	}

	public MediaCaptureConfig getConfig() {
		return this.mConfig;
	}

	public SurfaceView getSurfaceView() {
		// Null until Open's layout listener has run, and for sources that use the offscreen
		// renderer.
		return this.mSurfaceView2;
	}

	public Surface getSurface() {
		// The on-screen renderer's surface wins over the offscreen one; null before Open has
		// created either.
		if (this.mRenderer != null) {
			return this.mRenderer.getSurface();
		}
		else if(this.mOffscreenRenderer != null){
			return this.mOffscreenRenderer.getSurface();
		}
		return null;
	}
	public int setCameraPreviewSize(int width, int height) {
		// Stores the size, which onResume and stopRec reuse, and applies it on the GL thread
		// through queueEvent; returns -1 and stores nothing before the preview view exists.
		if (this.mRenderer != null && this.mSurfaceView2 != null) {
			this.widthSurface = width;
			this.heightSurface = height;
			mSurfaceView2.queueEvent(new Runnable() {
				@Override
				public void run() {
					mRenderer.setCameraPreviewSize(widthSurface, heightSurface);
				}
			});
			return 0;
		}
		return -1;
	}

	public int setCameraPreviewViewport(int x, int y, int width, int height) {
		// Unlike setCameraPreviewSize this is called on the caller's thread, not queued to the GL
		// thread.
		if (this.mRenderer == null)
			return -1;
		mRenderer.setCameraPreviewViewport(x, y, width, height);
		return 0;
	}

	public synchronized static void RequestPermission(Context context, int CAPTURE_MODE) {
		// Only screen capture needs a permission; once a manager is held later calls return at
		// once, until a denied result or Close clears it.
		if (CAPTURE_MODE == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
			if (mProjectionManager != null)
				return;
			// The context must be an Activity, since the cast below starts the system consent
			// screen with request code 1 (PERMISSION_CODE).
			mProjectionManager = (MediaProjectionManager) context.getSystemService(android.content.Context.MEDIA_PROJECTION_SERVICE);
			if (mProjectionManager == null)
				throw new SecurityException("Unable to request permission for MEDIA_PROJECTION_SERVICE");

			((Activity) context).startActivityForResult(mProjectionManager.createScreenCaptureIntent(), 1);
		}
	}

	public synchronized static void SetPermissionRequestResults(int resultCode, Intent data) {
		// A denied result drops the manager so the next RequestPermission asks again; the code and
		// data are stored either way.
		if (resultCode != Activity.RESULT_OK && mProjectionManager!= null)
			mProjectionManager = null;
		mPermissionRequestResult = resultCode;
		mPermissionRequestData = data;
	}

	public synchronized Image TakeScreenshotImage() {
		Image img = null;
		// Returns null unless a session exists and screen capture is active; exceptions from the
		// video track are swallowed and also give null.
		if (session != null && mProjectionManager!= null && mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
			try {
				img = session.getVideoTrack().TakeScreenshotImage();
			} catch (Exception e) {
			}
		}
		return img;
	}

	@SuppressLint("NewApi")
	public synchronized Bitmap TakeScreenshotBitmap() {
		Bitmap bitmap = null;
		// Image rows may be padded, so the bitmap is first made wide enough for the padded row and
		// then cropped; e.g. width 720, pixelStride 4, rowStride 2944 gives rowPadding 64 bytes, a
		// 736-pixel-wide bitmap, then a 720-pixel crop.
		Image img = TakeScreenshotImage();
		if (img != null) {
			final Image.Plane[] planes = img.getPlanes();
			final ByteBuffer buffer = planes[0].getBuffer();
			int pixelStride = planes[0].getPixelStride();
			int rowStride = planes[0].getRowStride();
			int rowPadding = rowStride - pixelStride * mConfig.getVideoWidth();
			//Create bitmap
			bitmap = Bitmap.createBitmap(mConfig.getVideoWidth() + (rowPadding/pixelStride), mConfig.getVideoHeight(), Bitmap.Config.ARGB_8888);
			bitmap.copyPixelsFromBuffer(buffer);
			// The Image is closed once its pixels are copied, before the crop.
			img.close();
			bitmap = Bitmap.createBitmap(bitmap, 0,0, mConfig.getVideoWidth(), mConfig.getVideoHeight());
		}
		return bitmap;
	}

	public synchronized int Open(MediaCaptureConfig config, MediaCaptureCallback onCallback) {
		// Open with no external camera delegate.
		return Open(config, onCallback, null);
	}

	/**
	 * Returns -1 when already open or when building the session fails, 0 otherwise; a null config
	 * keeps the current configuration, and the call blocks until the capture worker thread signals
	 * waitStartOpenThread.
	 */
	public synchronized int Open(MediaCaptureConfig config, MediaCaptureCallback onCallback, ExternalCameraDelegate delegate) {
		Log.i("=>Open " + this);
		if (mCaptureThread != null) {
			Log.e("<=Open err(-1) " + this);
			return -1;
		}
		this.mExternalCameraDelegate = delegate;
		if (mContext == null)
			mContext = getContext();

		if (config != null)
			this.mConfig = new MediaCaptureConfig(config);

		init_cam_defaults();
		mConfig.print();

		// Reset on every Open so a previous RTSP-server configuration does not carry over.
		USE_RTSP_SERVER = false;
		if (mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
			USE_RTSP_SERVER = true;
			Log.i("=Open USE_RTSP_SERVER:"+USE_RTSP_SERVER + " StreamType:" + mConfig.getStreamType());
		}

		this.captureWorker = new MediaCaptureWorker(this, false);
		this.mCallback = onCallback;
		load_defaults();

		// The listener runs on the UI thread after the next layout pass and removes itself first,
		// so only one preview view is created per Open.
		if (mIS_WINDOW == true) {
			getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							getViewTreeObserver().removeGlobalOnLayoutListener(this);
							int srcWidth = getMeasuredWidth();
							int srcHeight = getMeasuredHeight();
							boolean isLand = (getResources().getConfiguration().orientation !=
									Configuration.ORIENTATION_PORTRAIT);

							Log.i("=Open OnGlobalLayoutListener srcW=" + srcWidth + " srcH=" + srcHeight + " orient land=" + isLand + " mConfig.getVideoOrientation()=" + mConfig.getVideoOrientation());

							// With no measured size the configured video size is used; with one
							// zero side the other is copied, e.g. 0x600 becomes 600x600.
							if (srcWidth == 0 || srcHeight == 0) {
								if (srcWidth == 0 && srcHeight == 0) {
									srcWidth = mConfig.getVideoWidth();
									srcHeight = mConfig.getVideoHeight();
								} else {
									srcWidth = srcWidth > 0 ? srcWidth : srcHeight;
									srcHeight = srcHeight > 0 ? srcHeight : srcWidth;
								}
								Log.i("=Open OnGlobalLayoutListener 4 change srcW=" + srcWidth + " srcH=" + srcHeight + " orient land=" + isLand + " mConfig.getVideoOrientation()=" + mConfig.getVideoOrientation());
							}
							else if (mConfig.getVideoOrientation() == 0 && isLand == false ||
										mConfig.getVideoOrientation() != 0 && isLand == true)
							{
								//Swap sides to match the video orientation
								int t = srcWidth;
								srcWidth = srcHeight;
								srcHeight = t;
							}

							int baseWidth = mConfig.getVideoWidth();
							int baseHeight = mConfig.getVideoHeight();

							Log.i("=Open surface aspect preview baseW=" + baseWidth + " baseH=" + baseHeight);
							// viewAspectRatio holds the configured video's width/height and
							// vidAspectRatio the measured view's.
							double viewAspectRatio = (double)baseWidth / (double)baseHeight;
							double vidAspectRatio = (double)srcWidth / (double)srcHeight;

							mSurfaceView2 = new GLSurfaceView(mContext);
							FrameLayout.LayoutParams mPreviewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
							// A scale type above 0 fits the video aspect into the view; e.g. a
							// 1920x1080 view (1.78) with 1280x960 video (1.33) gives 1440x1080
							// pillar-boxed and centred.
							if (mConfig.getPreviewScaleType() > 0) {
								int newWidth = srcWidth;
								int newHeight = srcHeight;
								if (vidAspectRatio > viewAspectRatio) {
									//Pillar-box
									newWidth = (int) ((double) srcHeight * viewAspectRatio);
									newHeight = srcHeight;
								} else {
									//Letter-box
									newHeight = (int) ((double) srcWidth / viewAspectRatio);
									newWidth = srcWidth;
								}
								mPreviewLayoutParams.width = newWidth;
								mPreviewLayoutParams.height = newHeight;
								mPreviewLayoutParams.gravity = Gravity.CENTER;
								int delta = srcWidth - newWidth / 2;
								mPreviewLayoutParams.setMargins(delta, 0, delta, 0);
								Log.i("=Open surface aspect newW=" + newWidth + " newH=" + newHeight);
							}

							// These two sources render through OffscreenSurfaceRenderer and get no
							// GL view.
							if (mConfig.getCaptureSource() != MediaCaptureConfig.CaptureSources.PP_MODE_OFFSCREEN_SURFACE.val() &&
									mConfig.getCaptureSource() != MediaCaptureConfig.CaptureSources.PP_MODE_EXTERNAL.val()) {
								mSurfaceView2.setEGLContextClientVersion(2);
								mRenderer = new CameraSurfaceRenderer(mContext, mConfig,
										MediaCapture.this,
										mCallback);
								mSurfaceView2.setRenderer(mRenderer);
								// WHEN_DIRTY draws only when onFrameAvailable calls requestRender,
								// so the preview follows camera frames rather than a fixed rate.
								mSurfaceView2.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
								addView(mSurfaceView2, mPreviewLayoutParams);
								Log.d("=Open mSurfaceView2=" + mSurfaceView2);
							}
						}
					}
			);
		}
		SessionBuilder builder = SessionBuilder.getInstance();
		try {
			// Uses the settings placed in the singleton builder by load_defaults just above.
			this.session = builder.build();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("<=Open err(-1) session build failed " + this);
			return -1;
		}
		Log.i("=Open: capture source: " + mConfig.getCaptureSource());
		if (mConfig.isCaptureVideo()) {
			// Screen capture needs the projection that the session's video track obtained, so this
			// must follow builder.build.
			if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
				mOffscreenRenderer = new OffscreenSurfaceRenderer(mContext, mConfig,
						MediaCapture.this,
						mCallback,
						session.getVideoTrack().getProjection());
			}
			if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_OFFSCREEN_SURFACE.val()) {
				mOffscreenRenderer = new OffscreenSurfaceRenderer(mContext, mConfig,
						MediaCapture.this,
						mCallback, null);
			}
			if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_EXTERNAL.val()) {
				mOffscreenRenderer = new OffscreenSurfaceRenderer(mContext, mConfig,
						MediaCapture.this,
						mCallback, null);
			}
		}
		if (mConfig.isCaptureAudio() && !mConfig.isCaptureVideo()) {
			Log.w("=Open audio only mode!");
			this.audioCapture = new AudioEncoderCore(mContext, mConfig,
					MediaCapture.this,
					mCallback);
		}

		// The worker must notify waitStartOpenThread, or Open blocks here indefinitely while
		// holding the instance lock.
		mCaptureThread = new Thread(captureWorker, "MediaCaptureThread");
		mCaptureThread.start();
		waitStartOpenThread.wait("Wait start open thread... ");
		Log.i("<=Open " + this);
		return 0;
	}

	public synchronized void Close() {
		Log.i("=>Close");

		// Stops all outputs and the camera preview before tearing anything down.
		stopRec(0, 1);

		if (audioCapture != null) {
			audioCapture.stop();
			audioCapture.release();
			audioCapture = null;
		}

		if (mCaptureThread == null || captureWorker == null) {
			Log.e("<=Close. No closing due: " + mCaptureThread + "," + captureWorker);
			return;
		}

		// A worker that already ended with player_inst[0] at 0 only needs its references dropped.
		if (!mCaptureThread.isAlive() && (captureWorker != null && captureWorker.player_inst[0] == 0)) {
			mCaptureThread = null;
			captureWorker = null;
			Log.e("<=Close. Already closed.");
			return;
		}

		// Polls every 100 ms with no time limit until the worker reports player_inst[0] as 0 or
		// clears finish itself.
		captureWorker.finish = true;
		try {
			Log.e("join to worker thread...");
			while (true) {
				Thread.sleep(100);
				if (captureWorker.player_inst[0] == 0 || !captureWorker.finish)
					break;
			}
		} catch (Exception e) {
			Log.e("Problem stopping thread: " + e);
		}
		mCaptureThread = null;
		captureWorker = null;

		if (mSurfaceView2 != null) {
			removeView(mSurfaceView2);
			mSurfaceView2 = null;
		}

		if (mOffscreenRenderer != null) {
			mOffscreenRenderer.Close();
			mOffscreenRenderer = null;
		}

		if (session != null) {
			session.flush();
		}

		// The projection manager is static, so screen capture in any instance needs
		// RequestPermission again after this.
		if (mProjectionManager != null) {
			mProjectionManager = null;
		}

		statePlayer = CaptureState.Closed;
		// Cleared so a later Open must take the context from getContext.
		mContext = null;
		Log.i("<=Close");
	}

	public CaptureState getState() {
		return statePlayer;
	}

	/**
	 * @info For primary rtmp_thread
	 */
	@Deprecated
	public int getRTMPStatus() {
		// Passes the literal 1 as stream type; getStreamStatus returns sSTREAM_STATUS only when
		// that equals the RTMP publish value, otherwise the RTSP status.
		return getStreamStatus(1);
	}

	public int getStreamStatus() {
		// Uses the RTMP status when the configured type is RTMP publish and the RTSP status
		// otherwise, including when no configuration exists.
		return getStreamStatus(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val());
	}

	public int getStreamStatus(int streamType) {
		// Any type other than RTMP publish reads the RTSP status.
		if (streamType == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val())
			return sSTREAM_STATUS;
		return sSTREAM_STATUS_RTSP;
	}

	public int getStreamStatusSec() {
		return sSTREAM_STATUS_SEC;
	}

	public int getRECStatus() {
		return sREC_STATUS;
	}

	public int getRECStatusSec() {
		return sREC_STATUS_SEC;
	}

	public long getDuration() {
		// Refreshed about every half second while frames flow, via OnUpdateDuration.
		return this.m_last_duration;
	}

	/**
	 * @Return size of video packets in the buffer to be sent
	 * @info For primary rtmp_thread
	 */
	public int getVideoPackets() {
		// Default destination as in getStreamStatus, main stream; returns 0 while no streamer is
		// running.
		return getVideoPackets(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	/**
	 * @Return size of audio packets in the buffer to be sent
	 * @info For primary rtmp_thread
	 */
	public int getAudioPackets() {
		return getAudioPackets(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	/**
	 * @Return PTS last sent video packet
	 * @info For primary rtmp_thread
	 */
	public long getLastVideoPTS() {
		return getLastVideoPTS(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	/**
	 * @Return PTS last sent audio packet
	 * @info For primary rtmp_thread
	 */
	public long getLastAudioPTS() {
		return getLastAudioPTS(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	/**
	 * @Return count reconnects trying server after lost connection
	 * @info For primary rtmp_thread
	 */
	public int getStatReconnectCount() {
		return getStatReconnectCount(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	private StreamThread _getStreamer(int streamType, boolean second) {
		// Returns null unless some streamer has started; since any started one is enough, the
		// returned thread itself may still be waiting to start.
		if (!this.is_streaming_started())
			return null;

		StreamThread rtmp_thread = null;
		if (streamType == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) {
			// For RTSP the second flag is ignored because one RTSP thread serves both streams.
			rtmp_thread = (second == true) ? this.rtmp_thread_sec : this.rtmp_thread;
		} else
			rtmp_thread = this.rtsp_thread;
		return rtmp_thread;
	}

	public int getVideoPackets(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		// Counts frames queued in the streamer and not yet sent, 0 without a running streamer.
		return (rtmp_thread == null) ? 0 : rtmp_thread.listFrames_v.size();
	}

	public int getAudioPackets(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		return (rtmp_thread == null) ? 0 : rtmp_thread.listFrames_a.size();
	}

	public long getLastVideoPTS(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		return (rtmp_thread == null) ? 0 : rtmp_thread.last_pts_video;
	}

	public long getLastAudioPTS(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		return (rtmp_thread == null) ? 0 : rtmp_thread.last_pts_audio;
	}

	public int getStatReconnectCount(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		return (rtmp_thread == null) ? 0 : rtmp_thread.nstat_reconnect_count;
	}

	public boolean isUseTimeshift() {
		if (mConfig == null) return false;
		// Any non-zero timeshift enables buffering, negative values too, since the buffer code
		// uses the absolute value.
		return (mConfig.getRecordTimeshift() != 0 || mConfig.getRecordTimeshiftSec() != 0) ? true : false;
	}


    public synchronized void Start() {
        Log.i("=>Start");
        // With no output enabled and no timeshift, Start changes nothing, not even statePlayer.
        if(!mConfig.isRecording() && !mConfig.isStreaming() && !mConfig.isTranscoding() && !isUseTimeshift()) {
            Log.e("<=Start config all stopped");
            return;
        }

        // An audio capture start failure is only logged and Start continues.
        if(null != audioCapture && audioCapture.start() != 0) {
            Log.e("Unable to start audio capture");
        }


        if(mConfig.isStreaming()) {
            // Each destination is switched on only when it has a URL, e.g. an RTMP URL with an
            // empty RTSP one enables only RTMP main; secondary destinations also need isUseSec.
            mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false, mConfig.getUrl(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()).length() > 0);
            mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false, mConfig.getUrl(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()).length() > 0);
            mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true, mConfig.isUseSec() && mConfig.getUrlSec(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()).length() > 0);
            mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true, mConfig.isUseSec() && mConfig.getUrlSec(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()).length() > 0);
            mConfig.setUseMainStreaming(mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false) || mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false));
            mConfig.setUseSecStreaming(mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true) || mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true));
        }

        // startRec returns false while the camera surface is not ready, but the state is still set
        // to Started, and cameraSurfaceReady calls Start again once the surface arrives.
        startRec();

        statePlayer = CaptureState.Started;
        is_statePlayer_changed = true;
        Log.i("<=Start isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void Stop() {
        Log.i("=>Stop");

        // Camera capture keeps its preview running; other sources stop completely.
        if(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_CAMERA.val()) {
            stopRec(1, 0);
        } else {
            stopRec(0, 0);
        }


        statePlayer = CaptureState.Stopped;
        is_statePlayer_changed = true;

        if(null != audioCapture) {
            // Audio capture is released but its reference is kept.
            audioCapture.release();
        }

        // The per-destination flags are cleared only after stopRec, which reads them no more.
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false, false);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false, false);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true, false);
        mConfig._setStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true, false);

        mConfig.setUseMainStreaming(false);
        mConfig.setUseSecStreaming(false);

        Log.i("<=Stop");
    }

    /**
     * Enables one main destination; other types are rejected with a log and no change.
     */
    public synchronized void StartStreaming(int stream_type) {
        if(stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val() &&
                stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            Log.e("<=StartStreaming streamer_type=" + stream_type + " ERROR unsupported type");
            return;
        }
        Log.i("=>StartStreaming streamer_type=" + stream_type);


        // Coming from no streaming with secondary control on, the secondary flag is cleared so
        // only the main stream starts.
        if(!mConfig.isStreaming() && mConfig.isUseSecControl()) {
            mConfig.setUseSecStreaming(false);
        }

        mConfig.setStreaming(true);
        mConfig.setUseMainStreaming(true);

        mConfig._setStreamingOn(stream_type, false, true);

        // From idle, recording and transcoding are switched off so startRec creates only streaming
        // threads; when capture already runs, only the missing thread is created, and it starts at
        // the next key frame in OnMediaCodecFrame.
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

    /**
     * Disables one main destination and stops the whole capture, keeping the preview, when no
     * output and no timeshift remain.
     */
    public synchronized void StopStreaming(int stream_type) {
        if(stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val() &&
                stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            Log.e("<=StopStreaming streamer_type=" + stream_type + " ERROR unsupported type");
            return;
        }
        Log.i("=>StopStreaming streamer_type=" + stream_type);

        mConfig._setStreamingOn(stream_type, false, false);
        // The RTMP thread stops at once; the shared RTSP thread only once no main or secondary
        // destination is left.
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

        // Same teardown rule as the other Stop* methods: nothing enabled means stopRec(1, 0) and
        // Stopped.
        if(!mConfig.isStreaming() && !mConfig.isRecording() && !mConfig.isTranscoding() && !isUseTimeshift()) {
            stopRec(1, 0);
            statePlayer = CaptureState.Stopped;
        }

        Log.i("<=StopStreaming streamer_type=" + stream_type + " isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    public synchronized void StartStreaming() {
        Log.i("=>StartStreaming");

        // Turns on every main destination that has a URL; the rest mirrors StartStreaming(int).
        if(!mConfig.isStreaming() && mConfig.isUseSecControl()) {
            mConfig.setUseSecStreaming(false);
        }

        mConfig.setStreaming(true);
        mConfig.setUseMainStreaming(true);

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

        // With secondary control on and secondary streaming active, the global streaming flag
        // stays set for the secondary outputs.
        if(!mConfig.isUseSecControl() || !mConfig.isUseSecStreaming()) {
            mConfig.setStreaming(false);
        }
        mConfig.setUseMainStreaming(false);

        if(rtmp_thread != null) {
            rtmp_thread.stop(10000);
        }

        if(!mConfig.isUseSecControl() && rec_thread_sec != null) {
            rec_thread_sec.stop(10000);
        }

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

    /**
     * Enables one secondary destination; from no streaming the main flag is cleared so only the
     * secondary starts.
     */
    public synchronized void StartStreamingSec(int stream_type) {
        if(stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val() &&
                stream_type != MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            Log.e("<=StartStreamingSec streamer_type=" + stream_type + " ERROR unsupported type");
            return;
        }
        Log.i("=>StartStreamingSec streamer_type=" + stream_type);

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
            // RTSP uses the shared non-secondary thread, which carries the secondary stream
            // through putSPSPPS_sec.
            if(rtsp_thread == null && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
                rtsp_thread = new StreamThread(stream_type, false);
            }
        }

        statePlayer = CaptureState.Started;
        is_statePlayer_changed = true;

        Log.i("<=StartStreamingSec streamer_type=" + stream_type + " isS=" + mConfig.isStreaming() + " m=" + mConfig.isUseMainStreaming() + " s=" + mConfig.isUseSecStreaming());
    }

    /**
     * Mirror of StopStreaming(int) for the secondary side; the RTSP thread stops only when asked
     * for RTSP and no destination remains.
     */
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

    /**
     * Turns on every secondary destination that has a URL.
     */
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

    /**
     * Drops all secondary destinations and stops the shared RTSP thread once no main destination
     * remains either.
     */
    public synchronized void StopStreamingSec() {
        Log.i("=>StopStreamingSec");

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

    public void SetRecordingNewSegment() {
        // Without secondary control a new segment is requested on both recorders.
        m_record_new_segment = true;
        if(!mConfig.isUseSecControl()) {
            m_record_new_segment_sec = true;
        }
    }

    public void SetRecordingNewSegmentSec() {
        m_record_new_segment_sec = true;
    }

    public synchronized void PauseRecording() {
        // Only the main recorder is paused, and nothing happens while recording is off.
        Log.i("PauseRecording");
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

    public synchronized boolean isRecordingPaused() {
        if (rec_thread!=null) {
            return rec_thread.getPaused();
        }
        return false;
    }
    /**
     * Enables main recording; from idle, streaming and transcoding are switched off before
     * startRec.
     */
    public synchronized void StartRecording() {
        Log.i("=>StartRecording");
        // Coming from no recording with secondary control on, secondary recording is cleared so
        // only the main recorder starts.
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
            // Without secondary control an enabled secondary recorder is created alongside the
            // main one.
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
        // The global recording flag stays set when secondary control keeps the secondary recorder
        // running.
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
        if ( ! mConfig.isStreaming() && ! mConfig.isRecording() && ! mConfig.isTranscoding() && ! isUseTimeshift()) {
            stopRec(1, 0 );
            statePlayer = MediaCapture.CaptureState.Stopped;
        }
        Log.i("<=StopRecording isR=" + mConfig.isRecording() + " m=" + mConfig.isUseMainRecording() + " s=" + mConfig.isUseSecRecord());
    }

    /**
     * Enables secondary recording; coming from no recording, main recording is marked off so only
     * the secondary recorder starts.
     */
    public synchronized void StartRecordingSec() {
        Log.i("=>StartRecordingSec");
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
        // The global flag goes off only when main recording is not in use.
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
                // A transcoder exists only for the VT_HW_DEC type; other types set the flag but
                // create no thread.
                if ( MediaCaptureConfig.CaptureTransType.VT_HW_DEC ==mConfig.getTransType())
                    trans_thread = new TranscodeVideo( mContext, mConfig, mCallback ); // External Context
            }
        }
        statePlayer = MediaCapture.CaptureState.Started;
        is_statePlayer_changed = true;
        Log.i("<=StartTranscoding");
    }

    public synchronized void StopTranscoding() {
        // Transcoding off; the whole capture stops when no other output or timeshift is left.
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


    public static String get_clip_str(long clip_sec) {
        // -1 gives null; e.g. 3725 s gives h=1, m=2, s=5 and "01:02:05:00", the last field being
        // 00 in every case.
        if ( -1==clip_sec) return null;
        long h = clip_sec / 3600;
        long m = (clip_sec - h * 3600)/60;
        long s = (clip_sec - h * 3600 - m * 60);
        long ms = 0;
        return String.format("%02d:%02d:%02d:%02d", h,m,s,ms);
    }

    public static String get_clip_str2(long clip_sec) {
        // Same split without the last field, e.g. 3725 gives "01:02:05".
        if ( -1==clip_sec) return null;
        long h = clip_sec / 3600;
        long m = (clip_sec - h * 3600)/60;
        long s = (clip_sec - h * 3600 - m * 60);
        return String.format("%02d:%02d:%02d", h,m,s);
    }

    public static String get_clip_str3(long clip_sec) {
        // Hours and minutes only, seconds dropped, e.g. 3725 gives "01:02".
        if ( -1==clip_sec) return null;
        long h = clip_sec / 3600;
        long m = (clip_sec - h * 3600)/60;
        return String.format("%02d:%02d", h,m);
    }

    //SurfaceHolder.Callback

    @Override public void surfaceChanged(SurfaceHolder holder, int format,
                                         int width, int height) {
        // The SurfaceHolder callbacks only log; the preview uses the GL view's SurfaceTexture,
        // reported through OnCameraSurfaceReady.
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
        // May be called from any thread; requestRender is allowed from any thread and makes the GL
        // thread draw the new camera frame.
        if (mSurfaceView2 != null && mRenderer != null) {
            // An on-screen view with a renderer takes precedence. The offscreen renderer is
            // signalled only when no such view exists.
            mSurfaceView2.requestRender();
        } else {
             if (mOffscreenRenderer!=null)
                mOffscreenRenderer.FrameAvailable();
        }
    }
    public void onPause() {
        Log.i("=>onPause");
        // Meant for the hosting Activity's onPause; does nothing when no GL view and renderer
        // exist.
        if ( mSurfaceView2 != null && mRenderer != null ) {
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
        if (  mSurfaceView2 != null && mRenderer != null) {
            // The size is queued after onResume so the renderer receives it once its thread runs
            // again.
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

        // Stops outputs and the camera preview without changing statePlayer.
        stopRec(0, 0 );

        Log.i("<=onStop");
    }
    public void onDestroy() {
        Log.i("=>onDestroy");
        // Close performs all teardown.
        Close();
        Log.i("<=onDestroy");
    }


    private boolean isRec() {
        return misRec;
    }

    void calc_max_duration_for_restart() {// also can be called over time while REC already started
        // Config bitrate is in kbit/s; e.g. 2000 gives 2,000,000 bit/s, 250,000 bytes/s, then in
        // integer steps 2147483647/250000=8589, ×2=17178, /100=171, ×95=16245 s; a bitrate of 0
        // divides by zero.
        long ExpectedBR = mConfig.getVideoBitrate()*1000;// kbit/s => bit/s
        MAX_DURATION_RESTART_SEC = Integer.MAX_VALUE / (ExpectedBR / 8) * 2 / 100 * 95;
        Log.i("=calc_max_duration_for_restart MAX_DURATION_RESTART_SEC="+MAX_DURATION_RESTART_SEC+" Vbitrate="+ExpectedBR);
    }

    private static String getOutputSessionName(Context self, String name) {
        // Returns null when the directory can neither be created nor already exists.
        File outDir = new File(self.getExternalFilesDir(null),name);
        // mkdirs also fails when the directory appeared in the meantime, so the isDirectory check
        // keeps that case.
        if (!outDir.exists() && !outDir.mkdirs()) {
            if (!outDir.isDirectory()) {
                MLog.build(self, "MediaCapture", LOG_LEVEL).e("failed to create directory");
                return null;
            }
        }

        // Session names are "SESSION_" plus local time as yyyyMMdd_HHmmss under <external
        // files>/<name>, so two starts in the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String outputSessName = outDir.getPath() + File.separator + "SESSION_" + timeStamp;
        return outputSessName;
    }

    public synchronized String[] getRTSPClients(int index) {
        // An empty array while no streamer runs.
        if (is_streaming_started()) {
            if (rtsp_thread != null) {
                return rtsp_thread.getRTSPClients(index);
            }
        }
        return new String[0];
    }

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

    public synchronized void setMulticast(boolean ison, String ipaddr, int port) {
        // Applies only to a running RTSP stream; StreamThread also sends the configured multicast
        // settings on each connect.
        if (is_streaming_started()) {
            if (rtsp_thread != null) {
                rtsp_thread.setMulticast(ison, ipaddr, port);
            }
        }
    }

    /**
     * Creates but does not start the thread objects for every enabled output; they start in
     * OnMediaCodecFrame at the first key frame after codec config, and the method returns false
     * when capture already runs, the camera surface is not ready, or audio-only capture has no
     * encoder.
     */
    private synchronized boolean startRec() {
        boolean is_use_surface_for_video = mConfig.isCaptureVideo();// false when video is not captured from a surface
        if (isRec()) {
            Log.e("isRec false");
            return false;
        }
        // The Start* callers ignore this false and keep state Started, so cameraSurfaceReady can
        // start again once the surface exists.
        if (is_use_surface_for_video && ! is_surface_ready) {
            Log.w("<=startRec is_surface_ready surface is not ready yet");
            return false;
        }
        m_last_duration = 0;
        calc_max_duration_for_restart();
        mstart_time = SystemClock.elapsedRealtime();
        mstart_time_stat = SystemClock.elapsedRealtime();

        Log.i("=>startRec()");
        // Every start gets fresh timestamp bases and offsets, so outputs begin near pts 0.
        mstart_pts = 0;
        mstart_sec_pts = 0;
        mstart_pts_a = 0;
        m_video_timeshift = -1;
        sRECORDING_ON = true;
        sSTREAM_STATUS = -1;//unknown
        sREC_STATUS = -1;//unknown
        // Session name for this start; null when the output directory cannot be made.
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
            // One RTSP thread covers both streams, so it is made when main streaming is on and
            // either RTSP flag is set.
            if (rtsp_thread ==null && mConfig.isUseMainStreaming() &&
                ( mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false) || mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true)) ){
                rtsp_thread = new StreamThread(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false);
            }
            // The extractor thread's name tells it to read the main or the secondary source file.
            if (mConfig.getVideoUseSrcFile() &&  mMediaExtractorThread ==null){
                mMediaExtractorThread = new Thread(new MediaExtractorWorker(),"MediaExtractor");
                mMediaExtractorThread.start();
            }
            if (mConfig.getSecVideoUseSrcFile() &&  mSecMediaExtractorThread ==null){
                mSecMediaExtractorThread = new Thread(new MediaExtractorWorker(),"MediaExtractorSec");
                mSecMediaExtractorThread.start();
            }

        }else{
            // When streaming is off the references are dropped, so the next start makes new
            // threads.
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

        // Audio-only capture counts as started only when an audio encoder exists.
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
                // Starting the renderer's recording makes the encoder feed OnMediaCodecFrame.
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


    /**
     * is_cam_preview 1 keeps the camera preview running and 0 stops it; the session stops only
     * when that mode changes, and the method returns false when there is no renderer and no
     * audio-only capture, no session, or no video track.
     */
    private synchronized boolean stopRec(int is_cam_preview, int isorientationchange) {
        boolean _ishide = mConfig.isCaptureVideo();
        if ((mSurfaceView2 == null || mRenderer == null) && mOffscreenRenderer == null) {
            // Audio-only capture has no renderer or muxer, so only the worker threads are stopped.
            if (!_ishide && audioCapture != null) {
                // audio-only capture: just stop the worker threads
                misRec = false;
                sRECORDING_ON = false;
                if (rtmp_thread != null) {
                    rtmp_thread.stop(10000);
                }
                if (rtmp_thread_sec != null) {
                    rtmp_thread_sec.stop(10000);
                }
                if (rtsp_thread != null) {
                    rtsp_thread.stop(10000);
                }
                if (rec_thread != null) {
                    // A paused recorder is resumed first so stop is not held up by the pause.
                    rec_thread.setPaused(false);
                    rec_thread.stop(10000);
                }
                if (rec_thread_sec != null) {
                    rec_thread_sec.stop(10000);
                }
                if (trans_thread != null) {
                    trans_thread.stop();
                }
                return true;
            } else {
                return false;
            }
        }
        boolean isCamPreview = (is_cam_preview == 1 ? true : false);
        // Comparing with the stored mode decides whether the preview has to be started or stopped
        // below.
        boolean isInitCamNew = (isCamPreview != misCamPreview);
        misCamPreview = isCamPreview;
        misRec = false;

        if (session == null) {
            return false;
        }
        if (isInitCamNew) {
            session.stop();
        }

        Log.v("stopRec is_cam_preview=" + is_cam_preview);
        if (mRenderer != null) {
            mRenderer.stopRecord();
        }
        if (mOffscreenRenderer != null)
            mOffscreenRenderer.stopRecord();


        MP4Muxj mMuxer_v = session.GetMP4Mux(1);
        MP4Muxj mMuxer_s = session.GetMP4Mux(2);
        if (mMuxer_v != null)
            if (mMuxer_v.IsStarted()) {
                mMuxer_v.stop();
            }
        // Muxer 2 is paused before it is stopped; muxer 1 is stopped directly.
        if (mMuxer_s != null)
            if (mMuxer_s.IsStarted()) {
                mMuxer_s.pause();
                mMuxer_s.stop();
            }
        if (rtmp_thread != null) {
            rtmp_thread.stop(10000);
        }
        if (rtmp_thread_sec != null) {
            rtmp_thread_sec.stop(10000);
        }
        if (rtsp_thread != null) {
            rtsp_thread.stop(10000);
        }
        if (rec_thread != null) {
            rec_thread.setPaused(false);
            rec_thread.stop(10000);

        }
        if (rec_thread_sec != null) {
            rec_thread_sec.stop(10000);
        }
        if (trans_thread != null) {
            trans_thread.stop();
        }


        VideoStream vs = session.getVideoTrack();
        if (vs == null) {
            return false;
        }

        if (isInitCamNew) {
            if (isCamPreview) {
                if (mRenderer != null) {
                    mRenderer.setCameraPreviewSize(widthSurface, heightSurface);
                }
                // Restarting the preview reuses the stored preview size; preparation errors are
                // only printed.
                try {
                    vs.prepare_preview();
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            } else {
                vs.stop_preview();
            }

        }
        // Interrupting ends the extractor loop at its next interrupt check or sleep.
        if (mMediaExtractorThread != null) {
            mMediaExtractorThread.interrupt();
            mMediaExtractorThread = null;
        }
        if (mSecMediaExtractorThread != null) {
            mSecMediaExtractorThread.interrupt();
            mSecMediaExtractorThread = null;
        }
        sRECORDING_ON = false;

        // Codec config and timeshift buffers are dropped so the next start waits for fresh SPS/PPS
        // and begins a new buffer.
        bbspspps = null;
        bbspspps_sec = null;
        timeshiftFrames_v.clear();
        timeshiftFrames_v_sec.clear();
        timeshiftFrames_a.clear();
        timeshiftFrames_a_sec.clear();
        timeshiftFrames_v_pts = -1;
        timeshiftFrames_v_pts_sec = -1;

        // Stopping the preview reports CAP_SURFACE_DESTROYED; keeping it with timeshift on
        // schedules an immediate restart.
        if (is_cam_preview == 0) {
            notifyCaptureStatus(CaptureNotifyCodes.CAP_SURFACE_DESTROYED);
        } else {
            if (misCamPreview && (mConfig.getRecordTimeshift() != 0 || mConfig.getRecordTimeshiftSec() != 0)) {
                misRestart = true;
            }
        }

        if (misRestart) {
            misRestart = false;
            // startRec runs here only when the preview stays on, so the timeshift buffer keeps
            // filling between recordings.
            if (is_cam_preview != 0) {
                startRec();

            }
        }


        return true;
    }

    /**
     * True when at least one of the three streamer threads has started.
     */
    boolean is_streaming_started() {
        boolean is_streaming = true;
        if (rtmp_thread == null && rtmp_thread_sec == null && rtsp_thread == null)
            return !is_streaming;
        else {
            if (rtmp_thread != null && rtmp_thread.is_started()) {

                return is_streaming;

            } else {
                if (rtmp_thread_sec != null && rtmp_thread_sec.is_started()) {

                    return is_streaming;
                } else {
                    if (rtsp_thread != null && rtsp_thread.is_started()) {

                        return is_streaming;
                    } else {
                        return !is_streaming;
                    }

                }
            }
        }


    }

    /**
     * True when either recorder has started.
     */
    boolean is_recording_started() {
        boolean is_recording = true;
        if (rec_thread == null && rec_thread_sec == null)
            return !is_recording;
        else {
            if (rec_thread != null && rec_thread.is_started()) {

                return is_recording;

            } else {
                if (rec_thread_sec != null && rec_thread_sec.is_started()) {

                    return is_recording;
                } else {

                    return !is_recording;

                }
            }
        }


    }


    /**
     * True only when a transcoder exists and has started.
     */
    boolean is_transcoding_started() {
        boolean is_trans = true;

        if (trans_thread == null)
            return !is_trans;

        return trans_thread.is_started();
    }


    public int indexOf(byte[] outerArray, int start, byte[] smallerArray) {
        // Plain search from start; -1 when the pattern is absent or longer than the rest, e.g.
        // {0,0,0,1,0x67} with {0,0,0,1} from 0 gives 0.
        for (int i = start; i < outerArray.length - smallerArray.length + 1; ++i) {
            boolean found = true;
            for (int j = 0; j < smallerArray.length; ++j) {
                if (outerArray[i + j] != smallerArray[j]) {
                    found = false;
                    break;
                }
            }
            if (found) return i;
        }
        return -1;
    }

    // Returns the offset of the first IDR NAL unit (type 5), i.e. the size of the leading SPS/PPS data
    public int getSPSPPSsize(byte[] arrval) {

        // Only four-byte start codes are found; e.g. a 10-byte SPS and 8-byte PPS, each led by a
        // start code, put the IDR start code at 18, and header 0x65 & 0x1F = 5 returns 18; with no
        // IDR the array length comes back.
        int pos = 0;
        final byte[] startcodeflag = {0x00, 0x00, 0x00, 0x01,};
        while (!false) {

            pos = indexOf(arrval, pos, startcodeflag);
            if (pos >= 0 && pos < arrval.length - 4) {
                int flag = (int) (arrval[pos + 4] & 0x1F);
                Log.e("Found AVC startcode at " + (pos) + " flag " + flag);
                if (flag == 0x05) {
                    Log.e("SPS PPS size " + (pos));
                    return pos;
                }
                // Stepping one byte past each non-IDR start code keeps the loop moving; every exit
                // is a return.
                pos++;
            } else {
                return arrval.length;
            }
        }
    }

    private synchronized void reset_timeshift_video(boolean is_sec) {

        List<VideoFrame> tsfl_list = is_sec ? timeshiftFrames_v_sec : timeshiftFrames_v;

        int l_size = tsfl_list.size();
        // Empties the video buffer; its head pts stays as it was.
        if (l_size < 1) return;

        tsfl_list.clear();

    }

    /**
     * Keeps the buffer starting at a key frame and, each time a key frame arrives, trims the head
     * so about the timeshift window plus up to 2 s is held; window ms = |seconds| × 1000.
     */
    private void put_timeshift_video(VideoFrame frame, boolean is_sec) {
        if (frame == null) return;

        // Each stream only buffers when its own timeshift value is set.
        if ((is_sec && mConfig.getRecordTimeshiftSec() == 0) || (!is_sec && mConfig.getRecordTimeshift() == 0))
            return;
        int frame_timeshift = Math.abs(is_sec ? mConfig.getRecordTimeshiftSec() : mConfig.getRecordTimeshift()) * 1000;

        List<VideoFrame> tsfl_list = is_sec ? timeshiftFrames_v_sec : timeshiftFrames_v;
        long tsfl_list_pts = is_sec ? timeshiftFrames_v_pts_sec : timeshiftFrames_v_pts;
        // the buffer always starts with a key frame
        if (!frame.is_key && tsfl_list.size() < 1) {

            return;

        }


        // Trimming runs only on key frames, so between key frames the buffer just grows.
        tsfl_list.add(frame);


        if (!frame.is_key) {
            return;
        }
        int l_size = tsfl_list.size();

        if (l_size < 2) {
            return;
        }

        // The head pts is set from the second key frame seen.
        if (tsfl_list_pts == -1) {
            tsfl_list_pts = frame.pts;

            if (is_sec) {
                timeshiftFrames_v_pts_sec = tsfl_list_pts;
            } else {
                timeshiftFrames_v_pts = tsfl_list_pts;
            }
            return;
        }

        // E.g. window 10000 ms, base 2000, key frames every 2000 ms: key 14000 exceeds by 12000,
        // so the head and frames up to key 2000 go (14000−2000−2000=10000, not below), then key
        // 4000 stays (8000) and becomes the base.
        if (frame.pts - tsfl_list_pts > frame_timeshift) {
            int gap_for_idr = 2000;

            // drop frames up to the next key frame that still lies within the timeshift window
            tsfl_list.remove(0);
            while (tsfl_list.size() > 0) {
                VideoFrame removeframe = tsfl_list.get(0);
                if (removeframe == null) {
                    return;
                }
                if (removeframe.is_key) {

                    tsfl_list_pts = removeframe.pts;
                    if (is_sec) {

                        timeshiftFrames_v_pts_sec = tsfl_list_pts;
                    } else {
                        timeshiftFrames_v_pts = tsfl_list_pts;
                    }
                    if ((frame.pts - tsfl_list_pts - gap_for_idr) < frame_timeshift) {
                        return;
                    }

                }
                tsfl_list.remove(0);

            }
            // If no key frame qualifies the buffer ends empty, and later delta frames are skipped
            // until a key frame starts it again.
            return;
        }


    }

    private synchronized void reset_timeshift_audio(boolean is_sec) {

        List<AudioPacket> tsfl_list = is_sec ? timeshiftFrames_a_sec : timeshiftFrames_a;

        int l_size = tsfl_list.size();
        // Empties the audio buffer.
        if (l_size < 1) return;

        tsfl_list.clear();

    }

    /**
     * Buffers audio when either stream's timeshift is set, then drops head packets that are older
     * than the window and not at or after the video head pts.
     */
    private void put_timeshift_audio(AudioPacket fpkt, boolean is_sec) {
        if (fpkt == null) return;

        if (mConfig.getRecordTimeshift() == 0 && mConfig.getRecordTimeshiftSec() == 0) return;
        int frame_timeshift = Math.abs(is_sec ? mConfig.getRecordTimeshiftSec() : mConfig.getRecordTimeshift()) * 1000;

        List<AudioPacket> tsfl_list = is_sec ? timeshiftFrames_a_sec : timeshiftFrames_a;
        tsfl_list.add(fpkt);

        long last_video_pts = is_sec ? timeshiftFrames_v_pts_sec : timeshiftFrames_v_pts;

        long frame_pts = fpkt.pts;
        // drop audio older than the first buffered video key frame and older than the timeshift window
        while (tsfl_list.size() > 0) {
            AudioPacket removeframe = tsfl_list.get(0);
            if (removeframe == null) {
                return;
            }

            // E.g. window 10000, video head 4000, new packet 15000: head 3000 is below 4000 and
            // 12000 ms old, so it goes; head 4000 is not below the video head, so trimming stops.
            if (last_video_pts != -1 && (removeframe.pts >= last_video_pts)) {
                return;
            }
            if ((frame_pts - removeframe.pts) <= frame_timeshift) {
                return;
            }

            tsfl_list.remove(0);

        }
    }
    /**
     * Called for each encoded buffer from the encoders and from MediaExtractorWorker; stream_type
     * 0 is video, any other value audio, and width selects the stream: the secondary one reports
     * its width plus 1, e.g. 641 for 640. Codec config is stored, threads start at the first key
     * frame after it, and each frame is copied into every running consumer or the timeshift
     * buffer.
     */
    @Override
    public void OnMediaCodecFrame(int stream_type, int width, ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo)
    {
        // E.g. first pts 10,000,000 µs against a clock of 50,000,000 µs differs by more than 3 s,
        // so the offset −40,000,000 moves every later video pts onto the clock; within 3 s the
        // offset is 0, and audio pts are never shifted.
        if(stream_type == 0 && bufferInfo.presentationTimeUs != 0)
        {
            if(m_video_timeshift == -1)
            {
                if(Math.abs(System.nanoTime()/1000 - bufferInfo.presentationTimeUs) > 3000000)
                    m_video_timeshift = bufferInfo.presentationTimeUs - (System.nanoTime()/1000);
                else
                    m_video_timeshift = 0;
                Log.v("=OnMediaCodecFrame TIMESHIFT " + "stream_type=" + stream_type + " bufferInfo.presentationTimeUs=" + bufferInfo.presentationTimeUs + " m_video_timeshift=" + m_video_timeshift);
            }
            bufferInfo.presentationTimeUs -= m_video_timeshift;
        }
        boolean is_video = stream_type == 0;
        boolean is_sec_video = mConfig.getSecVideoWidth() + 1 == width;
        boolean is_record_timeshift = mConfig.getRecordTimeshift() != 0;
        boolean is_record_timeshift_sec = mConfig.getRecordTimeshiftSec() != 0;
        boolean is_rtmp_main = mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), false);
        boolean is_rtsp_main = mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), false);
        boolean is_rtmp_sec = mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(), true);
        boolean is_rtsp_sec = mConfig._getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(), true);

        //get SPSPPS
        if(is_video && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0)
        {
            if(mConfig.isUseSec() && is_sec_video)
            {
                bbspspps_sec = ByteBuffer.allocate(encodedData.remaining());
                byte b[] = new byte[encodedData.remaining()];
                encodedData.duplicate().get(b);
                bbspspps_sec.put(b, encodedData.position(), bufferInfo.size);
            }
            else
            if(!is_sec_video)
            {
                Log.v("=OnMediaCodecFrame: SPSPPS: encodedData: remaining: " + encodedData.remaining() + " bufferInfo.size: " + bufferInfo.size);
                bbspspps = ByteBuffer.allocate(encodedData.remaining());
                byte b[] = new byte[encodedData.remaining()];
                encodedData.duplicate().get(b);
                bbspspps.put(b, encodedData.position(), bufferInfo.size);
            }
            m_apts_prev = 0;
            m_is_aac = null;
            return;
        }

        boolean is_key_ready = bbspspps != null;
        // With a secondary stream, video waits until both streams' configs have arrived; audio
        // needs only the main one.
        if(mConfig.isUseSec() && is_video)
            is_key_ready = bbspspps != null && bbspspps_sec != null;

        //start the output threads when a key frame arrives and SPSPPS is ready
        if((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 && is_key_ready && is_video)
        {
            if(rtmp_thread != null && mConfig.isStreaming() && mConfig.isUseMainStreaming() && !rtmp_thread.is_started() && !is_sec_video && is_rtmp_main)
            {
                rtmp_thread.putSPSPPS(bbspspps);
                rtmp_thread.start();
            }
            if(rtmp_thread_sec != null && mConfig.isStreaming() && mConfig.isUseSecStreaming() && !rtmp_thread_sec.is_started() && bbspspps_sec != null && is_sec_video && is_rtmp_sec)
            {
                rtmp_thread_sec.putSPSPPS(bbspspps_sec);
                rtmp_thread_sec.start();
            }
            // The shared RTSP thread starts on a main key frame, or on a secondary one when main
            // RTSP is off, and gets the secondary config when it exists.
            if(rtsp_thread != null && mConfig.isStreaming() && (mConfig.isUseMainStreaming() || (!mConfig.isUseMainStreaming() && mConfig.isUseSecStreaming())) && !rtsp_thread.is_started() && (!is_sec_video || !is_rtsp_main))
            {
                rtsp_thread.putSPSPPS(bbspspps);
                if(bbspspps_sec != null)
                    rtsp_thread.putSPSPPS_sec(bbspspps_sec);
                rtsp_thread.start();
            }
            if(rec_thread != null && mConfig.isRecording() && mConfig.isUseMainRecording() && !rec_thread.is_started() && !is_sec_video)
            {
                rec_thread.putSPSPPS(bbspspps);
                // Buffered frames are handed over before the recorder starts, so the recording
                // begins up to the timeshift length in the past; the buffers are then emptied.
                if(mConfig.getRecordTimeshift() != 0)
                {
                    //put frames from timeshift buffer
                    rec_thread.putVideoList(timeshiftFrames_v);
                    rec_thread.putAudioList(timeshiftFrames_a);
                }
                reset_timeshift_video(false);
                reset_timeshift_audio(false);
                rec_thread.start();
            }
            if(rec_thread_sec != null && mConfig.isRecording() && mConfig.isUseSecRecord() && bbspspps_sec != null && !rec_thread_sec.is_started() && is_sec_video)
            {
                rec_thread_sec.putSPSPPS(bbspspps_sec);
                if(mConfig.getRecordTimeshiftSec() != 0)
                {
                    //put frames from timeshift buffer
                    rec_thread_sec.putVideoList(timeshiftFrames_v_sec);
                    rec_thread_sec.putAudioList(timeshiftFrames_a_sec);
                }
                reset_timeshift_video(true);
                reset_timeshift_audio(true);
                
                rec_thread_sec.start();
            }
            if(trans_thread != null && mConfig.isTranscoding() && !trans_thread.is_started() && !is_sec_video)
            {
                trans_thread.putSPSPPS(bbspspps);
                trans_thread.start(0);
            }
        }

        //audio-only capture: start the RTMP thread without waiting for SPSPPS
        if(!is_video && !mConfig.isCaptureVideo() && mConfig.isCaptureAudio() && audioCapture != null)
        {
            if(rtmp_thread != null && mConfig.isStreaming() && !rtmp_thread.is_started())
            {
                rtmp_thread.start();
            }
        }

        // Frames before codec config are dropped while video is captured.
        if(!is_key_ready && mConfig.isCaptureVideo())
            return;

        // Nothing consumes the frame and no timeshift buffers it, so it is dropped.
        if(!is_streaming_started() && !is_recording_started() && !is_transcoding_started() && !is_record_timeshift && !is_record_timeshift_sec)
            return;

        // The first forwarded frame, audio or video, fixes the common pts base and marks capture
        // as running.
        if(mstart_pts == 0)
        {
            mstart_pts = bufferInfo.presentationTimeUs / 1000;
            Log.v("=OnMediaCodecFrame startRec() time mstart_pts=" + mstart_pts);
            misRec = true;
        }
        if(mstart_sec_pts == 0 && is_sec_video)
            mstart_sec_pts = bufferInfo.presentationTimeUs / 1000;

        if(is_video && trans_thread != null && is_transcoding_started() && !is_sec_video)
        {
            byte b[] = new byte[encodedData.remaining()];
            encodedData.duplicate().get(b);

            VideoFrame vf = new VideoFrame();
            // Each consumer gets its own copy because every queue removes and adjusts frames on
            // its own.
            vf.framebuf = ByteBuffer.allocate(encodedData.remaining());
            vf.framebuf.put(b, encodedData.position(), bufferInfo.size);
            vf.frame_size = bufferInfo.size;
            vf.is_key = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
            vf.width = width;
            vf.pts = bufferInfo.presentationTimeUs / 1000 - mstart_pts;
            if(vf.pts < 0)
                vf.pts = 0;
            trans_thread.putFrame(vf);
        }

        if(is_video)
        {
            byte b[] = new byte[encodedData.remaining()];
            encodedData.duplicate().get(b);
            if(is_streaming_started())
            {
                if(is_sec_video)
                {
                    if(rtmp_thread_sec != null && rtmp_thread_sec.is_started() && is_rtmp_sec)
                    {
                        VideoFrame vf = new VideoFrame();
                        vf.framebuf = ByteBuffer.allocate(encodedData.remaining());
                        vf.framebuf.put(b, encodedData.position(), bufferInfo.size);
                        vf.frame_size = bufferInfo.size;
                        vf.is_key = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                        // Secondary RTMP and recording get the real width back by subtracting the
                        // 1; the RTSP copy keeps width+1, matching setVideoParams_sec in
                        // StreamThread.
                        vf.width = width - 1;
                        vf.pts = bufferInfo.presentationTimeUs / 1000 - mstart_pts;
                        if(vf.pts < 0)
                            vf.pts = 0;
                        rtmp_thread_sec.putVideo(vf);
                    }
                    if(rtsp_thread != null && rtsp_thread.is_started() && is_rtsp_sec)
                    {
                        VideoFrame vf = new VideoFrame();
                        vf.framebuf = ByteBuffer.allocate(encodedData.remaining());
                        vf.framebuf.put(b, encodedData.position(), bufferInfo.size);
                        vf.frame_size = bufferInfo.size;
                        vf.is_key = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                        vf.width = width;
                        vf.pts = bufferInfo.presentationTimeUs / 1000 - mstart_pts;
                        if(vf.pts < 0)
                            vf.pts = 0;
                        rtsp_thread.putVideo(vf);
                    }
                }
                else
                {
                    if(rtmp_thread != null && rtmp_thread.is_started() && is_rtmp_main)
                    {
                        VideoFrame vf = new VideoFrame();
                        vf.framebuf = ByteBuffer.allocate(encodedData.remaining());
                        vf.framebuf.put(b, encodedData.position(), bufferInfo.size);
                        vf.frame_size = bufferInfo.size;
                        vf.is_key = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                        vf.width = width;
                        vf.pts = bufferInfo.presentationTimeUs / 1000 - mstart_pts;
                        if(vf.pts < 0)
                            vf.pts = 0;
                        rtmp_thread.putVideo(vf);
                    }
                    if(rtsp_thread != null && rtsp_thread.is_started() && is_rtsp_main)
                    {
                        VideoFrame vf = new VideoFrame();
                        vf.framebuf = ByteBuffer.allocate(encodedData.remaining());
                        vf.framebuf.put(b, encodedData.position(), bufferInfo.size);
                        vf.frame_size = bufferInfo.size;
                        vf.is_key = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                        vf.width = width;
                        vf.pts = bufferInfo.presentationTimeUs / 1000 - mstart_pts;
                        if(vf.pts < 0)
                            vf.pts = 0;
                        rtsp_thread.putVideo(vf);
                    }
                }
            }
            if(is_recording_started() || is_record_timeshift || is_record_timeshift_sec)
            {
                if(!is_sec_video)
                {
                    encodedData.rewind();
                    VideoFrame vf = new VideoFrame();
                    vf.framebuf = ByteBuffer.allocate(encodedData.remaining());
                    vf.framebuf.put(b, encodedData.position(), bufferInfo.size);
                    vf.frame_size = bufferInfo.size;
                    vf.is_key = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                    vf.width = width;
                    vf.pts = bufferInfo.presentationTimeUs / 1000 - mstart_pts;
                    if(vf.pts < 0)
                        vf.pts = 0;

                    // While no recorder runs, frames go to the timeshift buffer instead.
                    if(is_recording_started() && rec_thread != null && rec_thread.is_started())
                        rec_thread.putVideo(vf);
                    else
                        put_timeshift_video(vf, false);
                }
                else
                {
                    encodedData.rewind();
                    VideoFrame vf = new VideoFrame();
                    vf.framebuf = ByteBuffer.allocate(encodedData.remaining());
                    vf.framebuf.put(b, encodedData.position(), bufferInfo.size);
                    vf.frame_size = bufferInfo.size;
                    vf.is_key = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                    vf.width = width - 1;
                    // Secondary recording is timed from the secondary stream's own first frame,
                    // while its streaming copies use the common base.
                    vf.pts = bufferInfo.presentationTimeUs / 1000 - mstart_sec_pts;
                    if(vf.pts < 0)
                        vf.pts = 0;
                    
                    if(is_recording_started() && rec_thread_sec != null && rec_thread_sec.is_started())
                        rec_thread_sec.putVideo(vf);
                    else
                        put_timeshift_video(vf, true);
                }
            }
        }
        else
        {
            // The format is checked once after each codec config and reused.
            if(m_is_aac == null)
                m_is_aac = mConfig.getAudioFormat().equals("audio/mp4a-latm");

            byte b[] = null;
            // AAC data is copied out first; other formats read the buffer's backing array, so such
            // buffers must be array-backed.
            if(m_is_aac)
            {
                b = new byte[encodedData.remaining()];
                encodedData.duplicate().get(b);
            }
            // E.g. first audio at 1,000,400 ms with base 1,000,000 gives an offset of 200, so that
            // packet gets pts 200; an offset of 0 is stored as -1, shifting audio 1 ms later.
            if(mstart_pts_a == 0)
            {
                mstart_pts_a = (bufferInfo.presentationTimeUs / 1000 - mstart_pts)/2;
                if(mstart_pts_a == 0)
                    mstart_pts_a = -1;
            }
            long pts = bufferInfo.presentationTimeUs / 1000 - mstart_pts - mstart_pts_a;
            if(pts < 0)
                pts = 0;

            m_apts_prev = pts;
            if(is_streaming_started())
            {
                // For audio the width argument picks main or secondary by the same +1 rule as
                // video.
                if(!is_sec_video)
                {
                    if(rtmp_thread != null && rtmp_thread.is_started() && is_rtmp_main)
                    {
                        AudioPacket ap = new AudioPacket();
                        ap.bb = ByteBuffer.allocate(bufferInfo.size);
                        if(m_is_aac)
                            ap.bb.put(b, bufferInfo.offset, bufferInfo.size);
                        else
                            ap.bb.put(encodedData.array(), encodedData.arrayOffset(), bufferInfo.size);
                        ap.pts = pts;
                        rtmp_thread.putAudio(ap);
                    }
                    // The RTSP thread takes main-side audio when either RTSP flag is on.
                    if(rtsp_thread != null && rtsp_thread.is_started() && (is_rtsp_main || is_rtsp_sec))
                    {
                        AudioPacket ap = new AudioPacket();
                        ap.bb = ByteBuffer.allocate(bufferInfo.size);
                        if(m_is_aac)
                            ap.bb.put(b, bufferInfo.offset, bufferInfo.size);
                        else
                            ap.bb.put(encodedData.array(), encodedData.arrayOffset(), bufferInfo.size);
                        ap.pts = pts;
                        rtsp_thread.putAudio(ap);
                    }
                }
                else
                {
                    if(rtmp_thread_sec != null && rtmp_thread_sec.is_started() && is_rtmp_sec)
                    {
                        AudioPacket ap = new AudioPacket();
                        ap.bb = ByteBuffer.allocate(bufferInfo.size);
                        if(m_is_aac)
                            ap.bb.put(b, bufferInfo.offset, bufferInfo.size);
                        else
                            ap.bb.put(encodedData.array(), encodedData.arrayOffset(), bufferInfo.size);
                        ap.pts = pts;
                        rtmp_thread_sec.putAudio(ap);
                    }
                }
            }
            if(is_recording_started() || is_record_timeshift || is_record_timeshift_sec)
            {
                if(!is_sec_video)
                {
                    AudioPacket ap = new AudioPacket();
                    ap.bb = ByteBuffer.allocate(bufferInfo.size);
                    if(m_is_aac)
                        ap.bb.put(b, bufferInfo.offset, bufferInfo.size);
                    else
                        ap.bb.put(encodedData.array(), encodedData.arrayOffset(), bufferInfo.size);
                    ap.pts = pts;
                    if(is_recording_started() && rec_thread != null && rec_thread.is_started())
                        rec_thread.putAudio(ap);
                    else
                        put_timeshift_audio(ap, false);
                }
                else
                {
                    AudioPacket ap = new AudioPacket();
                    ap.bb = ByteBuffer.allocate(bufferInfo.size);
                    if(m_is_aac)
                        ap.bb.put(b, bufferInfo.offset, bufferInfo.size);
                    else
                        ap.bb.put(encodedData.array(), encodedData.arrayOffset(), bufferInfo.size);
                    ap.pts = pts;
                    
                    if(is_recording_started() && rec_thread_sec != null && rec_thread_sec.is_started())
                        rec_thread_sec.putAudio(ap);
                    else
                        put_timeshift_audio(ap, true);
                }
            }
        }
        // Reports elapsed time since startRec once more than 500 ms have passed since the last
        // report.
        if(SystemClock.elapsedRealtime() - mstart_time_stat > 500)
        {
            mstart_time_stat = SystemClock.elapsedRealtime();
            OnUpdateDuration(mstart_time_stat - mstart_time, false);
        }
    }
    /**
     * Variant for sources that deliver ready VideoFrame objects: a frame with bit 4 set in flags
     * is treated as codec config and starts every thread, later key frames start threads not yet
     * running, and the frame is then given to each running consumer.
     */
    @Override
    public void OnMediaFrameVideo(VideoFrame frame)
    {
        if((frame.flags & 4) != 0)
        {
            bbspspps = ByteBuffer.allocate(frame.framebuf.remaining());
            bbspspps.put(frame.framebuf);
            if(rtmp_thread != null)
            {
                rtmp_thread.putSPSPPS(bbspspps);
                rtmp_thread.start();
            }
            if(rtsp_thread != null)
            {
                rtsp_thread.putSPSPPS(bbspspps);
                rtsp_thread.start();
            }
            if(rec_thread != null)
            {
                rec_thread.putSPSPPS(bbspspps);
                rec_thread.setPaused(false);
                rec_thread.start();
            }
            if(trans_thread != null)
            {
                trans_thread.putSPSPPS(bbspspps);
                trans_thread.start(0);
            }
            return;
        }

        if(frame.is_key)
        {
            if(rtmp_thread != null && !rtmp_thread.is_started())
            {
                rtmp_thread.putSPSPPS(bbspspps);
                rtmp_thread.start();
            }
            if(rtsp_thread != null && !rtsp_thread.is_started())
            {
                rtsp_thread.putSPSPPS(bbspspps);
                rtsp_thread.start();
            }
            if(rec_thread != null && !rec_thread.is_started())
            {
                rec_thread.putSPSPPS(bbspspps);
                rec_thread.setPaused(false);

                rec_thread.start();
            }
            if(trans_thread != null && !trans_thread.is_started())
            {
                trans_thread.putSPSPPS(bbspspps);
                trans_thread.start(0);
            }
        }
        if(is_streaming_started() || is_recording_started() || is_transcoding_started())
        {
            if(trans_thread != null)
            {
                // Copies are made for the transcoder and, when streaming also runs, for the
                // recorder, because each consumer adjusts and removes frames on its own; the
                // streamers share the original object.
                VideoFrame vf = new VideoFrame(frame);
                vf.framebuf = ByteBuffer.allocate(frame.framebuf.limit());
                frame.framebuf.rewind();
                vf.framebuf.put(frame.framebuf);
                trans_thread.putFrame(vf);
            }
            if(is_recording_started())
            {
                if(is_streaming_started())
                {
                    //do a copy frames when using streaming and recorder simultaneously
                    VideoFrame vf = new VideoFrame(frame);
                    vf.framebuf = ByteBuffer.allocate(frame.framebuf.limit());
                    frame.framebuf.rewind();
                    vf.framebuf.put(frame.framebuf);
                    rec_thread.putVideo(vf);
                }
                else
                    rec_thread.putVideo(frame);
            }
            if(is_streaming_started())
            {
                if(rtmp_thread != null && rtmp_thread.is_started())
                {
                    rtmp_thread.putVideo(frame);
                }
                if(rtsp_thread != null && rtsp_thread.is_started())
                {
                    rtsp_thread.putVideo(frame);
                }
            }
            if(SystemClock.elapsedRealtime() - mstart_time_stat > 500) 
            {
                mstart_time_stat = SystemClock.elapsedRealtime();
            }           
        }
    }
    /**
     * Runs on the looper that created it and dispatches on arg1, so status callbacks and restarts
     * requested from encoder or GL threads happen on that thread.
     */
    public class MediaCaptureHandler extends Handler {

        @Override
        public void handleMessage(Message inputMessage) {

            switch (inputMessage.arg1) {

                case REC_MSG_STOP_OK:

                    // Stops outputs while keeping the current preview mode.
                    stopRec((misCamPreview==true)?1:0,0);

                    break;
                case CAMERA_PREVIEW_CB:

                    VideoStream videoStream = null;

                    if (session != null) {

                        videoStream = session.getVideoTrack();
                        if (videoStream != null) {
                            if (videoStream != null) {
                                videoStream.getZoomVal();
                            }
                        }
                    }

                    break;
                case CAMERA_SURFACE_READY:
                    cameraSurfaceReady((SurfaceTexture)inputMessage.obj);
                    break;
                case CAMERA_SURFACE_FORCE_RESTART:
                    // Restarts only while Started with some output enabled; OnRenderStateChanged
                    // clears misRec first so startRec accepts the call.
                    if(statePlayer == CaptureState.Started && (mConfig.isStreaming()||mConfig.isRecording()||mConfig.isTranscoding())) {
                        startRec();
                    }
                    break;
                case CAMERA_SURFACE_CHANGED:

                    if(mCallback!=null) mCallback.OnCaptureStatus(CaptureNotifyCodes.forType(CaptureNotifyCodes.CAP_SURFACE_CHANGED));
                    break;
                case NOTIFY_CAPTURE_STATUS:
                    if(mCallback!=null) mCallback.OnCaptureStatus(inputMessage.arg2);
                    break;
            }
        }
    };

    /**
     * arg1 codes for MediaCaptureHandler; their values coincide with the public MSG_* constants of
     * the same number.
     */
    private static final int REC_MSG_STOP_OK=1234;
    private static final int CAMERA_PREVIEW_CB=1235;
    private static final int CAMERA_SURFACE_READY=1242;
    private static final int CAMERA_SURFACE_FORCE_RESTART = 1243;
    private static final int CAMERA_SURFACE_CHANGED = 1244;
    private static final int NOTIFY_CAPTURE_STATUS = 1245;

    /**
     * Audio counterpart of OnMediaFrameVideo: the recorder gets its own copy when streaming also
     * runs, the streamers share the packet, and nothing happens while no output runs.
     */
    @Override
    public void OnMediaFrameAudio(AudioPacket fr) {

        if(!is_streaming_started() && !is_recording_started()) return;

        if(is_recording_started()) {
            if (is_streaming_started()) {

                // both consumers need their own copy of the audio data
                AudioPacket fa = new AudioPacket();
                fa.duration = fr.duration;
                fa.pts = fr.pts;
                fa.bb = ByteBuffer.allocate(fr.bb.limit());
                fr.bb.rewind();
                fa.bb.put(fr.bb);
                rec_thread.putAudio(fa);
            } else {
                rec_thread.putAudio(fr);
            }
        }

        if (is_streaming_started()) {
            if (rtmp_thread != null && rtmp_thread.is_started() )  {
                rtmp_thread.putAudio(fr);
            }

            if (rtsp_thread != null && rtsp_thread.is_started() )  {
                rtsp_thread.putAudio(fr);
            }
        }
    }


	@Override
	public void OnUpdateDuration(long currentMillis, boolean notify) {
		// The notify flag is not used; CAP_TIME is posted in every case.
		m_last_duration=currentMillis;

		notifyCaptureStatus(CaptureNotifyCodes.CAP_TIME);
	}

	/**
	 * Stops outputs and the preview, then reports CAP_PREVIEW_START_FAILED through the handler.
	 */
	@Override
	public void OnCameraDied() {
        Log.e("Peview/Encoder start failed");

        stopRec(0, 0);
        notifyCaptureStatus(CaptureNotifyCodes.CAP_PREVIEW_START_FAILED);
    }

    /**
     * Posted so cameraSurfaceReady runs on the handler's thread rather than the caller's.
     */
    @Override
    public void OnCameraSurfaceReady(SurfaceTexture mSurfaceTextureFromCam) {
        Message lrv_msg=handler_msg.obtainMessage();
        lrv_msg.arg1= CAMERA_SURFACE_READY;
        lrv_msg.arg2=0;
        lrv_msg.obj = mSurfaceTextureFromCam;

        handler_msg.sendMessage(lrv_msg);
    }

    @Override
    public void OnCameraSurfaceChanged(SurfaceTexture surface,int width,int height) {

        // Posted so the callback gets CAP_SURFACE_CHANGED on the handler's thread.
        Message lrv_msg=handler_msg.obtainMessage();
        lrv_msg.arg1= CAMERA_SURFACE_CHANGED;
        lrv_msg.arg2=0;
        lrv_msg.obj = surface;

        handler_msg.sendMessage(lrv_msg);
    }

    /**
     * Sets the preview size, attaches the texture to the video track, forces preparePreview to
     * restart the preview, marks the surface ready, and calls Start again when capture was already
     * Started.
     */
    public void cameraSurfaceReady(SurfaceTexture surface) {

        Log.v("=>cameraSurfaceReady");

        widthSurface=0;
        heightSurface=0;
        if(mSurfaceView2 != null) {
            // A rotated video swaps the view's sides, e.g. a 1080x1920 view gives a 1920x1080
            // preview; without a view the configured video size is used.
            if (mConfig.getVideoOrientation() == Surface.ROTATION_0) {
                widthSurface = mSurfaceView2.getWidth();
                heightSurface = mSurfaceView2.getHeight();
            } else {
                widthSurface = mSurfaceView2.getHeight();
                heightSurface = mSurfaceView2.getWidth();
            }
            Log.i("=cameraSurfaceReady surface aspect prevW=" + widthSurface + " prevH=" + heightSurface);
        }
        else {
            if(mSurfaceView2 == null) {

                widthSurface = mConfig.getVideoWidth();
                heightSurface = mConfig.getVideoHeight();
            }
        }

        if(mRenderer != null) {
            mRenderer.setCameraPreviewSize(widthSurface, heightSurface);
        }
        // Clearing the flag makes preparePreview's stopRec(1,0) see a mode change and start the
        // preview.
        misCamPreview=false;
        handleSetSurfaceTexture(surface);
        // Set before preparePreview because stopRec there may call startRec to restart timeshift
        // buffering, and startRec needs a ready surface.
        is_surface_ready=true;

        try {
            preparePreview();
        }
        catch(java.lang.RuntimeException e) {
            notifyCaptureStatus(CaptureNotifyCodes.CAP_PREVIEW_START_FAILED);
        }

        if(statePlayer == CaptureState.Started) {
            Log.v("=cameraSurfaceReady force Start");
            misRec = false;
            // misRec is cleared first so startRec does not refuse the restart.
            Start();
        }
        Log.v("<=cameraSurfaceReady");
    }

    @Override
    public void OnRenderStateChanged(int newstate)
    {

        Log.v("=>OnRenderStateChanged newstate=" + newstate);
        // State 0 while Started queues a restart on the handler thread.
        if (0 == newstate) {

            if(statePlayer == CaptureState.Started) {
                Log.v("=OnRenderStateChanged newstate="+newstate+" force start!!! " );
                misRec = false;
                Message lrv_msg=handler_msg.obtainMessage();
                lrv_msg.arg1= CAMERA_SURFACE_FORCE_RESTART;
                handler_msg.sendMessage(lrv_msg);
            }

        }
        Log.v("<=OnRenderStateChanged newstate=" + newstate);
    }

    @Override
    public Object OnRequestExternalCamera() {
        // null when Open was given no delegate.
        if(mExternalCameraDelegate != null)
            return mExternalCameraDelegate.requestCamera();
        else
            return null;
    }


    private void preparePreview() {

        Log.v("=>preparePreview session=" + session);

        // Does nothing when the preview is already running.
        if(misCamPreview) {
            Log.v("<=preparePreview already done");
            return;
        }

        stopRec(1,0);

        notifyCaptureStatus(CaptureNotifyCodes.CAP_SURFACE_CREATED);
    }



    private void handleSetSurfaceTexture(SurfaceTexture st) {
        // Each new camera frame then calls onFrameAvailable, which triggers the GL render.
        st.setOnFrameAvailableListener(this);
        Log.v("handleSetSurfaceTexture SurfaceTexture=" + st);
        if(session == null ) return;
        VideoStream videoStream = session.getVideoTrack();
        if(videoStream == null) return;
        videoStream.setPreviewTexture(st);
    }

    /**
     * Stores the new bitrate, in the same unit as the configured one, and passes it to both
     * renderers; the restart-duration limit uses it from the next startRec.
     */
    public void ApplyVideoBitrate(int t_bps_ms2, boolean isSecond) {

        if (!isSecond){
            mConfig.setVideoBitrate(t_bps_ms2);
        }
        else{
            mConfig.setSecVideoBitrate(t_bps_ms2);
        }

        if (mRenderer != null) {
            mRenderer.ApplyBitrate(t_bps_ms2, isSecond);
        }

        if (mOffscreenRenderer != null) {
            mOffscreenRenderer.ApplyBitrate(t_bps_ms2, isSecond);
        }
    }


    public static boolean isAudioShare() {
        // True once any startAudioShare call with a configuration has created the shared instance.
        if (mAudioShare == null)
            return false;
        else
            return true;
    }

    public static int startAudioShare(int audio_source, int sample_rate, int channels, int sample_fmt, int buff_sz,
                                      MediaCaptureCallback receiver) {
        // Creates the process-wide share on first use; every call reapplies the configuration to
        // the shared instance before adding the receiver.
        if (mAudioShare == null) {
            mAudioShare = MediaCaptureAudioShare.getInstance();
        }
        mAudioShare.setConfig(audio_source, sample_rate, channels, sample_fmt, buff_sz);
        return mAudioShare.addAudioShare(receiver);
    }

    public static int startAudioShare(MediaCaptureCallback receiver) {
        // Adds a receiver to an existing share; -1 when none exists.
        if (mAudioShare == null)
            return -1;
        else
            return mAudioShare.addAudioShare(receiver);
    }

    public static int stopAudioShare(MediaCaptureCallback receiver) {
        // -1 when no share exists.
        if (mAudioShare == null)
            return -1;
        else
            return mAudioShare.removeAudioShare(receiver);
    }

    /**
     * Returns -1 when there is no shared instance and -2 when its source is not SOURCE_AUDIO_PUSH.
     * Otherwise the packet is pushed.
     */
    public static int pushAudioSharePacket(ByteBuffer bb, int sample_rate, long nPTS) {
        // Packets are accepted only for the push source; the codes follow the comment above.
        if (mAudioShare == null)
            return -1;
        else if (mAudioShare.audioSource == SOURCE_AUDIO_PUSH)
            return mAudioShare.pushAudioPacket(bb, sample_rate, nPTS);
        else
            return -2;
    }

    public static int getAudioShare_Source() {
        // The getters return -1 when no share exists.
        return (mAudioShare == null) ? -1 : mAudioShare.audioSource;
    }

    public static int getAudioShare_SampleRate() {
        return (mAudioShare == null) ? -1 : mAudioShare.sampleRate;
    }

    public static int getAudioShare_Channels() {
        return (mAudioShare == null) ? -1 : mAudioShare.channelConfig;
    }

    public static int getAudioShare_AudioFormat() {
        return (mAudioShare == null) ? -1 : mAudioShare.audioFormat;
    }

    public static int getAudioShare_BufferSize() {
        return (mAudioShare == null) ? -1 : mAudioShare.bufferSize;
    }



    public void setZoom(int val){
        // session is set only by a successful Open, so these zoom and flash calls throw
        // NullPointerException before it.
        session.getVideoTrack().setZoom(val);
    }

    public int getZoom(){
        return session.getVideoTrack().getZoom();
    }

    public void setFlash(boolean enable) {
        session.getVideoTrack().setFlashState(enable);
    }

    public boolean getFlash() {
        return session.getVideoTrack().getFlashState();
    }


    private void notifyCaptureStatus(CaptureNotifyCodes codes){

        // Notifications posted from any thread reach the callback on the handler's thread.
        Message lrv_msg=handler_msg.obtainMessage();
        lrv_msg.arg1= NOTIFY_CAPTURE_STATUS;
        lrv_msg.arg2= CaptureNotifyCodes.forType(codes);
        handler_msg.sendMessage(lrv_msg);
    }

    /*
    *  Media Extractor support
    */

    class MediaExtractorWorker implements Runnable {

        /**
         * Feeds an H.264 track from a file through OnMediaCodecFrame as if it came from the
         * encoder, looping the file and pacing samples by their timestamps.
         */
        MediaExtractor mediaExtractor = null;
        boolean configSent = false;
        boolean isRunning = true;
        boolean isSecond = false;
        @Override
        public void run() {
            try {
                // The thread name set in startRec selects the main or secondary source file and
                // width.
                isSecond = (Thread.currentThread().getName() == "MediaExtractorSec");
                String videoSrcFilePath;
                mediaExtractor = new MediaExtractor();

                if(!isSecond) videoSrcFilePath = mConfig.getVideoSrcFilePath();
                else videoSrcFilePath = mConfig.getSecVideoSrcFilePath();
                mediaExtractor.setDataSource(videoSrcFilePath);
                int tracksCount = mediaExtractor.getTrackCount();
                int i;
                for (i = 0; i < tracksCount; i++) {
                    MediaFormat fmt = mediaExtractor.getTrackFormat(i);
                    Log.d(Thread.currentThread().getName() + ": Found track " + i + ", format: " + fmt +
                            ", csd-0: " + fmt.getByteBuffer("csd-0") +
                            ", csd-1: " + fmt.getByteBuffer("csd-1"));

                    String mime = fmt.getString(MediaFormat.KEY_MIME);
                    if(!MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime)) continue;
                    mediaExtractor.selectTrack(i);
                    Log.d(Thread.currentThread().getName() + ": H264 track " + i + " set");

                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                    // SPS (csd-0) and PPS (csd-1) are joined and sent with the codec-config flag
                    // so OnMediaCodecFrame stores them before any sample.
                    ByteBuffer bbSPS = fmt.getByteBuffer("csd-0");
                    ByteBuffer bbPPS = fmt.getByteBuffer("csd-1");

                    ByteBuffer bb = ByteBuffer.allocate(bbSPS.limit() + bbPPS.limit());
                    bb.put(bbSPS);
                    bb.put(bbPPS);
                    bb.rewind();

                    info.size = bb.limit();
                    info.flags = MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
                    int fw = 0;
                    // The secondary stream reports its width plus 1, matching the rule
                    // OnMediaCodecFrame uses to tell the streams apart.
                    if(!isSecond) fw = mConfig.getVideoWidth();
                    else fw = mConfig.getSecVideoWidth() + 1;
                    OnMediaCodecFrame(0, fw, bb, info);

                    break;
                }
                // Without an AVC track CAP_FILESTREAM_START_FAILED is sent and the loop never
                // runs.
                if (i == tracksCount) {
                    Log.e("No H264 video track in file " + videoSrcFilePath);
                    if(mCallback!=null) mCallback.OnCaptureStatus(CaptureNotifyCodes.forType(CaptureNotifyCodes.CAP_FILESTREAM_START_FAILED));
                    isRunning = false;
                }
                // One 12 MiB buffer is reused for every sample.
                ByteBuffer bb = ByteBuffer.allocate(1024 * 1024 * 12);
                for(;isRunning && !Thread.interrupted();) {
                    // timestamps start again from zero after each loop over the file
                    long ts = 0;
                    while (isRunning && !Thread.interrupted()) {
                        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                        info.size = mediaExtractor.readSampleData(bb, 0);
                        // At end of file the extractor seeks to the sync sample nearest the start,
                        // and the outer loop restarts pacing from 0.
                        if (info.size < 0) {
                            Log.e(Thread.currentThread().getName() + ": EOS, seek to start");
                            mediaExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                            mediaExtractor.advance();
                            break;
                        }
                        info.flags = 0;
                        if ((mediaExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0)
                            info.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                        info.presentationTimeUs = mediaExtractor.getSampleTime();
                        try {
                            // Sleeps for the pts gap, e.g. 33,366 µs after the previous sample
                            // gives 33 ms; backward timestamps send at once, and an interrupt
                            // stops the loop after this sample.
                            long delay = (info.presentationTimeUs - ts);
                            if (delay < 0) {
                                Log.w("backward timestamps");
                                delay = 0;
                            }
                            Thread.sleep(delay / 1000);
                            ts = info.presentationTimeUs;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            isRunning = false;
                        }
                        info.offset = 0;

                        int fw = 0;
                        if(!isSecond) fw = mConfig.getVideoWidth();
                        else fw = mConfig.getSecVideoWidth() + 1;
                        OnMediaCodecFrame(0, fw, bb, info);
                        mediaExtractor.advance();
                    }
                }
            } catch (IOException e) {
                if(mCallback!=null) mCallback.OnCaptureStatus(CaptureNotifyCodes.forType(CaptureNotifyCodes.CAP_FILESTREAM_START_FAILED));
                e.printStackTrace();
            }
            Log.d(Thread.currentThread().getName() + ": Worker exited");
            // Released on every exit path, including after an IOException.
            mediaExtractor.release();
            mediaExtractor = null;
        }
    }


    /**
     * Holds a recorder's frame queues, codec config and pause state; producers add frames through
     * putVideo and putAudio, which apply pause offsets and queue caps.
     */
    public class RecThread extends ThreadHelper {

        MediaRec lrv_stream = null;
        ByteBuffer lrv_firstbuffer = null;
        public long last_pts_video = 0;
        public long last_pts_audio = 0;

        public int nstat_reconnect_count = 0;

        public boolean is_sec = false;

        public void setSecondaryMode(boolean mode) {
            is_sec = mode;
        }

        public synchronized int putSPSPPS(ByteBuffer bb) {
            // Copies from the start of the buffer, whatever its position, and leaves the source at
            // its limit.
            bb.rewind();
            lrv_firstbuffer = ByteBuffer.allocate(bb.remaining());
            lrv_firstbuffer.put(bb);
            return 0;
        }

        boolean is_timeshift = false;

        boolean is_paused = false;
        boolean need_video_key = false;

        long ptsVideo = 0;
        long ptsAudio = 0;
        long ptsVideoBeforePause = 0;
        long ptsAudioBeforePause = 0;
        long ptsVideoPauseAdjustment = 0;
        long ptsAudioPauseAdjustment = 0;

        /**
         * E.g. paused at video pts 10,000 and resumed when the latest pts is 25,000 adds 15,000,
         * so a frame at 25,033 is queued as 10,033; after resuming only a key frame is taken
         * first.
         */
        public synchronized void setPaused(boolean isPause) {

            if (is_paused == isPause) return;

            if (isPause) {
                ptsVideoBeforePause = ptsVideo;
                ptsAudioBeforePause = ptsAudio;
            } else {
                // shift later timestamps back by the length of the pause
                ptsVideoPauseAdjustment += ptsVideo - ptsVideoBeforePause;
                ptsAudioPauseAdjustment += ptsAudio - ptsAudioBeforePause;
                need_video_key = true;
            }
            is_paused = isPause;
        }
        public synchronized boolean getPaused() {
            return is_paused;
        }

        public CopyOnWriteArrayList<VideoFrame> listFrames_v = new CopyOnWriteArrayList<VideoFrame>();
        public CopyOnWriteArrayList<AudioPacket> listFrames_a = new CopyOnWriteArrayList<AudioPacket>();

        /**
         * Over 1200 queued video frames, new frames are dropped and a key frame is required to
         * resume; over 2000 audio packets, packets are dropped.
         */
        private final int MAX_RECORDING_QUEUE_VIDEO_FRAMES = 1200;
        private final int MAX_RECORDING_QUEUE_AUDIO_FRAMES = 2000;

        public int putVideo(VideoFrame fr) {


            // The latest pts is kept even while paused, so the pause length can be measured.
            ptsVideo = fr.pts;

            if (is_paused) {
                return 0;
            }

            if (listFrames_v.size() > MAX_RECORDING_QUEUE_VIDEO_FRAMES) {
                Log.e("Video recording queue is full, skipping video frame");
                need_video_key = true;
                return 0;
            }

            if (need_video_key) {
                if (!fr.is_key) {
                    return 0;
                } else {
                    need_video_key = false;
                }
            }

            // The pts is changed in place on the caller's frame object.
            fr.pts -= ptsVideoPauseAdjustment;
            listFrames_v.add(fr);

            return 0;

        };

        public int putAudio(AudioPacket fr) {

            ptsAudio = fr.pts;

            // The cap is checked before the pause, and packets arriving while paused are dropped.
            if (listFrames_a.size() > MAX_RECORDING_QUEUE_AUDIO_FRAMES) {
                Log.e("Audio recording queue is full, skipping audio frame");
                return 0;
            }

            if (!is_paused) {
                fr.pts -= ptsAudioPauseAdjustment;
                listFrames_a.add(fr);
            }

            return 0;
        };


        public synchronized void putVideoList(List<VideoFrame> listFrames) {

            // Buffered frames pass through putVideo, so caps and key-frame rules apply, and
            // nothing is added while paused.
            if (is_paused)  return;
            Log.v("putVideoList with " + listFrames.size() + " frames ");
            for (VideoFrame fr : listFrames) this.putVideo(fr);

            is_timeshift = true;

            if (is_sec)
                sREC_STATUS_SEC = -1;
            else
                sREC_STATUS = -1;
        };

    }

    //флаги записи (битовая маска)
    public enum PlayerRecordFlags {
        /**
         * Every value except NO_START is a distinct bit, e.g. AUTO_START | SPLIT_BY_TIME |
         * DISABLE_AUDIO = 1 + 2 + 16 = 19.
         */
        PP_RECORD_NO_START(0),
        PP_RECORD_AUTO_START(1),
        PP_RECORD_SPLIT_BY_TIME(2),
        PP_RECORD_SPLIT_BY_SIZE(4),
        PP_RECORD_DISABLE_VIDEO(8),
        PP_RECORD_DISABLE_AUDIO(16);

        private final int value;

        PlayerRecordFlags(int value) {
            this.value = value;
        }

        public static int forType(PlayerRecordFlags flags) {
            return flags.value;
        }
    }

    /**
     * Sends queued frames to one streaming destination from its own thread: it waits for codec
     * config, connects and reconnects, sends the earlier of the head video and audio frames, drops
     * frames when latency grows, and feeds send sizes to its bitrate control.
     */
    public class StreamThread extends ThreadHelper
    {

        MediaStreaming lrv_stream = null;
        ByteBuffer    lrv_firstbuffer = null;
        ByteBuffer    lrv_firstbuffer_sec = null;
        public long   last_pts_video = 0l;
        public long   last_pts_audio = 0l;
        public long   first_pts_video = 0l;
        public long   first_pts_audio = 0l;
        /**
         * pts of the newest queued video frame; runt compares it with the frame being sent to
         * measure queue latency.
         */
        public long   last_pts_video_buffer = 0l;
        public int nstat_reconnect_count = 0;
        /**
         * Last status this thread published; -1 until it first connects or fails.
         */
        int lrv_status = -1;
        public CopyOnWriteArrayList<VideoFrame> listFrames_v = new CopyOnWriteArrayList<VideoFrame>();
        public CopyOnWriteArrayList<AudioPacket> listFrames_a = new CopyOnWriteArrayList<AudioPacket>();

        final int MAX_STREAMING_QUEUE_VIDEO_FRAMES = 10*60;
        final int MAX_STREAMING_QUEUE_AUDIO_FRAMES = 10*60;


        AdaptiveBitrateControl lvr_abcontrol;

        int stream_type = MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val();
        public boolean is_sec = false;

        /**
         * The bitrate control reads the configured rates now, so later configuration changes do
         * not reach it.
         */
        public StreamThread(int stream_type, boolean is_sec) {
            this.stream_type = stream_type;
            this.is_sec = is_sec;
            this.lvr_abcontrol = new AdaptiveBitrateControl(is_sec);
        }



        public synchronized int putSPSPPS(final ByteBuffer buffer)
        {
            Log.d("video sps/pps");
            buffer.rewind();
            lrv_firstbuffer = ByteBuffer.allocate(buffer.remaining());

            lrv_firstbuffer.put(buffer);
            return 0;
        }

        /**
         * Second stream's config, sent in the header together with the main one.
         */
        public synchronized int putSPSPPS_sec(final ByteBuffer buffer)
        {
            buffer.rewind();
            lrv_firstbuffer_sec = ByteBuffer.allocate(buffer.remaining());

            lrv_firstbuffer_sec.put(buffer);
            return 0;
        }

        /**
         * Queues are unbounded here; runt empties them when they overflow or a connection fails.
         */
        public int putVideo(VideoFrame f)
        {
            last_pts_video_buffer = f.pts;
            listFrames_v.add(f);
            return 0;
        }
        public int putAudio(AudioPacket f)
        {
            listFrames_a.add(f);
            return 0;
        }

        public String[] getRTSPClients(int rtsp_server)
        {
            // The stream is read into a local once because runt may set lrv_stream to null at any
            // time.
            MediaStreaming stream = lrv_stream;
            if(stream!=null) return stream.getRTSPClients(rtsp_server);
            else return new String[0];
        }

        public int getRTSPFps(int rtsp_server)
        {
            MediaStreaming stream = lrv_stream;
            if(stream!=null) return stream.getRTSPFps(rtsp_server);
            else return 0;

        }
        public int getRTSPBitRate(int rtsp_server)
        {
            MediaStreaming stream = lrv_stream;
            if(stream!=null) return stream.getRTSPBitRate(rtsp_server);
            else return 0;

        }

        public void setMulticast(boolean val, String ip, int ttl)
        {
            MediaStreaming stream = lrv_stream;
            if(stream!=null) stream.setMulticast(val, ip, ttl);
        }

        public void setSecureStreaming(boolean val, String path, String pass)
        {
            MediaStreaming stream = lrv_stream;
            if(stream!=null) stream.setSecureStreaming(val, path, pass);
        }

        /**
         * RTSP threads write the RTSP status whatever their is_sec; others write the secondary or
         * primary RTMP status.
         */
        private void setStatus(int n)
        {
            lrv_status = n;
            if(stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val())
                sSTREAM_STATUS_RTSP =lrv_status;
            else if(is_sec) sSTREAM_STATUS_SEC = lrv_status;
            else sSTREAM_STATUS = lrv_status;
        }

        private int getStatus()
        {
            if(stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val())
                return sSTREAM_STATUS_RTSP;
            if(is_sec) return sSTREAM_STATUS_SEC;
            return sSTREAM_STATUS;
        }

        /**
         * Loops while started; each pass either waits, connects, or sends one video and/or one
         * audio frame, and on exit stops the stream and empties the queues.
         */
        public void runt()
        {
            final boolean isAudioEnabled = mConfig.isCaptureAudio();
            final int samplingRate = mConfig.getAudioSamplingRate();
            final boolean isVideoEnabled = mConfig.isCaptureVideo();

            Log.v("=>stream thread is_sec="+is_sec+" runt is started "+is_started()+" lrv_firstbuffer: "+lrv_firstbuffer+" isVideoEnabled="+isVideoEnabled+" isAudioEnabled="+isAudioEnabled+" samplingRate="+samplingRate+" isRTSP="+(stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()));

            int nframes = 0;
            // after a latency spike only key frames are sent until the next key frame
            boolean drop_not_key_frames = false;
            while(is_started())
            {

                // Nothing can be sent until codec config exists, so the thread polls every 100 ms.
                if (isVideoEnabled && lrv_firstbuffer == null)
                {
                    Log.w("No firstbuffer, spinning"+"is_sec="+is_sec);
                    sleep(100);
                    continue;
                }
                // Waits while a needed queue is empty unless the other holds data close enough in
                // time; RTSP allows 300 ms, e.g. video empty with last video 1000 and last audio
                // 900 sends audio (1300 > 900), but last audio 1400 waits.
                long pts_gap = (stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val())?300l:0l;
                if ((isVideoEnabled && listFrames_v.size() < 1 || isAudioEnabled && listFrames_a.size() < 1)
                        && !((listFrames_v.size() > 0 && last_pts_video < last_pts_audio+pts_gap) || isAudioEnabled && listFrames_a.size() > 0 && last_pts_video+pts_gap > last_pts_audio  ))
                {
                    sleep(10);
                    continue;
                }

                MediaStreaming current_stream = lrv_stream;
                if (current_stream == null || !current_stream.isStarted())
                {
                    if (lrv_stream == null)
                    {
                        lrv_stream = new MediaStreaming();
                    }

                    // While the network is off, or the last status is -999, frames are discarded
                    // every 100 ms and no connection is tried; status -1 is published only in the
                    // first case.
                    if(!sNETWORK_ON||lrv_status==-999) {
                        if (lrv_status != -999) setStatus(-1);
                        sleep(100);
                        listFrames_v.clear();
                        listFrames_a.clear();
                        continue;
                    }

                    int video_bitrate = is_sec?mConfig.getSecVideoBitrate():mConfig.getVideoBitrate();
                    int channel_config = (mConfig.getAudioChannels()<<3)|0x1200;

                    lrv_stream.setMulticast(mConfig.getMulticastEnabled(), mConfig.getMulticastIP(), mConfig.getMulticastTTL());
                    lrv_stream.setSecureStreaming(mConfig.getSecureStreamingEnabled(), mConfig.getSSLCert(), mConfig.getSSLKey());
                    lrv_stream.setUrl(is_sec?mConfig.getUrlSec(stream_type):mConfig.getUrl(stream_type));
                    lrv_stream.setServerType(stream_type);

                    if(isVideoEnabled) {
                        if(is_sec)
                            lrv_stream.setVideoParams(mConfig.getVideoFormat(), mConfig.getSecVideoWidth(), mConfig.getSecVideoHeight(),  mConfig.getSecVideoFramerate(),  video_bitrate);
                        else {
                            lrv_stream.setVideoParams(mConfig.getVideoFormat(), mConfig.getVideoWidth(), mConfig.getVideoHeight(), mConfig.getVideoFramerate(), video_bitrate);
                            // The main RTSP thread also registers the secondary stream, with the
                            // same width+1 rule the frames use.
                            if(mConfig.isUseSec() && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val())
                            {
                                lrv_stream.setVideoParams_sec(mConfig.getSecVideoFormat(), mConfig.getSecVideoWidth()+1, mConfig.getSecVideoHeight(),  mConfig.getSecVideoFramerate(),  mConfig.getSecVideoBitrate());
                            }
                        }
                    }

                    // server side audio codec id
                    int audio_format = 86018;
                    // Any other format string keeps the same id as audio/mp4a-latm.
                    if(mConfig.getAudioFormat().equals("audio/g711-alaw")) audio_format = 65543;
                    if(mConfig.getAudioFormat().equals("audio/mp4a-latm")) audio_format = 86018;
                    if(mConfig.getAudioFormat().equals("audio/g711-mlaw")) audio_format = 65542;

                    lrv_stream.setAudioParams(isAudioEnabled, samplingRate, channel_config, audio_format);

                    // Stale frames from before the connect are dropped so the stream starts with
                    // current data.
                    listFrames_v.clear();
                    listFrames_a.clear();

                    int status = lrv_stream.start();
                    // Counts every attempt, so the count is 1 after the first successful connect.
                    nstat_reconnect_count++;

                    // On failure the error status and CAP_ERROR are published, queued frames are
                    // dropped, and the next try waits 10 s for -5 and 2 s otherwise.
                    if(status != 0)
                    {
                        setStatus(status);
                        notifyCaptureStatus(CaptureNotifyCodes.CAP_ERROR);

                        listFrames_v.clear();
                        listFrames_a.clear();

                        if (lrv_status == -5) //-5 Connection refused
                        {
                            sleep(1000 * 10);
                        } else {
                            sleep(2000);
                        }
                        continue;
                    } else {
                        // If more than 100 frames piled up while connecting they are dropped and
                        // the loop waits for fresh frames on the open stream.
                        if (listFrames_v.size() > 100 || listFrames_a.size() > 100) {
                            listFrames_v.clear();
                            listFrames_a.clear();
                            continue;
                        }
                    }
                }

                // The codec header is sent once per connection, before any frame.
                if(isVideoEnabled && !lrv_stream.isHead())
                {
                    lrv_stream.putHeaderVideo(lrv_firstbuffer, lrv_firstbuffer_sec);
                }

                VideoFrame vf = isVideoEnabled?(listFrames_v.size() > 0?listFrames_v.get(0):null): null;
                AudioPacket af = isAudioEnabled?(listFrames_a.size() > 0?listFrames_a.get(0):null) : null;

                long tmp_pts_v = Long.MAX_VALUE;
                long tmp_pts_a = Long.MAX_VALUE;
                if(vf!=null)tmp_pts_v = vf.pts;
                if(af!=null)tmp_pts_a = af.pts;

                int status = 0;

                if(!isAudioEnabled && listFrames_a.size() > 0)
                {
                    Log.w("=stream thread audio off, cnt_a="+listFrames_a.size()+"is_sec="+is_sec);
                    listFrames_a.clear();
                }

                int cnt_v = listFrames_v.size();
                int cnt_a = listFrames_a.size();

                // The lower pts is sent; ties and an empty video queue send audio.
                if(tmp_pts_v < tmp_pts_a)
                {
                    af=null;
                } else vf=null;

                if(nframes%100==0 && vf!=null) Log.v("=stream thread put v_frames="+nframes+" pts_v="+tmp_pts_v+" pts_a="+tmp_pts_a+" vf.is_key="+((vf!=null)?vf.is_key:false)+" cnt_v="+cnt_v+" cnt_a="+cnt_a + " is_sec=" + is_sec);

                if(vf!=null)
                {
                    int res = 0;
                    last_pts_video=vf.pts;
                    // E.g. max latency 1000 ms, newest queued 5000 and sending 3800: the 1200 ms
                    // gap skips this frame and enters drop mode; a gap over 500 ms drops only
                    // non-key frames, and drop mode ends on a key frame once the gap is back under
                    // 500 ms.
                    long mMAX_LATENCY = mConfig.getVideoMaxLatency();
                    long middle_latency_raw = (mMAX_LATENCY/2l);
                    boolean skip_frame = false;

                    if((mMAX_LATENCY>100l) && (last_pts_video_buffer - last_pts_video) > mMAX_LATENCY)
                    {
                        skip_frame = true;
                        drop_not_key_frames = true;
                    } else if((middle_latency_raw>50l) && (last_pts_video_buffer - last_pts_video) > middle_latency_raw)
                    {
                        drop_not_key_frames = true;
                    } else if(drop_not_key_frames && vf.is_key)
                    {
                        drop_not_key_frames = false;
                    }

                    if(!skip_frame && (!drop_not_key_frames || vf.is_key)) {
                        res = lrv_stream.putVideo(vf);
                    }

                    // A negative result becomes the status, and 0 is passed to the bitrate control
                    // as the size.
                    if (res < 0)
                    {
                        status = res;
                        res = 0;
                    }

                    // The head frame is removed whether it was sent, skipped or failed.
                    listFrames_v.remove(0);
                    lvr_abcontrol.putV(res, listFrames_v.size());
                    nframes++;

                }

                if(af!=null)
                {
                    int res = 0;
                    last_pts_audio=af.pts;
                    res = lrv_stream.putAudio(af);

                    if (res < 0)
                    {
                        status = res;
                        res = 0;
                    }

                    listFrames_a.remove(0);
                    lvr_abcontrol.putA(res, listFrames_a.size());

                }

                // Uses the counts taken before removal; past 1500 video or 3000 audio frames both
                // queues are emptied and status -12 is set.
                if(cnt_v > 1500 || cnt_a > 3000)
                {
                    listFrames_v.clear();
                    listFrames_a.clear();
                    status = -12;
                    Log.w("Internal queues are full, network connection is slower than stream bitrate, dropping queues to prevent OOM");
                }

                if(lrv_status != status)
                {
                    setStatus(status);
                    if(status!=0) {
                        notifyCaptureStatus(CaptureNotifyCodes.CAP_ERROR);
                    }
                }

                // Republishes when another thread of the same type has overwritten the shared
                // static status.
                if(getStatus() != lrv_status) setStatus(lrv_status);

                // Stopping the stream makes the next pass reconnect; -999 does not trigger it.
                if(status != 0 && status != -999)
                {
                    Log.e("=stream thread  runt sSTREAM_STATUS err="+status+"is_sec="+is_sec);
                    lrv_stream.stop();
                }
            }

            MediaStreaming stream = lrv_stream;
            if(stream!=null) {
                stream.stop();
                lrv_stream = null;
            }
            listFrames_v.clear();
            listFrames_a.clear();
            lrv_firstbuffer = null;
            lrv_firstbuffer_sec = null;
            Log.v("<=stream thread runt"+"is_sec="+is_sec);
        }
    }


/**
 * Per-streamer bandwidth control: it counts the bytes each send reports and, when the video queue
 * backs up, measures the rate every 5 s or more and lowers bitrate, then halves framerate at the
 * 400 floor; when the queue is short and bitrate is reduced, it raises framerate first, then
 * bitrate, every 10 s or more.
 */
public class AdaptiveBitrateControl {
  boolean is_sec;
  boolean is_abc_enabled=true;
  int br_set, br_declared_video, br_declared_audio, fps_set, fps_declared;

  int stat_video=0, stat_audio=0;
  long cnt_time_down=0, cnt_time_up=0;
  final long PERIOD_DOWN=5000;
  final long PERIOD_UP  =10000;
  int frames_v=0, frames_a=0;

    /**
     * Enabled only when the bitrate mode is -1; the actual-rate statistics start at the declared
     * values.
     */
    public AdaptiveBitrateControl(boolean is_sec){
        this.is_sec=is_sec;

      {
        // bitrate mode -1 selects the adaptive control
        is_abc_enabled = is_sec ? (mConfig.getVideoSecBitrateMode()==-1) : (mConfig.getVideoBitrateMode()==-1);
        br_declared_video = is_sec ? mConfig.getSecVideoBitrate () : mConfig.getVideoBitrate();
        br_declared_audio = mConfig.isCaptureAudio()? mConfig.getAudioBitrate() : 0;
        br_set = br_declared_video;
        cnt_time_up= cnt_time_down= SystemClock.elapsedRealtime();
        fps_set=fps_declared = is_sec ? mConfig.getSecVideoFramerate() : mConfig.getVideoFramerate();

        if (is_sec) {stat_abr_actual_bitrate_sec =br_set; stat_abr_actual_framerate_sec = fps_set; }
        else        {stat_abr_actual_bitrate =br_set; stat_abr_actual_framerate = fps_set;}

        Log.v("=ABR bitrate sec="+is_sec+"set br_declared_video="+br_declared_video+ " br_declared_audio="+br_declared_audio +" fps="+fps_declared);
      }


    }

  /**
   * More than 10 queued video frames after a send means backlog; otherwise, while bitrate is below
   * declared, an increase is considered.
   */
  public void putV(int size,int frames_v){
    stat_video+=size;
    this.frames_v=frames_v;

    if (frames_v>10) calc_down();
    else if (br_declared_video>br_set) calc_up();
  }

  public void putA(int size,int frames_a){
    this.frames_a=frames_a;
    // Audio bytes count toward bandwidth only when an audio bitrate is declared.
    if (br_declared_audio!=0) stat_audio+=size;
  }

  private void calc_down(){
      long cnt_time_now=SystemClock.elapsedRealtime();
      // A backlog restarts the 10 s wait before any increase.
      cnt_time_up=cnt_time_now;
      if ((Math.abs(cnt_time_now-cnt_time_down)>= PERIOD_DOWN)&&(mRenderer!=null || mOffscreenRenderer!=null)){
          // At least 8 KiB must be sent before measuring; below that the window keeps growing.
          if ((stat_video + stat_audio) >= 1024 * 8) {
            // bytes × 8 / ms is kbit/s, the unit of the configured bitrate; e.g. 1,000,000 bytes
            // in 5000 ms gives 1600.
            double bandwidth = (stat_video + stat_audio)*8 / (cnt_time_now - cnt_time_down);
            stat_video = 0;
            stat_audio = 0;
            cnt_time_down= cnt_time_now;
            // Counters reset even when adaptation is disabled, so only the measurement is kept.
            if (!is_abc_enabled) return;

            // E.g. declared 2000 kbit/s, 30 fps, audio 128 gives 2128; 1600 is below, so the new
            // video bitrate is 1600 − 128 = 1472.
            int overhead = br_set * fps_set / fps_declared + br_declared_audio;
            if ((int) bandwidth > overhead) return;

            int bitrate_new=(int)bandwidth-br_declared_audio;if (bitrate_new<400) bitrate_new=400;
            if (bitrate_new==br_set && fps_set==1) return;

              // At the 400 floor the framerate halves instead, e.g. 30 to 15, never below 1.
              if (bitrate_new==400 && br_set==bitrate_new){
                  fps_set/=2;if (fps_set<2) fps_set=1;
                  if (mRenderer!=null){
                    mRenderer.ApplyFramerate(fps_set, is_sec);
                  }
                  if (mOffscreenRenderer!=null){
                    mOffscreenRenderer.ApplyFramerate(fps_set, is_sec);
                  }
                }
                else {
                br_set = bitrate_new;
                if (mRenderer!=null){
                    mRenderer.ApplyBitrate(br_set, is_sec);
                  }
                  if (mOffscreenRenderer!=null){
                    mOffscreenRenderer.ApplyBitrate(br_set, is_sec);
                  }
                }
            if (is_sec) { stat_abr_actual_bitrate_sec =(long)bandwidth; stat_abr_actual_framerate_sec = fps_set; }
            else        { stat_abr_actual_bitrate =(long)bandwidth; stat_abr_actual_framerate = fps_set; }
            Log.v("=ABR bitrate " + is_sec + " -- declared=" + br_declared_video + " bandwidth=" + bandwidth + " set="+br_set+" fps=" + fps_set + " v="+frames_v+ " a="+frames_a);
          }
      }
  }

    /**
     * Runs only while bitrate is below declared, at least 10 s after the last measurement or
     * backlog.
     */
    private void calc_up(){
      long cnt_time_now=SystemClock.elapsedRealtime();
        if ((Math.abs(cnt_time_now-cnt_time_up)>= PERIOD_UP)&&(mRenderer!=null || mOffscreenRenderer!=null)) {
          if ((stat_video + stat_audio) >= 1024 * 8) {
            double bandwidth = (stat_video + stat_audio)*8 / (cnt_time_now - cnt_time_up);
            stat_video = 0;
            stat_audio = 0;
            cnt_time_up= cnt_time_now;
            cnt_time_down=cnt_time_now;
            if (!is_abc_enabled) return;

            int overhead = br_set * fps_set / fps_declared + br_declared_audio;
            // Steps up unless bandwidth + 100 is below what is currently needed, e.g. 1700
            // measured against 1472 + 128 = 1600 steps up.
            if ((int) bandwidth + 100 < overhead) return;

            // A reduced framerate is doubled first, capped at the declared one.
            if (fps_set<fps_declared){
              fps_set*=2;if (fps_set>fps_declared) fps_set=fps_declared;
              if (mRenderer!=null){
                mRenderer.ApplyFramerate(fps_set, is_sec);
              }
              if (mOffscreenRenderer!=null){
                mOffscreenRenderer.ApplyFramerate(fps_set, is_sec);
              }
            }
            else {
              // Otherwise bitrate rises by 100, e.g. 1472 to 1572, and jumps to the declared value
              // once within 200 of it, e.g. 1850 to 2000.
              br_set=br_set + 100 < br_declared_video - 100? br_set+100 : br_declared_video;
              if (mRenderer!=null){
                mRenderer.ApplyBitrate(br_set, is_sec);
              }
              if (mOffscreenRenderer!=null){
                mOffscreenRenderer.ApplyBitrate(br_set, is_sec);
              }
            }

            if (is_sec) { stat_abr_actual_bitrate_sec =(long)bandwidth; stat_abr_actual_framerate_sec = fps_set; }
            else        { stat_abr_actual_bitrate =(long)bandwidth; stat_abr_actual_framerate = fps_set; }
            Log.v("=ABR bitrate " + is_sec + "  ++ declared=" + br_declared_video + " bandwidth=" + bandwidth + " set="+br_set+" fps=" + fps_set + " v="+frames_v+ " a="+frames_a);
          }
        }
    }
}



/**
 * Codes 700 to 718 sent as arg2 through the handler to OnCaptureStatus; forValue returns null for
 * any other number.
 */
public enum CaptureNotifyCodes{
    CAP_OPENED                      (700),

    CAP_STARTED                     (701),
    CAP_STOPPED                     (702),
    CAP_CLOSED                      (703),
    CAP_ERROR                       (704),

    CAP_TIME                        (705),

    CAP_SURFACE_CREATED             (706),
    CAP_SURFACE_DESTROYED           (707),

    CAP_PREVIEW_START_FAILED        (708),
    CAP_FILESTREAM_START_FAILED     (709),

    CAP_RECORD_STARTED              (710),
    CAP_RECORD_STOPPED              (711),
    CAP_RECORD_STARTED_SEC          (712),
    CAP_RECORD_STOPPED_SEC          (713),

    CAP_SURFACE_CHANGED             (714),

    CAP_RECORD_FRAG_STARTED        (715),        //record fragment started
    CAP_RECORD_FRAG_STOPPED        (716),        //record fragment stopped
    CAP_RECORD_FRAG_STARTED_SEC    (717),        //same as above for SECONDARY stream
    CAP_RECORD_FRAG_STOPPED_SEC    (718);        //record fragment stopped


    private final int value;
    private static final Map<Integer, CaptureNotifyCodes> typesByValue = new HashMap<Integer, CaptureNotifyCodes>();
    static { for (CaptureNotifyCodes type : CaptureNotifyCodes.values()) typesByValue.put(type.value, type);}
    private CaptureNotifyCodes(int value) {this.value = value;}
    public static CaptureNotifyCodes forValue(int value) {return typesByValue.get(value);}
    public static int forType(CaptureNotifyCodes codeType) {return codeType.value;}
}

/**
 * Codes accepted by getPropLong and getPropString: 0 to 12 for recording statistics, 101 to 104
 * for the measured streaming bitrate and framerate.
 */
public enum PlayerRecordStat{
    PP_RECORD_STAT_LASTERROR            (0),
    PP_RECORD_STAT_DURATION             (1),
    PP_RECORD_STAT_SIZE                 (2),
    PP_RECORD_STAT_DURATION_TOTAL       (3),
    PP_RECORD_STAT_SIZE_TOTAL           (4),
    PP_RECORD_STAT_FILE_NAME            (5),
    PP_RECORD_STAT_FILE_NAME_STOPPED    (6),
    PP_RECORD_STAT_DURATION_SEC         (7),
    PP_RECORD_STAT_SIZE_SEC             (8),
    PP_RECORD_STAT_DURATION_TOTAL_SEC   (9),
    PP_RECORD_STAT_SIZE_TOTAL_SEC       (10),
    PP_RECORD_STAT_FILE_NAME_SEC        (11),
    PP_RECORD_STAT_FILE_NAME_STOPPED_SEC(12),

    PP_RECORD_STAT_ACTUAL_BITRATE        (101),
    PP_RECORD_STAT_ACTUAL_FRAMERATE      (102),
    PP_RECORD_STAT_ACTUAL_BITRATE_SEC    (103),
    PP_RECORD_STAT_ACTUAL_FRAMERATE_SEC  (104);

    private final int value;
    private PlayerRecordStat(int value) { this.value = value;}
    public static int forType(PlayerRecordStat codeType) {return codeType.value;}
}
}
