package veg.mediacapture.sdk;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

import veg.mediacapture.sdk.api.ThreadHelper;
import veg.mediacapture.sdk.streaming.mp4.AudioPacket;
import veg.mediacapture.sdk.streaming.mp4.VideoFrame;

public class MediaCapture extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener, SurfaceHolder.Callback, InternalDataCallback
{
    private final MLog Log = new MLog("MediaCapture", 2);
    public static boolean sNETWORK_ON = true;
    public static int sSTREAM_STATUS = -1;
    public static int sSTREAM_STATUS_RTSP = -1;
    public static int sSTREAM_STATUS_SEC = -1;
    protected MediaCaptureConfig mConfig = null;

    /**
     * Sends queued video and audio in pts order over one MediaStreaming, reconnecting on errors
     * and dropping frames to bound latency and memory.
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
        public long   last_pts_video_buffer = 0l;
        public int nstat_reconnect_count = 0;
        int lrv_status = -1;
        public CopyOnWriteArrayList<VideoFrame> listFrames_v = new CopyOnWriteArrayList<VideoFrame>();
        public CopyOnWriteArrayList<AudioPacket> listFrames_a = new CopyOnWriteArrayList<AudioPacket>();

        final int MAX_STREAMING_QUEUE_VIDEO_FRAMES = 10*60;
        final int MAX_STREAMING_QUEUE_AUDIO_FRAMES = 10*60;


        AdaptiveBitrateControl lvr_abcontrol = new AdaptiveBitrateControl(false);

        int stream_type = MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val();
        public boolean is_sec = false;

        public StreamThread(int stream_type, boolean is_sec) {
            this.stream_type = stream_type;
            this.is_sec = is_sec;
        }



        /**
         * Copies the whole buffer from its start and replaces any earlier header. It is
         * synchronized with putSPSPPS_sec.
         */
        public synchronized int putSPSPPS(final ByteBuffer buffer)
        {
            Log.d("video sps/pps");
            buffer.rewind();
            lrv_firstbuffer = ByteBuffer.allocate(buffer.remaining());

            lrv_firstbuffer.put(buffer);
            return 0;
        }

        public synchronized int putSPSPPS_sec(final ByteBuffer buffer)
        {
            buffer.rewind();
            lrv_firstbuffer_sec = ByteBuffer.allocate(buffer.remaining());

            lrv_firstbuffer_sec.put(buffer);
            return 0;
        }

        /**
         * The newest queued pts is the reference for the latency checks in runt.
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
            // lrv_stream is read once, since the stream thread can set it to null at any time.
            // Returns an empty array when not streaming.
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
         * The RTSP server type takes priority over is_sec when picking the static status field.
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

                // Video cannot be sent until putSPSPPS has supplied the header.
                if (isVideoEnabled && lrv_firstbuffer == null)
                {
                    Log.w("No firstbuffer, spinning"+"is_sec="+is_sec);
                    sleep(100);
                    continue;
                }
                long pts_gap = (stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val())?300l:0l;
                // Waits only if an enabled queue is empty and neither stream may go on alone. For
                // the RTSP server a 300 ms gap lets one side lead: with last video 1000, last
                // audio 1200 and only video queued, 1000 < 1500, so video is sent.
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

                    // With the network off, queued frames are discarded every 100 ms. A -999
                    // status is left unchanged and is not replaced by -1.
                    if(!sNETWORK_ON||lrv_status==-999) {
                        if (lrv_status != -999) setStatus(-1);
                        sleep(100);
                        listFrames_v.clear();
                        listFrames_a.clear();
                        continue;
                    }

                    int video_bitrate = is_sec?mConfig.getSecVideoBitrate():mConfig.getVideoBitrate();
                    // Channel count goes into bits 3 and up, for example 2 channels gives 0x1210.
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
                            if(mConfig.isUseSec() && stream_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val())
                            {
                                lrv_stream.setVideoParams_sec(mConfig.getSecVideoFormat(), mConfig.getSecVideoWidth()+1, mConfig.getSecVideoHeight(),  mConfig.getSecVideoFramerate(),  mConfig.getSecVideoBitrate());
                            }
                        }
                    }

                    // server side audio codec id
                    int audio_format = 86018;
                    if(mConfig.getAudioFormat().equals("audio/g711-alaw")) audio_format = 65543;
                    if(mConfig.getAudioFormat().equals("audio/mp4a-latm")) audio_format = 86018;
                    if(mConfig.getAudioFormat().equals("audio/g711-mlaw")) audio_format = 65542;

                    lrv_stream.setAudioParams(isAudioEnabled, samplingRate, channel_config, audio_format);

                    // Frames queued while the stream was down are discarded so sending starts from
                    // fresh data.
                    listFrames_v.clear();
                    listFrames_a.clear();

                    int status = lrv_stream.start();
                    // Every start attempt is counted, successful or not.
                    nstat_reconnect_count++;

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
                        // If more than 100 items piled up during a successful start, they are
                        // dropped. The stream stays started, so the next pass does not reconnect.
                        if (listFrames_v.size() > 100 || listFrames_a.size() > 100) {
                            listFrames_v.clear();
                            listFrames_a.clear();
                            continue;
                        }
                    }
                }

                // The stored header is sent once per stream before the first frame.
                if(isVideoEnabled && !lrv_stream.isHead())
                {
                    lrv_stream.putHeaderVideo(lrv_firstbuffer, lrv_firstbuffer_sec);
                }

                VideoFrame vf = isVideoEnabled?(listFrames_v.size() > 0?listFrames_v.get(0):null): null;
                AudioPacket af = isAudioEnabled?(listFrames_a.size() > 0?listFrames_a.get(0):null) : null;

                // MAX_VALUE makes an absent or disabled queue lose the pts comparison below.
                long tmp_pts_v = Long.MAX_VALUE;
                long tmp_pts_a = Long.MAX_VALUE;
                if(vf!=null)tmp_pts_v = vf.pts;
                if(af!=null)tmp_pts_a = af.pts;

                int status = 0;

                // Packets that arrive while audio capture is off are discarded.
                if(!isAudioEnabled && listFrames_a.size() > 0)
                {
                    Log.w("=stream thread audio off, cnt_a="+listFrames_a.size()+"is_sec="+is_sec);
                    listFrames_a.clear();
                }

                int cnt_v = listFrames_v.size();
                int cnt_a = listFrames_a.size();

                // Only one item is sent per pass, the one with the lower pts. On equal pts audio
                // wins, and when both queues are empty nothing is sent.
                if(tmp_pts_v < tmp_pts_a)
                {
                    af=null;
                } else vf=null;

                if(nframes%100==0 && vf!=null) Log.v("=stream thread put v_frames="+nframes+" pts_v="+tmp_pts_v+" pts_a="+tmp_pts_a+" vf.is_key="+((vf!=null)?vf.is_key:false)+" cnt_v="+cnt_v+" cnt_a="+cnt_a + " is_sec=" + is_sec);

                if(vf!=null)
                {
                    int res = 0;
                    last_pts_video=vf.pts;
                    long mMAX_LATENCY = mConfig.getVideoMaxLatency();
                    long middle_latency_raw = (mMAX_LATENCY/2l);
                    boolean skip_frame = false;

                    // Latency is the gap between the newest queued video pts and this frame's pts.
                    // With a max latency of 1000, a gap of 1200 skips the frame and enters
                    // key-frame-only mode, a gap of 600 (over 500) only enters that mode, and a
                    // later key frame within range leaves it.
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

                    // A negative send result becomes the pass status, while the bitrate controller
                    // is given 0.
                    if (res < 0)
                    {
                        status = res;
                        res = 0;
                    }

                    // The frame is dequeued whether it was sent or dropped by the latency rules,
                    // and the bitrate controller then sees 0.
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

                // The counts were taken before this pass dequeued. Past 1500 video or 3000 audio
                // items both queues are dropped and status -12 is reported.
                if(cnt_v > 1500 || cnt_a > 3000)
                {
                    listFrames_v.clear();
                    listFrames_a.clear();
                    status = -12;
                    Log.w("Internal queues are full, network connection is slower than stream bitrate, dropping queues to prevent OOM");
                }

                // Errors are notified only when the status changes, not on every pass.
                if(lrv_status != status)
                {
                    setStatus(status);
                    if(status!=0) {
                        notifyCaptureStatus(CaptureNotifyCodes.CAP_ERROR);
                    }
                }

                // The static status is shared by every thread of the same kind, so it is written
                // back if another thread changed it.
                if(getStatus() != lrv_status) setStatus(lrv_status);

                // The stream is stopped on any error except -999.
                if(status != 0 && status != -999)
                {
                    Log.e("=stream thread  runt sSTREAM_STATUS err="+status+"is_sec="+is_sec);
                    lrv_stream.stop();
                }
            }

            // Clearing the header buffers makes a restarted thread wait for new SPS/PPS.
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




}
