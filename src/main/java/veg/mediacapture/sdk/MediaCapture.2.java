package veg.mediacapture.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.projection.MediaProjectionManager;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import veg.mediacapture.sdk.camera.ExternalCameraDelegate;
import veg.mediacapture.sdk.recordmc.AudioEncoderCore;
import veg.mediacapture.sdk.recordmc.CameraSurfaceRenderer;
import veg.mediacapture.sdk.recordmc.OffscreenSurfaceRenderer;
import veg.mediacapture.sdk.streaming.Session;
import veg.mediacapture.sdk.streaming.SessionBuilder;

public class MediaCapture extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener, SurfaceHolder.Callback, InternalDataCallback {

	private final MLog Log = new MLog(MediaCapture.class.getSimpleName(), 0x02);
	
	public MediaCaptureCallback mCallback = null;
	
	/**
	 * The integer values are fixed; forValue returns null for any number outside 0..6.
	 */
	public enum CaptureState {
		Opening(0), Opened(1), Started(2), Paused(3), Stopped(4), Closing(5), Closed(6);
		
		private final int value;
		private CaptureState(int value) {	this.value = value;  }
		
		private static final Map<Integer, CaptureState> typesByValue = new HashMap<Integer, CaptureState>();
		static {
			for (CaptureState type : CaptureState.values()) {
				typesByValue.put(type.value, type);
			}
		}
		public static CaptureState forValue(int value) {
			return typesByValue.get(value);
		}
		public static int forType(CaptureState type) {
			return type.value;
		}
	}
	
	protected MediaCaptureConfig mConfig = null;
	
	protected Thread mCaptureThread = null;
	
	private MediaCaptureWorker captureWorker = null;

	protected WaitNotify waitStartOpenThread = new WaitNotify();
	
	private GLSurfaceView mSurfaceView2 = null;
	private CameraSurfaceRenderer mRenderer;
	private ExternalCameraDelegate mExternalCameraDelegate;

	public boolean USE_RTSP_SERVER;

	private StreamThread rtmp_thread = null;
	private StreamThread rtmp_thread_sec = null;
	private StreamThread rtsp_thread = null;

	long m_last_duration = 0L;
	public boolean mIS_WINDOW = true;
	AudioEncoderCore audioCapture = null;
	protected transient Context mContext;

	public MediaCapture(Context context, AttributeSet attrs, boolean next) {
		this(context, attrs, null, next);
	}

	CaptureState statePlayer;

	/**
	 * These status fields are static, so every MediaCapture instance shares and overwrites them.
	 */
	public static int sREC_STATUS = -1;
	public static int sREC_STATUS_SEC = -1;
	public static int sSTREAM_STATUS = -1;
	public static int sSTREAM_STATUS_RTSP = -1;
	public static int sSTREAM_STATUS_SEC = -1;

	public MediaCaptureConfig getConfig() {
		return this.mConfig;
	}

	public SurfaceView getSurfaceView() {
		return this.mSurfaceView2;
	}

	public Surface getSurface() {
		if (this.mRenderer != null) {
			return this.mRenderer.getSurface();
		}
		else if(this.mOffscreenRenderer != null){
			return this.mOffscreenRenderer.getSurface();
		}
		return null;
	}

	int widthSurface = 0, heightSurface = 0;
	public int setCameraPreviewSize(int width, int height) {
		// This returns -1 until the first layout has created the renderer and surface view.
		if (this.mRenderer != null && this.mSurfaceView2 != null) {
			this.widthSurface = width;
			this.heightSurface = height;
			// The runnable runs later on the GL thread and reads the fields at that time, so two
			// quick calls both apply the latest size.
			mSurfaceView2.queueEvent(new Runnable() {
				@Override
				public void run() {
					mRenderer.setCameraPreviewSize(widthSurface, heightSurface);
				}
			});
			return 0;
		}
		return -1;
	}

	public int setCameraPreviewViewport(int x, int y, int width, int height) {
		if (this.mRenderer == null)
			return -1;
		mRenderer.setCameraPreviewViewport(x, y, width, height);
		return 0;
	}

	private static MediaProjectionManager mProjectionManager;
	private static int mPermissionRequestResult = -1;
	private static Intent mPermissionRequestData;

	public synchronized static void RequestPermission(Context context, int CAPTURE_MODE) {
		if (CAPTURE_MODE == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
			// This acts only in virtual display mode, and only while no projection manager is
			// held. The context must be an Activity, and the activity result has to be passed on
			// to SetPermissionRequestResults.
			if (mProjectionManager != null)
				return;
			mProjectionManager = (MediaProjectionManager) context.getSystemService(android.content.Context.MEDIA_PROJECTION_SERVICE);
			if (mProjectionManager == null)
				throw new SecurityException("Unable to request permission for MEDIA_PROJECTION_SERVICE");

			((Activity) context).startActivityForResult(mProjectionManager.createScreenCaptureIntent(), 1);
		}
	}

	public synchronized static void SetPermissionRequestResults(int resultCode, Intent data) {
		// A rejected request clears the manager, so a later RequestPermission asks the user again.
		if (resultCode != Activity.RESULT_OK && mProjectionManager!= null)
			mProjectionManager = null;
		mPermissionRequestResult = resultCode;
		mPermissionRequestData = data;
	}

	private Session session;
	OffscreenSurfaceRenderer mOffscreenRenderer = null;

	public synchronized Image TakeScreenshotImage() {
		Image img = null;
		// Screenshots work only in virtual display mode with a built session. Any failure is
		// swallowed and gives null.
		if (session != null && mProjectionManager!= null && mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
			try {
				img = session.getVideoTrack().TakeScreenshotImage();
			} catch (Exception e) {
			}
		}
		return img;
	}

	@SuppressLint("NewApi")
	public synchronized Bitmap TakeScreenshotBitmap() {
		Bitmap bitmap = null;
		Image img = TakeScreenshotImage();
		if (img != null) {
			final Image.Plane[] planes = img.getPlanes();
			final ByteBuffer buffer = planes[0].getBuffer();
			int pixelStride = planes[0].getPixelStride();
			int rowStride = planes[0].getRowStride();
			// Worked example: a width of 1280, a pixelStride of 4 and a rowStride of 5184 give a
			// rowPadding of 5184 - 5120 = 64 bytes, which is 16 extra pixels per row.
			int rowPadding = rowStride - pixelStride * mConfig.getVideoWidth();
			//Create bitmap
			bitmap = Bitmap.createBitmap(mConfig.getVideoWidth() + (rowPadding/pixelStride), mConfig.getVideoHeight(), Bitmap.Config.ARGB_8888);
			bitmap.copyPixelsFromBuffer(buffer);
			img.close();
			// Cropping back to the configured size drops the padding columns. The image is already
			// closed at this point, because only the copied bitmap is used from here on.
			bitmap = Bitmap.createBitmap(bitmap, 0,0, mConfig.getVideoWidth(), mConfig.getVideoHeight());
		}
		return bitmap;
	}

	public synchronized int Open(MediaCaptureConfig config, MediaCaptureCallback onCallback) {
		return Open(config, onCallback, null);
	}

	public synchronized int Open(MediaCaptureConfig config, MediaCaptureCallback onCallback, ExternalCameraDelegate delegate) {
		Log.i("=>Open " + this);
		// Only one open session is allowed per instance; a live mCaptureThread makes a second Open
		// return -1.
		if (mCaptureThread != null) {
			Log.e("<=Open err(-1) " + this);
			return -1;
		}
		this.mExternalCameraDelegate = delegate;

		// With a null config the previous mConfig is kept, so an earlier Open must have set one.
		if (config != null)
			this.mConfig = new MediaCaptureConfig(config);

		init_cam_defaults();
		mConfig.print();

		USE_RTSP_SERVER = false;
		if (mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
			USE_RTSP_SERVER = true;
			Log.i("=Open USE_RTSP_SERVER:"+USE_RTSP_SERVER + " StreamType:" + mConfig.getStreamType());
		}

		this.captureWorker = new MediaCaptureWorker(this, false);
		this.mCallback = onCallback;
		load_defaults();

		if (mIS_WINDOW == true) {
			getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// The listener removes itself, so the preview surface is built only on
							// the first layout pass.
							getViewTreeObserver().removeGlobalOnLayoutListener(this);
							int srcWidth = getMeasuredWidth();
							int srcHeight = getMeasuredHeight();
							boolean isLand = (getResources().getConfiguration().orientation !=
									Configuration.ORIENTATION_PORTRAIT);

							Log.i("=Open OnGlobalLayoutListener srcW=" + srcWidth + " srcH=" + srcHeight + " orient land=" + isLand + " mConfig.getVideoOrientation()=" + mConfig.getVideoOrientation());

							// Zero-size fallback: if both sides are 0 the video size is used; if
							// only one is 0 the view becomes square, so 0x720 becomes 720x720.
							if (srcWidth == 0 || srcHeight == 0) {
								if (srcWidth == 0 && srcHeight == 0) {
									srcWidth = mConfig.getVideoWidth();
									srcHeight = mConfig.getVideoHeight();
								} else {
									srcWidth = srcWidth > 0 ? srcWidth : srcHeight;
									srcHeight = srcHeight > 0 ? srcHeight : srcWidth;
								}
								Log.i("=Open OnGlobalLayoutListener 4 change srcW=" + srcWidth + " srcH=" + srcHeight + " orient land=" + isLand + " mConfig.getVideoOrientation()=" + mConfig.getVideoOrientation());
							}
							else if (mConfig.getVideoOrientation() == 0 && isLand == false ||
										mConfig.getVideoOrientation() != 0 && isLand == true)
							{
								//Swap sides to match the video orientation
								int t = srcWidth;
								srcWidth = srcHeight;
								srcHeight = t;
							}

							int baseWidth = mConfig.getVideoWidth();
							int baseHeight = mConfig.getVideoHeight();

							Log.i("=Open surface aspect preview baseW=" + baseWidth + " baseH=" + baseHeight);
							// viewAspectRatio comes from the video size and vidAspectRatio from
							// the view. With a 1280x720 video (1.778), a 2400x1080 view gets a
							// 1920-wide pillar-box, while a 1440x1080 view gets an 810-high
							// letter-box.
							double viewAspectRatio = (double)baseWidth / (double)baseHeight;
							double vidAspectRatio = (double)srcWidth / (double)srcHeight;

							mSurfaceView2 = new GLSurfaceView(mContext);
							FrameLayout.LayoutParams mPreviewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
							if (mConfig.getPreviewScaleType() > 0) {
								int newWidth = srcWidth;
								int newHeight = srcHeight;
								if (vidAspectRatio > viewAspectRatio) {
									//Pillar-box
									newWidth = (int) ((double) srcHeight * viewAspectRatio);
									newHeight = srcHeight;
								} else {
									//Letter-box
									newHeight = (int) ((double) srcWidth / viewAspectRatio);
									newWidth = srcWidth;
								}
								mPreviewLayoutParams.width = newWidth;
								mPreviewLayoutParams.height = newHeight;
								mPreviewLayoutParams.gravity = Gravity.CENTER;
								int delta = srcWidth - newWidth / 2;
								mPreviewLayoutParams.setMargins(delta, 0, delta, 0);
								Log.i("=Open surface aspect newW=" + newWidth + " newH=" + newHeight);
							}

							// Only camera sources get the GL preview. Offscreen and external
							// sources create the GLSurfaceView but never add it, and getSurface
							// then falls back to mOffscreenRenderer.
							if (mConfig.getCaptureSource() != MediaCaptureConfig.CaptureSources.PP_MODE_OFFSCREEN_SURFACE.val() &&
									mConfig.getCaptureSource() != MediaCaptureConfig.CaptureSources.PP_MODE_EXTERNAL.val()) {
								mSurfaceView2.setEGLContextClientVersion(2);
								mRenderer = new CameraSurfaceRenderer(mContext, mConfig,
										MediaCapture.this,
										mCallback);
								mSurfaceView2.setRenderer(mRenderer);
								// In RENDERMODE_WHEN_DIRTY mode, frames are drawn only when a
								// render is requested, not continuously.
								mSurfaceView2.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
								addView(mSurfaceView2, mPreviewLayoutParams);
								Log.d("=Open mSurfaceView2=" + mSurfaceView2);
							}
						}
					}
			);
		}
		// The session is built before the renderers because the virtual display renderer takes its
		// projection from the session's video track.
		SessionBuilder builder = SessionBuilder.getInstance();
		try {
			this.session = builder.build();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.i("=Open: capture source: " + mConfig.getCaptureSource());
		if (mConfig.isCaptureVideo()) {
			if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
				mOffscreenRenderer = new OffscreenSurfaceRenderer(mContext, mConfig,
						MediaCapture.this,
						mCallback,
						session.getVideoTrack().getProjection());
			}
			if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_OFFSCREEN_SURFACE.val()) {
				mOffscreenRenderer = new OffscreenSurfaceRenderer(mContext, mConfig,
						MediaCapture.this,
						mCallback, null);
			}
			if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_EXTERNAL.val()) {
				mOffscreenRenderer = new OffscreenSurfaceRenderer(mContext, mConfig,
						MediaCapture.this,
						mCallback, null);
			}
		}
		// Audio is encoded directly here only when there is no video; otherwise no
		// AudioEncoderCore is created in Open.
		if (mConfig.isCaptureAudio() && !mConfig.isCaptureVideo()) {
			Log.w("=Open audio only mode!");
			this.audioCapture = new AudioEncoderCore(mContext, mConfig,
					MediaCapture.this,
					mCallback);
		}

		mCaptureThread = new Thread(captureWorker, "MediaCaptureThread");
		mCaptureThread.start();
		// Open blocks here until the capture worker signals waitStartOpenThread, so a return of 0
		// means the worker thread is already running.
		waitStartOpenThread.wait("Wait start open thread... ");
		Log.i("<=Open " + this);
		return 0;
	}

	public synchronized void Close() {
		Log.i("=>Close");

		// Recording is stopped first, so that it ends before the capture worker and surfaces are
		// torn down.
		stopRec(0, 1);

		if (audioCapture != null) {
			audioCapture.stop();
			audioCapture.release();
			audioCapture = null;
		}

		// Calling Close without a successful Open returns here, leaving the surface view, renderer
		// and session untouched.
		if (mCaptureThread == null || captureWorker == null) {
			Log.e("<=Close. No closing due: " + mCaptureThread + "," + captureWorker);
			return;
		}

		// The worker has already ended by itself, so only the references are cleared.
		if (!mCaptureThread.isAlive() && (captureWorker != null && captureWorker.player_inst[0] == 0)) {
			mCaptureThread = null;
			captureWorker = null;
			Log.e("<=Close. Already closed.");
			return;
		}

		// Setting finish asks the worker to stop. The loop polls every 100 ms, with no time limit,
		// until the worker clears player_inst[0] or resets finish.
		captureWorker.finish = true;
		try {
			Log.e("join to worker thread...");
			while (true) {
				Thread.sleep(100);
				if (captureWorker.player_inst[0] == 0 || !captureWorker.finish)
					break;
			}
		} catch (Exception e) {
			Log.e("Problem stopping thread: " + e);
		}
		mCaptureThread = null;
		captureWorker = null;

		if (mSurfaceView2 != null) {
			removeView(mSurfaceView2);
			mSurfaceView2 = null;
		}

		if (mOffscreenRenderer != null) {
			mOffscreenRenderer.Close();
			mOffscreenRenderer = null;
		}

		if (session != null) {
			session.flush();
		}

		// Dropping the projection manager makes the next RequestPermission in virtual display mode
		// prompt again.
		if (mProjectionManager != null) {
			mProjectionManager = null;
		}

		statePlayer = CaptureState.Closed;
		mContext = null;
		Log.i("<=Close");
	}

	public CaptureState getState() {
		return statePlayer;
	}

	/**
	 * @info For primary rtmp_thread
	 */
	@Deprecated
	public int getRTMPStatus() {
		return getStreamStatus(1);
	}

	/**
	 * This reports the RTMP publish status when that stream type is configured, and the RTSP
	 * status otherwise, including when mConfig is null.
	 */
	public int getStreamStatus() {
		return getStreamStatus(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val());
	}

	public int getStreamStatus(int streamType) {
		if (streamType == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val())
			return sSTREAM_STATUS;
		return sSTREAM_STATUS_RTSP;
	}

	public int getStreamStatusSec() {
		return sSTREAM_STATUS_SEC;
	}

	public int getRECStatus() {
		return sREC_STATUS;
	}

	public int getRECStatusSec() {
		return sREC_STATUS_SEC;
	}

	public long getDuration() {
		return this.m_last_duration;
	}

	/**
	 * @Return size of video packets in the buffer to be sent
	 * @info For primary rtmp_thread
	 */
	public int getVideoPackets() {
		return getVideoPackets(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	/**
	 * @Return size of audio packets in the buffer to be sent
	 * @info For primary rtmp_thread
	 */
	public int getAudioPackets() {
		return getAudioPackets(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	/**
	 * @Return PTS last sent video packet
	 * @info For primary rtmp_thread
	 */
	public long getLastVideoPTS() {
		return getLastVideoPTS(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	/**
	 * @Return PTS last sent audio packet
	 * @info For primary rtmp_thread
	 */
	public long getLastAudioPTS() {
		return getLastAudioPTS(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	/**
	 * @Return count reconnects trying server after lost connection
	 * @info For primary rtmp_thread
	 */
	public int getStatReconnectCount() {
		return getStatReconnectCount(((mConfig != null && mConfig.getStreamType() == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) ? MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH : MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER).val(), false);
	}

	/**
	 * This returns null until streaming has started. The second flag matters only for RTMP
	 * publish; every other type maps to rtsp_thread.
	 */
	private StreamThread _getStreamer(int streamType, boolean second) {
		if (!this.is_streaming_started())
			return null;

		StreamThread rtmp_thread = null;
		if (streamType == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTMP_PUBLISH.val()) {
			rtmp_thread = (second == true) ? this.rtmp_thread_sec : this.rtmp_thread;
		} else
			rtmp_thread = this.rtsp_thread;
		return rtmp_thread;
	}

	/**
	 * These statistics read 0 when no matching streamer is running.
	 */
	public int getVideoPackets(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		return (rtmp_thread == null) ? 0 : rtmp_thread.listFrames_v.size();
	}

	public int getAudioPackets(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		return (rtmp_thread == null) ? 0 : rtmp_thread.listFrames_a.size();
	}

	public long getLastVideoPTS(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		return (rtmp_thread == null) ? 0 : rtmp_thread.last_pts_video;
	}

	public long getLastAudioPTS(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		return (rtmp_thread == null) ? 0 : rtmp_thread.last_pts_audio;
	}

	public int getStatReconnectCount(int streamType, boolean second) {
		StreamThread rtmp_thread = _getStreamer(streamType, second);
		return (rtmp_thread == null) ? 0 : rtmp_thread.nstat_reconnect_count;
	}

	public boolean isUseTimeshift() {
		if (mConfig == null) return false;
		// Timeshift counts as used if either the primary or the secondary recording has a nonzero
		// timeshift.
		return (mConfig.getRecordTimeshift() != 0 || mConfig.getRecordTimeshiftSec() != 0) ? true : false;
	}


}
