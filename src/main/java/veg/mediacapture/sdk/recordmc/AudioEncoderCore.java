/*
 * Captures 16-bit PCM audio from a microphone, from device playback through a media projection, or
 * from a shared audio source. It turns that audio into AAC with MediaCodec, or into G.711 or raw
 * frames that it hands to callbacks. start() checks the config, opens the recorders, optionally
 * sets up native preprocessing and an AAC encoder, then launches an encoder thread that reads,
 * scales and mixes PCM. When AAC is used, a second thread drains the codec and passes frames to
 * the internal callback or to every registered VideoEncoderCore. Both threads loop on the shared
 * is_started flag. stop() only clears that flag, while release() also waits for the threads to end
 * and frees every resource.
 */
package veg.mediacapture.sdk.recordmc;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

import veg.mediacapture.sdk.InternalDataCallback;
import veg.mediacapture.sdk.MLog;
import veg.mediacapture.sdk.MediaCapture;
import veg.mediacapture.sdk.MediaCaptureCallback;
import veg.mediacapture.sdk.MediaCaptureConfig;
import veg.mediacapture.sdk.streaming.mp4.AudioPacket;

/**
 * AudioEncoderCore
 * 1 Context
 * 2 record audio data
 * 3 encode audio data
 *
 */
public class AudioEncoderCore {
	MLog Log = new MLog("AudioEncoderCore", LOG_LEVEL);
	public static final String TAG = "AudioEncoderCore";
	public static final int LOG_LEVEL = 2;  //local log level
	/**
	 * Gates the per-frame logging in both worker threads and in the audio share callback.
	 */
	boolean VERBOSE = false;

	/**
	 * Names indexed by AAC audio object type number, with index 0 as a placeholder.
	 */
	private final static String[] AUDIO_OBJECT_TYPES = {"NULL", "AAC Main", "AAC LC (Low Complexity)", "AAC SSR (Scalable Sample Rate)", "AAC LTP (Long Term Prediction)"};
	/**
	 * Indexed by the AAC sampling frequency index, so index 3 is 48000 and index 12 is 7350; the
	 * last three slots are -1 because those indexes are reserved.
	 */
	public final static int[] AUDIO_SAMPLING_RATES =  {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000,  12000, 11025, 8000,  7350 , -1, -1, -1};

	private Context mContext = null;
	/**
	 * Receives encoded AAC frames and the codec output format from the muxer thread, but only when
	 * video is also captured.
	 */
	private ArrayList<VideoEncoderCore> muxers = new ArrayList<>();
	private MediaCaptureConfig mConfig;
	private InternalDataCallback mCallback_internal;
	private MediaCaptureCallback mCallback;

	/**
	 * Volatile because both worker threads poll it as their loop condition while start, stop and
	 * release write it from other threads.
	 */
	private volatile boolean is_started = false;
	private boolean is_audio_enabled = true;
	/**
	 * Bits per second: the config value is multiplied by 1000 in start, so 128 becomes 128000.
	 */
	private int mAudioBitrate;
	private int mSamplingRate;
	private int mChannels;

	/**
	 * The primary recorder, which takes either the configured input source or playback capture.
	 */
	private AudioRecord mAudioRecord=null;
	/**
	 * Created only for playback capture with a microphone source set; its samples are mixed into
	 * the primary recorder's samples.
	 */
	private AudioRecord mAudioRecord_mic=null;

	private MediaProjection mMediaProjection = null;

	private MediaCodec mMediaCodec=null;
	private Thread mThreadEncoder=null;
	/**
	 * Set true before the encoder thread starts and cleared by the thread as it exits; release
	 * polls it to wait for the thread to end.
	 */
	private volatile boolean mThEncoderStarted = false;
	private Thread mThreadMuxer=null;
	private volatile boolean mThMuxerStarted = false;

	/**
	 * Filled by the audio share callback and drained by the encoder thread, with the queue object
	 * itself used as the lock.
	 */
	LinkedList<AudioPacket> mAudioShare_queue_audio=null;
	MediaCaptureCallback mAudioShare_callback=null;

	/**
	 * Codec input buffers, indexed by the value that dequeueInputBuffer returns in the encoder
	 * thread.
	 */
	private ByteBuffer[] mInBuffers = null;

	/**
	 * mOutBufferInfo, mOutBuffers, mOutBuffer and mOutIndex are written only by the muxer thread
	 * once start has created them.
	 */
	private MediaCodec.BufferInfo mOutBufferInfo = null;
	private ByteBuffer[] mOutBuffers = null;
	private ByteBuffer mOutBuffer= null;
	private int mOutIndex = -1;
	private MediaFormat mOutMediaFormat = null;

	/**
	 * One-element handle array that nativeStreamerInit fills and that every other native call
	 * receives.
	 */
	public long[] _inst = new long[1];

	static {
		// Loads the native libraries for the device ABI when the class loads, always in the order
		// ssl, crypto, ffmpeg, rtstm2, streamer. "x86_64" is tested before "x86" because it also
		// starts with "x86". Any ABI not matched falls back to the armeabi-v7a set.
		System.err.println("load AVNative Build.CPU_ABI=" + Build.CPU_ABI);
		System.err.println("load native library started...");
		if (Build.CPU_ABI.startsWith("x86_64")) {
			System.loadLibrary("ssl-x86_64");
			System.loadLibrary("crypto-x86_64");
			System.loadLibrary("ffmpeg-x86_64");
			System.loadLibrary("rtstm2-x86_64");
			System.loadLibrary("streamer-x86_64");
		} else if (Build.CPU_ABI.startsWith("x86")) {
			System.loadLibrary("ssl-x86");
			System.loadLibrary("crypto-x86");
			System.loadLibrary("ffmpeg-x86");
			System.loadLibrary("rtstm2-x86");
			System.loadLibrary("streamer-x86");
		} else if (Build.CPU_ABI.startsWith("arm64-v8a")) {
			System.loadLibrary("ssl-arm64-v8a");
			System.loadLibrary("crypto-arm64-v8a");
			System.loadLibrary("ffmpeg-arm64-v8a");
			System.loadLibrary("rtstm2-arm64-v8a");
			System.loadLibrary("streamer-arm64-v8a");
		} else {
			System.loadLibrary("ssl-armeabi-v7a");
			System.loadLibrary("crypto-armeabi-v7a");
			System.loadLibrary("ffmpeg-armeabi-v7a");
			System.loadLibrary("rtstm2-armeabi-v7a");
			System.loadLibrary("streamer-armeabi-v7a");
		}
		System.err.println("load native library end.");
	}
	/**
	 * Native preprocessing entry points; this class always passes sample_format 1 and the _inst
	 * handle.
	 */
	public native long nativeStreamerInit(long[] inst, AudioEncoderCore ae);
	public native int nativeStreamerUninit(long[] inst);
	public native int nativeStreamerOpenAudio(long[] inst, int channels, int sample_rate, int sample_format, String[] keys, String[] values);
	public native int nativeStreamerProcess(long[] inst, ByteBuffer samples, int length, int nb_samples, int channels, int sample_rate, int sample_format, long pts);
	public native int nativeStreamerClose(long[] inst);
	

	/**
	 * Without a projection, mMediaProjection stays null, so start never takes the playback capture
	 * path.
	 */
	public AudioEncoderCore(Context context, MediaCaptureConfig config, InternalDataCallback cb, MediaCaptureCallback mcb) {
		Log.v("=>AudioEncoderCore context=" + context);
		this.mContext = context;
		this.mConfig = config;
		this.mCallback_internal = cb;
		this.mCallback = mcb;
	}
	/**
	 * The projection is used only on API 29 or later when the config asks for output capture.
	 */
	public AudioEncoderCore(Context context, MediaCaptureConfig config, InternalDataCallback cb, MediaCaptureCallback mcb, MediaProjection mediaProjection) {
		Log.v("=>AudioEncoderCore with projection context=" + context);
		this.mContext = context;
		this.mConfig = config;
		this.mCallback_internal = cb;
		this.mCallback = mcb;
		this.mMediaProjection = mediaProjection;
	}
	public boolean IsStarted() { return is_started;}

	public void clearMuxers() {
		muxers.clear();
	}
	/**
	 * Muxers added here get AAC frames and format changes from the muxer thread, which iterates
	 * this list.
	 */
	public void addMuxer(VideoEncoderCore mux) {
		Log.v("=addMuxer "+mux);
		muxers.add(mux);
	}
	public int getMuxerCount() {
		return muxers.size();
	}

	/**
	 * Averages two PCM buffers in place into bb1 by halving each sample before adding. For
	 * example, 20000 and 10000 give 10000 + 5000 = 15000. Both buffers use the same absolute short
	 * index, taken from sb1's position, over the shorter remaining length.
	 */
	void mixAudioPCM_dumb(ByteBuffer bb1, ByteBuffer bb2) {
		ShortBuffer sb1 = bb1.asShortBuffer();
		ShortBuffer sb2 = bb2.asShortBuffer();

		int max = Math.min(sb1.remaining(), sb2.remaining());

		int i=0;
		while(i<max) {
			int pos = sb1.position() + i;
			sb1.put(pos, (short)(sb1.get(pos)/2 + sb2.get(pos)/2));
			i++;
		}
	}
	/**
	 * Mixes bb2 into bb1 in place by shifting samples to the unsigned range 0..65535. If both are
	 * in the upper half, out = 2(a+b) - ab/32768 - 65536; otherwise out = ab/32768. Mixing with
	 * silence leaves a sample unchanged: 16384 and 0 become 49152 and 32768, giving 163840 - 49152
	 * - 65536 = 49152, which is 16384 again.
	 */
	void mixAudioPCM(ByteBuffer bb1, ByteBuffer bb2) {
		ShortBuffer sb1 = bb1.asShortBuffer();
		ShortBuffer sb2 = bb2.asShortBuffer();

		int max = Math.min(sb1.remaining(), sb2.remaining());

		int i = 0;
		while (i<max) {
			int pos = sb1.position() + i;
			int inA = sb1.get(pos) + 32768;
			int inB = sb2.get(pos) + 32768;
			int out;
			if (inA >= 32768 && inB >= 32768) {
				// The product is computed as a long because 65535 * 65535 is about 4.29e9, which
				// does not fit in an int.
				out = (inA + inB) * 2 - (int)( ((long)inA * inB) / 32768 ) - 65536;
			} else {
				out = (inA * inB) / 32768;
			}
			// Two full-scale samples, both 32767, give exactly 65536, which is one past the
			// unsigned top, so it is clamped to 65535 and becomes 32767.
			if(out==65536) { out = 65535; }
			out = out - 32768;
			sb1.put(pos, (short) out);
			i++;
		}
	}

	/**
	 * Scales every remaining 16-bit sample in place by vol, truncating toward zero; for example,
	 * 1000 at 0.5 becomes 500.
	 */
	void volumeAudioPCM(ByteBuffer bb, float vol) {
		ShortBuffer sb = bb.asShortBuffer();
		int max = sb.remaining();
		int i = 0;
		while (i<max) {
			int pos = sb.position() + i;
			sb.put(pos, (short)(sb.get(pos)*vol));
			i++;
		}
	}


	// convert to G.711 if needed and send to the internal or user callback
	protected void notifyPrecessFrameAvailable(int muxer, ByteBuffer outData, int size, long pts) {
		// Reads size bytes of little-endian 16-bit PCM from outData's current position. G.711
		// encodes each two-byte sample as one byte, so size is halved: 2048 bytes in become 1024
		// out.
		String aformat = mConfig.getAudioFormat();
		boolean alaw = false;
		if(aformat.equals("audio/g711-alaw")) {
			alaw = true;
		}
		boolean ext_muxer = false;
		if(mConfig.isStreaming()||mConfig.isRecording()) {
			ext_muxer = true;
		}
		int vtrackid = mConfig.getVideoWidth();

		// A fresh direct buffer per call, so the callback never receives outData itself.
		ByteBuffer newbb = ByteBuffer.allocateDirect(size).order(ByteOrder.LITTLE_ENDIAN);

		G711 g711 = null;
		if(aformat.equals("audio/g711-alaw") || aformat.equals("audio/g711-mlaw")) {
			g711 = new G711();
		}
		if(g711!=null) {
			int i = 0;
			while (i < size/2) {
				// Rebuilds a little-endian sample, masking the low byte to stop sign extension:
				// bytes 0x34, 0x12 give 0x1234.
				short pcm = (short)( ((int)outData.get())&0xff | ((outData.get())<<8 ) );
				byte alulaw = 0;
				if(alaw) {
					alulaw = g711.linear2alaw(pcm);
				} else { //ulaw
					alulaw = g711.linear2ulaw(pcm);
				}
				newbb.put(alulaw);
				i++;
			}
			size = size/2;
		} else {
			// Non-G.711 formats copy outData's remaining bytes unchanged.
			newbb.put(outData);
		}
		((Buffer) newbb).rewind();

		// track 1 is audio
		if (ext_muxer&&mCallback_internal!=null) {
			MediaCodec.BufferInfo outBufInfo = new MediaCodec.BufferInfo();
			// Every audio frame is flagged as a key frame and sent as track 1.
			outBufInfo.set(newbb.arrayOffset(), size, pts, MediaCodec.BUFFER_FLAG_KEY_FRAME);
			mCallback_internal.OnMediaCodecFrame(1, vtrackid, newbb, outBufInfo);
		} else {
			mCallback.OnCaptureReceiveData(newbb, 1, size, pts);
		}
	}


	/**
	 * Returns -2 if already running, and 0 if audio capture is disabled (nothing is started) or on
	 * success. It returns -1 on a missing callback, an unsupported format, no usable source, a
	 * buffer-size query error, a recorder setup error or a recording start failure. It is
	 * synchronized with release.
	 */
	public synchronized int start() {
		Log.d("Starting AudioEncoder status: "+IsStarted());

		if (IsStarted()) {
			return -2;
		}

		is_audio_enabled = mConfig.isCaptureAudio();
		if (!is_audio_enabled) {
			Log.v("<=start warn. is_audio_enabled==false");
			return 0;
		}

		Log.v("=>start");


		if (mCallback == null) {
			Log.v("<=start err. mCallback == null");
			return -1;
		}
		String aformat = mConfig.getAudioFormat();
		// Only G.711 A-law, G.711 mu-law, AAC and raw PCM are accepted.
		if(!( (aformat.equals("audio/g711-alaw")) || (aformat.equals("audio/g711-mlaw")) ||
				(aformat.equals("audio/mp4a-latm")) || (aformat.equals("audio/raw")) ))
		{
			Log.e("<=start err. AudioFormat not supported. af="+aformat);
			return -1;
		}





		mAudioBitrate = mConfig.getAudioBitrate() * 1000;
		mSamplingRate = mConfig.getAudioSamplingRate();
		mChannels = mConfig.getAudioChannels();

		boolean is_video = mConfig.isCaptureVideo();
		int audioSource = mConfig.getAudioSource();


		// A source of -1 means no microphone, which is allowed only when output capture will
		// provide the audio.
		if (audioSource == -1) {
			if (mConfig.getAudioOutputCapture()) {
				// No microphone audio source
			} else {
				Log.e("No audio source to capture from, check microphone settings");
				return -1;
			}
		}

		Log.v("start audioSource: "+audioSource+" sampling rate: "+mSamplingRate+" channels: "+mChannels+" audio format:"+aformat);

		// Minimal record buffer size in bytes
		int bufferSize = AudioRecord.getMinBufferSize(
				mSamplingRate,
				mChannels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		// getMinBufferSize reports failure through these negative codes instead of an exception.
		if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
			Log.e(
					"The recording parameters are not supported by the hardware, or an invalid parameter was passed");
			return -1;
		} else if (bufferSize == AudioRecord.ERROR) {
			Log.e(
					"Android was unable to query the hardware for its input properties, or the minimum buffer size expressed in bytes.");
			return -1;
		}
		Log.d("Hardware reported minimal audio buffer size of " + bufferSize + " bytes");
		// Doubled to leave headroom; for example, a minimum of 3584 becomes 7168. The same size is
		// used for the recorders, the codec's maximum input size and the encoder thread's buffers.
		bufferSize = bufferSize * 2;

		try {
			// In audio share mode no AudioRecord is opened here; the callback below copies each
			// delivered chunk into the queue.
			if (MediaCapture.isAudioShare()) {
				mAudioShare_queue_audio = new LinkedList<AudioPacket>();
				mAudioShare_callback = new MediaCaptureCallback() {
					@Override
					public int OnCaptureReceiveData(ByteBuffer outData, int muxer, int length, long pts) {
						// Once more than ten packets are waiting, new chunks are dropped rather
						// than queued.
						if(mAudioShare_queue_audio.size()>10) {
							Log.v("=>mAudioShare_queue_audio QUEUE FULL size="+mAudioShare_queue_audio.size());
							return 0;
						}
						((Buffer) outData).rewind();
						AudioPacket p = new AudioPacket();
						int size = outData.remaining();

						// A separate direct copy, so the queued packet does not share outData's
						// storage.
						p.bb = ByteBuffer.allocateDirect(size);
						p.bb.limit(size);
						p.bb.put(outData);

						p.pts = pts;
						synchronized (mAudioShare_queue_audio) {
							mAudioShare_queue_audio.add(p);
						}
						if(VERBOSE) Log.v("=>mAudioShare_queue_audio size=" + mAudioShare_queue_audio.size() + " len=" + size + " pts=" + pts);
						return 0;
					}
					@Override
					public int OnCaptureStatus(int status) {
						return 0;
					}
				};

				// For source 171, the shared source's own sample rate, channel count and buffer
				// size replace the configured values.
				if(MediaCapture.getAudioShare_Source() == 171) {
					MediaCapture.startAudioShare(mAudioShare_callback);
					mSamplingRate = MediaCapture.getAudioShare_SampleRate();
					mChannels = MediaCapture.getAudioShare_Channels();
					bufferSize = MediaCapture.getAudioShare_BufferSize();
				} else {
					MediaCapture.startAudioShare(audioSource, mSamplingRate,
							mChannels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO,
							AudioFormat.ENCODING_PCM_16BIT, bufferSize, mAudioShare_callback);
				}
			} else {
				// Playback capture needs a projection, API 29 or later and output capture enabled;
				// it records media, game and voice communication usages.
				if (mMediaProjection != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mConfig.getAudioOutputCapture()) {
					AudioPlaybackCaptureConfiguration.Builder builder = new AudioPlaybackCaptureConfiguration.Builder(mMediaProjection)
							.addMatchingUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
							.addMatchingUsage(AudioAttributes.USAGE_MEDIA)
							.addMatchingUsage(AudioAttributes.USAGE_GAME);

					AudioFormat audioFormat = new AudioFormat.Builder()
							.setSampleRate(mSamplingRate)
							.setEncoding(AudioFormat.ENCODING_PCM_16BIT)
							.setChannelMask(mChannels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO)
							.build();

					mAudioRecord = new AudioRecord.Builder()
							.setAudioPlaybackCaptureConfig(builder.build())
							.setBufferSizeInBytes(bufferSize)
							.setAudioFormat(audioFormat)
							.build();

					// A second recorder for the microphone, mixed later with the playback capture
					// in the encoder thread.
					if(audioSource != -1) {
						mAudioRecord_mic = new AudioRecord(audioSource, mSamplingRate,
								mChannels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO,
								AudioFormat.ENCODING_PCM_16BIT, bufferSize);
					}

					// Echo cancellation is attached to the microphone session when the device
					// offers it.
					if (mAudioRecord_mic != null && AcousticEchoCanceler.isAvailable()) {
						AcousticEchoCanceler aec = AcousticEchoCanceler.create(mAudioRecord_mic.getAudioSessionId());
						if (aec != null) {
							aec.setEnabled(true);
							Log.d("AcousticEchoCanceler is " +
									(aec.getEnabled() ? "enabled" : "disabled after trying to enable"));
						} else {
							Log.w("Unable to get AcousticEchoCanceler on this device, echo canceling will not" +
									" be working");
						}
					} else {
						Log.d("AcousticEchoCanceler is unavailable");
					}
				} else {
					// Without playback capture, a single recorder reads from the configured
					// source.
					mAudioRecord = new AudioRecord(audioSource, mSamplingRate,
							mChannels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO,
							AudioFormat.ENCODING_PCM_16BIT, bufferSize);

					if (AcousticEchoCanceler.isAvailable()) {
						AcousticEchoCanceler aec = AcousticEchoCanceler.create(mAudioRecord.getAudioSessionId());
						if (aec != null) {
							aec.setEnabled(true);
							Log.d("AcousticEchoCanceler is " +
									(aec.getEnabled() ? "enabled" : "disabled after trying to enable"));
						} else {
							Log.w("Unable to get AcousticEchoCanceler on this device, echo canceling will not" +
									" be working");
						}
					} else {
						Log.d("AcousticEchoCanceler is unavailable");
					}
				}

				// Native preprocessing runs only when the flag is 1 and at least one filter
				// exists; filters are passed as parallel key and value arrays.
				if(mConfig.getAdvancedAudioInputEnablePreprocessing() == 1 && !mConfig.getAdvancedAudioInputPreprocessingFilters().isEmpty()) {
					nativeStreamerInit(_inst, this);
					Log.v("AudioEncoderCore: nativeStreamerInit: inst: " + _inst);

					ArrayList<Pair<String,String>> filters = mConfig.getAdvancedAudioInputPreprocessingFilters();
					String[] keys = new String[filters.size()];
					String[] vals = new String[filters.size()];
					for(int i = 0; i<filters.size(); ++i) {
						Pair<String,String> p = filters.get(i);
						keys[i] = p.first;
						vals[i] = p.second;
					}

					int ret = nativeStreamerOpenAudio(_inst, mChannels, mSamplingRate, 1, keys, vals);
					Log.v("AudioEncoderCore: nativeStreamerOpenAudio: channels: " + mChannels + ", sample_rate: " + mSamplingRate + ", sample_format: 2, ret: " + ret);
				}
			}
		} catch (IllegalArgumentException e) {
			Log.e("Unable to start audio capture: " + e.toString());
			return -1;
		}

		// Only AAC uses a codec; for G.711 and raw PCM, mMediaCodec stays null and the encoder
		// thread delivers frames itself.
		mMediaCodec = null;
		if(aformat.equals("audio/mp4a-latm")) {
			try {
				mMediaCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");
			} catch (IOException e) {
				e.printStackTrace();
			}

			MediaFormat format = new MediaFormat();
			format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
			format.setInteger(MediaFormat.KEY_BIT_RATE, mAudioBitrate);
			format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mChannels);
			format.setInteger(MediaFormat.KEY_SAMPLE_RATE, mSamplingRate);
			format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
			// Setting the maximum input size to bufferSize lets one full recorder read fill one
			// input buffer.
			format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize);
			mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			mMediaCodec.start();

			// Codec buffers are fetched after start(), and the dequeued indexes refer into these
			// arrays.
			mInBuffers = mMediaCodec.getInputBuffers();
			mOutBuffers = mMediaCodec.getOutputBuffers();
			mOutBufferInfo = new MediaCodec.BufferInfo();
		}

		try {
			// Recording starts only after the codec is ready, so early reads have somewhere to go.
			if (mAudioRecord != null) {
				mAudioRecord.startRecording();
			}

			if (mAudioRecord_mic != null) {
				mAudioRecord_mic.startRecording();
			}
		} catch (IllegalStateException e) {
			Log.e("Unable to start audio recorder, probably user not allowed to use microphone?");
			e.printStackTrace();
			return -1;
		}


		// Set before the threads are created, because both threads loop only while this is true.
		is_started = true;

		// Set before the thread starts, so that a release arriving first still waits for the
		// thread to finish.
		mThEncoderStarted = true;
		final int encoderBufferSize = bufferSize;

		mThreadEncoder = new Thread(new Runnable() {
			@Override
			public void run() {
				final String aformat = mConfig.getAudioFormat();
				int buffer = encoderBufferSize;
				Log.v("=>thread encoder bufferSize="+buffer+" aformat="+aformat.toString());
				// bb is the read buffer when there is no codec; with a codec it is replaced by the
				// current input buffer. bbmic takes the microphone read, outData holds converted
				// frames, and muteData stays all zero because allocateDirect zero-fills and
				// nothing writes it.
				ByteBuffer bb = ByteBuffer.allocateDirect(buffer).order(ByteOrder.LITTLE_ENDIAN); //buffer=bufferSize
				ByteBuffer bbmic = ByteBuffer.allocateDirect(buffer).order(ByteOrder.LITTLE_ENDIAN); //buffer=bufferSize
				ByteBuffer outData = ByteBuffer.allocateDirect(buffer).order(ByteOrder.LITTLE_ENDIAN);
				ByteBuffer muteData = ByteBuffer.allocateDirect(buffer).order(ByteOrder.LITTLE_ENDIAN);
				// last_apts and last_systime keep the microseconds timestamps increasing from one
				// frame to the next.
				long last_apts=0;
				long last_systime=0;
				// -1 means no codec input buffer is held; an index is kept across iterations until
				// it has been queued.
				int bufferIndex=-1;
				int ret=0;

				G711 g711 = null;
				if(aformat.equals("audio/g711-alaw") || aformat.equals("audio/g711-mlaw")) {
					g711 = new G711();
				}
				boolean alaw = false;
				if(aformat.equals("audio/g711-alaw")) {
					alaw = true;
				}
				boolean ext_muxer = false;
				if(mConfig.isStreaming()||mConfig.isRecording()) {
					ext_muxer = true;
				}
				int vtrackid = mConfig.getVideoWidth();

				try {
					while (!Thread.interrupted() && IsStarted()) {
						if (mMediaCodec != null) {
							if (bufferIndex < 0) {
								// Waits up to 10 ms for an input buffer, then sleeps another 10 ms
								// before retrying if none is free.
								bufferIndex = mMediaCodec.dequeueInputBuffer(10 * 1000);
								if (bufferIndex < 0) {
									if(VERBOSE) Log.v("=enc sleep 1  bufferIndex=" + bufferIndex);
									Thread.sleep(10);
									continue;
								}
								// clear() resets position and limit so the read fills the codec
								// buffer from byte 0.
								mInBuffers[bufferIndex].clear();
								bb = mInBuffers[bufferIndex];
							}
						}

						if(mAudioRecord != null) {
							// Read captured PCM
							ret = mAudioRecord.read(bb, buffer);

							// Playback capture uses its own volume, and the microphone path uses
							// the capture volume; both are applied before mixing.
							volumeAudioPCM(bb, mConfig.getAudioOutputCapture() ? mConfig.getAudioOutputCaptureVolume() : mConfig.getAudioCaptureVolume());

							// The microphone is read only after the primary read succeeds, and is
							// mixed only when both reads return the same byte count. Otherwise the
							// microphone chunk is dropped and the primary audio goes on alone.
							if(mAudioRecord_mic != null && ret != AudioRecord.ERROR_INVALID_OPERATION
									&& ret != AudioRecord.ERROR_BAD_VALUE) {
								int ret_mic = mAudioRecord_mic.read(bbmic, buffer);
								if (ret == ret_mic) {
									volumeAudioPCM(bbmic, mConfig.getAudioCaptureVolume());
									mixAudioPCM(bb, bbmic);
								} else {
									Log.w("Skip microphone audio data, can't mix output and microphone PCMs");
								}
							}
						} else if(mAudioShare_callback!=null) { //AUDIO SHARE
							AudioPacket apkt;
							// The lock matches the callback's add, so poll and add never
							// interleave.
							synchronized (mAudioShare_queue_audio) {
								apkt = mAudioShare_queue_audio.poll();
							}
							if(apkt==null) {
								if(VERBOSE) Log.v("=enc sleep 2");
								Thread.sleep(10);
								continue;
							}

							// With a codec, the packet (or the same length of silence) goes
							// straight into the input buffer with the packet's own pts. The
							// continue skips the timestamp logic below.
							if(mMediaCodec!=null) {
								apkt.bb.rewind();
								ret = apkt.bb.remaining();
								if(VERBOSE) Log.v("<=mAudioShare_queue_audio size=" + mAudioShare_queue_audio.size() + " len=" + ret + " pts=" + apkt.pts);


								if (mConfig.isAudioMute()) {
									muteData.rewind();
									muteData.limit(ret);
									bb.rewind();
									bb.put(muteData);
								} else {
									bb.rewind();
									bb.put(apkt.bb);
								}

								mMediaCodec.queueInputBuffer(bufferIndex, 0, ret, apkt.pts, 0);
								bufferIndex = -1;
								continue;
							} else {
								apkt.bb.rewind();
								ret = apkt.bb.remaining();
								bb.rewind();
								bb.put(apkt.bb);
							}
						}

						// On a read error nothing is queued; with a codec, bufferIndex stays held
						// for the next iteration.
						if (ret == AudioRecord.ERROR_INVALID_OPERATION || ret == AudioRecord.ERROR_BAD_VALUE) { //ret==-3||ret==-2
							Log.e("An error occured with the AudioRecord API ! ret=" + ret);
						} else {

							if (mConfig.isAudioMute()) {
								// Mute overwrites the first ret bytes with zeros while keeping the
								// length and the timestamp.
								muteData.rewind();
								muteData.limit(ret);

								bb.rewind();
								bb.put(muteData);
							}

							//Encode raw data
							long apts = System.nanoTime()/1000;
							// If nanoTime has not moved past the last pts, apts is derived from
							// elapsed realtime. For example, last_apts 5000000, last_systime
							// 9000000 and this_systime 9020000 give 5020000.
							long this_systime=  SystemClock.elapsedRealtime()*1000;
							if(last_apts >= apts) {
								apts = last_apts - last_systime + this_systime;
								Log.e("audio last_apts=" + last_apts + " apts=" + apts);
							}
							if (VERBOSE) Log.v("audio raw size=" + ret + " bs: " + bb.capacity() + " apts=" + apts);

							if (mMediaCodec == null) {
								bb.rewind();
								outData.rewind();

								// When native preprocessing accepts the buffer (a return of 0 or
								// more), nothing is delivered from Java. When it fails or is off,
								// the Java conversion below runs. nb_samples is passed as ret/2
								// because each 16-bit sample is two bytes.
								if (mConfig.getAdvancedAudioInputEnablePreprocessing() == 1 && !mConfig.getAdvancedAudioInputPreprocessingFilters().isEmpty() &&
										nativeStreamerProcess(_inst, bb, ret, ret/2, mChannels, mSamplingRate, 1, apts) >= 0) {
									// processed by the native streamer
								} else {
									int size;
									if (g711 != null) {
										int i = 0;
										// 4096 PCM bytes are 2048 samples and so 2048 G.711 bytes.
										while (i < ret/2) {
											short pcm = (short)( ((int)bb.get())&0xff | ((bb.get())<<8 ) );
											byte alulaw = 0;
											if(alaw) {
												alulaw = g711.linear2alaw(pcm);
											} else { //ulaw
												alulaw = g711.linear2ulaw(pcm);
											}
											outData.put(alulaw);
											if(VERBOSE&&i==0) Log.v(String.format("audio i="+i+" int=%d short=%04x byte%d", pcm, pcm, alulaw));
											++i;
										}
										size = ret/2;
									} else {
										outData.put(bb);
										size = ret;
									}

									if(VERBOSE) Log.v("audio enc size=" + size + " aformat: " + aformat + " apts=" + apts);
									((Buffer) outData).rewind();
									if(VERBOSE) Log.v("audio enc buffer " + String.format("%02x %02x %02x %02x %02x %02x %02x", outData.get(0), outData.get(1), outData.get(2), outData.get(3), outData.get(4), outData.get(5), outData.get(6)));

									// track 1 is audio
									if (ext_muxer && mCallback_internal!=null) {
										MediaCodec.BufferInfo outBufInfo = new MediaCodec.BufferInfo();
										outBufInfo.set(outData.arrayOffset(), size, apts, MediaCodec.BUFFER_FLAG_KEY_FRAME);
										mCallback_internal.OnMediaCodecFrame(1, vtrackid, outData, outBufInfo);
									} else {
										mCallback.OnCaptureReceiveData(outData, 1, size, apts);
									}
								}
							} else {
								// Hands the filled buffer to the encoder and drops the index so a
								// new one is dequeued next time.
								mMediaCodec.queueInputBuffer(bufferIndex, 0, ret, apts, 0);
								bufferIndex = -1;
							}
							// Updated only after a frame is produced, so an error read leaves the
							// previous reference intact.
							last_apts = apts;
							last_systime = this_systime;
						}
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
					//thread notified to stop, exit
				}
				// Lets release's wait loop finish.
				mThEncoderStarted = false;
				Log.v("<=thread encoder");
			}
		});
		mThreadEncoder.start();


		// The drain thread exists only for AAC, because only then is there codec output.
		if (mMediaCodec != null) {
			mThMuxerStarted = true;
			mThreadMuxer = new Thread(new Runnable() {
				@Override
				public void run() {
					Log.v("=>thread audio enc muxer");
					// -1 marks that no output frame has been seen yet.
					long last_pts=-1;

					try {
						while (!Thread.interrupted() && IsStarted()) {
							// Waits up to 100 ms for an encoded frame or a status code.
							mOutIndex = mMediaCodec.dequeueOutputBuffer(mOutBufferInfo, 100000);

							if (mOutIndex >= 0) {
								if(VERBOSE) Log.d("audio enc i: " + mOutIndex + " pts: " + mOutBufferInfo.presentationTimeUs/1000 + " size: " + mOutBufferInfo.size);

								mOutBuffer = mOutBuffers[mOutIndex];
								mOutBuffer.position(0);

								if(last_pts==-1) {
									last_pts = mOutBufferInfo.presentationTimeUs;
								}

								// Forces each pts more than 1 ms past the last one by moving it to
								// last + 10 ms. For example, last 1000000 and new 1000500 give
								// 1010000. The first frame always takes this path because last_pts
								// was just set to its own pts.
								if(mOutBufferInfo.presentationTimeUs<=(last_pts+1000)) {
									mOutBufferInfo.presentationTimeUs = last_pts + 10*1000;
									if(VERBOSE) Log.w("correction of audio pts. audio enc i: " + mOutIndex + " pts: " + mOutBufferInfo.presentationTimeUs/1000 + " size: " + mOutBufferInfo.size);
								}
								last_pts = mOutBufferInfo.presentationTimeUs;

								// For audio-only capture, the buffer is limited to the frame
								// before the internal callback. With video, every muxer gets the
								// buffer at position 0 with the info.
								if(!is_video) {
									mOutBuffer.position(mOutBufferInfo.offset);
									mOutBuffer.limit(mOutBufferInfo.offset + mOutBufferInfo.size);
									if(mCallback_internal!=null) {
										mCallback_internal.OnMediaCodecFrame(1, mConfig.getVideoWidth(), mOutBuffer, mOutBufferInfo);
									}
								} else {
									for (VideoEncoderCore mux : muxers) {
										mux.putAudioFrame(mOutBuffer, mOutBufferInfo);
									}
								}

								// Returns the buffer to the codec, so its contents may be reused
								// once the consumers above return.
								mMediaCodec.releaseOutputBuffer(mOutIndex, false);
							} else if (mOutIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
								// Pre-API-21 style codecs can swap their output buffer array, so
								// the cached array is refreshed.
								mOutBuffers = mMediaCodec.getOutputBuffers();
							} else if (mOutIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
								mOutMediaFormat = mMediaCodec.getOutputFormat();
								Log.i("audio enc. format=" + mOutMediaFormat.toString());
								// Muxers get the format each time it changes; the audio-only path
								// forwards no format.
								for (VideoEncoderCore mux : muxers) {
									mux.putAudioFormat(mOutMediaFormat);
								}
							} else if (mOutIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
								if(VERBOSE) Log.e("audio enc. No buffer available...");
								try {
									// Catching the interrupt clears its flag, so the loop ends
									// through IsStarted(), which release clears first.
									Thread.sleep(50);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							} else {
								Log.e("Message: " + mOutIndex);
								try {
									Thread.sleep(50);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
					mThMuxerStarted = false;
					Log.v("<=thread audio enc muxer");
				}
			});
			mThreadMuxer.start();
		}

		Log.v("<=start");
		return 0;
	}
	/**
	 * Only clears the flag; the threads end after their current iteration, but recorders, codec
	 * and native state remain until release.
	 */
	public int stop() {
		is_started = false;

		Log.v("<=stop");
		return 0;
	}
	/**
	 * Returns -1 when no recorder or share callback was ever set up, for example after start
	 * returned early. It interrupts both threads, then polls every 100 ms until each has cleared
	 * its started flag, waiting for the muxer thread first. It is synchronized with start.
	 */
	public synchronized int release() {
		Log.v("=>release");
		if((mAudioRecord==null)&&(mAudioShare_callback==null)) {
			Log.v("<=release 0");
			return -1;
		}
		is_started = false;
		if(mThreadEncoder!=null) {
			mThreadEncoder.interrupt();
			if(mThreadMuxer!=null) {
				mThreadMuxer.interrupt();
				while (mThMuxerStarted) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				Log.v("=release mThMuxer stopped");
			}
			while (mThEncoderStarted) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		Log.v("=release mThEncoder stopped");

		try {
			// The codec is stopped only after both threads have ended, so neither touches it
			// afterwards.
			if (mMediaCodec != null) {
				mMediaCodec.stop();
				mMediaCodec.release();
			}
		} catch (IllegalStateException e) {
			Log.e("Stopping Audio Encoder in released state");
		}

		try {
			// Each recorder is nulled after release so that a later release call skips it.
			if(mAudioRecord!=null) {
				mAudioRecord.stop();
				mAudioRecord.release();
				mAudioRecord = null;
			}
		} catch (IllegalStateException e) {
			Log.e("Stopping Audio Recorder in released state");
		} catch (RuntimeException e) {
			e.printStackTrace();
		}

		try {
			if(mAudioRecord_mic!=null) {
				mAudioRecord_mic.stop();
				mAudioRecord_mic.release();
				mAudioRecord_mic = null;
			}
		} catch (IllegalStateException e) {
			Log.e("Stopping Audio Microphone Recorder in released state");
		} catch (RuntimeException e) {
			e.printStackTrace();
		}

		// Unregisters this instance's callback from the shared source; the field is nulled so a
		// second release returns -1 early, unless a recorder remains.
		if(mAudioShare_callback!=null) {
			try {
				MediaCapture.stopAudioShare(mAudioShare_callback);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mAudioShare_callback = null;
		}

		clearMuxers();

		// The native instance is closed before it is uninitialized.
		nativeStreamerClose(_inst);
		nativeStreamerUninit(_inst);

		Log.v("<=release");
		return 0;
	}

}
