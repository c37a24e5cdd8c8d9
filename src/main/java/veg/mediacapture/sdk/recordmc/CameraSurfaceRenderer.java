/*
 * Acts as the GLSurfaceView renderer that turns camera frames into an external texture, draws each
 * frame full screen through a selectable shader program, and drives the recording encoders from
 * the GL thread. Callers only flip mRecordingEnabled or request a filter. onDrawFrame compares
 * those requests with mRecordingStatus and mCurrentFilter, then starts, resumes or stops the video
 * and audio encoders and switches programs. It then hands the texture id and SurfaceTexture to
 * each running encoder. The main encoder's mReadyFence is shared with the secondary and trans
 * encoders and serves as the lock around texture updates and drawing. onSurfaceCreated must run
 * before any draw, and nothing is drawn until a preview size is set.
 */
package veg.mediacapture.sdk.recordmc;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import au.cymemex.jjmpeg.AVCodecContext;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import veg.mediacapture.sdk.InternalDataCallback;
import veg.mediacapture.sdk.MLog;
import veg.mediacapture.sdk.MediaCaptureCallback;
import veg.mediacapture.sdk.MediaCaptureConfig;
import veg.mediacapture.sdk.render.FullFrameRect;
import veg.mediacapture.sdk.render.Texture2dProgram;

/**
 * Renderer object for our GLSurfaceView.
 */
public class CameraSurfaceRenderer implements GLSurfaceView.Renderer {

    /**
     * Logger for this class, created with level 2.
     */
    static MLog Log = new MLog("CameraSurfaceRenderer", 2);

    /**
     * Recording states; mRecordingStatus starts at -1 and is set to RECORDING_OFF in
     * onSurfaceCreated, which GLSurfaceView runs before the first onDrawFrame.
     */
    private static final int RECORDING_OFF = 0;
    private static final int RECORDING_ON = 1;
    private static final int RECORDING_RESUMED = 2;
    private static final boolean VERBOSE = false;

    /**
     * Holds the most recently constructed renderer; each new instance overwrites it.
     */
    public static CameraSurfaceRenderer sCSRenderer = null;
    public static final int LOG_LEVEL = 2;

    private MediaCaptureConfig mConfig;
    private MediaCaptureCallback mCallback;
    private InternalDataCallback mCallback_internal;
    Context mContext;

    private static final String TAG = "CameraSurfaceRenderer";

    private FullFrameRect mFullScreen;

    /**
     * 4x4 texture transform, refilled from the SurfaceTexture before every draw.
     */
    private final float[] mSTMatrix = new float[16];
    private int mTextureId;

    private SurfaceTexture mSurfaceTexture;
    private TextureMovieEncoder mVideoEncoderMain = null;
    private TextureMovieEncoder mVideoEncoderSec = null;
    private TextureMovieEncoder mVideoEncoderTrans = null;
    private AudioEncoderCore mAudioEncoder = null;
    private AVCodecContext mAVCodecContext = null;
    /**
     * mRecordingEnabled is the requested state set by startRecord/stopRecord; mRecordingStatus is
     * the actual state, changed in onDrawFrame and also by notifyPausing and stopRecord.
     */
    private boolean mRecordingEnabled;
    private int mRecordingStatus;

    private Surface mSurface = null;
    /**
     * A width or height of -1 means the preview size is unknown, and onDrawFrame skips drawing;
     * mIncomingSizeUpdated marks that the program still needs that size.
     */
    private boolean mIncomingSizeUpdated;
    private int mIncomingWidth;
    private int mIncomingHeight;
    private int mCurrentFilter;
    private int mNewFilter;

    public CameraSurfaceRenderer(Context context, MediaCaptureConfig config,
                                 InternalDataCallback cb, MediaCaptureCallback dataCb) {
        this.mContext = context;
        CameraSurfaceRenderer.sCSRenderer = this;
        this.mConfig = config;
        this.mCallback_internal = cb;
        this.mCallback = dataCb;

        mTextureId = -1;
        mRecordingStatus = -1;
        mRecordingEnabled = false;
        mIncomingSizeUpdated = false;
        mIncomingHeight = mIncomingWidth = -1;
        mCurrentFilter = -1;
        // mCurrentFilter -1 against mNewFilter 0 guarantees that the first draw with a known size
        // runs updateFilter.
        mNewFilter = 0;
        // The audio encoder exists only when audio capture is configured; every later audio call
        // checks it for null.
        if(this.mConfig.isCaptureAudio())
            this.mAudioEncoder = new AudioEncoderCore(this.mContext, this.mConfig, this.mCallback_internal, this.mCallback);

        // The main encoder is left null when video comes from a source file, and onDrawFrame then
        // updates and draws without taking the fence lock.
        if(!this.mConfig.getVideoUseSrcFile())
            this.mVideoEncoderMain = new TextureMovieEncoder();
    }

    /**
     * Notifies the renderer thread that the activity is pausing.
     */
    public void notifyPausing() {
        // Releases the Surface before the SurfaceTexture it wraps, then the drawing rectangle;
        // onSurfaceCreated must run again to rebuild them.
        Log.d("=>notifyPausing mSurfaceTexture=" + mSurfaceTexture);
        if (mSurface != null) {
            Log.d("renderer pausing -- releasing Surface");
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            Log.d("renderer pausing -- releasing SurfaceTexture");
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (mFullScreen != null) {
            mFullScreen.release(false);
            mFullScreen = null;
        }
        // Stops only when recording is actually running, using the same order as onDrawFrame:
        // audio first, then the secondary, main and trans encoders.
        if (this.mRecordingStatus == RECORDING_ON || this.mRecordingStatus == RECORDING_RESUMED) {
            Log.d("=>notifyPausing STOP recording");
            if (mAudioEncoder != null)
                mAudioEncoder.stop();

            if (mVideoEncoderSec != null)
                mVideoEncoderSec.stopRecording();

            if (mVideoEncoderMain != null)
                mVideoEncoderMain.stopRecording();

            if (mVideoEncoderTrans != null)
                mVideoEncoderTrans.stopRecording();

            mRecordingStatus = RECORDING_OFF;
            if (this.mCallback_internal != null)
                this.mCallback_internal.OnRenderStateChanged(mRecordingStatus);
            Log.d("<=notifyPausing STOP recording");
        }
        // Forgetting the size makes onDrawFrame skip drawing until setCameraPreviewSize supplies a
        // new one.
        mIncomingHeight = mIncomingWidth = -1;
        Log.d("<=notifyPausing");
    }

    /**
     * Only sets the flag. The encoders start in the next onDrawFrame because they need the
     * renderer's current EGL context.
     */
    public void startRecord() {
        mRecordingEnabled = true;
    }

    /**
     * Releases audio at once. In surface capture mode it also stops the video encoders here
     * without sending OnRenderStateChanged. In other modes the status stays on, so the next
     * onDrawFrame sees the cleared flag and performs the stop.
     */
    public void stopRecord() {
        mRecordingEnabled = false;
        if (mAudioEncoder != null)
            mAudioEncoder.release();

        if (this.mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_SURFACE.val()) {
            if (this.mRecordingStatus == RECORDING_ON || mRecordingStatus == RECORDING_RESUMED) {
                Log.d("stopRecord STOP recording");
                if (mVideoEncoderSec != null)
                    mVideoEncoderSec.stopRecording();

                if (mVideoEncoderMain != null)
                    mVideoEncoderMain.stopRecording();

                if (mVideoEncoderTrans != null)
                    mVideoEncoderTrans.stopRecording();
                mRecordingStatus = RECORDING_OFF;
            }
        }
    }

    /**
     * Changes the filter that we're applying to the camera preview.
     */
    public void changeFilterMode(int mode) {
        // Only stores the mode; it takes effect on the GL thread in the next onDrawFrame where it
        // differs from mCurrentFilter. No range check is made here, and only 0 to 5 are handled.
        mNewFilter = mode;
    }

    /**
     * Updates the filter program.
     */
    public void updateFilter() {
        // Must run on the GL thread with mFullScreen already created, because it may build a new
        // shader program.
        Texture2dProgram.ProgramType programType;
        float[] kernel = null;
        float colorAdj = 0.0f;
        String customVertexShader = "";
        String customFragmentShader = "";

        Log.d("Updating filter to " + mNewFilter);
        switch (mNewFilter) {
            case 0:
                programType = Texture2dProgram.ProgramType.TEXTURE_EXT;
                boolean flipIt = false;

                // This is an equality test, not a bit test, so flipping applies only when FLIP_X
                // is the whole filter value. For example, FLIP_X combined with a custom-shader bit
                // fails here and falls to the custom branch.
                if(this.mConfig != null && this.mConfig.getCameraFilter() == MediaCaptureConfig.CAMERA_FILTER_FLIP_X)
                    flipIt = true;

                boolean customIt = false;
                if(this.mConfig != null && (this.mConfig.getCameraFilter() & 6) != 0)
                    customIt = true;

                if(flipIt) {
                    programType = Texture2dProgram.ProgramType.TEXTURE_EXT_FLIP;
                }
                else if(customIt) {
                    programType = Texture2dProgram.ProgramType.TEXTURE_EXT_CUSTOM;
                    // Each custom shader string is taken only when its own flag bit is set;
                    // otherwise an empty string is passed to the program.
                    customVertexShader = (this.mConfig.getCameraFilter() & MediaCaptureConfig.CAMERA_FILTER_CUSTOM_VERTEX_SHADER) != 0 ?
                            this.mConfig.getCameraCustomVertexShader() : "";
                    customFragmentShader = (this.mConfig.getCameraFilter() & MediaCaptureConfig.CAMERA_FILTER_CUSTOM_FRAGMENT_SHADER) != 0 ?
                            this.mConfig.getCameraCustomFragmentShader() : "";
                }

            break;
            case 1:
                programType = Texture2dProgram.ProgramType.TEXTURE_EXT_BW;
                break;
            case 2:
                programType = Texture2dProgram.ProgramType.TEXTURE_EXT_FILT;
                // Weights are 1,2,1 / 2,4,2 / 1,2,1 over 16 and sum to 16/16 = 1.
                kernel = new float[] {
                        1f/16f, 2f/16f, 1f/16f,
                        2f/16f, 4f/16f, 2f/16f,
                        1f/16f, 2f/16f, 1f/16f };
                colorAdj = 0.0f;
                break;
            case 3:
                programType = Texture2dProgram.ProgramType.TEXTURE_EXT_FILT;
                // Centre 5 minus four neighbours of 1 gives a kernel sum of 1.
                kernel = new float[] {
                        0f, -1f, 0f,
                        -1f, 5f, -1f,
                        0f, -1f, 0f };
                colorAdj = 0.0f;
                break;
            case 4:
                programType = Texture2dProgram.ProgramType.TEXTURE_EXT_FILT;
                // Centre 8 minus eight neighbours of 1 gives a kernel sum of 0.
                kernel = new float[] {
                        -1f, -1f, -1f,
                        -1f, 8f, -1f,
                        -1f, -1f, -1f };
                colorAdj = 0.0f;
                break;
            case 5:
                programType = Texture2dProgram.ProgramType.TEXTURE_EXT_FILT;
                // Diagonal 2 - 1 - 1 sums to 0, and this is the only mode with a nonzero colorAdj
                // (0.5).
                kernel = new float[] {
                        2f, 0f, 0f,
                        0f, -1f, 0f,
                        0f, 0f, -1f };
                colorAdj = 0.5f;
                break;
            default:
                // Thrown on the GL thread from onDrawFrame, since that is where updateFilter is
                // called.
                throw new RuntimeException("Unknown filter mode " + mNewFilter);
        }

        // Do we need a whole new program?
        if (programType != mFullScreen.getProgram().getProgramType()) {
            mFullScreen.changeProgram(new Texture2dProgram(programType, customVertexShader, customFragmentShader));
            // If we created a new program, we need to initialize the texture width/height.
            mIncomingSizeUpdated = true;
        }

        // Update the filter kernel (if any).
        if (kernel != null)
            mFullScreen.getProgram().setKernel(kernel, colorAdj);

        // Set last, so if an unknown mode throws, mCurrentFilter keeps its old value.
        mCurrentFilter = mNewFilter;
    }

    /**
     * Records the size of the incoming camera preview frames.
     */
    public void setCameraPreviewSize(int width, int height) {
        Log.d("setCameraPreviewSize width=" + width + " height=" + height);
        mIncomingWidth = width;
        mIncomingHeight = height;
        // By default the size is pushed on the next draw. In surface capture mode with a program
        // already present, it is applied immediately and the flag is cleared.
        mIncomingSizeUpdated = true;
        if (this.mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_SURFACE.val()) {
            if (mFullScreen != null) {
                mFullScreen.getProgram().setTexSize(mIncomingWidth, mIncomingHeight);
                mIncomingSizeUpdated = false;
            }
        }
    }

    /**
     * Applied only in surface capture mode and only once mFullScreen exists; otherwise the values
     * are dropped, not stored.
     */
    public void setCameraPreviewViewport(int x, int y, int width, int height) {
        if (this.mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_SURFACE.val()) {
            if (mFullScreen != null) {
                mFullScreen.getProgram().setViewport(x, y, width, height);
            }
        }
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        Log.d("onSurfaceCreated");

        // We've got a new EGLContext; recording restarts from the off state.
        mRecordingEnabled = false;
        // A new EGL context invalidates any running encoders, so both the request and the status
        // go back to off.
        mRecordingStatus = RECORDING_OFF;

        Texture2dProgram.ProgramType programType = Texture2dProgram.ProgramType.TEXTURE_EXT;
        boolean flipIt = false;

        // Uses the same program selection as mode 0 of updateFilter, so a freshly created surface
        // starts with the configured flip or custom shaders.
        if(this.mConfig != null && this.mConfig.getCameraFilter() == MediaCaptureConfig.CAMERA_FILTER_FLIP_X)
            flipIt = true;

        boolean customIt = false;
        if(this.mConfig != null && (this.mConfig.getCameraFilter() & (MediaCaptureConfig.CAMERA_FILTER_CUSTOM_VERTEX_SHADER | MediaCaptureConfig.CAMERA_FILTER_CUSTOM_FRAGMENT_SHADER)) != 0)
            customIt = true;

        String customVertexShader = "";
        String customFragmentShader = "";
        if(flipIt) {
            programType = Texture2dProgram.ProgramType.TEXTURE_EXT_FLIP;
        }
        else if(customIt) {
            programType = Texture2dProgram.ProgramType.TEXTURE_EXT_CUSTOM;
            customVertexShader = (this.mConfig.getCameraFilter() & MediaCaptureConfig.CAMERA_FILTER_CUSTOM_VERTEX_SHADER) != 0 ?
                    this.mConfig.getCameraCustomVertexShader() : "";
            customFragmentShader = (this.mConfig.getCameraFilter() & MediaCaptureConfig.CAMERA_FILTER_CUSTOM_FRAGMENT_SHADER) != 0 ?
                    this.mConfig.getCameraCustomFragmentShader() : "";
        }

        mFullScreen = new FullFrameRect(
                new Texture2dProgram(programType, customVertexShader, customFragmentShader));
        // The rectangle creates the external texture, and its id backs the SurfaceTexture that the
        // camera feeds.
        mTextureId = mFullScreen.createTextureObject();
        // Create a SurfaceTexture, with an external texture, in this EGL context.
        mSurfaceTexture = new SurfaceTexture(mTextureId);

        // The Surface wrapper is made only in surface capture mode, so getSurface returns null in
        // every other mode.
        if(this.mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_SURFACE.val()) {
            mSurface = new Surface(mSurfaceTexture);
        }

        // Hands the new SurfaceTexture to the capture side so frames can start arriving.
        if(this.mCallback_internal != null)
            this.mCallback_internal.OnCameraSurfaceReady(mSurfaceTexture);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.d("onSurfaceChanged " + width + "x" + height);
        // Use full window.
        gl.glViewport(0, 0, width, height);
        if(this.mCallback_internal != null)
            this.mCallback_internal.OnCameraSurfaceChanged(this.mSurfaceTexture, width, height);
    }

    /**
     * Returns null before onSurfaceCreated, after notifyPausing, or outside surface capture mode.
     */
    public Surface getSurface() {
        return mSurface;
    }

    /**
     * Runs on the GL thread from onDrawFrame, so each encoder receives the renderer's current EGL
     * context and can read the camera texture. Configured bitrates are multiplied by 1000; for
     * example, 2000 becomes 2000000.
     */
    private void _internal_startRecording() {
        if(this.mConfig.isUseSec() && !this.mConfig.getSecVideoUseSrcFile()) {
            if (mVideoEncoderSec == null) {
                // Created lazily and given the main encoder's fence, so one lock guards the
                // texture for every encoder.
                mVideoEncoderSec = new TextureMovieEncoder();
                if (mVideoEncoderMain != null)
                    mVideoEncoderSec.mReadyFence = mVideoEncoderMain.mReadyFence;
            }

            int resX = this.mConfig.getSecVideoWidth();
            int resY = this.mConfig.getSecVideoHeight();
            int br = this.mConfig.getSecVideoBitrate() * 1000;

            mVideoEncoderSec.startRecording(new TextureMovieEncoder.EncoderConfig(
                    null, resX, resY, br,
                    this.mConfig.getSecVideoFramerate(), this.mConfig.getSecVideoKeyFrameInterval(),
                    EGL14.eglGetCurrentContext(),
                    this.mContext, this.mConfig, this.mCallback_internal, this.mCallback, true, false));
        }
        else {
            // Cleared when unused, so the per-frame and stop paths skip it.
            mVideoEncoderSec = null;
        }

        // The trans encoder runs only for the VT_RND_WND transport. It combines the trans size
        // with the main video bitrate and the secondary framerate and key-frame interval.
        if(this.mConfig.getTransType() == MediaCaptureConfig.CaptureTransType.VT_RND_WND) {

            if(mVideoEncoderTrans == null) {
                mVideoEncoderTrans = new TextureMovieEncoder();
                if (mVideoEncoderMain != null)
                    this.mVideoEncoderTrans.mReadyFence = mVideoEncoderMain.mReadyFence;
            }

            int resX = this.mConfig.getTransWidth();
            int resY = this.mConfig.getTransHeight();
            int br = this.mConfig.getVideoBitrate() * 1000;

            this.mVideoEncoderTrans.startRecording(new TextureMovieEncoder.EncoderConfig(
                    null, resX, resY, br, this.mConfig.getSecVideoFramerate(),
                    this.mConfig.getSecVideoKeyFrameInterval(), EGL14.eglGetCurrentContext(),
                    this.mContext, this.mConfig, this.mCallback_internal, this.mCallback, false, true));
        }
        else {
            mVideoEncoderTrans = null;
        }

        // Matches the constructor's condition, so mVideoEncoderMain is non-null whenever this
        // branch runs.
        if(!mConfig.getVideoUseSrcFile()) {
            int resX = this.mConfig.getVideoWidth();
            int resY = this.mConfig.getVideoHeight();
            int br = this.mConfig.getVideoBitrate() * 1000;

            Log.i("=>_internal_startRecording resX=" + resX + " resY=" + resY + " bitrate=" + br);

            this.mVideoEncoderMain.startRecording(new TextureMovieEncoder.EncoderConfig(
                    null, resX, resY, br,
                    this.mConfig.getVideoFramerate(), this.mConfig.getVideoKeyFrameInterval(),
                    EGL14.eglGetCurrentContext(),
                    this.mContext, this.mConfig, this.mCallback_internal, this.mCallback, false, false));
            Log.i("<=_internal_startRecording OK");
        }
    }

    /**
     * Synchronized so that concurrent start reports register muxers and compare counts one at a
     * time. Each report adds one muxer, and audio starts when the muxer count equals the number of
     * non-null secondary and main encoders; the trans encoder is not counted. With both present,
     * mcnt is 2: the first report gives a count of 1 and waits, and the second gives 2 and starts
     * audio.
     */
    synchronized public void onVideoEncoderStarted(VideoEncoderCore encoder) {
        if(mAudioEncoder == null)
            return;

        if(encoder != null)
            mAudioEncoder.addMuxer(encoder);

        int numMuxer = -1;
        int mcnt = 0;
        if(this.mVideoEncoderSec != null)
            mcnt++;

        if(this.mVideoEncoderMain != null)
            mcnt++;

        if(mAudioEncoder != null) {
            numMuxer = mAudioEncoder.getMuxerCount();

            Log.i("=onVideoEncoderStarted mc="+numMuxer+" cnt="+mcnt);

            // Start audio once every video encoder has registered its muxer.
            if(mAudioEncoder.getMuxerCount() == mcnt) {
                try {
                    if (mAudioEncoder != null)
                        mAudioEncoder.start();
                } catch (Exception e) {
                    // Only logged, so video recording continues without audio.
                    Log.e("Audio encoder not started due to error");
                }
            }
        }
    }

    /**
     * A failed video encoder start is reported to the capture side as the camera dying.
     */
    synchronized public void onVideoEncoderStartFailed() {
        Log.e("Video encoder start failed");
        if(this.mCallback_internal != null)
            this.mCallback_internal.OnCameraDied();
    }

    /**
     * Any video encoder stopping releases the shared audio encoder.
     */
    public void onVideoEncoderStopped(VideoEncoderCore encoder) {
        if(mAudioEncoder != null)
            this.mAudioEncoder.release();
    }

    public void onVideoEncoderQuit() {
        if(this.mCallback_internal != null)
            this.mCallback_internal.OnRenderStateChanged(RECORDING_OFF);
    }

    /**
     * Points each existing encoder at the renderer's current EGL context so it can keep sharing
     * the camera texture.
     */
    private void _internal_resumeRecording() {
        if (this.mVideoEncoderSec != null)
            this.mVideoEncoderSec.updateSharedContext(EGL14.eglGetCurrentContext());

        if (this.mVideoEncoderMain != null)
            this.mVideoEncoderMain.updateSharedContext(EGL14.eglGetCurrentContext());

        if (this.mVideoEncoderTrans != null)
            this.mVideoEncoderTrans.updateSharedContext(EGL14.eglGetCurrentContext());

    }

    @Override
    public void onDrawFrame(GL10 unused) {

        // Latches the newest camera frame while holding the main encoder's fence, which the other
        // encoders share, so the texture is not replaced while they hold that lock.
        if(this.mVideoEncoderMain != null) {
            synchronized (this.mVideoEncoderMain.mReadyFence) {
                mSurfaceTexture.updateTexImage();
            }
        }
        else {
            mSurfaceTexture.updateTexImage();
        }

        // Start when the request is on and status is off, resume from RECORDING_RESUMED, and stop
        // when the request is off but status is on or resumed. Any other status value throws.
        if (mRecordingEnabled) {
            switch (mRecordingStatus) {
                case RECORDING_OFF:
                    Log.d("START recording");

                    // start recording
                    _internal_startRecording();
                    mRecordingStatus = RECORDING_ON;
                    if(this.mCallback_internal != null)
                        this.mCallback_internal.OnRenderStateChanged(mRecordingStatus);

                    break;
                case RECORDING_RESUMED:
                    Log.d("RESUME recording");
                    _internal_resumeRecording();
                    mRecordingStatus = RECORDING_ON;
                    break;
                case RECORDING_ON:
                    break;
                default:
                    throw new RuntimeException("unknown status " + mRecordingStatus);
            }
        } else {
            switch (mRecordingStatus) {
                case RECORDING_ON:
                case RECORDING_RESUMED:
                    // stop recording
                    Log.d("STOP recording");

                    if(mAudioEncoder != null)
                        mAudioEncoder.stop();

                    if(mVideoEncoderSec != null)
                        mVideoEncoderSec.stopRecording();

                    if(mVideoEncoderMain != null)
                        mVideoEncoderMain.stopRecording();

                    if(mVideoEncoderTrans != null)
                        mVideoEncoderTrans.stopRecording();

                    mRecordingStatus = RECORDING_OFF;
                    if(this.mCallback_internal != null)
                        this.mCallback_internal.OnRenderStateChanged(mRecordingStatus);

                    break;
                case RECORDING_OFF:
                    break;
                default:
                    throw new RuntimeException("unknown status " + mRecordingStatus);
            }
        }

        // Set the encoders' texture name and tell them a new frame is available.
        if(mRecordingStatus == RECORDING_ON) {
            if (this.mVideoEncoderSec != null)
                this.mVideoEncoderSec.setTextureId(mTextureId);

            if (this.mVideoEncoderMain != null)
                this.mVideoEncoderMain.setTextureId(mTextureId);

            if (this.mVideoEncoderTrans != null)
                this.mVideoEncoderTrans.setTextureId(mTextureId);

            if (this.mVideoEncoderSec != null)
                this.mVideoEncoderSec.frameAvailable(mSurfaceTexture);

            if (this.mVideoEncoderMain != null)
                this.mVideoEncoderMain.frameAvailable(mSurfaceTexture);

            if (this.mVideoEncoderTrans != null)
                this.mVideoEncoderTrans.frameAvailable(mSurfaceTexture);
        }

        // Encoders have already been fed above, so recording continues even while the preview draw
        // is skipped for an unknown size.
        if (mIncomingWidth <= 0 || mIncomingHeight <= 0) {
            // Texture size isn't set yet; skip drawing until it is.
            Log.i("Drawing before incoming texture size set; skipping");
            return;
        }
        // The filter is switched before the size is pushed, so a program newly built by
        // updateFilter gets its texture size in the same frame.
        if (mCurrentFilter != mNewFilter) {
            updateFilter();
        }
        if (mIncomingSizeUpdated) {
            mFullScreen.getProgram().setTexSize(mIncomingWidth, mIncomingHeight);
            mIncomingSizeUpdated = false;
        }

        // Draw the video frame.
        if(this.mVideoEncoderMain != null) {
            // The same fence is held for the transform read and the draw, so they see the frame
            // latched at the top of this method.
            synchronized (this.mVideoEncoderMain.mReadyFence) {
                mSurfaceTexture.getTransformMatrix(mSTMatrix);
                mFullScreen.drawFrame(mTextureId, mSTMatrix);
            }
        }
        else {
            mSurfaceTexture.getTransformMatrix(mSTMatrix);
            mFullScreen.drawFrame(mTextureId, mSTMatrix);
        }
    }

    /**
     * A secondary request with no secondary encoder falls through to the main encoder. The value
     * is passed on unscaled, unlike the times-1000 used at start.
     */
    public void ApplyBitrate(int bitrate, boolean sec){
        if(sec && this.mVideoEncoderSec != null)
            this.mVideoEncoderSec.setBitrate(bitrate);
        else if(this.mVideoEncoderMain != null)
            this.mVideoEncoderMain.setBitrate(bitrate);
    }

    /**
     * Uses the same routing as ApplyBitrate: a secondary request with no secondary encoder changes
     * the main encoder's framerate.
     */
    public void ApplyFramerate(int fps, boolean sec){
        if(sec && this.mVideoEncoderSec != null)
            this.mVideoEncoderSec.setFramerate(fps);
        else if(this.mVideoEncoderMain != null)
            this.mVideoEncoderMain.setFramerate(fps);
    }

}
