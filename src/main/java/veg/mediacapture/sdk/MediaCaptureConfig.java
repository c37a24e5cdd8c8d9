/*
 * Holds the settings for capturing, encoding, streaming and recording media: capture mode and
 * source, camera, audio, main and secondary video, streaming URLs and ports, recording,
 * transcoding, multicast, secure streaming, overlays and preview. Small enums map integer codes to
 * named constants, and each enum fills a static lookup map when its class loads. Per-streamer
 * state lives in two-slot arrays: the RTSP server type uses slot 1 and any other type uses slot 0.
 * An instance is built from the field initializers followed by resetToDefault, or copied field by
 * field from another instance. print dumps the state to the log, reading RTSP URLs through getUrl
 * and getUrlSec.
 */
package veg.mediacapture.sdk;

import android.graphics.Bitmap;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import veg.mediacapture.sdk.api.Utils;

/**
 * A mutable settings holder whose only synchronized code is Overlay.setMapMatrix. Most setters
 * store the argument as given. setUrl and setUrlSec also parse a port, the filter setter copies
 * its list, and the two volume setters clamp.
 */
@SuppressWarnings("unused")
public class MediaCaptureConfig {

    private static final String TAG = "MediaCaptureConfig";
    private static final boolean VERBOSE = false;
    /**
     * Static, so all instances share it; print is the only method here that writes to it.
     */
    static MLog Log = new MLog(TAG, 2);

    /**
     * Encoder bitrate modes. Values 0 to 2 are the ones Android's
     * MediaCodecInfo.EncoderCapabilities uses for CQ, VBR and CBR. ADAPTIVE is -1, outside that
     * range, and is the default for both video channels.
     */
    public static final int BITRATE_MODE_CQ = 0;
    public static final int BITRATE_MODE_VBR = 1;
    public static final int BITRATE_MODE_CBR = 2;
    public static final int BITRATE_MODE_ADAPTIVE = -1;

    /**
     * Values of Android's MediaCodecInfo.CodecProfileLevel AVC profile constants; both channels
     * default to Baseline in the initializers and in resetToDefault.
     */
    public static final int AVCProfileBaseline = 0x01;
    public static final int AVCProfileMain = 0x02;
    public static final int AVCProfileHigh = 0x08;

    /**
     * Same numbers as the legacy android.hardware.Camera.CameraInfo facing constants; cameraFacing
     * defaults to back.
     */
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    /**
     * Bit flags meant to be OR-ed into cameraFilter. NONE is zero, so a filter value of 5 carries
     * FLIP_X and CUSTOM_FRAGMENT_SHADER.
     */
    public static final int CAMERA_FILTER_NONE = 0;
    public static final int CAMERA_FILTER_FLIP_X = 0x0001;
    public static final int CAMERA_FILTER_CUSTOM_VERTEX_SHADER = 0x0002;
    public static final int CAMERA_FILTER_CUSTOM_FRAGMENT_SHADER = 0x0004;

    /**
     * MIME type strings matching Android's MediaFormat MIMETYPE constants; audioFormat,
     * videoFormat, videoSecFormat and trans_video_format hold one of these strings.
     */
    public static final String TYPE_AUDIO_AAC = "audio/mp4a-latm";
    public static final String TYPE_AUDIO_AC3 = "audio/ac3";
    public static final String TYPE_AUDIO_AMR_N = "audio/3gpp";
    public static final String TYPE_AUDIO_AMR_WB = "audio/amr-wb";
    public static final String TYPE_AUDIO_EAC3 = "audio/eac3";
    public static final String TYPE_AUDIO_FLAC = "audio/flac";
    public static final String TYPE_AUDIO_G711_ALAW = "audio/g711-alaw";
    public static final String TYPE_AUDIO_G711_MLAW = "audio/g711-mlaw";
    public static final String TYPE_AUDIO_MPEG = "audio/mpeg";
    public static final String TYPE_AUDIO_MSGSM = "audio/gsm";
    public static final String TYPE_AUDIO_OPUS = "audio/opus";
    public static final String TYPE_AUDIO_QCELP = "audio/qcelp";
    public static final String TYPE_AUDIO_RAW = "audio/raw";
    public static final String TYPE_AUDIO_VORBIS = "audio/vorbis";
    public static final String TYPE_TEXT_CEA_608 = "text/cea-608";
    public static final String TYPE_TEXT_VTT = "text/vtt";
    public static final String TYPE_VIDEO_AVC = "video/avc";
    public static final String TYPE_VIDEO_H263 = "video/3gpp";
    public static final String TYPE_VIDEO_HEVC = "video/hevc";
    public static final String TYPE_VIDEO_MPEG2 = "video/mpeg2";
    public static final String TYPE_VIDEO_MPEG4 = "video/mp4v-es";
    public static final String TYPE_VIDEO_RAW = "video/raw";
    public static final String TYPE_VIDEO_VP8 = "video/x-vnd.on2.vp8";
    public static final String TYPE_VIDEO_VP9 = "video/x-vnd.on2.vp9";

    /**
     * Degrees. getVideoWidth and getVideoHeight only test for equality with LANDSCAPE, so any
     * orientation other than 0, not just 90, swaps width and height.
     */
    public static final int MC_ORIENTATION_LANDSCAPE = 0;
    public static final int MC_ORIENTATION_PORTRAIT = 90;

    /**
     * Size of every per-streamer array below. Slot 1 belongs to STREAM_TYPE_RTSP_SERVER (value 2)
     * and slot 0 to every other type value, including RTMP publish (value 1).
     */
    public static final int MAX_STREAMER_TYPES = 2;

    public static final int LOG_LEVEL = 2;

    /**
     * Capture source codes. CAMERA is 0xFFFFFFFF, which is -1 as an int, and the others are single
     * bits 1, 2, 4 and 8. captureSource holds the raw int, and print turns it back into a constant
     * with forValue.
     */
    public enum CaptureSources {
        PP_MODE_CAMERA(0xFFFFFFFF),
        PP_MODE_VIRTUAL_DISPLAY(1),
        PP_MODE_SURFACE(2),
        PP_MODE_OFFSCREEN_SURFACE(4),
        PP_MODE_EXTERNAL(8);

        private final int propname;

        /**
         * Filled once by the static block below. Enum constants are created first and this field
         * is declared before the block, so the map exists when the loop puts into it.
         */
        private static final Map<Integer,CaptureSources> typesByValue = new HashMap<Integer,CaptureSources>();

        static {
            for (CaptureSources t: CaptureSources.values()) {
                typesByValue.put(t.propname,t);
            }
        }

        private CaptureSources(int pname) {
            propname = pname;
        }

        /**
         * Returns null for a code with no constant, so print logs null for an unknown
         * captureSource.
         */
        public static CaptureSources forValue(int key) { return typesByValue.get(key); }
        /**
         * Returns the raw code, e.g. PP_MODE_SURFACE.val() is 2; the config fields store these raw
         * ints rather than the constants.
         */
        public int val() { return propname; }
    }

    /**
     * Resolution presets with codes 0 to 15, not in size order. Names give landscape width by
     * height, and VR_CUSTOM takes its size from videoCustomWidth and videoCustomHeight. forType is
     * the inverse of forValue: forType(VR_640x480) is 6.
     */
    public enum CaptureVideoResolution {
        VR_1920x1080(0),
        VR_1280x720(1),
        VR_720x480(2),
        VR_320x240(3),
        VR_3840x2160(4),
        VR_720x576(5),
        VR_640x480(6),
        VR_352x288(7),
        VR_176x144(8),
        VR_640x360(9),
        VR_720x405(10),
        VR_864x486(11),
        VR_960x540(12),
        VR_4096x2160(13),
        VR_1920x1200(14),
        VR_CUSTOM(15),
        ;

        private final int value;

        private static final Map<Integer,CaptureVideoResolution> typesByValue = new HashMap<Integer,CaptureVideoResolution>();

        static {
            for (CaptureVideoResolution t: CaptureVideoResolution.values()) {
                typesByValue.put(t.value,t);
            }
        }

        private CaptureVideoResolution(int value) {
            this.value = value;
        }

        public static CaptureVideoResolution forValue(int key) { return typesByValue.get(key); }
        public static int forType(CaptureVideoResolution t) { return t.value; }
    }

    /**
     * Type values 1 and 2 are what the URL, port and on/off methods compare against. forValue(2)
     * gives the RTSP server constant, and an unknown value gives null.
     */
    public enum StreamerTypes {
        STREAM_TYPE_RTMP_PUBLISH(1),
        STREAM_TYPE_RTSP_SERVER(2);

        private final int propname;

        private static final Map<Integer,StreamerTypes> typesByValue = new HashMap<Integer,StreamerTypes>();

        static {
            for (StreamerTypes t: StreamerTypes.values()) {
                typesByValue.put(t.propname,t);
            }
        }

        private StreamerTypes(int pname) {
            propname = pname;
        }

        public static StreamerTypes forValue(int key) { return typesByValue.get(key); }
        public int val() { return propname; }
    }

    /**
     * Timestamp source choices. The public videoTimestampType field defaults to GENERATED (3), and
     * resetToDefault sets it back to that.
     */
    public enum VideoTimestampType {

        SOURCE(1),
        SOURCE_WITH_FRAMERATE_CONTROL(2),
        GENERATED(3),

        ;

        private final int propname;

        private static final Map<Integer,VideoTimestampType> typesByValue = new HashMap<Integer,VideoTimestampType>();

        static {
            for (VideoTimestampType t: VideoTimestampType.values()) {
                typesByValue.put(t.propname,t);
            }
        }

        private VideoTimestampType(int pname) {
            propname = pname;
        }

        public static VideoTimestampType forValue(int key) { return typesByValue.get(key); }
        public int val() { return propname; }
    }
    /**
     * previewMode holds the raw int of one of these and defaults to DEVICE_PREFERRED (1). The
     * custom preview width and height are stored separately and start at -1.
     */
    public enum CameraVideoPreviewMode {

        CVP_MODE_DEVICE_PREFERRED(1),
        CVP_MODE_ENCODE_NEAREST(2),
        CVP_MODE_CUSTOM(3),

        ;

        private final int propname;

        private static final Map<Integer,CameraVideoPreviewMode> typesByValue = new HashMap<Integer,CameraVideoPreviewMode>();

        static {
            for (CameraVideoPreviewMode t: CameraVideoPreviewMode.values()) {
                typesByValue.put(t.propname,t);
            }
        }

        private CameraVideoPreviewMode(int pname) {
            propname = pname;
        }

        public static CameraVideoPreviewMode forValue(int key) { return typesByValue.get(key); }
        public int val() { return propname; }
    }

    /**
     * Bit masks tested by isCaptureVideo and isCaptureAudio. ALL is 0xFFFFFFFF, so it has both the
     * VIDEO bit 1 and the AUDIO bit 2 set. Unlike the other code enums, this one has no forValue
     * lookup.
     */
    public enum CaptureModes {
        PP_MODE_ALL(0xFFFFFFFF),
        PP_MODE_VIDEO(1),
        PP_MODE_AUDIO(2),
        ;

        private final int propname;

        private CaptureModes(int pname) {propname = pname;}

        public int val() {return propname;}
    }

    /**
     * Transcoding kinds held in trans_type, which defaults to VT_HW_DEC (0) and is restored to it
     * by resetToDefault.
     */
    public enum CaptureTransType {
        VT_HW_DEC(0),
        VT_RND_WND(1);

        private final int value;

        private static final Map<Integer,CaptureTransType> typesByValue = new HashMap<Integer,CaptureTransType>();

        static {
            for (CaptureTransType t: CaptureTransType.values()) {
                typesByValue.put(t.value,t);
            }
        }

        private CaptureTransType(int value) {
            this.value = value;
        }

        public static CaptureTransType forValue(int key) { return typesByValue.get(key); }
        public static int forType(CaptureTransType t) { return t.value; }
    }

    public enum OverlayPosition {
        TopLeft,
        TopRight,
        BottomLeft,
        BottomRight,
        Center
    }

    /**
     * Public, static and not final. Assigning it changes the camera API version given to later
     * constructions and to every later resetToDefault call, across all instances.
     */
    public static int DEFAULT_CAMERA_API_VERSION = 1;

    private static int MaxOverlays = 10;

    private static  int overlayId = 0;
    /**
     * Non-static inner class, so an instance needs an enclosing MediaCaptureConfig. addOverlay
     * creates these with level 0 and hidden false. The bitmap and matrix are stored as passed, not
     * copied.
     */
    public class Overlay {
        private Bitmap      bitmap;
        private float[]     mapMatrix;
        private Boolean     hidden;
        private int         zLevel;
        public int getLevel() {return zLevel;}
        /**
         * hidden is a boxed Boolean that starts false. setHidden accepts null, and getHidden then
         * returns null.
         */
        public Boolean getHidden() { return  hidden;}
        public void setHidden(Boolean hidden) {this.hidden = hidden;}
        public Bitmap getBitmap() { return bitmap;}
        public float[] getMapMatrix() { return mapMatrix;}
        public void setMapMatrix(float[] matrix) { synchronized (mapMatrix) { mapMatrix = matrix; } }

        /**
         * Keeps the given bitmap and matrix references and starts visible. zLevel is fixed here
         * because there is no setter for it.
         */
        public Overlay(Bitmap bitmap,float[] mapMatrix,int level) {
            this.bitmap = bitmap;
            this.mapMatrix = mapMatrix;
            this.hidden = false;
            zLevel = level;
        }
    }

    /**
     * Defaults to every mode bit, so isCaptureVideo starts true, and so does isCaptureAudio unless
     * a source-file flag is set.
     */
    private int          captureMode = CaptureModes.PP_MODE_ALL.val();
    private int          captureSource = CaptureSources.PP_MODE_CAMERA.val();
    private int          streamerType = StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val();
    /**
     * Starts true and resetToDefault sets it back to true, while is_recording starts false and
     * resets to false.
     */
    private boolean      is_streaming = true;
    /**
     * Per-streamer URL, port and on/off arrays for the main channel, then the same for the
     * secondary channel, each indexed by the slot rule at MAX_STREAMER_TYPES. The URL entries
     * start null and become empty strings when the constructor's resetToDefault calls setUrl and
     * setUrlSec.
     */
    private String []    streamingUrl = new String [MAX_STREAMER_TYPES];
    private int []       streamingPort = new int [MAX_STREAMER_TYPES];
    /**
     * Written by _setStreamingOn, cleared in resetToDefault, and read by _getStreamingOn and
     * print.
     */
    private boolean []   streamingMainOn = new boolean [MAX_STREAMER_TYPES];
    private String []    streamingUrlSec = new String [MAX_STREAMER_TYPES];
    private int []       streamingPortSec = new int [MAX_STREAMER_TYPES];
    private boolean []   streamingSecOn = new boolean [MAX_STREAMER_TYPES];
    /**
     * Set together by setSecureStreaming. The certificate and key start as empty strings, and
     * resetToDefault does not clear them.
     */
    private boolean      secure_enabled = false;
    private String       cert = "";
    private String       key = "";
    private String       licenseFileName = "license";

    private boolean is_use_main_streaming = true;
    private boolean is_use_main_recording = true;

    /**
     * Public, mutable per-instance arrays that group the MIME constants by media kind, in the
     * order the constants are declared.
     */
    public String [] AudioFormatMC = {
        TYPE_AUDIO_AAC,
        TYPE_AUDIO_AC3,
        TYPE_AUDIO_AMR_N,
        TYPE_AUDIO_AMR_WB,
        TYPE_AUDIO_EAC3,
        TYPE_AUDIO_FLAC,
        TYPE_AUDIO_G711_ALAW,
        TYPE_AUDIO_G711_MLAW,
        TYPE_AUDIO_MPEG,
        TYPE_AUDIO_MSGSM,
        TYPE_AUDIO_OPUS,
        TYPE_AUDIO_QCELP,
        TYPE_AUDIO_RAW,
        TYPE_AUDIO_VORBIS
    };

    public String [] VideoFormatMC = {
        TYPE_VIDEO_AVC,
        TYPE_VIDEO_H263,
        TYPE_VIDEO_HEVC,
        TYPE_VIDEO_MPEG2,
        TYPE_VIDEO_MPEG4,
        TYPE_VIDEO_RAW,
        TYPE_VIDEO_VP8,
        TYPE_VIDEO_VP9
    };

    public String [] TextFormatMC = {
        TYPE_TEXT_CEA_608,
        TYPE_TEXT_VTT
    };

    // Camera params
    private int         cameraApiVersion = DEFAULT_CAMERA_API_VERSION;
    private int         cameraFacing = CAMERA_FACING_BACK;
    /**
     * OR of the CAMERA_FILTER bits. The two shader strings below start empty, and resetToDefault
     * empties them again.
     */
    private int         cameraFilter = CAMERA_FILTER_NONE;
    private String      cameraCustomVertexShader = "";
    private String      cameraCustomFragmentShader = "";

    // Audio params
    private boolean is_use_avsync = true;
    /**
     * Defaults to G.711 A-law, not the AAC entry that heads AudioFormatMC; resetToDefault leaves
     * this field unchanged.
     */
    private String   audioFormat = MediaCaptureConfig.TYPE_AUDIO_G711_ALAW;
    private int      audioSamplingRate = 44100;
    private int      audioChannels = 2;
    private int      audioBitrate = 128;
    private boolean  is_audioMute = false;
    private int      audioSource = android.media.MediaRecorder.AudioSource.MIC;
    private boolean  audioOutputCapture = false;
    /**
     * Static, so setting either volume on one instance changes it for all instances; only the two
     * volume setters enforce the range.
     */
    private static float     audioCaptureVolume = 1.0f; //[0;1]
    private static float     audioOutputCaptureVolume = 1.0f; //[0;1]

    // Main stream video params
    private  String         videoFormat = MediaCaptureConfig.TYPE_VIDEO_AVC;
    private  CaptureVideoResolution videoResolution = CaptureVideoResolution.VR_1280x720;
    /**
     * Public, and read only when the resolution is VR_CUSTOM. In any non-landscape orientation,
     * the custom width is reported as the height and the reverse.
     */
    public  int videoCustomWidth = 1920;
    public  int videoCustomHeight = 1080;
    private  int            videoBitrate = 1000;
    private  int            videoFramerate = 30;
    /**
     * 0 means landscape. The same value drives both the main and the secondary resolution lookups.
     */
    private  int            videoOrientation = 0;
    private  int            videoKeyFrameInterval = 1;
    private  boolean        videoUseSrcFile = false;
    private  String         videoSrcFilePath = "";
    private  int            videoAVCProfile = AVCProfileBaseline;
    private  int            videoBitrateMode = BITRATE_MODE_ADAPTIVE;
    private  int            videoMaxLatency = 0;
    /**
     * Public as well as exposed through getVideoTimestampType and setVideoTimestampType, so
     * callers can assign it without the setter.
     */
    public VideoTimestampType videoTimestampType = VideoTimestampType.GENERATED;
    // Secondary stream video params
    private boolean         is_use_video_sec = false;
    /**
     * The flags for secondary video, its separate control, its streaming and (further down) its
     * recording all start false, and resetToDefault sets each back to false.
     */
    private boolean         is_use_sec_control_separated = false;
    private boolean         is_use_sec_streaming = false;
    private String          videoSecFormat = MediaCaptureConfig.TYPE_VIDEO_AVC;
    private  int            videoSecBitrate = 1000;
    private  int            videoSecFramerate = 30;
    private  int            videoSecKeyFrameInterval = 1;
    private  boolean        videoSecUseSrcFile = false;
    private  String         videoSecSrcFilePath = "";
    /**
     * Defaults to 320x240, while the main channel defaults to 1280x720.
     */
    private  CaptureVideoResolution videoSecResolution = CaptureVideoResolution.VR_320x240;
    private  int            videoSecAVCProfile = AVCProfileBaseline;
    private  int            videoSecBitrateMode = BITRATE_MODE_ADAPTIVE;
    private  int            videoSecMaxLatency = 0;
    // Video params
    private  List<CaptureVideoResolution> videoSupportedRes = Collections.emptyList();

    // Main stream recording params
    private boolean      is_recording = false;
    /**
     * Main recording settings. All start empty or zero, and resetToDefault restores them. This
     * class does not interpret their units or flag bits.
     */
    private String       record_path = "";
    private int          record_flags = 0;
    private int          record_split_time = 0;
    private int          record_split_size = 0;
    private String       record_prefix = "";
    private int          record_timeshift = 0;

    // Secondary recording params
    private boolean      is_use_sec_record = false;
    private String       record_path_sec = "";
    private int          record_flags_sec = 0;
    private int          record_split_time_sec = 0;
    private int          record_split_size_sec = 0;
    private String       record_prefix_sec = "";
    private int          record_timeshift_sec = 0;

    // Transcoding params
    private boolean         is_transcoding = false;
    /**
     * Transcoding defaults are 256 by 144, trans_fps 2 and the raw video MIME type; resetToDefault
     * restores the same values.
     */
    private int                trans_width = 256;
    private int                trans_height = 144;
    private double          trans_fps = 2;
    private String          trans_video_format = MediaCaptureConfig.TYPE_VIDEO_RAW;
    private CaptureTransType trans_type = CaptureTransType.VT_HW_DEC;

    //Multicasting params
    private boolean         multicast_enabled = false;
    /**
     * Set together by setMulticast. TTL starts at 1, and resetToDefault leaves all three multicast
     * fields as they are.
     */
    private String          multicast_ip = "";
    private int             multicast_ttl = 1;

    //Advanced audio parameters
    private int advancedAudioInputEnablePreprocessing = 0;
    /**
     * Holds its own Pair objects: the setter and the copy constructor rebuild it, and
     * resetToDefault replaces it with a new empty list. The getter hands out this live list.
     */
    private ArrayList<Pair<String,String>> advancedAudioInputPreprocessingFilters = new ArrayList<Pair<String,String>>();

    // Overlays list
    private List<Overlay>   overlays = new ArrayList<>();

    /**
     * Preview scale type starts at 1 and the custom preview size at -1 by -1; resetToDefault
     * restores only the scale type.
     */
    private int previewScaleType = 1;
    private int previewMode = CameraVideoPreviewMode.CVP_MODE_DEVICE_PREFERRED.val();
    private int previewModeCustomWidth = -1;
    private int previewModeCustomHeight = -1;

    /**
     * Field initializers run before this body. resetToDefault then clears the URLs, sets both main
     * ports to 5540 and re-applies the defaults it covers.
     */
    public MediaCaptureConfig() {
        resetToDefault();
    }

    /**
     * Copies field by field from s; a null s gives the same state as the no-argument constructor.
     * Scalars and strings are taken by value. The URL, port and on/off arrays, the
     * supported-resolution list and the overlay list are the same objects as in s, so later
     * changes through either instance show in both.
     */
    public MediaCaptureConfig(MediaCaptureConfig s) {
        if (s == null) {
            resetToDefault();
            return;
        }

        audioSamplingRate = s.audioSamplingRate;
        audioChannels = s.audioChannels;
        audioBitrate = s.audioBitrate;
        is_audioMute = s.is_audioMute;
        audioFormat = s.audioFormat;
        audioSource = s.audioSource;
        audioOutputCapture = s.audioOutputCapture;
        audioOutputCaptureVolume = audioOutputCaptureVolume;
        audioCaptureVolume = audioCaptureVolume;

        videoOrientation = s.videoOrientation;
        previewScaleType = s.previewScaleType;
        licenseFileName = s.licenseFileName;

        captureSource = s.captureSource;
        streamerType = s.streamerType;
        captureMode = s.captureMode;

        cameraApiVersion = s.cameraApiVersion;
        cameraFacing = s.cameraFacing;
        cameraFilter = s.cameraFilter;
        cameraCustomVertexShader = s.cameraCustomVertexShader;
        cameraCustomFragmentShader = s.cameraCustomFragmentShader;

        is_use_avsync = s.is_use_avsync;
        is_streaming = s.is_streaming;
        streamingUrl = s.streamingUrl;
        streamingPort = s.streamingPort;

        is_use_main_streaming = s.is_use_main_streaming;
        is_use_main_recording = s.is_use_main_recording;

        videoFormat = s.videoFormat;
        videoResolution = s.videoResolution;
        videoBitrate = s.videoBitrate;
        videoFramerate = s.videoFramerate;
        videoKeyFrameInterval = s.videoKeyFrameInterval;
        videoAVCProfile = s.videoAVCProfile;
        videoBitrateMode = s.videoBitrateMode;
        videoMaxLatency = s.videoMaxLatency;
        videoCustomWidth = s.videoCustomWidth;
        videoCustomHeight = s.videoCustomHeight;
        videoTimestampType = s.videoTimestampType;


        is_use_video_sec = s.is_use_video_sec;
        is_use_sec_control_separated = s.is_use_sec_control_separated;
        is_use_sec_streaming = s.is_use_sec_streaming;
        videoSecFormat = s.videoSecFormat;
        videoSecBitrate = s.videoSecBitrate;
        streamingUrlSec = s.streamingUrlSec;
        streamingPortSec = s.streamingPortSec;
        videoSecFramerate = s.videoSecFramerate;
        videoSecResolution = s.videoSecResolution;
        videoSecKeyFrameInterval = s.videoSecKeyFrameInterval;
        // A null list in s is not taken over, so the copy keeps its empty default.
        if(s.videoSupportedRes != null)
            videoSupportedRes = s.videoSupportedRes;
        videoSecAVCProfile = s.videoSecAVCProfile;
        videoSecBitrateMode = s.videoSecBitrateMode;
        videoSecMaxLatency = s.videoSecMaxLatency;


        is_recording = s.is_recording;
        record_path = s.record_path;
        record_flags = s.record_flags;
        record_split_time = s.record_split_time;
        record_split_size = s.record_split_size;
        record_prefix = s.record_prefix;
        record_timeshift = s.record_timeshift;

        is_use_sec_record = s.is_use_sec_record;
        record_path_sec = s.record_path_sec;
        record_flags_sec = s.record_flags_sec;
        record_split_time_sec = s.record_split_time_sec;
        record_split_size_sec = s.record_split_size_sec;
        record_prefix_sec = s.record_prefix_sec;
        record_timeshift_sec = s.record_timeshift_sec;

        is_transcoding = s.is_transcoding;
        trans_width = s.trans_width;
        trans_height = s.trans_height;
        trans_fps = s.trans_fps;
        trans_video_format = s.trans_video_format;
        trans_type = s.trans_type;

        multicast_enabled = s.multicast_enabled;
        multicast_ip = s.multicast_ip;
        multicast_ttl = s.multicast_ttl;

        this.secure_enabled = s.secure_enabled;
        this.cert = s.cert;
        this.key = s.key;

        videoUseSrcFile = s.videoUseSrcFile;
        videoSrcFilePath = s.videoSrcFilePath;
        videoSecUseSrcFile = s.videoSecUseSrcFile;
        videoSecSrcFilePath = s.videoSecSrcFilePath;
        videoSecAVCProfile = s.videoSecAVCProfile;

        streamingMainOn = s.streamingMainOn;
        streamingSecOn = s.streamingSecOn;

        overlays = s.overlays;

        advancedAudioInputEnablePreprocessing = s.advancedAudioInputEnablePreprocessing;
        // Goes through the setter, so this list, unlike the arrays above, gets new Pair objects
        // and is not shared with s.
        this.setAdvancedAudioInputPreprocessingFilters(s.advancedAudioInputPreprocessingFilters);
    }

    public int getCaptureMode() { return captureMode; }
    /**
     * Takes any int. isCaptureVideo and isCaptureAudio test its bits, so a value of 3 enables
     * both.
     */
    public void setCaptureMode(int newMode) { captureMode = newMode; }

    public int getCaptureSource() { return captureSource; }
    public void setCaptureSource(int newSource) { captureSource = newSource; }

    public int getStreamType() { return streamerType; }
    /**
     * Chooses the slot used by getUrl(), getUrlSec() and the deprecated URL and port methods; any
     * value other than 2 selects slot 0.
     */
    public void setStreamType(int newType) { streamerType = newType; }

    /**
     * True when the VIDEO bit (1) is set: the default mode 0xFFFFFFFF gives true, mode 2 gives
     * false.
     */
    public boolean isCaptureVideo() { return 0 != (captureMode & CaptureModes.PP_MODE_VIDEO.val()); }
    /**
     * Needs the AUDIO bit (2) and neither the main nor the secondary source-file flag. For
     * example, mode 0xFFFFFFFF with videoUseSrcFile true gives false.
     */
    public boolean isCaptureAudio() { return 0 != (captureMode & CaptureModes.PP_MODE_AUDIO.val()) && (!getVideoUseSrcFile() && !getSecVideoUseSrcFile()); }

    public void setStreaming(boolean newState) { is_streaming = newState; }
    public boolean isStreaming() { return is_streaming; }

    @SuppressWarnings("deprecation")
    public String getUrl(int type) {
        if (type == StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            if (streamingUrl[1].length() < 1) { return streamingUrl[1]; }
            // Reads the port through getPort, so it reflects whatever setUrl last parsed for slot
            // 1.
            streamingUrl[1] = "rtsp://" + Utils.getIPAddress(true) + ":"  + getPort(type) + "/ch0";
            return streamingUrl[1];
        }
        return streamingUrl[0];
    }
    /**
     * Uses the current streamerType to choose the slot.
     */
    public String getUrl() { return getUrl(streamerType); }
    public void setUrl(int type, String url) {
        int i = type == StreamerTypes.STREAM_TYPE_RTSP_SERVER.val() ? 1 : 0;
        streamingUrl[i] = url;
        // Only the first :// is removed, so the scheme's own colon is not taken as the port
        // separator.
        int pos = url.indexOf("://");
        if (pos >= 0) url = url.substring(pos + 3);

        // The first remaining colon is taken as the port separator.
        pos = url.indexOf(':');
        if (pos >= 0) {
            String portStr = url.substring(pos + 1);
            int slash = portStr.indexOf('/');
            // A slash at index 0, as in host:/live, is not cut, so the parse below fails on /live.
            if (slash > 0) portStr = portStr.substring(0, slash);
            try {
                streamingPort[i] = Integer.parseInt(portStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // With no colon, including the empty string that resetToDefault passes, the main port
            // becomes 5540.
            streamingPort[i] = 5540;
        }
    }

    /**
     * Picks the slot the same way as setUrl and returns the last port stored for it.
     */
    public int getPort(int type) {
        int i = type == StreamerTypes.STREAM_TYPE_RTSP_SERVER.val() ? 1 : 0;
        return streamingPort[i];
    }

    /**
     * Both deprecated forms pick the slot from the current streamerType, so changing the streamer
     * type between calls targets a different slot.
     */
    @Deprecated
    public void setUrl(String url) { setUrl(streamerType,url); }
    @Deprecated
    public int getPort() { return getPort(streamerType); }

    @SuppressWarnings("deprecation")
    public String getUrlSec(int type) {
        if (type == StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            if (streamingUrlSec[1].length() < 1) { return streamingUrlSec[1]; }
            streamingUrlSec[1] = "rtsp://" + Utils.getIPAddress(true) + ":"  + getPort(type) + "/ch1";
            return streamingUrlSec[1];
        }
        return streamingUrlSec[0];
    }
    public String getUrlSec() { return getUrlSec(streamerType); }
    /**
     * Parses the secondary port the same way as setUrl. A url with no colon leaves the secondary
     * port unchanged instead of setting 5540, so after resetToDefault the secondary ports keep
     * their prior values (0 on a new instance).
     */
    public void setUrlSec(int type, String url) {
        int i = type == StreamerTypes.STREAM_TYPE_RTSP_SERVER.val() ? 1 : 0;
        streamingUrlSec[i] = url;
        int pos = url.indexOf("://");
        if (pos >= 0) url = url.substring(pos + 3);

        pos = url.indexOf(':');
        if (pos >= 0) {
            String portStr = url.substring(pos + 1);
            int slash = portStr.indexOf('/');
            if (slash > 0) portStr = portStr.substring(0, slash);
            try {
                streamingPortSec[i] = Integer.parseInt(portStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 for a slot that was never given a URL with a port.
     */
    public int getPortSec(int type) {
        int i = type == StreamerTypes.STREAM_TYPE_RTSP_SERVER.val() ? 1 : 0;
        return streamingPortSec[i];
    }

    @Deprecated
    public void setUrlSec(String url) { setUrlSec(streamerType,url); }
    @Deprecated
    public int getPortSec() { return getPortSec(streamerType); }

    /**
     * Sets the on/off flag of one slot, using the secondary array when sec is true and the same
     * slot rule as the URLs.
     */
    public void _setStreamingOn(int type, boolean sec, boolean on) {
        int i = type == StreamerTypes.STREAM_TYPE_RTSP_SERVER.val() ? 1 : 0;
        if (sec) {
            streamingSecOn[i] = on;
        } else {
            streamingMainOn[i] = on;
        }
    }

    /**
     * Reads back what _setStreamingOn stored; both arrays are false after resetToDefault.
     */
    public boolean _getStreamingOn(int type,boolean sec) {
        int i = type == StreamerTypes.STREAM_TYPE_RTSP_SERVER.val() ? 1 : 0;
        return sec ? streamingSecOn[i] : streamingMainOn[i];
    }

    /**
     * Camera settings are stored without checks; facing takes the CAMERA_FACING values and filter
     * the CAMERA_FILTER bits.
     */
    public int getCameraApiVersion() { return cameraApiVersion; }
    public void setCameraApiVersion(int ver) { cameraApiVersion = ver; }
    public int getCameraFacing() { return cameraFacing; }
    public void setCameraFacing(int newFacing) { cameraFacing = newFacing; }
    public int getCameraFilter() { return cameraFilter; }
    public void setCameraFilter(int newFilter) { cameraFilter = newFilter; }
    public String getCameraCustomVertexShader() { return cameraCustomVertexShader; }
    public void setCameraCustomVertexShader(String shader) { cameraCustomVertexShader = shader; }
    public String getCameraCustomFragmentShader() { return cameraCustomFragmentShader; }
    public void setCameraCustomFragmentShader(String frag) { cameraCustomFragmentShader = frag; }

    /**
     * Stores the list reference as given, including null; the copy constructor skips a null source
     * list, but this setter does not.
     */
    public void setVideoSupportedRes(List<CaptureVideoResolution> videoSupportedRes) {
        this.videoSupportedRes = videoSupportedRes;
    }

    public void setRecording(boolean newState) { is_recording = newState; }
    public boolean isRecording() { return is_recording; }

    /**
     * Appends to the live overlay list, so the overlay also appears in any copy that shares the
     * list. Every overlay added this way has level 0.
     */
    public Overlay addOverlay(Bitmap bitmap,float[] mapMatrix) {
        MediaCaptureConfig.Overlay newOverlay = new Overlay(bitmap,mapMatrix,0);
        overlays.add(newOverlay);
        return newOverlay;
    }
    /**
     * List.remove uses equals, which Overlay does not override, so only the same instance is
     * removed; an unknown overlay leaves the list unchanged.
     */
    public void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }
    /**
     * Returns the live list, not a copy; callers that add or remove through it change this config.
     */
    public List<Overlay> getOverlays() {return overlays;}


    public int getVideoPreviewMode() { return previewMode;}
    public void setVideoPreviewMode(int mode) { previewMode = mode;}
    /**
     * Stores both values without checks; -1 is their starting value.
     */
    public void setVideoPreviewModeCustomResolution(int width,int height) { previewModeCustomWidth = width; previewModeCustomHeight = height;}
    public int getVideoPreviewModeCustomResolutionWidth() { return previewModeCustomWidth;}
    public int getVideoPreviewModeCustomResolutionHeight() { return previewModeCustomHeight;}

    public boolean isAudioMute() { return is_audioMute; }
    public void setAudioMute(boolean newState) {
        is_audioMute = newState;
    }
    public boolean isUseAVSync() { return is_use_avsync; }
    public void setUseAVSync(boolean newState) { is_use_avsync = newState; }


    public String getAudioFormat() { return audioFormat; }
    public void setAudioFormat(String newFormat) { audioFormat = newFormat; }

    public int getAudioSamplingRate() { return audioSamplingRate; }
    public void setAudioSamplingRate(int newSamplingRate) { audioSamplingRate = newSamplingRate; }

    public int getAudioChannels() { return audioChannels; }
    public void setAudioChannels(int newChannels) { audioChannels = newChannels; }

    public int getAudioBitrate() { return audioBitrate; }
    public void setAudioBitrate(int newBitrate) { audioBitrate = newBitrate; }

    public int getAudioSource() { return audioSource; }
    public void setAudioSource(int newSource) { audioSource = newSource; }

    public boolean getAudioOutputCapture() { return audioOutputCapture; }
    public void setAudioOutputCapture(boolean newSource) { audioOutputCapture = newSource; }

    public float getAudioCaptureVolume() { return audioCaptureVolume; }
    /**
     * Clamps to 0..1: 1.5 becomes 1 and -0.2 becomes 0. NaN fails both comparisons and is stored
     * as is. The field is static, so this affects all instances.
     */
    public void setAudioCaptureVolume(float volume) {
        if(volume > 1)
            volume = 1;

        if(volume < 0)
            volume = 0;

        audioCaptureVolume = volume;
    }

    public float getAudioOutputCaptureVolume() { return audioOutputCaptureVolume; }
    /**
     * Same clamping as setAudioCaptureVolume, applied to the shared output-capture volume.
     */
    public void setAudioOutputCaptureVolume(float volume) {
        if(volume > 1)
            volume = 1;

        if(volume < 0)
            volume = 0;

        audioOutputCaptureVolume = volume;
    }

    public String getVideoFormat() { return videoFormat; }
    /**
     * Main video settings are stored without range checks, so a zero bitrate or a negative frame
     * rate is kept as given.
     */
    public void setVideoFormat(String newFormat) { videoFormat = newFormat; }
    public int getVideoBitrate() { return videoBitrate; }
    public void setVideoBitrate(int newBitrate) { videoBitrate = newBitrate; }
    public int getVideoFramerate() { return videoFramerate; }
    public void setVideoFramerate(int newFramerate) { videoFramerate = newFramerate; }
    public int getVideoKeyFrameInterval() { return videoKeyFrameInterval; }
    public void setVideoKeyFrameInterval(int newKeyFrameInterval) { videoKeyFrameInterval = newKeyFrameInterval; }
    public int getVideoOrientation() { return videoOrientation; }
    public void setVideoOrientation(int newOrientation) { videoOrientation = newOrientation; }
    public CaptureVideoResolution getVideoResolution() { return videoResolution; }
    public void setVideoResolution(CaptureVideoResolution newResolution) { videoResolution = newResolution; }
    /**
     * Only affects sizes while the resolution is VR_CUSTOM; it does not select VR_CUSTOM by
     * itself.
     */
    public void setCustomVideoResolution(int width, int height)
    {
        videoCustomWidth = width;
        videoCustomHeight = height;
    }
    /**
     * Returns the preset's landscape width when videoOrientation is 0, and the preset's height for
     * any other orientation. Example: VR_1280x720 gives 1280 at orientation 0 and 720 at 90. A
     * null res throws NullPointerException at the switch.
     */
    public int getVideoWidth(CaptureVideoResolution res) {
        switch(res) {
            case VR_1280x720: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 1280 : 720;
            case VR_640x480:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 640 : 480;
            case VR_720x480:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 720 : 480;
            case VR_320x240:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 320 : 240;
            case VR_352x288:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 352 : 288;
            case VR_176x144:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 176 : 144;
            case VR_720x576:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 720 : 576;
            case VR_640x360:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 640 : 360;
            case VR_720x405:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 720 : 405;
            case VR_864x486:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 864 : 486;
            case VR_960x540:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 960 : 540;
            case VR_1920x1080: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 1920 : 1080;
            case VR_1920x1200: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 1920 : 1200;
            case VR_3840x2160: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 3840 : 2160;
            case VR_4096x2160: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 4096 : 2160;
            // The custom size follows the same swap: with a custom size of 1920x1080 and
            // orientation 90, the width is 1080.
            case VR_CUSTOM: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? videoCustomWidth : videoCustomHeight;
        }
        // Every constant has a case above, so this fallback is reached only for a constant added
        // without one.
        return 1;
    }
    public int getVideoWidth() { return getVideoWidth(videoResolution); }
    /**
     * Mirror of getVideoWidth: VR_1280x720 gives 720 at orientation 0 and 1280 at 90, so width and
     * height always come from the same preset pair.
     */
    public int getVideoHeight(CaptureVideoResolution res) {
        switch(res) {
            case VR_1280x720: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 720 : 1280;
            case VR_640x480:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 480 : 640;
            case VR_720x480:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 480 : 720;
            case VR_320x240:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 240 : 320;
            case VR_352x288:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 288 : 352;
            case VR_176x144:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 144 : 176;
            case VR_720x576:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 576 : 720;
            case VR_640x360:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 360 : 640;
            case VR_720x405:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 405 : 720;
            case VR_864x486:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 486 : 864;
            case VR_960x540:  return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 540 : 960;
            case VR_1920x1080: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 1080 : 1920;
            case VR_1920x1200: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 1200 : 1920;
            case VR_3840x2160: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 2160 : 3840;
            case VR_4096x2160: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? 2160 : 4096;
            case VR_CUSTOM: return videoOrientation == MC_ORIENTATION_LANDSCAPE ? videoCustomHeight : videoCustomWidth;
        }
        return 1;
    }
    public int getVideoHeight() { return getVideoHeight(videoResolution); }
    public boolean getVideoUseSrcFile() { return videoUseSrcFile; }
    public void setVideoUseSrcFile(boolean use) { videoUseSrcFile = use; }
    public String getVideoSrcFilePath() { return videoSrcFilePath; }
    public void setVideoSrcFilePath(String path) { videoSrcFilePath = path; }
    public int getVideoAVCProfile() {return videoAVCProfile;}
    public void setVideoAVCProfile(int profile) {videoAVCProfile = profile;}
    public int getVideoBitrateMode() {return videoBitrateMode;}
    public void setVideoBitrateMode(int bitrate_mode) {videoBitrateMode = bitrate_mode;}
    public int getVideoMaxLatency() {return videoMaxLatency;}
    public void setVideoMaxLatency(int latency) {videoMaxLatency = latency;}
    public VideoTimestampType getVideoTimestampType() {return videoTimestampType; }
    public void setVideoTimestampType(VideoTimestampType tstype)
    {videoTimestampType = tstype; }

    /**
     * Main-channel streaming and recording switches, both true by default and restored to true by
     * resetToDefault.
     */
    public boolean isUseMainStreaming() { return is_use_main_streaming; }
    public void setUseMainStreaming(boolean use) { is_use_main_streaming = use; }
    public boolean isUseMainRecording() { return is_use_main_recording; }
    public void setUseMainRecording(boolean use) { is_use_main_recording = use; }

    public boolean isUseSec() { return is_use_video_sec; }
    public void setUseSec(boolean usevid) { is_use_video_sec = usevid; }
    public boolean isUseSecStreaming() { return is_use_sec_streaming; }
    public void setUseSecStreaming(boolean use) { is_use_sec_streaming = use; }
    public String getSecVideoFormat() { return videoSecFormat; }
    public void setSecVideoFormat(String newFormat) { videoSecFormat = newFormat; }
    public int getSecVideoBitrate() { return videoSecBitrate; }
    public void setSecVideoBitrate(int newBitrate) { videoSecBitrate = newBitrate; }
    public int getSecVideoFramerate() { return videoSecFramerate; }
    public void setSecVideoFramerate(int newFramerate) { videoSecFramerate = newFramerate; }
    public int getSecVideoKeyFrameInterval() { return videoSecKeyFrameInterval; }
    public void setSecVideoKeyFrameInterval(int newKeyFrameInterval) { videoSecKeyFrameInterval = newKeyFrameInterval; }
    public CaptureVideoResolution getSecVideoResolution() { return videoSecResolution; }
    public void setSecVideoResolution(CaptureVideoResolution newResolution) { videoSecResolution = newResolution; }
    /**
     * Uses the same videoOrientation as the main channel; with the defaults, VR_320x240 in
     * landscape gives 320 by 240.
     */
    public int getSecVideoWidth() { return getVideoWidth(videoSecResolution); }
    public int getSecVideoHeight() { return getVideoHeight(videoSecResolution); }
    public int getVideoSecAVCProfile() {return videoSecAVCProfile;}
    public void setVideoSecAVCProfile(int profile) {videoSecAVCProfile = profile;}
    public int getVideoSecBitrateMode() {return videoSecBitrateMode;}
    public void setVideoSecBitrateMode(int bitrate_mode) {videoSecBitrateMode = bitrate_mode;}
    public int getVideoSecMaxLatency() {return videoSecMaxLatency;}
    public void setVideoSecMaxLatency(int latency) {videoSecMaxLatency = latency;}

    /**
     * Returns the stored list itself. By default it is Collections.emptyList(), which rejects add
     * and remove.
     */
    public List<CaptureVideoResolution> getVideoSupportedRes() {
        return videoSupportedRes;
    }

    public boolean getSecVideoUseSrcFile() { return videoSecUseSrcFile; }
    public void setSecVideoUseSrcFile(boolean use) { videoSecUseSrcFile = use; }
    public String getSecVideoSrcFilePath() { return videoSecSrcFilePath; }
    public void setSecVideoSrcFilePath(String path) { videoSecSrcFilePath = path; }

    public String getRecordPath() { return record_path; }
    public void setRecordPath(String path) { record_path = path; }
    public int getRecordFlags() { return record_flags; }
    public void setRecordFlags(int flags) { record_flags = flags; }
    public int getRecordSplitTime() { return record_split_time; }
    public void setRecordSplitTime(int time) { record_split_time = time; }
    public int getRecordSplitSize() { return record_split_size; }
    public void setRecordSplitSize(int size) { record_split_size = size; }
    public String getRecordPrefix() { return record_prefix; }
    public void setRecordPrefix(String prefix) { record_prefix = prefix; }
    public int getRecordTimeshift() { return record_timeshift; }
    public void setRecordTimeshift(int timeshift) { record_timeshift = timeshift; }

    /**
     * Secondary recording switch; its path, flags, split and prefix values are kept apart from the
     * main ones.
     */
    public boolean isUseSecRecord() { return is_use_sec_record; }
    public void setUseSecRecord(boolean use) { is_use_sec_record = use; }

    public boolean isUseSecControl() { return is_use_sec_control_separated; }
    public void setUseSecControl(boolean use) { is_use_sec_control_separated = use; }

    public String getRecordPrefixSec() { return record_prefix_sec; }
    public void setRecordPrefixSec(String prefix) { record_prefix_sec = prefix; }
    public int getRecordTimeshiftSec() { return record_timeshift_sec; }
    public void setRecordTimeshiftSec(int timeshift) { record_timeshift_sec = timeshift; }


    public String getRecordPathSec() { return record_path_sec; }
    public void setRecordPathSec(String path) { record_path_sec = path; }
    public int getRecordFlagsSec() { return record_flags_sec; }
    public void setRecordFlagsSec(int flags) { record_flags_sec = flags; }
    public int getRecordSplitTimeSec() { return record_split_time_sec; }
    public void setRecordSplitTimeSec(int time) { record_split_time_sec = time; }
    public int getRecordSplitSizeSec() { return record_split_size_sec; }
    public void setRecordSplitSizeSec(int size) { record_split_size_sec = size; }

    public void setTranscoding(boolean is_enabled) { is_transcoding = is_enabled; }
    public boolean isTranscoding() { return is_transcoding; }

    public void setTransWidth(int width) { trans_width = width; }
    public int getTransWidth() { return trans_width; }
    public void setTransHeight(int height) { trans_height = height; }
    public int getTransHeight() { return trans_height; }
    public void setTransFps(double fps) { trans_fps= fps; }
    public double getTransFps() { return trans_fps; }
    public void setTransFormat(String format) { trans_video_format= format; }
    public String getTransFormat() { return trans_video_format; }

    public void setTransType(CaptureTransType type) { trans_type = type; }
    public CaptureTransType getTransType() { return trans_type; }

    /**
     * Overwrites all three multicast fields at once without checking any value.
     */
    public void setMulticast(boolean enabled, String ip, int ttl) { multicast_enabled = enabled; multicast_ip = ip; multicast_ttl = ttl; }
    /**
     * Stores the flag, certificate and key as given; the three getters below read them back, and
     * resetToDefault does not reset them.
     */
    public void setSecureStreaming(boolean enabled,String sslcert,String sslkey) { secure_enabled = enabled; cert = sslcert; key = sslkey;}
    public String getMulticastIP() { return multicast_ip; }
    public boolean getMulticastEnabled() { return multicast_enabled; }
    public int getMulticastTTL() { return multicast_ttl; }
    public boolean getSecureStreamingEnabled() { return secure_enabled; }
    public String getSSLCert() { return cert; }
    public String getSSLKey() { return key; }

    public void setPreviewScaleType(int previewScaleType) {this.previewScaleType = previewScaleType;}
    public int getPreviewScaleType() {return previewScaleType;}

    /**
     * The default file name is license; resetToDefault restores it and the copy constructor
     * carries it over.
     */
    public String getLicenseFileName() { return licenseFileName; }
    public void setLicenseFileName(String licenseFileName) { this.licenseFileName = licenseFileName; }

    public int getAdvancedAudioInputEnablePreprocessing() {return advancedAudioInputEnablePreprocessing;}
    public void setAdvancedAudioInputEnablePreprocessing(int advancedAudioInputEnablePreprocessing) {this.advancedAudioInputEnablePreprocessing = advancedAudioInputEnablePreprocessing;}

    /**
     * Returns the live list, so changes made through it take effect without calling the setter.
     */
    public ArrayList<Pair<String,String>> getAdvancedAudioInputPreprocessingFilters() {return advancedAudioInputPreprocessingFilters;}
    /**
     * Installs a fresh list holding new Pair objects; the caller's list itself is not kept, so the
     * list from the getter may be passed back. A null argument throws and leaves the current list.
     */
    public void setAdvancedAudioInputPreprocessingFilters( ArrayList<Pair<String,String>> advancedAudioInputPreprocessingFilters) {
        this.advancedAudioInputPreprocessingFilters = new ArrayList<Pair<String,String>>(advancedAudioInputPreprocessingFilters.size());
        for(Pair<String,String> p : advancedAudioInputPreprocessingFilters)
            this.advancedAudioInputPreprocessingFilters.add(new Pair<>(p.first, p.second));
    }

    /**
     * Restores defaults for URLs, ports and on/off flags, camera, audio rate, channels, bitrate
     * and source, main and secondary video, recording, transcoding, preview scale type, license
     * name and audio preprocessing. Fields it does not assign keep their current values: capture
     * mode and source, streamer type, audio format, volumes, key-frame intervals, source-file
     * settings, multicast, secure streaming, overlays, supported resolutions and preview mode.
     */
    public void resetToDefault() {
        // Loops over type values i + 1, which are 1 (RTMP publish, slot 0) and 2 (RTSP server,
        // slot 1). Passing an empty URL sets both main ports to 5540 through setUrl's no-colon
        // branch and leaves the secondary ports unchanged.
        for (int i = 0; i < MAX_STREAMER_TYPES; i++) {
            setUrl(i + 1,"");
            setUrlSec(i + 1,"");
            streamingMainOn[i] = false;
            streamingSecOn[i] = false;
        }

        cameraApiVersion = DEFAULT_CAMERA_API_VERSION;
        cameraFacing = CAMERA_FACING_BACK;
        cameraFilter = CAMERA_FILTER_NONE;
        cameraCustomVertexShader = "";
        cameraCustomFragmentShader = "";

        audioSamplingRate = 44100;
        audioChannels = 2;
        audioBitrate = 128;
        audioSource = android.media.MediaRecorder.AudioSource.MIC;

        videoFormat = MediaCaptureConfig.TYPE_VIDEO_AVC;
        videoResolution = CaptureVideoResolution.VR_1280x720;
        videoCustomWidth = 1920;
        videoCustomHeight = 1080;
        videoBitrate = 1000;
        videoFramerate = 30;
        videoOrientation = 0;
        videoMaxLatency = 0;

        is_use_avsync = true;
        is_audioMute = false;

        is_use_video_sec = false;
        videoSecBitrate = 1000;
        videoSecFramerate = 30;
        videoSecResolution = CaptureVideoResolution.VR_320x240;
        videoAVCProfile = AVCProfileBaseline;
        videoSecAVCProfile = AVCProfileBaseline;
        videoBitrateMode = BITRATE_MODE_ADAPTIVE;
        videoSecBitrateMode = BITRATE_MODE_ADAPTIVE;
        videoSecMaxLatency = 0;
        videoTimestampType = VideoTimestampType.GENERATED;

        is_use_main_streaming = true;
        is_use_main_recording = true;

        is_streaming = true;

        is_recording = false;
        record_path = "";
        record_flags = 0;
        record_split_time = 0;
        record_split_size = 0;
        record_prefix = "";
        record_timeshift = 0;
        record_timeshift_sec = 0;

        is_use_sec_record = false;
        is_use_sec_streaming = false;

        record_prefix_sec = "";
        record_path_sec = "";
        record_flags_sec = 0;
        record_split_time_sec = 0;
        record_split_size_sec = 0;

        is_use_sec_control_separated = false;

        is_transcoding = false;
        trans_width = 256;
        trans_height = 144;
        trans_fps = 2;
        trans_video_format = MediaCaptureConfig.TYPE_VIDEO_RAW;
        trans_type = CaptureTransType.VT_HW_DEC;

        previewScaleType = 1;
        licenseFileName = "license";

        advancedAudioInputEnablePreprocessing = 0;
        // A new empty list replaces the old one, so a list obtained earlier from the getter no
        // longer affects this config.
        advancedAudioInputPreprocessingFilters = new ArrayList<Pair<String,String>>();
    }

    /**
     * Writes a snapshot of the settings through Log.d. It is not read-only: the RTSP lines call
     * getUrl and getUrlSec, which rewrite the stored RTSP URL when it is not empty.
     */
    public void print() {
        Log.d("=>");
        Log.d("MediaCaptureConfig: ");
        Log.d("  State: isStreaming=" + isStreaming() + " isRecording=" + isRecording() + " isTranscoding=" + isTranscoding());
        Log.d("  Source:");
        Log.d("    getCaptureMode=" + getCaptureMode() + " isCaptureVideo=" + isCaptureVideo() + " isCaptureAudio=" + isCaptureAudio());
        // forValue maps the raw ints back to enum constants; a code with no constant is logged as
        // null.
        Log.d("    getCaptureSource=" + MediaCaptureConfig.CaptureSources.forValue(getCaptureSource()));
        Log.d("    getStreamType=" + MediaCaptureConfig.StreamerTypes.forValue(getStreamType()));
        Log.d("    getVideoOrientation=" + getVideoOrientation());

        Log.d("    getCameraApiVersion=" + getCameraApiVersion() + " getCameraFacing=" + getCameraFacing() + " getCameraFilter=" + getCameraFilter());
         Log.d("  Channels:");
        Log.d("    Main:");
        Log.d("      getVideoBitrate=" + getVideoBitrate() + " getVideoBitrateMode=" + getVideoBitrateMode());
        Log.d("      getVideoFramerate=" + getVideoFramerate() + " getVideoKeyFrameInterval=" + getVideoKeyFrameInterval());
        Log.d("      getVideoResolution=" + getVideoResolution());
        Log.d("      getVideoUseSrcFile=" + getVideoUseSrcFile() + " getVideoSrcFilePath=" + getVideoSrcFilePath());
        Log.d("      getVideoAVCProfile=" + getVideoAVCProfile());
        Log.d("      getVideoMaxLatency=" + getVideoMaxLatency());
        Log.d("      getVideoTimestampType=" + getVideoTimestampType());
        Log.d("      isUseMainStreaming=" + isUseMainStreaming());
        Log.d("      RTMP Main URL="+getUrl(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()));
        Log.d("      RTSP Main URL="+getUrl(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()));
        Log.d("      isUseMainRecording=" + isUseMainRecording());
        Log.d("      getRecordPath=" + getRecordPath());
        Log.d("      getRecordFlags=" + getRecordFlags());
        Log.d("      getRecordSplitTime=" + getRecordSplitTime());
        Log.d("      getRecordSplitSize=" + getRecordSplitSize());
        Log.d("      getRecordPrefix=" + getRecordPrefix());
        Log.d("      getRecordTimeshift=" + getRecordTimeshift());
        Log.d("    Secondary:");
        Log.d("      isUseSec=" + isUseSec());
        Log.d("      isUseSecControl=" + isUseSecControl());
        Log.d("      getSecVideoBitrate=" + getSecVideoBitrate() + " getVideoSecBitrateMode=" + getVideoSecBitrateMode());
        Log.d("      getSecVideoFramerate=" + getSecVideoFramerate() + " getSecVideoKeyFrameInterval=" + getSecVideoKeyFrameInterval());
        Log.d("      getSecVideoResolution=" + getSecVideoResolution());
        Log.d("      getSecVideoUseSrcFile=" + getSecVideoUseSrcFile() + " getSecVideoSrcFilePath=" + getSecVideoSrcFilePath());
        Log.d("      getVideoSecAVCProfile=" + getVideoSecAVCProfile());
        Log.d("      getVideoSecMaxLatency=" + getVideoSecMaxLatency());
        Log.d("      isUseSecStreaming=" + isUseSecStreaming());
        Log.d("      RTMP Sec URL="+getUrlSec(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()));
        Log.d("      RTSP Sec URL="+getUrlSec(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()));
        Log.d("      isUseSecRecord=" + isUseSecRecord());
        Log.d("      getRecordPathSec=" + getRecordPathSec());
        Log.d("      getRecordFlagsSec=" + getRecordFlagsSec());
        Log.d("      getRecordSplitTimeSec=" + getRecordSplitTimeSec());
        Log.d("      getRecordSplitSizeSec=" + getRecordSplitSizeSec());
        Log.d("      getRecordPrefixSec=" + getRecordPrefixSec());
        Log.d("      getRecordTimeshiftSec=" + getRecordTimeshiftSec());
        Log.d("  Streaming isStreaming()=" + isStreaming() + ". Actual only in CaptureState.Started");
        Log.d("    RTMP Main=" + _getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(),false) + " Sec=" + _getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val(),true) );
        Log.d("    RTSP Main=" + _getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(),false) + " Sec=" + _getStreamingOn(MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val(),true) );
        Log.d("  Audio:");
        Log.d("    isCaptureAudio=" + isCaptureAudio());
        Log.d("    isAudioMute=" + isAudioMute());
        Log.d("    isUseAVSync=" + isUseAVSync());
        Log.d("    getAudioFormat=" + getAudioFormat() + " getAudioSamplingRate=" +  getAudioSamplingRate());
        Log.d("    getAudioChannels=" + getAudioChannels() + " getAudioBitrate=" + getAudioBitrate());
        Log.d("    getAudioSource=" + getAudioSource());
        Log.d("  Transcoding:");
        Log.d("    isTranscoding=" + isTranscoding());
        Log.d("    getTransType=" + getTransType());
        Log.d("    getTransWidth=" + getTransWidth() + " getTransHeight=" + getTransHeight());
        Log.d("    getTransFps=" + getTransFps() + " getTransFormat=" + getTransFormat());
        Log.d("  Preprocessing:");
        Log.d("    advancedAudioInputEnablePreprocessing=" +  getAdvancedAudioInputEnablePreprocessing());
        Log.d("    advancedAudioInputPreprocessingFilters=" + getAdvancedAudioInputPreprocessingFilters());
        Log.d("<=");
    }
}
