/*
 * Decodes H.264 frames pushed in by putFrame with an Android MediaCodec decoder that renders onto
 * an OpenGL output surface sized to the transcode resolution, reads each rendered picture back as
 * RGBA, and passes the pixels and their timestamps to the capture callback. Two threads split the
 * work: run() feeds listFrames_in264 through the decoder and queues RGBA frames in
 * listFrames_outRGBA, and EncodeThread takes them in order, may save key frames as JPEG, and
 * delivers them. Pixels live in a fixed ring of 30 direct buffers; the decode side reserves one
 * slot per queued frame and the encode side frees one after delivery. putSPSPPS must be called
 * before the first key frame, because decoder setup reads the stored parameter sets. start()
 * spawns both threads, and stop() waits for both finish flags before releasing the decoder, the
 * surface and the native encoder objects.
 */
package veg.mediacapture.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.cts.OutputSurface;
import android.media.cts.OutputSurface18;
import android.opengl.GLES20;
import android.os.Build;

import au.cymemex.jjmpeg.AVCodec;
import au.cymemex.jjmpeg.AVCodecContext;
import au.cymemex.jjmpeg.AVFrame;
import au.cymemex.jjmpeg.SwsContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

import veg.mediacapture.sdk.streaming.mp4.VideoFrame;

@SuppressWarnings("deprecation")
public class TranscodeVideo implements Runnable
{
	/**
	 * GLSL ES fragment shader that samples an external OES texture, the kind a decoder surface
	 * produces, and outputs its RGBA color unchanged.
	 */
	private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord).rgba;\n}\n";
	final static public int	LOG_LEVEL	= 2;
	final static String TAG = "TranscodeVideo";
	static MLog Log = new MLog(TAG, LOG_LEVEL);


	boolean VERBOSE = false;
	Context mContext = null;

	MediaCaptureConfig mConfig;
	MediaCaptureCallback mCallback;

	/**
	 * Read by both worker threads on every loop pass; clearing it makes both loops exit.
	 */
	volatile boolean is_started = false;
	boolean is_paused = false;
	String mImgFile = null;
	/**
	 * Set to 1 by run() as its last step; stop() polls it before releasing the decoder.
	 */
	volatile int t_is_finished;
	boolean is_thumb_needed = true;
	
	/**
	 * Defaults only; the constructor replaces all of these from the config.
	 */
	int mWidthIn = 1280;
	int mHeightIn = 720;
	int mWidthOut = 256;
	int mHeightOut = 144;
	/**
	 * Target output rate; when above 0, decode_release_frames respaces timestamps 1000/mFpsOut
	 * apart and drops surplus frames; 0 or below turns pacing off.
	 */
	double mFpsOut = 2;
	String mFormatOut;

	int mframe_num = 0;

	/**
	 * pts_for_fps is the start of the current evenly spaced run and pts_for_fps_prev the last
	 * timestamp handed on; pts_encode_prev is used only for gap logging.
	 */
	long pts_for_fps = 0;
	long pts_for_fps_prev = 0;
	long pts_encode_prev = 0;
	
	/**
	 * Compressed input queue; a frame stays here until a decoder output with the same pts is
	 * matched. Flag bit 0x01 means already queued into the decoder, 0x02 means end of stream.
	 */
	CopyOnWriteArrayList<VideoFrame> listFrames_in264 = null;
	CopyOnWriteArrayList<VideoFrame> listFrames_outRGBA;


	/**
	 * Microseconds, so each dequeue call waits at most 1 ms.
	 */
	final int TIMEOUT_USEC = 1000;
	private MediaCodec decoder = null;
	/**
	 * Result of the last awaitNewImage; two misses in a row tear the decoder down.
	 */
	private boolean decoder_is_ok = true;
	int decoded_num=0;
	ByteBuffer[] dec_inputBuffers  ;
	ByteBuffer[] dec_outputBuffers ;
	MediaFormat dec_outFormat = null;
	/**
	 * Heap copy made by putSPSPPS, passed to the decoder as csd-0.
	 */
	ByteBuffer dec_spspps = null;

	// ring of RGBA buffers handed from the decoder to the encoder thread
	public static final int SDEC_BB_COUNT = 30;
	/**
	 * Static, so the ring is shared by every instance and sized by the output size of whichever
	 * instance allocates it first.
	 */
	public static ByteBuffer[] sdec_bb = null;
	/**
	 * Toggled in decode_release_frames; while set, non-key frames with even frame_num are dropped
	 * instead of read back.
	 */
	boolean is_performance_skip = false;
	/**
	 * sdec_bb_c counts slots handed out and not yet released; sdec_bb_t is the next slot to hand
	 * out. After 3 allocations and 1 release, c=2 and t=3.
	 */
	int sdec_bb_c=0;
	int sdec_bb_t=0;
	int sdec_last_frame=0;


	AVCodec				encoder = null;
	AVCodecContext 		encoder_context = null;
	AVFrame				encoder_picture_YUV420P = null;
	AVFrame				encoder_picture_RGBA = null;

	SwsContext			encoder_sws = null;
	ByteBuffer 			encoder_outbuf = null;

	EncodeThread encoder_thread = null;
	private Thread t_encoder = null;
	volatile int t_is_finished_encoder = 0;
	int mLRVBitrate = 375000;
	/**
	 * JPEG quality from 0 to 100, passed to Bitmap.compress.
	 */
	int mImgQuality = 70;
	private Thread decodeThread;

	
	/**
	 * Copies the input and output sizes, output rate and format from the config; no thread starts
	 * until start().
	 */
	public TranscodeVideo(Context ctx, MediaCaptureConfig ConfigIn, MediaCaptureCallback CallbackIn)
	{
		mContext = ctx;
		mConfig = ConfigIn;
		mCallback = CallbackIn;

		mWidthIn = mConfig.getVideoWidth();
		mHeightIn = mConfig.getVideoHeight();
		mWidthOut = mConfig.getTransWidth();
		mHeightOut = mConfig.getTransHeight();
		mFpsOut = mConfig.getTransFps();
		mFormatOut = mConfig.getTransFormat();

		Log.i("=Transcode video mWidthIn=" + mWidthIn + " mHeightIn=" + mHeightIn + " mWidthOut=" + mWidthOut + " mHeightOut=" + mHeightOut + " mFpsOut=" + mFpsOut + " mFormatOut=" + mFormatOut);
	}

	public void SetImgFile(String sFile)
	{
		sFile.lastIndexOf(File.separator);
		Log.e("<=SetImgFile invalid file=" + sFile);
	}
	public void SetImgQuality(int Quality)
	{
		mImgQuality = Quality;
	}
	public void SetLRVBitrate(int Bitrate)
	{
		mLRVBitrate = Bitrate;
	}
	/**
	 * Does nothing unless transcoding is running and the native YUV frame exists.
	 */
	public void SetCURBitrate(int Bitrate)
	{
		if (!is_started)
			return;
		if (encoder_picture_YUV420P == null)
			return;

		encoder_picture_YUV420P.set_bitrate_enc(Bitrate);
	}
	public boolean is_started()
	{
		return is_started;
	}
	/**
	 * Per-second statistics, reset in start() and logged by run() about once a second.
	 */
	int dec_frames_in_sec=0;
	int enc_frames_in_sec=0;
	long	time_statis=0;
	/**
	 * time is the first reference for the statistics timer and is compared with
	 * System.currentTimeMillis. Both queues are recreated, so frames left over from an earlier run
	 * are dropped. is_started must become true before the threads spawn, otherwise both loops exit
	 * at once. Threads are created only when their fields are null, which stop() ensures.
	 */
	public void start(long time)
	{
		if (is_started) return;
		Log.i("=>Transcode start");

		dec_frames_in_sec=0;
		enc_frames_in_sec=0;
		time_statis = time;

		pts_for_fps = 0;
		pts_for_fps_prev = 0;

		sdec_bb_c = 0;
		sdec_bb_t = 0;

		listFrames_in264 = new CopyOnWriteArrayList<VideoFrame>();

		listFrames_outRGBA = new CopyOnWriteArrayList<VideoFrame>();
		is_started = true;
		t_is_finished = 0;
		t_is_finished_encoder = 0;

		if (encoder_thread == null)
			encoder_thread = new EncodeThread();
		if (t_encoder == null)
		{
			t_encoder = new Thread(encoder_thread);
			t_encoder.start();
		}

		if (decodeThread == null) {
			decodeThread = new Thread(this);
			decodeThread.start();
		}

		Log.i("<=Transcode start");
	}
	/**
	 * Clears the flag first so both loops exit, then polls each finish flag every 5 ms with no
	 * timeout, logging every 100 polls (about half a second). The decoder and native objects are
	 * freed only after both threads end, so neither thread can still be using them.
	 */
	public void stop()
	{
		if (!is_started) return;
		Log.i("=>Transcode stop");

		is_started = false;
		int wait_count =0;
		while (t_is_finished==0)
		{
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (wait_count%100==0)
				Log.i("=transcode stop dec");
			wait_count++;
		}

		decodeThread.interrupt();
		decodeThread = null;

		wait_count = 0;
		while (t_is_finished_encoder==0)
		{
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (wait_count%100==0)
				Log.i("=transcode stop enc");
			wait_count++;
		}
		t_encoder.interrupt();
		t_encoder = null;
		
		decode_term();
		// Native encoder objects are disposed only when the codec object exists; the other fields
		// are nulled in each case.
		if (encoder != null)
		{
			if (encoder_picture_YUV420P != null) encoder_picture_YUV420P.dispose();
			encoder_picture_YUV420P = null;
			if (encoder_picture_RGBA != null) encoder_picture_RGBA.dispose();
			encoder_picture_RGBA = null;
			if (encoder_sws != null) encoder_sws.dispose();
			encoder_sws = null;

			if (encoder_context != null)
			{
				encoder_context.close();
				encoder_context.dispose();
			}
			encoder_context = null;
			encoder.dispose();
			encoder = null;
		}

		Log.i("<=Transcode stop");
	}

	/**
	 * Blocks the caller while either thread is still running and has queued frames, polling every
	 * 5 ms. It gives up after about 1000 polls (roughly 5 s) or on interrupt.
	 */
	public void pause()
	{
		is_paused = true;

		int wait_count =0;
		while (is_started)
		{
			if ((t_is_finished == 0 && listFrames_in264.size()>0) ||
					(t_is_finished_encoder == 0 && listFrames_outRGBA.size()>0))
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			else
				break;
			if (wait_count%10==0)
				Log.i("pausing"+ " tdec="+t_is_finished+" in_frames="+listFrames_in264.size()+" tenc="+t_is_finished_encoder+" out_frames="+listFrames_outRGBA.size());

			wait_count++;

			if (wait_count>1000)
			{
				Log.e("<=pausing has broken");
				break;
			}
		}
		is_paused = false;
	}


	/**
	 * encode_index is a cursor into listFrames_in264; whenever the decoder's matching output
	 * removes a frame, the cursor steps back one so the next frame is not skipped. Only
	 * IllegalStateException and ArrayIndexOutOfBoundsException are caught inside the loop; an
	 * interrupt or any other RuntimeException ends the thread.
	 */
	@Override
	public void run()
	{
		Log.v("=>run");
		int encode_frame_count = 0;
		int fails = 0;
		boolean is_wait_key = false;

		try {
			while (!Thread.interrupted())
			{
				if (!is_started)
					break;
				
				try {
					int encode_index = 0;
					boolean eos = false;
					boolean is_wait_enc = false;

						while (is_started)
						{
							if (is_started && listFrames_in264.size() > 0)
							{
								if (System.currentTimeMillis()-time_statis >1000)
								{
									time_statis = System.currentTimeMillis();
									
									if (listFrames_in264.size()>100 || listFrames_outRGBA.size() > 100)
										Log.e("stat TR buffers b_in="+listFrames_in264.size()+" cnt_out="+listFrames_outRGBA.size());
									Log.i ("stat TR dec="+dec_frames_in_sec+ " enc="+enc_frames_in_sec+" dec_num="+decoded_num+" b_in="+listFrames_in264.size()+" b_out="+listFrames_outRGBA.size());
								}

								// Cursor ran past the end: restart from the head. If an
								// end-of-stream frame was seen and the decoder gives nothing, it
								// counts as a failure; after 101 failures in a row the input is
								// cleared and the decoder flushed.
								if (encode_index < 0 || encode_index >= listFrames_in264.size())
								{
									if (eos && -1 == decode_release_frames())
									{
										fails++;
										if (fails>100)
										{
											Log.e("cannot decode 1 frame SKIP frame_num="+encode_frame_count+" attempts="+fails);
											encode_frame_count++;
											listFrames_in264.clear();
											if (decoder != null)
											{
												decoder.flush();
											}
											fails = 0;
										}
										Thread.sleep(50);
										encode_index = 0;
										continue;
									}
									Thread.sleep(10);
									encode_index = 0;
								}

								// let the encoder thread drain its queue first
								if (listFrames_outRGBA.size() >= 25)
								{
									Thread.sleep(10);
									if (!is_wait_enc)
										Log.e("stat TR buffers is_wait_enc b_in="+listFrames_in264.size()+" cnt_out="+listFrames_outRGBA.size());
									is_wait_enc = true;
									continue;
								}

								VideoFrame vf = listFrames_in264.get(encode_index);
								encode_index++;
								is_wait_enc = false;
								// Frames with bit 0x01 are already in the decoder and are only
								// checked for end of stream below.
								if (vf != null && (vf.flags&0x01)<=0)
								{
									eos = false;
									
									// The decoder is created from a key frame; non-key frames
									// before it are discarded, and the cursor steps back because
									// removal shifts later frames down.
									if (decoder==null)
									{
										if (vf.is_key)
										{
											init_decode(vf);
										}
										else
										{
											listFrames_in264.remove(encode_index-1);
											encode_index--;
											continue;
										}
									}
									if (encoder==null && encoder_context==null)
									{
										init_encode();
									}

									// Backlog over 500 starts dropping at the next key frame, then
									// all frames until a key frame arrives with fewer than 500
									// queued. Example: 600 queued, a non-key frame is still
									// decoded; the next key frame sets is_wait_key and is dropped;
									// following non-key frames are dropped; a key frame with 450
									// queued clears the wait and is decoded.
									boolean is_drop_gop = is_wait_key || listFrames_in264.size() > 500;

									if (is_drop_gop)
									{
										
										if (vf.is_key && !is_wait_key)
											is_wait_key = true;
										else if (vf.is_key && listFrames_in264.size() < 500)
										{
											is_wait_key = false;
										}
										if (is_wait_key)
										{
											if (vf.is_key) 
												Log.e("=stat TR drop GOP");
											listFrames_in264.remove(encode_index-1);
											encode_index--;
											continue;
										}
									}

									// -1 means no input buffer was free within 1 ms.
									int in_index = decode_frame(vf);
									if (-1 == in_index)
									{
										// all input buffers are filled, retry this frame later
										if (VERBOSE) Log.v(" fill dec buffers");
										encode_index--;
									}

									// -1 is a timeout or failure; any other result resets the
									// failure count. A result of 0 or more means a matched frame
									// was removed from the input, so the cursor steps back.
									int dec_out = decode_release_frames();
									if (-1 == dec_out)
									{
										fails++;
										if (fails>100)
										{
											Log.e("cannot decode 0 frame SKIP frame_num="+encode_frame_count+" attempts="+fails);
											encode_frame_count++;

											listFrames_in264.clear();
											if (decoder != null)
											{
												decoder.flush();
											}
											fails = 0;
											encode_index = 0;
										}
									}
									else
									{
										fails = 0;
										if (dec_out>=0)
										{
											encode_index--;
										}
										encode_frame_count++;
									}
								}
								else
								{
									// Frame already sits in the decoder; a brief sleep avoids
									// spinning while its output is pending.
									Thread.sleep(1);
									if ((vf.flags&0x02)>0) 
									{ 
										eos = true; 
									}
								}
							}
							else
							{
								// Queue empty: leave to the outer loop, which checks interrupt and
								// is_started again, sleeping 10 ms first when both queues are
								// empty.
								if (is_started && listFrames_in264.size() == 0 && listFrames_outRGBA.size() == 0)
								{
									Thread.sleep(10);
								}
								break;
							}
						}
				}
				catch (IllegalStateException e)
				{
					Log.e("IllegalStateException e="+e);
					e.printStackTrace();
				}
				catch (ArrayIndexOutOfBoundsException e)
				{
					Log.e("ArrayIndexOutOfBoundsException: " + ((e.getMessage() != null) ? e.getMessage() : "unknown error"));
					e.printStackTrace();
				}
				
			}
		}
		catch (InterruptedException e)
		{
			Log.w("InterruptedException e="+e);
		}
		catch (RuntimeException e)
		{
			Log.w("RuntimeException e="+e);
		}


		// stop() waits for this flag before touching the decoder.
		t_is_finished = 1;
		Log.v("<=run");
	}

	private void init_encode()
	{
	}


	/**
	 * Drains listFrames_outRGBA from its head, in the order the decode side added frames, and
	 * frees one ring slot after each delivery. Slots are counted rather than named, so the ring
	 * stays correct only because frames are consumed in allocation order.
	 */
	public class EncodeThread implements Runnable 
	{
		@Override
		public void run()
		{
			Log.d("=>EncodeThread run()");

			boolean is_wait_key = false;
			try {
				while (!Thread.interrupted() && is_started)
				{
					while (listFrames_outRGBA.size()>0)
					{
						VideoFrame vf = listFrames_outRGBA.get(0);
						if (vf != null)
						{
							// the first encoded frame is always marked as key frame
							if (!is_wait_key)
							{
								if (vf.is_key==false)
								{
									vf.is_key = true;
								}
								is_wait_key = true;
							}
							encode_frame(vf);
							listFrames_outRGBA.remove(0);
							_release_dec();
						}
						else
						{
							Thread.sleep(10);
							Log.e("buffers enc vf == null!!!");
							break;
						}
					}
					// Idle 5 ms between drains while running.
					Thread.sleep(5);
				}
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				Log.e("ArrayIndexOutOfBoundsException: " + ((e.getMessage() != null) ? e.getMessage() : "unknown error"));
				e.printStackTrace();
			}
			catch (RuntimeException e)
			{
				Log.w("RuntimeException e="+e);
			}
			catch (InterruptedException e)
			{
			}


			// stop() waits for this before disposing the native objects.
			t_is_finished_encoder = 1;
			Log.d("<=EncodeThread run()");
		}
	}

	

	/**
	 * Creates the output surface at the output size, so decoded pictures are scaled when drawn. It
	 * looks up the first decoder listing video/avc and the first YUV420 color format it reports,
	 * falling back to 19 when capabilities can't be read. The decoder itself is then created by
	 * MIME type.
	 */
	private void init_decode(VideoFrame vf)
	{
		Log.i("=>init_decode_");
				
		if (outputSurface == null)
		{
			Log.i("=init_decode Build.VERSION.SDK_INT="+Build.VERSION.SDK_INT);
			outputSurface = new OutputSurface18(mWidthOut, mHeightOut);
		}

		MediaCodecInfo codecInfo = null;
		int codecCount = MediaCodecList.getCodecCount();
		for (int i = 0; i < codecCount && codecInfo == null; ++i) {
			MediaCodecInfo info = android.media.MediaCodecList.getCodecInfoAt(i);
			if (info.isEncoder()) {
				continue;
			}
			boolean supportsAVC = false;
			String[] types = info.getSupportedTypes();
			for (int j = 0; j < types.length && !supportsAVC; ++j) {
				if (types[j].equals("video/avc")) {
					supportsAVC = true;
				}
			}
			if (supportsAVC) {
				codecInfo = info;
			}
		}
		Log.d("=init_decode. Found codecInfo="+codecInfo.getName()+" supporting video/avc");
		
		MediaCodecInfo.CodecCapabilities capabilities = null;
		int colorFormat = 0;
		try
		{
			capabilities = codecInfo.getCapabilitiesForType("video/avc");
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
			Log.w("=init_decode. Force !!! color format 19");
			colorFormat = 19;	// COLOR_FormatYUV420Planar
		}
		
		for (int i = 0; capabilities!=null && i < capabilities.colorFormats.length && colorFormat == 0; i++)
		{
			int format = capabilities.colorFormats[i];
			switch (format)
			{
			case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:

			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible:

			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:	//21
			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
				colorFormat = format;
				break;


            default:
				Log.d("=init_decode. Skipping unsupported color format " + format);

			}
		}
		Log.d("=init_decode. Using color format " + colorFormat);


		try {
			decoder = MediaCodec.createDecoderByType("video/avc");
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// Configured at the input size with the stored SPS/PPS as csd-0 and rendering into the
		// surface, so output buffers released with render set appear as GL texture frames.
		MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidthIn, mHeightIn);
		vf.framebuf.rewind();
		dec_spspps.rewind();
		mediaFormat.setByteBuffer("csd-0", dec_spspps);
		decoder.configure(mediaFormat, outputSurface.getSurface(), null, 0);
			
		decoder.start();
		dec_inputBuffers = decoder.getInputBuffers();
		dec_outputBuffers = decoder.getOutputBuffers();
		decoded_num = 0;
		decoder_is_ok = true;

		Log.i("<=init_decode_");
	}
	
	/**
	 * Fields are nulled even if stop or release throws, so the next key frame in run() creates a
	 * new decoder.
	 */
	private void decode_term()
	{
		Log.i("=>decode_term");
		if (decoder != null)
		{
			try
			{
				decoder.stop();
				decoder.release();
			}
			catch(IllegalStateException e)
			{
				Log.w("=stop. IllegalStateException e="+e);
			}
		}
		decoder = null;
		if (outputSurface != null)
		{
			outputSurface.release();
			outputSurface = null;
		}
		Log.i("<=decode_term");
	}
	
	/**
	 * Copies the whole frame buffer from position 0 into a free input buffer with vf.pts as the
	 * presentation time, maps flag 0x02 to the codec's end-of-stream flag, and sets 0x01 so run()
	 * won't queue the frame again. Returns the input index, or -1 when none was free.
	 */
	private int decode_frame(VideoFrame vf)
	{
		if (VERBOSE) Log.v("=>decoder.dequeueInputBuffer");
		int inIndex = decoder.dequeueInputBuffer(TIMEOUT_USEC);
		if (VERBOSE) Log.v("<=decoder.dequeueInputBuffer inIndex="+inIndex);
		if (inIndex >= 0)
		{
			ByteBuffer buffer = dec_inputBuffers[inIndex];
			buffer.clear();

			
			vf.framebuf.rewind();
			int sampleSize = vf.framebuf.remaining();
			
			buffer.put(vf.framebuf);
			String s_eos = "";
			int flag = 0;
			if ((vf.flags&0x02)>0)
			{
				s_eos = " BUFFER_FLAG_END_OF_STREAM";
				flag = MediaCodec.BUFFER_FLAG_END_OF_STREAM; 
			}
			decoder.queueInputBuffer(inIndex, 0, sampleSize, vf.pts, flag);
			if (VERBOSE) Log.v("=TR dec in frame_num="+vf.frame_num+" pts="+vf.pts+s_eos);
			vf.flags |= 0x01;	// decoded

			return inIndex;
		}
		return -1;
	}

	/**
	 * Synchronized with _release_dec because the decode and encode threads both change sdec_bb_c.
	 * Returns null while all 30 slots are out. Each slot holds 4 bytes per pixel, e.g. 4*256*144 =
	 * 147456 bytes.
	 */
	private synchronized ByteBuffer _alloc_dec()
	{
		if (null==sdec_bb)
		{
			Log.i("=_alloc_dec() ...");
			sdec_bb = new ByteBuffer[SDEC_BB_COUNT];
			for (int i=0;i<SDEC_BB_COUNT;i++)
			{
				sdec_bb[i] = ByteBuffer.allocateDirect(4* mWidthOut*mHeightOut);
			}
			Log.i("=_alloc_dec() "+SDEC_BB_COUNT+"");
		}
		if (sdec_bb_c >= SDEC_BB_COUNT)
		{
			Log.e ("=_alloc_dec() >= " + SDEC_BB_COUNT + " c="+sdec_bb_c+" t="+sdec_bb_t);

			return null;
		}
		ByteBuffer buf = sdec_bb[sdec_bb_t];
		buf.rewind();
		sdec_bb_t = (sdec_bb_t+1)%SDEC_BB_COUNT;
		sdec_bb_c++;

		if (VERBOSE || sdec_bb_c>25) Log.v("<=_alloc_dec() h="+sdec_bb_c+" t="+sdec_bb_t);
		return buf;
	}
	/**
	 * The count never drops below 0, so extra releases are ignored.
	 */
	private synchronized void _release_dec()
	{
		if (sdec_bb_c>0)
		{
			sdec_bb_c--;
		}
	}

	
	/**
	 * Return codes: -100 no decoder, -1 timeout or failure, -2 format changed, -3 buffers changed,
	 * -4 nothing dequeued; 0 or more is the index of a handled output. Each informational code
	 * leaves a negative outIndex, so the loop ends after one dequeue and returns that code.
	 */
	private int decode_release_frames() {

		if (decoder==null)
			return -100;
		
		int outResult = -4;
		int outIndex = 0;

		MediaCodec.BufferInfo vdbufinf = new MediaCodec.BufferInfo();
		while (outIndex >= 0)
		{
			if (VERBOSE) Log.v("=>decoder.dequeueOutputBuffer");
			outIndex = decoder.dequeueOutputBuffer(vdbufinf, TIMEOUT_USEC);
			if (VERBOSE) Log.v("<=decoder.dequeueOutputBuffer outIndex="+outIndex);
			switch (outIndex)
			{
				case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
					Log.d("INFO_OUTPUT_BUFFERS_CHANGED");
					dec_outputBuffers = decoder.getOutputBuffers();
					outResult = -3;
					continue;
				case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
					Log.d("New format "+decoder.getOutputFormat());
					dec_outFormat = decoder.getOutputFormat();
					outResult = -2;
					continue;
				case MediaCodec.INFO_TRY_AGAIN_LATER:
					outResult = -1;
					if (VERBOSE) Log.v("dequeueOutputBuffer timed out!");
					continue;
				default:
					break;
			}

			try {
				dec_outFormat = decoder.getOutputFormat();
				// Rendering sends the picture to the surface texture, which awaitNewImage waits
				// for below.
				decoder.releaseOutputBuffer(outIndex, true);
			}
			catch (IllegalStateException e) {
				Log.e("=decode_release_frames IllegalStateException e="+e);
				e.printStackTrace();
				return -1;
			}

			// find the input frame of this output, dropping older ones
			VideoFrame vf = null;
			// Frames with a smaller pts got no matching output and are dropped; the copy-on-write
			// list allows removal while iterating its snapshot. Matching assumes each pts is
			// unique.
			for (VideoFrame it: listFrames_in264)
			{
				if (it.pts == vdbufinf.presentationTimeUs)
				{
					vf = it;
					break;
				}
				else if (it.pts < vdbufinf.presentationTimeUs)
				{
					listFrames_in264.remove(it);
				}
			}

			
			if (vf != null)
			{
				boolean is_skip_fps= false;
				// Example with mFpsOut=2 (duration 500), input every 100, run start 1000: 1100
				// becomes 1500, 1200 becomes 2000, 1300 to 1500 are skipped since pts+500<=2000,
				// 1600 becomes 2500. A frame more than 10000 past the run start or 3 durations
				// past the last one starts a new run, unless it is older than the last.
				if (mFpsOut > 0)
				{
					
					long frame_duration = (long)(1000.0 /mFpsOut);

					if (pts_encode_prev != 0 && (vf.pts - pts_encode_prev) > frame_duration)
					{	
						Log.i("duration encode_frame stat pts jerk="+(vf.pts - pts_encode_prev));
					}

					if (pts_encode_prev > vf.pts)
					{
						Log.e("duration encode_frame error pts=-" + (pts_encode_prev - vf.pts));
					}
					pts_encode_prev = vf.pts;

					if (pts_for_fps!=0
							&& ((vf.pts - pts_for_fps) <= 10000)
							&& ((vf.pts - pts_for_fps_prev) <= 3 * frame_duration)
					)
					{
						if (vf.pts + frame_duration <= pts_for_fps_prev)
						{
							is_skip_fps = true;
							if(VERBOSE) Log.i("duration encode_frame skip, FPS adjust pts="+vf.pts+" frame_dur="+frame_duration+" pts_for_fps_prev="+pts_for_fps_prev);
						}
						if (!is_skip_fps)
						{
							vf.pts = pts_for_fps_prev + frame_duration;
							pts_for_fps_prev = vf.pts;

						}
					}
					else
					{
						pts_for_fps = vf.pts;
						if (pts_for_fps_prev != 0 && pts_for_fps_prev > vf.pts)
						{
							is_skip_fps = true;
							if (VERBOSE)
							{
								Log.e("duration encode_frame error prev=" + pts_for_fps_prev + " pts=" + vf.pts +
										" pts_for_fps=" + pts_for_fps);
								Log.i("duration encode_frame skip0, FPS adjust pts=" + vf.pts + " frame_dur=" + frame_duration + " pts_for_fps_prev=" + pts_for_fps_prev);
							}
						}

						if (!is_skip_fps)
						{
							pts_for_fps_prev = vf.pts;
							Log.i("duration encode_frame reset prev="+pts_for_fps_prev+" pts="+vf.pts+" pts_for_fps="+pts_for_fps);
						}
					}
				}
			
				// Pictures are read back only for frames kept by pacing that are key frames or
				// come with a backlog of 200 or fewer; others are just removed from the input.
				if (vf != null && !is_skip_fps && (vf.is_key || listFrames_in264.size()<=200))
				{
					boolean got_frame = false;
					try
					{
						// awaitNewImage waits for the rendered picture, and drawImage draws it
						// into the GL surface at output size so glReadPixels reads the scaled
						// image.
						got_frame = outputSurface.awaitNewImage();
						outputSurface.drawImage();
					}
					catch (RuntimeException e)
					{
						Log.e("RuntimeException e="+e);
						return -1;
					}

					// A second miss in a row tears the decoder down; run() re-creates it at the
					// next key frame.
					if (got_frame==false && decoder_is_ok==false)
					{
						decode_term(); 
						return outResult;
					}
					decoder_is_ok = got_frame;
					
					ByteBuffer img_buffer=null;
					if (!is_skip_fps)
						img_buffer = _alloc_dec();

					// under load only key frames and odd frames are kept
					if (img_buffer!=null 
						&& (vf.is_key || vf.frame_num%2!=0
								|| (!is_performance_skip && listFrames_in264.size()<=200)))
					{
						// Reads into the ring slot; the new frame keeps the source pts, key flag
						// and frame number.
						GLES20.glReadPixels(0, 0, mWidthOut, mHeightOut, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, img_buffer);

						VideoFrame avf = new VideoFrame();
						avf.framebuf = img_buffer;
						avf.pts = vf.pts;
						avf.is_key = vf.is_key;
						avf.frame_num = vf.frame_num;
						sdec_last_frame = avf.frame_num ;
						decoded_num++;
						listFrames_outRGBA.add(avf);

						String s_eos = "";
						// End of stream is carried to the output as flag 0x02 and the remaining
						// input is cleared.
						if ((vdbufinf.flags&MediaCodec.BUFFER_FLAG_END_OF_STREAM)>0)
						{
							s_eos = " BUFFER_FLAG_END_OF_STREAM";
							avf.flags |= 0x02; 
							listFrames_in264.clear();
						}
						else
							listFrames_in264.remove(vf);

						if (VERBOSE) Log.v("=TR dec out frame_num="+avf.frame_num+" pts="+avf.pts+s_eos);


						if (decoded_num%30==0) 
						{ 
							Log.v("outIndex="+outIndex+" OK decoded_num="+decoded_num
							+" outFormat="+dec_outFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT));
						}

						
						dec_frames_in_sec++;
						return outIndex;
					}
					else
					{
						if (!is_skip_fps)
						{
							if (VERBOSE) Log.i("stat TR performance error. skip frame="+vf.frame_num);
							// Each dropped frame toggles performance skipping on; it is switched
							// off on a later drop only when fewer than 100 frames are queued. An
							// unused slot is returned to the ring.
							if (is_performance_skip && listFrames_in264.size()<100)
							{ is_performance_skip= false; }
							else
								is_performance_skip = true;
						}
						listFrames_in264.remove(vf);
						
						decoded_num++;

						dec_frames_in_sec++;
						if (img_buffer!=null)
						{
							_release_dec();
						}
						return outIndex;
					}
				}
				else
				{
					if (vf != null)
						listFrames_in264.remove(vf);
				}
			}
			return outIndex;
		}	// while outIndex>=0
		return outResult;
	}
	
	/**
	 * Copies in 1 KiB chunks; both streams are closed in finally blocks even when a read or write
	 * fails.
	 */
	public void filecopy(File src, File dst) throws IOException {
	    InputStream inStream = new FileInputStream(src);
	    try {
	        OutputStream outStream = new FileOutputStream(dst);
	        try {
	            byte[] buf = new byte[1024];
	            int len;
	            while ((len = inStream.read(buf)) > 0){
	                outStream.write(buf, 0, len);
	            }
	        } finally {
	            outStream.close();
	        }
	    } finally {
	        inStream.close();
	    }
	}	

	/**
	 * For key frames with mImgFile set, writes a JPEG under a name ending in an underscore and
	 * then renames it, so the final name appears only for a complete file; the first such file is
	 * also copied once to the path before the last "IMG_" in mImgFile. The callback then receives
	 * the whole pixel buffer from position 0 with the frame's pts.
	 */
	public void encode_frame(VideoFrame vf)
	{
		if (mCallback == null) return;

		if (vf.is_key && mImgFile!=null)
		{
			Bitmap bmImg = Bitmap.createBitmap(mWidthOut, mHeightOut, Bitmap.Config.ARGB_8888);
			vf.framebuf.rewind();
			bmImg.copyPixelsFromBuffer(vf.framebuf);
			String sFile = mImgFile + "_" + vf.frame_num + ".jpg";
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(sFile+"_");
				bmImg.compress(Bitmap.CompressFormat.JPEG, mImgQuality, out);
				out.close();
			} 
			catch (FileNotFoundException e) {
				e.printStackTrace();
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
			File f = new File(sFile+"_");
			File f_rename = new File(sFile);
			if (f.exists() && f.renameTo(f_rename))
			{
				if (is_thumb_needed)
				{
					String sThumb = mImgFile.substring(0, mImgFile.lastIndexOf("IMG_"));
					Log.i("sThumb="+sThumb);
					try {
						File fThumb = new File(sThumb);
						fThumb.createNewFile();
						fThumb.setWritable(true);
						fThumb.setReadable(true);
						Log.i("sThumb="+sThumb + " fThumb=" + fThumb.getAbsolutePath());
						
						filecopy(f_rename, fThumb);
						if (fThumb.exists())
						{
							is_thumb_needed = false;
						}
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		
		Log.v("=TR duration encode_frame_num="+vf.frame_num+" pts="+(vf.pts / 90));


		if(mCallback != null)
		{
			vf.framebuf.rewind();
			mCallback.OnCaptureReceiveData(vf.framebuf, 0, vf.framebuf.remaining(), vf.pts);
		}
		enc_frames_in_sec++;
	}


	/**
	 * Rewinds the caller's buffer so its whole content is copied into an own heap buffer; the copy
	 * is left positioned at its end, and init_decode rewinds it before use.
	 */
	public synchronized void putSPSPPS(ByteBuffer spspps)
	{
		spspps.rewind();
		this.dec_spspps = ByteBuffer.allocate(spspps.remaining());
		this.dec_spspps.put(spspps);
	}
	
	/**
	 * Frames arriving before start() or after stop() are ignored; each add copies the backing
	 * array, so cost grows with the backlog.
	 */
	public void putFrame(VideoFrame frame)
	{
		if(!is_started)	return;
		listFrames_in264.add(frame);

		if (VERBOSE) Log.v("=TR frame_num="+frame.frame_num+" pts="+frame.pts);
	}
	/**
	 * 0 before the first start().
	 */
	public int getFramesCount_in()
	{
		return (listFrames_in264 == null) ? 0 : listFrames_in264.size();
	}

	/**
	 * Created lazily by init_decode at the output size and released by decode_term.
	 */
	OutputSurface outputSurface = null;
}
