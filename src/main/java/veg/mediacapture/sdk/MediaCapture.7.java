package veg.mediacapture.sdk;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import veg.mediacapture.sdk.api.ThreadHelper;
import veg.mediacapture.sdk.camera.ExternalCameraDelegate;
import veg.mediacapture.sdk.recordmc.CameraSurfaceRenderer;
import veg.mediacapture.sdk.recordmc.OffscreenSurfaceRenderer;
import veg.mediacapture.sdk.streaming.Session;
import veg.mediacapture.sdk.streaming.mp4.AudioPacket;
import veg.mediacapture.sdk.streaming.mp4.VideoFrame;
import veg.mediacapture.sdk.streaming.video.VideoStream;

/**
 * A capture view that owns the camera session, sends its frames to the recording and streaming
 * threads, and reports status to mCallback on the handler thread.
 */
public class MediaCapture extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener, android.view.SurfaceHolder.Callback, InternalDataCallback {
    private final MLog Log = new MLog("MediaCapture", 2);
    public MediaCaptureCallback mCallback = null;
    protected MediaCaptureConfig mConfig = null;
    private ExternalCameraDelegate mExternalCameraDelegate;

    private Session session;
    private GLSurfaceView mSurfaceView2 = null;
    private static MediaCaptureAudioShare mAudioShare = null;


    private boolean misRec = false;
    public MediaCaptureHandler handler_msg= null;
    /**
     * Dispatches on arg1 rather than what. Callbacks that arrive on other threads post here, so
     * this code and mCallback run on the handler's looper.
     */
    public class MediaCaptureHandler extends Handler {

        @Override
        public void handleMessage(Message inputMessage) {

            switch (inputMessage.arg1) {

                case REC_MSG_STOP_OK:

                    // Passes 1 if the camera preview is still active and 0 if not.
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
                    // Restarts only while capture is Started and at least one output (streaming,
                    // recording or transcoding) is configured. A render reset with no output does
                    // nothing.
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

    private static final int REC_MSG_STOP_OK=1234;
    private static final int CAMERA_PREVIEW_CB=1235;
    private static final int CAMERA_SURFACE_READY=1242;
    private static final int CAMERA_SURFACE_FORCE_RESTART = 1243;
    private static final int CAMERA_SURFACE_CHANGED = 1244;
    private static final int NOTIFY_CAPTURE_STATUS = 1245;
    StopRecThread t_rec_stop_thread=null;
    Thread t_rec_stop=null;
    private boolean misCamPreview=false;
    int widthSurface=0;
    int heightSurface=0;
    boolean is_surface_ready=false;
    private CameraSurfaceRenderer mRenderer;

    @Override
    public void OnMediaFrameAudio(AudioPacket fr) {

        // Audio is dropped while neither streaming nor recording is running.
        if(!is_streaming_started() && !is_recording_started()) return;

        if(is_recording_started()) {
            if (is_streaming_started()) {

                // both consumers need their own copy of the audio data
                AudioPacket fa = new AudioPacket();
                fa.duration = fr.duration;
                fa.pts = fr.pts;
                // The copy's size is the source limit, and the rewind makes sure the whole packet
                // is copied whatever the source position is.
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
                // The RTMP and RTSP threads both get the original packet. Only the recorder gets a
                // private copy.
                rtmp_thread.putAudio(fr);
            }

            if (rtsp_thread != null && rtsp_thread.is_started() )  {
                rtsp_thread.putAudio(fr);
            }
        }
    }


	@Override
	public void OnUpdateDuration(long currentMillis, boolean notify) {
		m_last_duration=currentMillis;

		notifyCaptureStatus(CaptureNotifyCodes.CAP_TIME);
	}

	@Override
	public void OnCameraDied() {
        Log.e("Peview/Encoder start failed");

        stopRec(0, 0);
        notifyCaptureStatus(CaptureNotifyCodes.CAP_PREVIEW_START_FAILED);
    }

    @Override
    public void OnCameraSurfaceReady(SurfaceTexture mSurfaceTextureFromCam) {
        // Posting sends cameraSurfaceReady to the handler thread instead of running it on the
        // caller's thread.
        Message lrv_msg=handler_msg.obtainMessage();
        lrv_msg.arg1= CAMERA_SURFACE_READY;
        lrv_msg.arg2=0;
        lrv_msg.obj = mSurfaceTextureFromCam;

        handler_msg.sendMessage(lrv_msg);
    }

    @Override
    public void OnCameraSurfaceChanged(SurfaceTexture surface,int width,int height) {

        Message lrv_msg=handler_msg.obtainMessage();
        lrv_msg.arg1= CAMERA_SURFACE_CHANGED;
        lrv_msg.arg2=0;
        lrv_msg.obj = surface;

        handler_msg.sendMessage(lrv_msg);
    }

    public void cameraSurfaceReady(SurfaceTexture surface) {

        Log.v("=>cameraSurfaceReady");

        widthSurface=0;
        heightSurface=0;
        if(mSurfaceView2 != null) {
            // For any rotation other than ROTATION_0 the sides are swapped, so a 1280x720 view
            // gives a 720x1280 preview size.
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

                // With no GL view, the preview size falls back to the configured encoder size.
                widthSurface = mConfig.getVideoWidth();
                heightSurface = mConfig.getVideoHeight();
            }
        }

        if(mRenderer != null) {
            mRenderer.setCameraPreviewSize(widthSurface, heightSurface);
        }
        // Cleared so that preparePreview below does not return early.
        misCamPreview=false;
        // The frame listener is always set, even when there is no session or video track yet.
        handleSetSurfaceTexture(surface);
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
            Start();
        }
        Log.v("<=cameraSurfaceReady");
    }

    @Override
    public void OnRenderStateChanged(int newstate)
    {

        Log.v("=>OnRenderStateChanged newstate=" + newstate);
        // Only state 0 causes a forced restart, and only while capture is Started. The restart is
        // posted so that it runs on the handler thread.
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
        if(mExternalCameraDelegate != null)
            return mExternalCameraDelegate.requestCamera();
        else
            return null;
    }

    long m_last_duration=0;

    OffscreenSurfaceRenderer mOffscreenRenderer=null;


    /**
     * Does nothing once the preview is marked active. Otherwise it stops any recording while
     * keeping the preview (first argument 1), then reports CAP_SURFACE_CREATED.
     */
    private void preparePreview() {

        Log.v("=>preparePreview session=" + session);

        if(misCamPreview) {
            Log.v("<=preparePreview already done");
            return;
        }

        stopRec(1,0);

        notifyCaptureStatus(CaptureNotifyCodes.CAP_SURFACE_CREATED);
    }



    private void handleSetSurfaceTexture(SurfaceTexture st) {
        st.setOnFrameAvailableListener(this);
        Log.v("handleSetSurfaceTexture SurfaceTexture=" + st);
        if(session == null ) return;
        VideoStream videoStream = session.getVideoTrack();
        if(videoStream == null) return;
        videoStream.setPreviewTexture(st);
    }

    public void ApplyVideoBitrate(int t_bps_ms2, boolean isSecond) {

        // isSecond chooses which config field is stored. The same value then goes to every
        // renderer that exists.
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
        if (mAudioShare == null)
            return false;
        else
            return true;
    }

    /**
     * Creates the shared instance on first use. Each call overwrites its config, which affects all
     * existing receivers.
     */
    public static int startAudioShare(int audio_source, int sample_rate, int channels, int sample_fmt, int buff_sz,
                                      MediaCaptureCallback receiver) {
        if (mAudioShare == null) {
            mAudioShare = MediaCaptureAudioShare.getInstance();
        }
        mAudioShare.setConfig(audio_source, sample_rate, channels, sample_fmt, buff_sz);
        return mAudioShare.addAudioShare(receiver);
    }

    /**
     * Returns -1 until the overload that takes a config has created the shared instance.
     */
    public static int startAudioShare(MediaCaptureCallback receiver) {
        if (mAudioShare == null)
            return -1;
        else
            return mAudioShare.addAudioShare(receiver);
    }

    public static int stopAudioShare(MediaCaptureCallback receiver) {
        if (mAudioShare == null)
            return -1;
        else
            return mAudioShare.removeAudioShare(receiver);
    }

    /**
     * Returns -1 when there is no shared instance and -2 when its source is not 171. Otherwise the
     * packet is pushed.
     */
    public static int pushAudioSharePacket(ByteBuffer bb, int sample_rate, long nPTS) {
        if (mAudioShare == null)
            return -1;
        else if (mAudioShare.audioSource == 171)
            return mAudioShare.pushAudioPacket(bb, sample_rate, nPTS);
        else
            return -2;
    }

    public static int getAudioShare_Source() {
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



    /**
     * Requires a session whose video track is not null. The zoom and flash methods below have the
     * same requirement.
     */
    public void setZoom(int val){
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


    /**
     * Converts the code to its int form so that it fits in arg2.
     */
    private void notifyCaptureStatus(CaptureNotifyCodes codes){

        Message lrv_msg=handler_msg.obtainMessage();
        lrv_msg.arg1= NOTIFY_CAPTURE_STATUS;
        lrv_msg.arg2= CaptureNotifyCodes.forType(codes);
        handler_msg.sendMessage(lrv_msg);
    }

    /**
     * Runs off the handler thread. It always clears its own references and posts REC_MSG_STOP_OK,
     * even when interrupted before session.stop().
     */
    public class StopRecThread implements Runnable {
        @Override
        public void run()
            {
                Log.d("=>StopRecThread run()");


                if(!Thread.interrupted()) {

                    if (session != null) {
                        session.stop();

                        Log.v("=StopRecThread is_cam_preview="+misCamPreview);

                        session.getVideoTrack();
                    }
                }

                misRec = false;
                t_rec_stop_thread=null;
                t_rec_stop=null;

                Message lrv_msg=handler_msg.obtainMessage();
                lrv_msg.arg1=REC_MSG_STOP_OK;
                handler_msg.sendMessage(lrv_msg);

                Log.d("<=StopRecThread run()");


            }
    };

    /*
    *  Media Extractor support
    */

    class MediaExtractorWorker implements Runnable {

        MediaExtractor mediaExtractor = null;
        boolean configSent = false;
        boolean isRunning = true;
        boolean isSecond = false;
        @Override
        public void run() {
            try {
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
                    // Only the first H.264 track is used. The break below skips any later tracks.
                    if(!MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime)) continue;
                    mediaExtractor.selectTrack(i);
                    Log.d(Thread.currentThread().getName() + ": H264 track " + i + " set");

                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                    ByteBuffer bbSPS = fmt.getByteBuffer("csd-0");
                    ByteBuffer bbPPS = fmt.getByteBuffer("csd-1");

                    // SPS and PPS are joined into one buffer and sent once, flagged as codec
                    // config, before any sample.
                    ByteBuffer bb = ByteBuffer.allocate(bbSPS.limit() + bbPPS.limit());
                    bb.put(bbSPS);
                    bb.put(bbPPS);
                    bb.rewind();

                    info.size = bb.limit();
                    info.flags = MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
                    int fw = 0;
                    if(!isSecond) fw = mConfig.getVideoWidth();
                    else fw = mConfig.getSecVideoWidth() + 1;
                    OnMediaCodecFrame(0, fw, bb, info);

                    break;
                }
                // The index reaches tracksCount only if no H.264 track was found. isRunning is
                // then false, the read loop is skipped and the extractor is released.
                if (i == tracksCount) {
                    Log.e("No H264 video track in file " + videoSrcFilePath);
                    if(mCallback!=null) mCallback.OnCaptureStatus(CaptureNotifyCodes.forType(CaptureNotifyCodes.CAP_FILESTREAM_START_FAILED));
                    isRunning = false;
                }
                // A 12 MiB (12,582,912-byte) buffer is reused for every sample.
                ByteBuffer bb = ByteBuffer.allocate(1024 * 1024 * 12);
                for(;isRunning && !Thread.interrupted();) {
                    // timestamps start again from zero after each loop over the file
                    long ts = 0;
                    while (isRunning && !Thread.interrupted()) {
                        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                        info.size = mediaExtractor.readSampleData(bb, 0);
                        // A negative size means end of stream. The file is looped from its start.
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
                            // Paces output to the file's timing. The gap between sample times in
                            // microseconds becomes a sleep in milliseconds, so 33,366 us becomes
                            // 33 ms.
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
            // Reached after a normal exit or an IOException.
            mediaExtractor.release();
            mediaExtractor = null;
        }
    }
    /* end of MediaExtractor support */

    CaptureState statePlayer;
    /**
     * Static, so every instance shares it. -1 is the reset value.
     */
    public static int sREC_STATUS = -1;

    public static int sREC_STATUS_SEC = -1;


    public enum CaptureState {
        Opening(0), Opened(1), Started(2), Paused(3), Stopped(4), Closing(5), Closed(6);
        private final int value;
        CaptureState(int value) {
            this.value = value;
        }

        private static final Map<Integer,CaptureState> typesByValue = new HashMap<Integer,CaptureState>();

        static {
            for (CaptureState type : CaptureState.values()) {
                typesByValue.put(type.value, type);
            }
        }

        public static CaptureState forValue(int value)
        {
            // Returns null for a value that is not in the enum.
            return typesByValue.get(value);
        }

        public static int forType(CaptureState time)
        {
            return time.value;
        }
    }

    private StreamThread rtmp_thread = null;
    private StreamThread rtsp_thread = null;
    private RecThread rec_thread=null;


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

        /**
         * Copies the whole buffer from position 0, whatever the caller's position is, and keeps it
         * as the stream's first buffer.
         */
        public synchronized int putSPSPPS(ByteBuffer bb) {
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
         * Example: pause at video pts 10 s and resume at 15 s. The adjustment grows by 5 s, so a
         * frame at 15.04 s is queued at 10.04 s. After a resume, video waits for a key frame.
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

        /**
         * Copy-on-write lists let another thread iterate them while producers add frames.
         */
        public CopyOnWriteArrayList<VideoFrame> listFrames_v = new CopyOnWriteArrayList<VideoFrame>();
        public CopyOnWriteArrayList<AudioPacket> listFrames_a = new CopyOnWriteArrayList<AudioPacket>();

        private final int MAX_RECORDING_QUEUE_VIDEO_FRAMES = 1200;
        private final int MAX_RECORDING_QUEUE_AUDIO_FRAMES = 2000;

        public int putVideo(VideoFrame fr) {


            // The pts is tracked even while paused, so that the pause length can be measured on
            // resume.
            ptsVideo = fr.pts;

            if (is_paused) {
                return 0;
            }

            // The size check allows 1201 queued frames before dropping. After a drop, video
            // resumes only from a key frame.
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

            fr.pts -= ptsVideoPauseAdjustment;
            listFrames_v.add(fr);

            return 0;

        };

        public int putAudio(AudioPacket fr) {

            // Unlike video, audio needs no key frame after a drop or a pause.
            ptsAudio = fr.pts;

            // The size check allows 2001 queued packets. This check runs even while paused.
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


        /**
         * Ignored while paused. Otherwise it queues each frame through putVideo, marks timeshift,
         * and resets the status of this recorder (primary or secondary) to -1.
         */
        public synchronized void putVideoList(List<VideoFrame> listFrames) {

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

}
