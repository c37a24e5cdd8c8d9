/*
 * Shares one audio capture among several MediaCaptureCallback listeners. For most sources it reads
 * PCM from AudioRecord on its own thread; for the push source it forwards the packets handed to
 * pushAudioPacket. Adding a listener starts the reader thread when none is running, and removing
 * the last listener sets finish, which ends the loop and releases the recorder. Changes to the
 * listener list and delivery to listeners are both synchronized on mListeners. Call setConfig
 * before the first addAudioShare, because run reads the config once when it starts.
 */
package veg.mediacapture.sdk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.LinkedList;

class MediaCaptureAudioShare implements Runnable
{
	public static final int LOG_LEVEL = 2;
	private static final String TAG = "MediaCaptureAudioShare";
	private final MLog Log = new MLog(TAG, LOG_LEVEL);

	/**
	 * Volatile so the unlocked first check in getInstance never sees a partly built instance.
	 */
	private static volatile MediaCaptureAudioShare sInstance;	

  	public int audioSource;		// 171 - audio is pushed from outside via pushAudioPacket()
    public int sampleRate;
    public int channelConfig;
    public int audioFormat;
	public int bufferSize;

	LinkedList<MediaCaptureCallback> mListeners;
	
	/**
	 * Set by removeAudioShare when no listeners remain; it stops run and makes pushAudioPacket
	 * refuse data until addAudioShare clears it.
	 */
	volatile boolean finish = false;
    volatile Thread mthread;

	public static final MediaCaptureAudioShare getInstance()
	{
        if (null == sInstance)
        {
            synchronized (MediaCaptureAudioShare.class)
            {
                if (null == sInstance)
				{
                    sInstance = new MediaCaptureAudioShare();
				}
            }
        }
		
        return sInstance;
	}
	
	public MediaCaptureAudioShare()
	{
		mListeners = new LinkedList<MediaCaptureCallback>();
	}
	
	public void setConfig(int audioSource, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes)
	{
  		this.audioSource = audioSource;
	    this.sampleRate = sampleRateInHz;
	    this.channelConfig = channelConfig;
	    this.audioFormat = audioFormat;
   		this.bufferSize = bufferSizeInBytes;
	}
	
	public int addAudioShare(MediaCaptureCallback listener)
	{
		synchronized (mListeners)
		{
			if ( listener!=null )
				mListeners.add(listener);
		
			// A thread is started only when none exists or the previous one was told to finish.
			// With the push source no thread is started, but finish is still cleared so
			// pushAudioPacket accepts data again.
			if ( mthread == null || finish )
			{
				finish = false;
				if ( this.audioSource != MediaCapture.SOURCE_AUDIO_PUSH )
				{
					mthread = new Thread(this, "MediaCaptureAudioShare");
					mthread.start();
				}
			}
			
			return mListeners.size();
		}
	}
	
	public int removeAudioShare(MediaCaptureCallback listener)
	{
		synchronized (mListeners)
		{
			if ( listener!=null )
				mListeners.remove(listener);

			if ( mListeners.size() < 1 )
			{
				finish = true;
			}

			return mListeners.size();
		}
	}

	/**
	 * Returns -2 when the source is not push or sharing has finished, -22 for a null buffer, and
	 * otherwise 0 after every listener has received the same buffer, size and pts.
	 */
	public int pushAudioPacket(ByteBuffer bb, int size_bytes, long pts)
	{
		if ( this.audioSource != MediaCapture.SOURCE_AUDIO_PUSH || finish )
			return -2;

		if ( bb == null )
			return -22;

		if ( mListeners!=null && mListeners.size()>0 )
		{
			synchronized (mListeners)
			{
				for ( MediaCaptureCallback listener : mListeners )
				{
					listener.OnCaptureReceiveData(bb, 1 /* audio */, size_bytes, pts);
				}
			}
		}

		return 0;
	}

	@Override
	public void run()
	{
		Log.e("=>MediaCaptureAudioShare");

		long last_apts = 0;
		long last_pts = 0;
		AudioRecord audioRecord=null;

		ByteBuffer bb = null;

		if ( this.audioSource != MediaCapture.SOURCE_AUDIO_PUSH )
		{
			audioRecord =  new AudioRecord(this.audioSource,
													this.sampleRate,
													this.channelConfig,
													AudioFormat.ENCODING_PCM_16BIT,
													this.bufferSize);
			bb = ByteBuffer.allocateDirect(this.bufferSize);
			audioRecord.startRecording();
		}
		
		// Comparing mthread lets an older thread exit once addAudioShare has replaced it with a
		// new one.
		while ( !finish && mthread == Thread.currentThread() )
		{
			if ( audioRecord!=null && bb!=null )
			{
				// ret is the byte count actually read, and it is passed to listeners as the size.
				// Listeners share the same direct buffer, which the next read overwrites.
				int ret = audioRecord.read(bb, this.bufferSize);

				if (ret == AudioRecord.ERROR_INVALID_OPERATION || ret == AudioRecord.ERROR_BAD_VALUE)
				{
					Log.e("An error occured with the AudioRecord API ! ret="+ret);
					try {
						Thread.sleep(10);
					} catch (InterruptedException ex) {
						break;
					}
					continue;
				}

				long apts = System.nanoTime() / 1000L;
				final long pts = 1000L * SystemClock.elapsedRealtime();
				// keep timestamps monotonic
				if ( last_apts >= apts )
				{
					// Example: last_apts 5000, new apts 4990 and elapsedRealtime advanced 20000 µs
					// give apts 25000, so the delivered time still moves forward.
					apts = last_apts + (pts - last_pts);
					Log.e("=MediaCaptureAudioShare audio last_apts=" + last_apts + " apts=" + apts);
				}
				last_pts = pts;
				last_apts = apts;

				if ( mListeners!=null && mListeners.size()>0 )
				{
					synchronized (mListeners)
					{
						// Re-checked under the lock so a superseded thread delivers nothing after
						// being replaced.
						if ( mthread != Thread.currentThread() ) break;
						for ( MediaCaptureCallback listener : mListeners )
						{
							listener.OnCaptureReceiveData(bb, 1 /* audio */, ret, apts);
						}
					}
				}
			}
			else
			{
				// Without a recorder (the push source) the thread only idles until finish is set
				// or it is interrupted.
				try {
					Thread.sleep(100);
				} catch (InterruptedException ex) {
					break;
				}
				continue;
			}
		}

		synchronized (mListeners)
		{
			if ( audioRecord!=null )
			{
				audioRecord.stop();
				audioRecord.release();
			}
		}

		Log.e("<=MediaCaptureAudioShare");
	}
}
