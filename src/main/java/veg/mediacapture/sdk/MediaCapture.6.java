package veg.mediacapture.sdk;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;
import veg.mediacapture.sdk.recordmc.AudioEncoderCore;
import veg.mediacapture.sdk.streaming.mp4.AudioPacket;
import veg.mediacapture.sdk.streaming.mp4.VideoFrame;

/**
 * Receives encoded main and secondary audio and video and distributes them to the RTMP, RTSP,
 * recording and transcoding threads. When recording with timeshift, frames are buffered until the
 * recorder starts.
 */
public class MediaCapture extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener,
        SurfaceHolder.Callback, InternalDataCallback
{
    private final MLog Log = new MLog("MediaCapture", 2);
    protected MediaCaptureConfig mConfig = null;

    private ByteBuffer bbspspps = null;
    private ByteBuffer bbspspps_sec = null;
    private StreamThread rtmp_thread = null;
    private StreamThread rtmp_thread_sec = null;
    private StreamThread rtsp_thread = null;
    private RecThread rec_thread = null;
    private RecThread rec_thread_sec = null;
    private TranscodeVideo trans_thread = null;
    
    /**
     * Copy-on-write lists let a recorder iterate a handed-over list while this callback appends.
     * Every append copies the array.
     */
    private CopyOnWriteArrayList<VideoFrame> timeshiftFrames_v = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<VideoFrame> timeshiftFrames_v_sec = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<AudioPacket> timeshiftFrames_a = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<AudioPacket> timeshiftFrames_a_sec = new CopyOnWriteArrayList<>();
    
    AudioEncoderCore audioCapture = null;
    
    long m_apts_prev = 0;
    @Override
    public void OnMediaCodecFrame(int stream_type, int width, ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo)
    {
        if(stream_type == 0 && bufferInfo.presentationTimeUs != 0)
        {
            if(m_video_timeshift == -1)
            {
                // Encoder timestamps more than 3 s away from System.nanoTime()/1000 are treated as
                // a different clock. The gap is kept and subtracted from every later video frame.
                // For example, pts 9,000,000,000 µs against 1,000,000,000 µs now gives a shift of
                // 8,000,000,000. Audio timestamps are never shifted.
                if(Math.abs(System.nanoTime()/1000 - bufferInfo.presentationTimeUs) > 3000000)
                    m_video_timeshift = bufferInfo.presentationTimeUs - (System.nanoTime()/1000);
                else
                    m_video_timeshift = 0;
                Log.v("=OnMediaCodecFrame TIMESHIFT " + "stream_type=" + stream_type + " bufferInfo.presentationTimeUs=" + bufferInfo.presentationTimeUs + " m_video_timeshift=" + m_video_timeshift);
            }
            bufferInfo.presentationTimeUs -= m_video_timeshift;
        }
        boolean is_video = stream_type == 0;
        // The secondary stream is recognised only by its width being the configured secondary
        // width plus one. Audio packets go through the same test.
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
            // A codec-config buffer holds parameter sets, not a frame. It is stored per stream and
            // never forwarded. If isUseSec() is false, a secondary config buffer is dropped.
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
            // Clearing m_is_aac makes the next audio packet re-read the audio format from the
            // config.
            m_apts_prev = 0;
            m_is_aac = null;
            return;
        }

        boolean is_key_ready = bbspspps != null;
        // With a secondary stream, video waits until both parameter sets exist. Audio needs only
        // the main one.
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
            // RTSP starts on a main key frame, or on a secondary one when main RTSP is off. It
            // receives the secondary parameter sets only if they already exist.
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
                // Buffered timeshift frames are handed over before start(), so they come before
                // any live frame. Live frames reach the recorder only after is_started().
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

        // While capturing video, every packet, audio included, is dropped until the parameter sets
        // are known.
        if(!is_key_ready && mConfig.isCaptureVideo())
            return;

        // With no active output and no timeshift buffering, packets are discarded.
        if(!is_streaming_started() && !is_recording_started() && !is_transcoding_started() && !is_record_timeshift && !is_record_timeshift_sec)
            return;

        // The first packet that gets this far fixes the millisecond base for all later pts. A
        // value of 0 means unset.
        if(mstart_pts == 0)
        {
            mstart_pts = bufferInfo.presentationTimeUs / 1000;
            Log.v("=OnMediaCodecFrame startRec() time mstart_pts=" + mstart_pts);
            misRec = true;
        }
        // Secondary recording uses its own base. Secondary streaming still uses mstart_pts.
        if(mstart_sec_pts == 0 && is_sec_video)
            mstart_sec_pts = bufferInfo.presentationTimeUs / 1000;

        if(is_video && trans_thread != null && is_transcoding_started() && !is_sec_video)
        {
            byte b[] = new byte[encodedData.remaining()];
            encodedData.duplicate().get(b);

            VideoFrame vf = new VideoFrame();
            vf.framebuf = ByteBuffer.allocate(encodedData.remaining());
            vf.framebuf.put(b, encodedData.position(), bufferInfo.size);
            vf.frame_size = bufferInfo.size;
            vf.is_key = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
            vf.width = width;
            vf.pts = bufferInfo.presentationTimeUs / 1000 - mstart_pts;
            // Packets stamped before the base are clamped to 0 so pts never goes negative.
            if(vf.pts < 0)
                vf.pts = 0;
            trans_thread.putFrame(vf);
        }

        if(is_video)
        {
            // One byte copy serves every output, but each VideoFrame gets its own ByteBuffer so
            // consumers never share a buffer.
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
                        // RTMP and the secondary recorder get the real width with the +1 marker
                        // removed. RTSP keeps the width as received.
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
                    // After rewind, position() is 0, so the copy below starts at the first byte of
                    // b.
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

                    // Until the recorder runs, frames go to the timeshift buffer to be prepended
                    // when recording starts.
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
            // The format test runs once and is cached until the next config buffer.
            if(m_is_aac == null)
                m_is_aac = mConfig.getAudioFormat().equals("audio/mp4a-latm");

            byte b[] = null;
            // AAC data is copied through a duplicate. Other formats read encodedData.array()
            // directly, which requires an array-backed buffer.
            if(m_is_aac)
            {
                b = new byte[encodedData.remaining()];
                encodedData.duplicate().get(b);
            }
            // The audio base is half the gap between the first audio packet and the video start.
            // If the first audio is at start+400 ms, mstart_pts_a is 200 and that packet is
            // stamped 200 ms. If audio comes 100 ms early, the base is -50 and the stamp of -50 is
            // clamped to 0.
            if(mstart_pts_a == 0)
            {
                mstart_pts_a = (bufferInfo.presentationTimeUs / 1000 - mstart_pts)/2;
                // A computed base of 0 is stored as -1 because 0 means not yet set. That moves
                // audio stamps 1 ms later.
                if(mstart_pts_a == 0)
                    mstart_pts_a = -1;
            }
            long pts = bufferInfo.presentationTimeUs / 1000 - mstart_pts - mstart_pts_a;
            if(pts < 0)
                pts = 0;

            m_apts_prev = pts;
            if(is_streaming_started())
            {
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
                    // Audio for both the main and the secondary RTSP stream goes to the single
                    // RTSP thread.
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
                    // A packet that passes the secondary width test goes only to the secondary
                    // RTMP thread.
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
        // The duration callback is throttled to once per 500 ms. It reports the time elapsed since
        // mstart_time.
        if(SystemClock.elapsedRealtime() - mstart_time_stat > 500)
        {
            mstart_time_stat = SystemClock.elapsedRealtime();
            OnUpdateDuration(mstart_time_stat - mstart_time, false);
        }
    }
    @Override
    public void OnMediaFrameVideo(VideoFrame frame)
    {
        // A frame with bit 4 set is stored as the parameter sets. Every existing output thread is
        // then started with them, without checking is_started().
        if((frame.flags & 4) != 0)
        {
            // put() moves the source position to its limit.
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

        // On a key frame, outputs not yet running are started with the last stored parameter sets.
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
                // The transcoder gets its own copy of the buffer up to its limit. The rewind makes
                // the copy start at byte 0.
                VideoFrame vf = new VideoFrame(frame);
                vf.framebuf = ByteBuffer.allocate(frame.framebuf.limit());
                frame.framebuf.rewind();
                vf.framebuf.put(frame.framebuf);
                trans_thread.putFrame(vf);
            }
            if(is_recording_started())
            {
                // Streaming threads receive the same frame object, so the recorder gets a copy
                // only when both run. Alone, it takes the original.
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
            // Only the stat timestamp is refreshed here. No duration callback is made.
            if(SystemClock.elapsedRealtime() - mstart_time_stat > 500) 
            {
                mstart_time_stat = SystemClock.elapsedRealtime();
            }           
        }
    }

    /**
     * -1 means the video clock offset has not been measured yet.
     */
    long m_video_timeshift = -1;

    private long mstart_time = 0;
    private long mstart_time_stat = 0;
    private boolean misRec = false;

    long mstart_pts = 0;
    long mstart_sec_pts = 0;
    long mstart_pts_a = 0;
    Boolean m_is_aac = null;
}
