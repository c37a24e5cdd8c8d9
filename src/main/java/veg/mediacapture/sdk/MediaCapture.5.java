package veg.mediacapture.sdk;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import veg.mediacapture.sdk.recordmc.AudioEncoderCore;
import veg.mediacapture.sdk.recordmc.CameraSurfaceRenderer;
import veg.mediacapture.sdk.recordmc.OffscreenSurfaceRenderer;
import veg.mediacapture.sdk.streaming.Session;
import veg.mediacapture.sdk.streaming.mp4.AudioPacket;
import veg.mediacapture.sdk.streaming.mp4.MP4Muxj;
import veg.mediacapture.sdk.streaming.mp4.VideoFrame;
import veg.mediacapture.sdk.streaming.video.VideoStream;

public class MediaCapture extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener,
        SurfaceHolder.Callback, InternalDataCallback {

    /**
     * This flag is static, so it is shared by every MediaCapture instance.
     */
    public static boolean sRECORDING_ON = true;
    private CameraSurfaceRenderer mRenderer;
    private final MLog Log = new MLog("MediaCapture", 2);
    protected MediaCaptureConfig mConfig = null;

    protected Thread mMediaExtractorThread = null;
    protected Thread mSecMediaExtractorThread = null;

    private Session session;


    private GLSurfaceView mSurfaceView2 = null;
    private boolean misRec = false;
    private boolean misCamPreview = false;
    int widthSurface = 0;
    int heightSurface = 0;


    boolean misRestart = false;


    private ByteBuffer bbspspps = null;
    private ByteBuffer bbspspps_sec = null;
    private StreamThread rtmp_thread = null;
    private StreamThread rtmp_thread_sec = null;
    private StreamThread rtsp_thread = null;
    private RecThread rec_thread = null;
    private RecThread rec_thread_sec = null;
    private TranscodeVideo trans_thread = null;

    /**
     * CopyOnWriteArrayList copies its array on every add and remove, so each remove(0) in the trim
     * loops costs a full copy. Readers can iterate while frames are being added.
     */
    private CopyOnWriteArrayList<VideoFrame> timeshiftFrames_v = new CopyOnWriteArrayList<VideoFrame>();
    private CopyOnWriteArrayList<VideoFrame> timeshiftFrames_v_sec = new CopyOnWriteArrayList<VideoFrame>();
    private CopyOnWriteArrayList<AudioPacket> timeshiftFrames_a = new CopyOnWriteArrayList<AudioPacket>();
    private CopyOnWriteArrayList<AudioPacket> timeshiftFrames_a_sec = new CopyOnWriteArrayList<AudioPacket>();
    long timeshiftFrames_v_pts = -1;
    long timeshiftFrames_v_pts_sec = -1;


    AudioEncoderCore audioCapture = null;
    OffscreenSurfaceRenderer mOffscreenRenderer = null;


    private synchronized boolean stopRec(int is_cam_preview, int isorientationchange) {
        boolean _ishide = mConfig.isCaptureVideo();
        // Without any renderer, only audio-only capture can be stopped. Otherwise nothing is done
        // and false is returned.
        if ((mSurfaceView2 == null || mRenderer == null) && mOffscreenRenderer == null) {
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
        // A change of preview mode stops the session and later rebuilds or stops the preview.
        // Stopping recording in the same mode leaves the session running.
        boolean isInitCamNew = (isCamPreview != misCamPreview);
        misCamPreview = isCamPreview;
        misRec = false;

        // misCamPreview and misRec are already updated when this returns false.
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
        if (mMuxer_s != null)
            if (mMuxer_s.IsStarted()) {
                // The secondary muxer is paused before it is stopped, while the primary muxer is
                // only stopped.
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


        // Without a video track this returns after the workers are stopped, leaving extractor
        // threads, SPS/PPS and timeshift buffers untouched.
        VideoStream vs = session.getVideoTrack();
        if (vs == null) {
            return false;
        }

        if (isInitCamNew) {
            if (isCamPreview) {
                if (mRenderer != null) {
                    mRenderer.setCameraPreviewSize(widthSurface, heightSurface);
                }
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
        if (mMediaExtractorThread != null) {
            mMediaExtractorThread.interrupt();
            mMediaExtractorThread = null;
        }
        if (mSecMediaExtractorThread != null) {
            mSecMediaExtractorThread.interrupt();
            mSecMediaExtractorThread = null;
        }
        sRECORDING_ON = false;

        // These are cleared so the next recording starts from fresh SPS/PPS data and a new key
        // frame. -1 marks the anchor as unset.
        bbspspps = null;
        bbspspps_sec = null;
        timeshiftFrames_v.clear();
        timeshiftFrames_v_sec.clear();
        timeshiftFrames_a.clear();
        timeshiftFrames_a_sec.clear();
        timeshiftFrames_v_pts = -1;
        timeshiftFrames_v_pts_sec = -1;

        if (is_cam_preview == 0) {
            notifyCaptureStatus(CaptureNotifyCodes.CAP_SURFACE_DESTROYED);
        } else {
            // Only is_cam_preview == 1 sets misCamPreview, so other nonzero values never trigger
            // the timeshift restart.
            if (misCamPreview && (mConfig.getRecordTimeshift() != 0 || mConfig.getRecordTimeshiftSec() != 0)) {
                misRestart = true;
            }
        }

        if (misRestart) {
            misRestart = false;
            if (is_cam_preview != 0) {
                startRec();

            }
        }


        return true;
    }

    /**
     * Returns true when any of the three streaming threads exists and is started.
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
     * Returns true when either recording thread exists and is started.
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


    boolean is_transcoding_started() {
        boolean is_trans = true;

        if (trans_thread == null)
            return !is_trans;

        return trans_thread.is_started();
    }


    public int indexOf(byte[] outerArray, int start, byte[] smallerArray) {
        // Returns the first match at or after start, or -1 when none exists.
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

        int pos = 0;
        // Only 4-byte start codes are matched. NAL units behind 3-byte start codes are not seen.
        final byte[] startcodeflag = {0x00, 0x00, 0x00, 0x01,};
        while (!false) {

            pos = indexOf(arrval, pos, startcodeflag);
            // This bound keeps pos+4 inside the array for reading the NAL header byte.
            if (pos >= 0 && pos < arrval.length - 4) {
                int flag = (int) (arrval[pos + 4] & 0x1F);
                Log.e("Found AVC startcode at " + (pos) + " flag " + flag);
                if (flag == 0x05) {
                    Log.e("SPS PPS size " + (pos));
                    return pos;
                }
                pos++;
            } else {
                // When no IDR NAL unit is present, the whole buffer counts as SPS/PPS data.
                return arrval.length;
            }
        }
    }

    /**
     * This clears the frames but leaves the pts anchor as it is.
     */
    private synchronized void reset_timeshift_video(boolean is_sec) {

        List<VideoFrame> tsfl_list = is_sec ? timeshiftFrames_v_sec : timeshiftFrames_v;

        int l_size = tsfl_list.size();
        if (l_size < 1) return;

        tsfl_list.clear();

    }

    private void put_timeshift_video(VideoFrame frame, boolean is_sec) {
        if (frame == null) return;

        if ((is_sec && mConfig.getRecordTimeshiftSec() == 0) || (!is_sec && mConfig.getRecordTimeshift() == 0))
            return;
        // The setting is in seconds and pts is compared in the same unit as the result, e.g. 5
        // becomes 5000. A negative setting gives the same window as its absolute value.
        int frame_timeshift = Math.abs(is_sec ? mConfig.getRecordTimeshiftSec() : mConfig.getRecordTimeshift()) * 1000;

        List<VideoFrame> tsfl_list = is_sec ? timeshiftFrames_v_sec : timeshiftFrames_v;
        long tsfl_list_pts = is_sec ? timeshiftFrames_v_pts_sec : timeshiftFrames_v_pts;
        // the buffer always starts with a key frame
        if (!frame.is_key && tsfl_list.size() < 1) {

            return;

        }


        tsfl_list.add(frame);


        // Trimming runs only when a key frame arrives, so the buffer shrinks a whole GOP at a time
        // and never leaves delta frames without their key frame.
        if (!frame.is_key) {
            return;
        }
        int l_size = tsfl_list.size();

        if (l_size < 2) {
            return;
        }

        // The anchor pts is first set by the key frame that arrives once at least two frames are
        // buffered, and nothing is trimmed on that call.
        if (tsfl_list_pts == -1) {
            tsfl_list_pts = frame.pts;

            if (is_sec) {
                timeshiftFrames_v_pts_sec = tsfl_list_pts;
            } else {
                timeshiftFrames_v_pts = tsfl_list_pts;
            }
            return;
        }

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
                    // A key frame is kept as the new head once it lies within the window plus 2000
                    // ms. With a 5000 ms window and a new key frame at 12000, a key frame at 6000
                    // stays (12000-6000-2000=4000), but one at 4000 is dropped (6000). So the head
                    // can be up to 7000 ms old.
                    if ((frame.pts - tsfl_list_pts - gap_for_idr) < frame_timeshift) {
                        return;
                    }

                }
                tsfl_list.remove(0);

            }
            return;
        }


    }

    private synchronized void reset_timeshift_audio(boolean is_sec) {

        List<AudioPacket> tsfl_list = is_sec ? timeshiftFrames_a_sec : timeshiftFrames_a;

        int l_size = tsfl_list.size();
        if (l_size < 1) return;

        tsfl_list.clear();

    }

    private void put_timeshift_audio(AudioPacket fpkt, boolean is_sec) {
        if (fpkt == null) return;

        // Audio is buffered when either stream has timeshift enabled, but it is trimmed with this
        // stream's own window. A zero window keeps only packets at or after the video anchor.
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

            // An anchor of -1 means no video key frame has been anchored yet, so only the time
            // window limits the audio. For example, with a 5000 ms window and the newest packet at
            // 9000, a head packet at 3500 is dropped.
            if (last_video_pts != -1 && (removeframe.pts >= last_video_pts)) {
                return;
            }
            if ((frame_pts - removeframe.pts) <= frame_timeshift) {
                return;
            }

            tsfl_list.remove(0);

        }
    }

}
