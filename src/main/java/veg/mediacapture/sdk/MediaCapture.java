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

    public static final int PERMISSION_CODE = 1;
    public static final int LOG_LEVEL = 2;
    public static final int MNEW_VERSION = 21;
    private static final String MEDIA_CAPTURE_LIB_VERSION = "6.13.20240829";
    private static final String VXG_LICENSE_SERVER_URI = "";
    protected static String mPackageName = "";
    protected static String mCachedLicense = "";
    protected static String mCachedLicenseName = "";
    protected static byte[] mLicenseBytes;
    protected static SharedPreferences mCachedLicenseSharedPref;

    @SuppressWarnings({"WeakerAccess"})
    public static boolean sNETWORK_ON = true;
    @SuppressWarnings({"WeakerAccess"})
    public static boolean sRECORDING_ON = true;

    /**
     * -1 until a status is reported.
     */
    @SuppressWarnings({"WeakerAccess"})
    public static int sREC_STATUS = -1;
    @SuppressWarnings({"WeakerAccess"})
    public static int sREC_STATUS_SEC = -1;

    @SuppressWarnings({"WeakerAccess"})
    public static int sSTREAM_STATUS = -1;
    @SuppressWarnings({"WeakerAccess"})
    public static int sSTREAM_STATUS_SEC = -1;
    @SuppressWarnings({"WeakerAccess"})
    public static int sSTREAM_STATUS_RTSP = -1;

    @SuppressWarnings({"FieldCanBeLocal"})
    private final MLog Log = new MLog(TAG, LOG_LEVEL);
    @SuppressWarnings({"unused"})
    public static final int SOURCE_AUDIO_PUSH = 171;

    /**
     * Static, so it applies to every instance in the process.
     */
    public static boolean DISABLE_CAMERA = false;
    /**
     * 60*60 = 3600 seconds.
     */
    public static long MAX_DURATION_RESTART_SEC = 60*60; //seconds

    private static final boolean IS_USE_CUSTOMER_RGB = false;

    private static MediaCaptureAudioShare mAudioShare;
    private CameraSurfaceRenderer mRenderer;

    public MediaCaptureCallback mCallback = null;
    protected MediaCaptureConfig mConfig = null;
    protected Thread mCaptureThread = null;
    protected Thread mMediaExtractorThread = null;
    protected Thread mSecMediaExtractorThread = null;
    private MediaCaptureWorker captureWorker = null;
    protected WaitNotify waitStartOpenThread = new WaitNotify();
    private GLSurfaceView mSurfaceView2 = null;

    protected transient Context mContext;

    private static MediaProjectionManager mProjectionManager;
    private static int mPermissionRequestResult = -1;
    private static Intent mPermissionRequestData;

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
         * Returns null for a value with no matching state.
         */
        public static CaptureState forValue(int value) {
            return typesByValue.get(value);
        }

        /**
         * A null state throws NullPointerException.
         */
        public static int forType(CaptureState value) {
            return value.value;
        }
    }
    CaptureState statePlayer;

    private boolean misRec = false;

    public MediaCaptureHandler handler_msg = null;

    StopRecThread t_rec_stop_thread = null;
    Thread t_rec_stop = null;

    private boolean misCamPreview = false;

    //preview surface size
    int widthSurface = 0, heightSurface = 0;
    boolean is_surface_ready = false;

    boolean misRestart = false;

    long mstart_pts = 0;
    long mstart_sec_pts = 0;
    long mstart_pts_a = 0;
    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    private ByteBuffer bbspspps = null;
    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    private ByteBuffer bbspspps_sec = null;
    private long mstart_time;
    private long mstart_time_stat;

    private StreamThread rtmp_thread = null;
    private StreamThread rtmp_thread_sec = null;
    private StreamThread rtsp_thread = null;

    private RecThread rec_thread = null;
    private RecThread rec_thread_sec = null;
    private TranscodeVideo trans_thread = null;
    private Session session;

    private CopyOnWriteArrayList<VideoFrame> timeshiftFrames_v = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<VideoFrame> timeshiftFrames_v_sec = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<AudioPacket> timeshiftFrames_a = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<AudioPacket> timeshiftFrames_a_sec = new CopyOnWriteArrayList<>();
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

    private long stat_abr_actual_bitrate = 0;
    private long stat_abr_actual_framerate = 0;

    private long stat_abr_actual_bitrate_sec = 0;
    private long stat_abr_actual_framerate_sec = 0;

    public boolean m_record_new_segment = false;
    public boolean m_record_new_segment_sec = false;


    long m_last_duration = 0; //last duration ms time when segment completed

    public boolean mIS_WINDOW = true;

    boolean is_statePlayer_changed = false;

    AudioEncoderCore audioCapture = null;

    OffscreenSurfaceRenderer mOffscreenRenderer = null;
    String sRTSPAddr = "";

    int nFrameNumV = 0;
    int nFrameNumA = 0;

    public boolean USE_RTSP_SERVER = false;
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


    long m_apts_prev = 0;
    Boolean m_is_aac = null;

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
        // Unknown codes return -1, which cannot be told apart from a statistic whose value is -1.
        return (long) -1;
    }
    public String getPropString(int param)
    {
        if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_FILE_NAME))
            return stat_file_name;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_FILE_NAME_STOPPED))
            return stat_file_name_stopped;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_FILE_NAME_SEC))
            return stat_file_name_sec;
        else if(param == PlayerRecordStat.forType(PlayerRecordStat.PP_RECORD_STAT_FILE_NAME_STOPPED_SEC))
            return stat_file_name_stopped_sec;
        // Unknown codes return an empty string.
        return "";
    }
    public String getRTSPAddr()
    {
        if(sRTSPAddr.length() < 1)
        {
            sRTSPAddr = "rtsp://" + Utils.getIPAddress(true) + ":" + mConfig.getPort()+ "/ch0" + (mConfig.isUseSec() ? " or /ch1" : "");
        }
        return sRTSPAddr;
    }

    public class StopRecThread implements Runnable
    {
        @Override
        public void run()
        {
            Log.d("=>StopRecThread run()");
            // Thread.interrupted clears the flag. If interrupted, the session is not stopped, but
            // the recording state is still reset and MSG_APP_REC_STATE is still posted.
            if (!Thread.interrupted()) {
                if (session != null) {
                    session.stop();
                    Log.v("=StopRecThread is_cam_preview=" + misCamPreview);
                    session.getVideoTrack();
                }
            }
            misRec = false;
            // Clearing these lets a new stop thread be created for the next stop request.
            t_rec_stop_thread = null;
            t_rec_stop = null;
            // handler_msg is created in both constructors, so it is set by the time this runs.
            Message msg = handler_msg.obtainMessage();
            msg.arg1 = MSG_APP_REC_STATE;    //App rec msg
            handler_msg.sendMessage(msg);
            Log.d("<=StopRecThread run()");
        }
    }

    public static class WaitNotify
    {
        private Object obj = new Object();
        private boolean wasSignalled = false;

        public Object getObject()
        {
            return this.obj;
        }

        /**
         * Blocks until notify has been called at least once since the last wait returned.
         * Interrupts are swallowed and the loop keeps waiting, so an interrupt never ends the
         * wait. A notify sent before wait starts is not lost: the flag stays set and wait returns
         * at once. Always returns true.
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

    public MediaCapture(Context context, AttributeSet attr, MediaCaptureConfig config, boolean is_window)
    {
        // Uses super(context), so attr is only logged and not applied to the view.
        super(context);
        Log.context = context;
        mContext = context;
        fillPackageName(context);
        fillLicense(context);
        mConfig = new MediaCaptureConfig(config);
        Log.v("=>MediaCapture(context=" + context + ", attr=" + attr + " is_window="+is_window + " cameraApiVersion=" + mConfig.getCameraApiVersion());
        if (!DISABLE_CAMERA)
            init_cam_defaults();  //check is camera avalaible
        // Must follow fillPackageName, which supplies the preferences file prefix.
        fillCachedLicense(context, this.mConfig.getLicenseFileName());
        mIS_WINDOW = is_window;
        statePlayer = CaptureState.Closed;
        handler_msg = new MediaCaptureHandler();
    }

    public MediaCapture(Context context, AttributeSet attr)
    {
        super(context, attr);
        Log.context = context;
        mContext = context;
        fillPackageName(context);
        fillLicense(context);
        mConfig = new MediaCaptureConfig();
        Log.v("=>MediaCapture(context=" + context + ", attr=" + attr + ", cameraApiVersion="+mConfig.getCameraApiVersion());
        // DISABLE_CAMERA is static and is only ever set here, never cleared, so once one instance
        // sees no camera, every later instance skips camera setup, including those built with the
        // other constructor.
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
     * Converts com.example.App into com/example/app. A null context or empty package name leaves
     * the previous value in place.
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
     * Reads the asset "license" whole, sized by available(). A missing asset throws, which is
     * swallowed, leaving mLicenseBytes as it was.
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
     * The preferences object is opened once per process and then reused, so a later call with a
     * different name reads key "cached_<name>" from the file opened for the first name. For
     * package com.example.app and name "lic" the file is "com.example.app.lic" and the key is
     * "cached_lic".
     */
    static void fillCachedLicense(Context ctx, String name) {
        if (mCachedLicenseSharedPref == null && ctx != null) {
            // mPackageName holds slashes, so they are turned back into dots; fillPackageName must
            // run first.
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
     * Writes under the name from the last fillCachedLicense call. apply writes in the background,
     * and mCachedLicense in memory is not updated, so getCachedLicense returns the old value until
     * fillCachedLicense runs again.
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
        if (mLicenseBytes != null) {
            // Decoded with the platform default charset, which is UTF-8 on Android.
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
        MLog.build(null, TAG, LOG_LEVEL).d("Trying to get remote license");
        HttpsURLConnection conn = null;
        BufferedReader in = null;

        try {
            URL u = new URL(VXG_LICENSE_SERVER_URI + url);
            conn = (HttpsURLConnection) u.openConnection();

            conn.setConnectTimeout(3000);

            // Start the query
            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            try {
                // A reply with no line yields null, which is both returned and handed to
                // saveCachedLicense.
                url = in.readLine();
                // Passing a null context means the value is stored only if the preferences were
                // already opened by fillCachedLicense or an earlier save.
                saveCachedLicense(null, url);
            } finally {
                in.close();
                conn.disconnect();
            }
            return url;
        } catch (IOException e) {
            // in is still null when the connect (bounded at 3000 ms) or getInputStream failed, so
            // that case is logged as a timeout; otherwise the failure came while reading, and the
            // error body is logged.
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
        if(DISABLE_CAMERA)
            return;

        if(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_SURFACE.val())
            return;

        if(!mConfig.isCaptureVideo())
            return;

        // Built only to count cameras and read their facing; skipped for surface capture,
        // audio-only capture and when the camera is disabled.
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
            if(cam_num == 1 && ci == CameraService.Facing.FRONT) {
                cam_id = i;
                break;
            }
        }

        //check is cam supports defaults
        ArrayList<MediaCaptureConfig.CaptureVideoResolution> resolutions = new ArrayList<>();
        // The time-lapse 2160P profile is what decides whether 3840x2160 is offered.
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
        // Build.VERSION.SDK is a string and is parsed; below API 14 audio falls back to AMR-NB.
        int audioEncoder = Integer.parseInt(Build.VERSION.SDK) < 14 ? SessionBuilder.AUDIO_AMRNB : SessionBuilder.AUDIO_AAC;

        VideoQuality videoQuality =  new VideoQuality(mConfig.getVideoWidth(), mConfig.getVideoHeight(),
                mConfig.getVideoFramerate(), mConfig.getVideoBitrate()*1000, mConfig.getVideoOrientation());
        Log.v("=load_defaults videoQuality.orient=" + videoQuality.orientation);
        SessionBuilder.getInstance()
                .setContext(mContext)
                .setConfig(mConfig)
                .setInternalDataCallback(this)
                .setAudioEncoder(audioEncoder)
                .setVideoEncoder(SessionBuilder.VIDEO_H264)
                .setVideoQuality(videoQuality);

        // Projection data is only passed for virtual display capture; mPermissionRequestResult
        // stays -1 until a permission result is stored.
        if(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
            SessionBuilder.getInstance().setProjectionManager(mProjectionManager);
            SessionBuilder.getInstance().setPermissionRequestResult(mPermissionRequestResult, mPermissionRequestData);
        }
    }

    private ExternalCameraDelegate mExternalCameraDelegate;

}
