/*
 * Muxes already-encoded video frames and audio packets into a file through jjmpeg's
 * AVFormatContext. Calls go in order: setUrl, setVideoParams and setAudioParams; then start builds
 * the container and streams; putHeaderVideo stores the codec header as extradata and writes the
 * file header; putVideo and putAudio write packets; and stop writes the trailer and disposes of
 * everything. Both packet paths share pts0, so timestamps count from the first packet written
 * after the header. Each path alternates between two reusable packets and buffers.
 */
package veg.mediacapture.sdk;

import au.cymemex.jjmpeg.AVCodec;
import au.cymemex.jjmpeg.AVCodecContext;
import au.cymemex.jjmpeg.AVFormatContext;
import au.cymemex.jjmpeg.AVMediaType;
import au.cymemex.jjmpeg.AVPacket;
import au.cymemex.jjmpeg.AVRational;
import au.cymemex.jjmpeg.AVStream;
import au.cymemex.jjmpeg.SampleFormat;
import au.cymemex.jjmpeg.exception.AVIOException;

import java.nio.ByteBuffer;

import veg.mediacapture.sdk.streaming.mp4.AudioPacket;
import veg.mediacapture.sdk.streaming.mp4.VideoFrame;

public class MediaRec
{
	public static final String TAG = "MediaRec";	
	public static final int LOG_LEVEL = 2;
	
	MLog Log = new MLog(TAG, LOG_LEVEL);
	
	boolean VERBOSE = false;
	
	boolean is_started = false;

	int width = 256;
	int height = 144;
	int fps=25;
	
	String rec_file = "/storage/sdcard0/DCIM/file_test.mp4";

	boolean is_audio_enabled=false;
	
	AVFormatContext 	avformat_context=null;
	AVStream 			stream_video=null;
	AVStream 			stream_audio=null;
	AVCodecContext 		avcodec_context_video=null;
	AVCodecContext 		avcodec_context_audio=null;
	
	/**
	 * Two packets used in turn through pkt_video_i; a slot's buffer is reallocated only when a
	 * frame is larger than its limit.
	 */
	AVPacket[] 			pkt_video=new AVPacket[2];
	ByteBuffer[] 		pkt_video_bb=new ByteBuffer[2];
	int					pkt_video_i=0;
	
	AVPacket[] 			pkt_audio=new AVPacket[2];
	ByteBuffer[] 		pkt_audio_bb=new ByteBuffer[2];
	int					pkt_audio_i=0;
	
	boolean 			is_header=false;
	
	/**
	 * -1 means no base timestamp yet. putHeaderVideo resets it, and the first video or audio
	 * packet after that sets it.
	 */
	long 				pts0=-1;
	ByteBuffer 			bheader_video=null;
	
	int 				lrv_bitrate = 250*1500;

	//Audio params
	int 				mSamplingRate=16000;
	int 				mAudioConfig=0; // bits 3..5 hold the channel count
	/**
	 * Compared in start, putHeaderVideo and putAudio to choose the container, sample format, time
	 * base, extradata and pts scaling.
	 */
	int 				mAudioCodec_id = 86018;

	public MediaRec()
	{
		Log.v("=>MediaRec");
		
		AVFormatContext.networkInit();
	}

	public boolean isStarted()
	{
		return this.is_started;
	}

	public int start()
	{
		if ( is_started )
			return 0;
		Log.v("=>start");			
		
		String fmt="mp4";
		// any other audio codec is written into a matroska container
		if ( mAudioCodec_id != 86018 )
		{
			fmt = "matroska";
			// Only a ".mp4" found after position 0 is replaced, and everything from it onward is
			// dropped; for example /x/a.mp4 becomes /x/a.mkv, while a name without ".mp4" is kept
			// as is.
			int ix = this.rec_file.lastIndexOf(".mp4");
			if ( ix > 0 )
			{
				this.rec_file = this.rec_file.substring(0, ix) + ".mkv";
			}
		}
		Log.v("=start rec_file=" + rec_file);
		avformat_context = AVFormatContext.allocContext2(fmt, this.rec_file);
		if ( avformat_context == null )
		{
			Log.e("<=start FAILED");
			// On any failure start returns -5 and is_started stays false, so the put methods keep
			// rejecting input.
			return -5;			
		}
		
		AVCodec video_codec = AVCodec.findEncoder(27);
		stream_video = avformat_context.newStream(video_codec);
		if ( stream_video == null )
		{
			Log.e("Video stream avformat_context.newStream() FAILED: codec " + video_codec);
			return -5;
		}
		avcodec_context_video = stream_video.getCodec();				
						
		avcodec_context_video.setWidth(this.width);
		avcodec_context_video.setHeight(this.height);
		
		// The video time base is 1/90000, which is why putVideo multiplies millisecond timestamps
		// by 90.
		AVRational r = stream_video.getTimeBase();
		r.setNum(1);
		r.setDen(90000);
		
		avcodec_context_video.setBitRate(this.lrv_bitrate);
		avcodec_context_video.setCodecID(27);
		avcodec_context_video.setCodecType(AVMediaType.AVMEDIA_TYPE_VIDEO.toC());
		avcodec_context_video.setLowres(0);

		if ( is_audio_enabled )
		{
			AVCodec audio_codec = AVCodec.findEncoder(mAudioCodec_id);
			stream_audio = avformat_context.newStream(audio_codec);
			if ( stream_audio == null )
			{
				Log.e("Audio stream avformat_context.newStream() FAILED: codec " + audio_codec);
				return -5;
			}
			avcodec_context_audio = stream_audio.getCodec();
			avcodec_context_audio.setCodecID(mAudioCodec_id);
			avcodec_context_audio.setCodecType(AVMediaType.AVMEDIA_TYPE_AUDIO.toC());
			avcodec_context_audio.setSampleRate(mSamplingRate);
			// Channel count from bits 3..5; for example mAudioConfig 16 gives (16 >> 3) & 7 = 2
			// channels.
			int ch = (mAudioConfig >> 3) & 7;
			avcodec_context_audio.setChannels(ch);
			if ( mAudioCodec_id == 86018 )
			{
				avcodec_context_audio.setSampleFmt(SampleFormat.SAMPLE_FMT_FLT);
				avcodec_context_audio.setFrameSize(10000);
			}
			else
			{
				avcodec_context_audio.setSampleFmt(SampleFormat.SAMPLE_FMT_S16);
				avcodec_context_audio.setFrameSize(768);
			}

			AVRational r2 = stream_audio.getTimeBase();
			r2.setNum(1);
			// That codec gets a time base of 1/sampleRate and the others 1/1000, so putAudio
			// rescales pts only for that codec.
			if ( mAudioCodec_id == 86018 )
			{
				r2.setDen(mSamplingRate);
			}
			else
			{
				r2.setDen(1000);
			}
		}

		is_started = true;
		
		Log.v("<=start");			
		return 0;
	}
	
	public void stop()
	{
		if ( !is_started )
			return;
		
		Log.v("=>stop");			
		
		// The header state is saved before clearing it, so the trailer is written only when a
		// header was written.
		boolean was_header = is_header;
		is_started=false;
		is_header=false;

		if ( avformat_context!=null )
		{
			if ( was_header )
			{
				try {
					avformat_context.writeTrailer();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			avformat_context.dispose();avformat_context=null;
		}
		bheader_video=null;
		if ( stream_video!=null )
		{
			stream_video.dispose();stream_video=null;
		}

		if ( avcodec_context_video!=null )
		{
			avcodec_context_video.dispose();avcodec_context_video=null;
		}
		if (pkt_video[0]!=null)
		{
			pkt_video[0].dispose();
			pkt_video[0]=null;
		}
		if (pkt_video[1]!=null)
		{
			pkt_video[1].dispose();
			pkt_video[1]=null;
		}

		if ( stream_audio!=null )
		{
			stream_audio.dispose();stream_audio=null;
		}
		if ( avcodec_context_audio!=null )
		{
			avcodec_context_audio.dispose();avcodec_context_audio=null;
		}

		if (pkt_audio[0]!=null)
		{
			pkt_audio[0].dispose();
			pkt_audio[0]=null;
		}
		if (pkt_audio[1]!=null)
		{
			pkt_audio[1].dispose();
			pkt_audio[1]=null;
		}

		Log.v("<=stop");

		return;
	}	

	public void setUrl(final String rec_file)
	{
		this.rec_file = rec_file;
		
	}	

	public void setVideoParams(int width, int height, int fps, int bitrate)
	{
		Log.v("=setVideoParams width=" + width + " height=" + height + " fps=" + fps + " bitrate=" + bitrate);
		
		this.width=width;
		this.height=height;
		this.fps=fps;
		
		this.lrv_bitrate = bitrate;
	}		
		
	public void setAudioParams(boolean is_audio_enabled, int sampling_rate, int audio_config, int audio_codec_id)
	{
		this.is_audio_enabled = is_audio_enabled;
		this.mSamplingRate = sampling_rate;
		this.mAudioConfig = audio_config;
		this.mAudioCodec_id = audio_codec_id;
		Log.i("=setAudioParams is_audio_enabled=" + this.is_audio_enabled
				+ " mSamplingRate=" + this.mSamplingRate
				+ " mAudioConfig=" + this.mAudioConfig
				+ " mAudioCodec_id=" + this.mAudioCodec_id);
	}	
	
	public boolean isHead()
	{
		return is_header;
	}
	
	/**
	 * Must follow start and precede putVideo, which returns -2 until a header is stored and
	 * written. The copy is owned here and becomes the video extradata. A failed header write
	 * leaves is_header false.
	 */
	public void putHeaderVideo(ByteBuffer bb)
	{
		if ( !this.is_started )
			return;
		Log.i("=>putHeaderVideo");			
		// Rewinding copies the whole buffer regardless of the caller's position.
		bb.rewind();
		bheader_video=ByteBuffer.allocateDirect(bb.remaining());
		bheader_video.put(bb);
		bheader_video.rewind();
		
		avcodec_context_video.setExtradata(bheader_video);
		if (avcodec_context_audio !=null && mAudioCodec_id == 86018 )
		{
			// Two-byte audio extradata holding mAudioConfig, written big-endian as ByteBuffer does
			// by default.
			ByteBuffer bb2 = ByteBuffer.allocateDirect(2);
			bb2.putShort((short) mAudioConfig);
			bb2.rewind();
			avcodec_context_audio.setExtradata(bb2);
		}
		try {
			avformat_context.writeHeader(null);
		} catch (AVIOException e) {

			e.printStackTrace();
			return;
		}
			
		pts0=-1;
		is_header=true;

		Log.i("<=putHeaderVideo");	
	}	

	public int putVideo(VideoFrame vf)
	{
		if ( !this.is_started )
			return -1;
		if ( bheader_video==null || !is_header )
		{			
			Log.e("<=putVideo error bheader==null!!!");
			return -2;
		}
		// Packets are created on the first key frame. Earlier frames return 0 and are dropped, so
		// the file begins on a key frame.
		if ( pkt_video[0] == null )
		{
			if ( !vf.is_key )
			{
				return 0; // skip frames before key frame 
			}
			pkt_video[0]=AVPacket.create();
			pkt_video[0].setStreamIndex(stream_video.getIndex());		
			pkt_video[1]=AVPacket.create();
			pkt_video[1].setStreamIndex(stream_video.getIndex());

		}

		vf.framebuf.rewind();
		int sampleSize=vf.framebuf.remaining();

		if ( VERBOSE )
		{
			Log.v("=>putVideo pts=" + vf.pts + " is_key=" + vf.is_key + " sampleSize=" + sampleSize + " width=" + vf.width);
		}
		
		boolean is_key = vf.is_key;
		
		// A reused buffer keeps its full capacity as its limit after put and rewind, so it is
		// reused for any frame that fits; setData is then given the exact sampleSize.
		if ( pkt_video_bb[pkt_video_i]==null || pkt_video_bb[pkt_video_i].limit() < sampleSize )
		{
			pkt_video_bb[pkt_video_i] = ByteBuffer.allocateDirect(sampleSize);
		}

		is_key = vf.is_key;
		
		pkt_video_bb[pkt_video_i].put(vf.framebuf);
		pkt_video_bb[pkt_video_i].rewind();
		
		pkt_video[pkt_video_i].setData(pkt_video_bb[pkt_video_i], sampleSize);
		
		long pts = vf.pts;
		// Example: the first frame at 1000 ms sets pts0 to 1000, and a frame at 1040 becomes 40,
		// giving DTS and PTS of 3600 ticks.
		if ( pts0 == -1 )
			pts0 = pts;
		pts -= pts0;
		
		pkt_video[pkt_video_i].setDTS(pts*90); // millis to 90k clock
		pkt_video[pkt_video_i].setPTS(pts*90);

		pkt_video[pkt_video_i].setFlags(vf.is_key ? 1 : 0); // 1 - key frame
		
		int res = 0;
		// Interleaved writing is used when an audio stream exists, so packets of both streams are
		// ordered. An IO exception is turned into -1.
		if ( is_audio_enabled )
		{
			try {
				res = avformat_context.interleavedWriteFrame(pkt_video[pkt_video_i]);
			} catch (AVIOException e) {
				e.printStackTrace();
				res = -1;
			}
		}
		else
		{
			res = avformat_context.writeFrame(pkt_video[pkt_video_i]);
		}

		// Switches to the other packet slot for the next frame.
		pkt_video_i=(pkt_video_i+1)%2;
		
		if ( res < 0 )
			Log.e("=putVideo ERROR res=" + res);
		else
		 if ( res > 0 )
			Log.w("=putVideo WARN res=" + res);

		// Negative results are logged as errors and positive ones as warnings, and both are
		// returned unchanged.
		return res;
	}	
	
	public int putAudio(AudioPacket ap)
	{
		// Audio arriving before start, with audio disabled, or before the header is written is
		// dropped with 0.
		if ( !is_started || !is_audio_enabled || !is_header )
			return 0;

		if ( pkt_audio[0] == null )
		{
			pkt_audio[0]=AVPacket.create();
			pkt_audio[0].setStreamIndex(stream_audio.getIndex());		
			pkt_audio[1]=AVPacket.create();
			pkt_audio[1].setStreamIndex(stream_audio.getIndex());

		}

		long pts = ap.pts;
		// Shares pts0 with video, so whichever stream arrives first after the header sets the
		// common base.
		if ( this.pts0 == -1 )
			this.pts0 = pts;
		pts -= this.pts0;

		ap.bb.rewind();
		int sampleSize=ap.bb.remaining();
		if ( VERBOSE )
		{
			Log.v("=>putAudio pts=" + pts + " sampleSize=" + sampleSize);
		}

		// Example: at 16000 Hz, 40 ms becomes 40 * 16000 / 1000 = 640 ticks.
		if ( mAudioCodec_id == 86018 )
		{
			// millis to the audio timebase (1/samplerate)
			pts = pts * this.mSamplingRate / 1000;
		}

		
		if ( this.pkt_audio_bb[this.pkt_audio_i]==null || this.pkt_audio_bb[this.pkt_audio_i].limit() < sampleSize )
		{
			this.pkt_audio_bb[this.pkt_audio_i] = ByteBuffer.allocateDirect(sampleSize);
		}
		this.pkt_audio_bb[this.pkt_audio_i].put(ap.bb);
		this.pkt_audio_bb[this.pkt_audio_i].rewind();
		
		this.pkt_audio[this.pkt_audio_i].setData(this.pkt_audio_bb[this.pkt_audio_i], sampleSize);
		this.pkt_audio[this.pkt_audio_i].setDTS(pts);
		this.pkt_audio[this.pkt_audio_i].setPTS(pts);
		// Every audio packet is flagged as a key packet.
		this.pkt_audio[this.pkt_audio_i].setFlags(1);
		this.pkt_audio[this.pkt_audio_i].setStreamIndex(stream_audio.getIndex());
		
		int res = 0;
		try {
			// Audio always uses interleaved writing; an IO exception is turned into -1.
			res = avformat_context.interleavedWriteFrame(this.pkt_audio[this.pkt_audio_i]);
		} catch (AVIOException e) {
			e.printStackTrace();
			res = -1;
		}

		this.pkt_audio_i=(this.pkt_audio_i+1)%2;
	      
		if ( res < 0 )
			Log.e("=putAudio ERROR res=" + res);

		return res;
	}
}
