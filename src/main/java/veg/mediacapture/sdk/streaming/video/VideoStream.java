/*
 * Abstract base for a video stream whose frames come either from a device camera or from a
 * screen-capture virtual display, chosen by the capture source in the session config read in the
 * constructor. On the camera and offscreen-surface paths, setCamera picks a camera index,
 * prepare_preview opens the camera, configures zoom, flash, focus, rotation and preview size, and
 * starts the preview, and prepare binds the camera to mMediaRecorder with the settings in
 * mQuality. On the virtual display path, setResultCodeData and setProjectionManager must be called
 * before prepare_preview, which obtains a MediaProjection and creates two virtual displays: one
 * drawing into the Surface built by setPreviewTexture, the other into an ImageReader read by
 * TakeScreenshotImage. stop halts recording, stop_preview closes the camera or the displays, and
 * release tears everything down before calling the base class.
 */
package veg.mediacapture.sdk.streaming.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

import veg.mediacapture.sdk.MLog;
import veg.mediacapture.sdk.MediaCaptureConfig;
import veg.mediacapture.sdk.camera.CameraService;
import veg.mediacapture.sdk.camera.CameraServiceFactory;
import veg.mediacapture.sdk.streaming.MediaStream;
import veg.mediacapture.sdk.streaming.SessionBuilder;

/**
 * Don't use this class directly.
 */
public abstract class VideoStream extends MediaStream {
	protected final static String TAG = "VideoStream";
	public static final int LOG_LEVEL = 2;
	static MLog log = new MLog(TAG, LOG_LEVEL);

	/**
	 * Starts as a clone of the default quality; the single-value setters below change this object
	 * in place, while setVideoQuality replaces the reference outright.
	 */
	protected VideoQuality mQuality = VideoQuality.defaultVideoQualiy.clone();
	protected SurfaceHolder.Callback mSurfaceHolderCallback = null;
	protected SurfaceHolder mSurfaceHolder = null;
	protected SurfaceTexture mSurfaceTexture = null;
	protected int mVideoEncoder;
	protected boolean mFlashState = false;
	/**
	 * Set by any quality setter that actually changes a value, and cleared only after prepare
	 * completes without an exception.
	 */
	protected boolean mQualityHasChanged = false;
	/**
	 * Index into the CameraService enumeration chosen by setCamera; it is passed to open() and to
	 * the CamcorderProfile queries in prepare.
	 */
	protected int mCameraId = 0;

	// ----------VIRTUAL DISPLAY----------
	private MediaProjection.Callback mProjectionCallback;
	/**
	 * Copied from mQuality each time a virtual display is created, so both displays always share
	 * this size.
	 */
	private int mWidth;
	private int mHeight;
	/**
	 * Receives frames from mVirtualDisplayScreenshot in RGBA_8888; TakeScreenshotImage reads from
	 * it.
	 */
	private ImageReader mImageReader;
	/**
	 * Filled in the constructor with the real display metrics; only densityDpi is used, as the dpi
	 * of both virtual displays.
	 */
	private DisplayMetrics mMetrics = new DisplayMetrics();
	private DisplayManager mDisplayManager = null; // used to listen for display changes in case of virtual display source
	private VirtualDisplay mVirtualDisplay = null;
	private VirtualDisplay mVirtualDisplayScreenshot = null;
	private DisplayManager.DisplayListener mDisplayListener = null;
	private MediaProjectionManager mProjectionManager = null;
	private MediaProjection mProjection = null;
	/**
	 * Stays -1 until setResultCodeData is called; prepare_preview refuses to start screen capture
	 * unless this equals Activity.RESULT_OK.
	 */
	private int mResultCode = -1;
	private Intent mResultData = null;
	/**
	 * Wraps mSurfaceTexture in virtual display mode and is the target of mVirtualDisplay; released
	 * in setPreviewTexture and release.
	 */
	private Surface mSurface = null;

	// ----------CAMERA----------
	protected CameraService mCamera2;
	/**
	 * Filled by setCamera and never left null by it; its orientation and facing drive the rotation
	 * math in prepare_preview and prepare.
	 */
	protected CameraService.CameraInfo m_cameraInfo = null;
	/**
	 * mZoomVal is the current zoom index and mZoomMax the highest index; both are reset to 0
	 * whenever a new camera is opened, and 0 in mZoomMax means the maximum has not been read yet.
	 */
	protected int mZoomVal = 0;
	protected int mZoomMax = 0;
	/**
	 * Set while an autofocus request is pending; stop passes it to the camera and clears it, and
	 * the autofocus callback clears it on completion.
	 */
	protected boolean isAutoFocusing = false;
	protected boolean isFocused = false;
	protected boolean isSamsungS4Zoom = false;
	/**
	 * True between the first continuous zoom call on the isSamsungS4Zoom device and setZoomStop.
	 */
	protected boolean isZoomStarted = false;
	protected boolean isSmoothZoom = false;

	/**
	 * Don't use this class directly.
	 * Uses the front camera by default.
	 */

	public VideoStream(Context context) {
		// Asks for the front camera, although setCamera replaces this with the configured facing
		// whenever a config exists.
		this(CameraService.Facing.FRONT.value(), context);
	}

	/** Don't use this class directly. */
	public VideoStream(int cameraId, Context context) {
		super(context);
		// Runs first so the zoom mode flag is known before any camera is selected.
		check_device();
		// The capture source from the shared session config decides which of the two setups below
		// runs; other sources set up neither.
		mConfig = SessionBuilder.getInstance().getConfig();
		if ((mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_CAMERA.val()) ||
				(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_OFFSCREEN_SURFACE.val())) {
			setCamera(cameraId);
			// ----------VIRTUAL DISPLAY----------
		} else if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()){
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			// getRealMetrics reports the full display size, including system decorations; its
			// densityDpi is later given to the virtual displays.
			display.getRealMetrics(mMetrics);

			// Tracks the id of the first display added after registration and forgets it when that
			// display is removed; each listener instance keeps its own state.
			mDisplayListener = new DisplayManager.DisplayListener() {
				private boolean mNewDisplayAdded = false;
				private int mCurrentDisplayId = -1;

				@Override
				public void onDisplayAdded(int displayId) {
					log.d("onDisplayAdded id=" + displayId);
					// Only the first new display is recorded; further additions are ignored while
					// one is tracked.
					if (!mNewDisplayAdded && mCurrentDisplayId == -1) {
						mNewDisplayAdded = true;
						mCurrentDisplayId = displayId;
					}
				}

				@Override
				public void onDisplayRemoved(int displayId) {
					log.d("onDisplayRemoved id=" + displayId);
					if (mCurrentDisplayId == displayId) {
						mNewDisplayAdded = false;
						mCurrentDisplayId = -1;
					}
				}

				@Override
				public void onDisplayChanged(int displayId) {
					log.d("onDisplayChanged id=" + displayId);
					// Only the first change of the tracked display gets past this check, because
					// mNewDisplayAdded is cleared right after.
					if (mCurrentDisplayId != displayId || !mNewDisplayAdded) {
						return;
					}
					mNewDisplayAdded = false;
					Display display = mDisplayManager.getDisplay(displayId);
				}
			};
			mDisplayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
			// A null handler makes the listener run on the calling thread's looper.
			mDisplayManager.registerDisplayListener(mDisplayListener, null);
		}

	}

	// ----------VIRTUAL DISPLAY----------
	private void startScreenCapture() {
		// Both branches end in createVirtualDisplay; if getProjection returns null,
		// createVirtualDisplay does nothing.
		if (mProjection != null) {
			Log.i(TAG, "The media projection is already gotten");
			createVirtualDisplay();
		} else {
			Log.i(TAG, "Get media projection with the existing permission");
			mProjection = getProjection();
			createVirtualDisplay();
		}
	}

	private void stopScreenCapture() {
		destroyVirtualDisplay();
	}

	/**
	 * Takes the result of the screen capture permission request; it must be set before
	 * prepare_preview in virtual display mode.
	 */
	public void setResultCodeData(int resultCode, Intent resultData) {
		log.d("SetResult " + resultCode + " " + resultData);
		mResultCode = resultCode;
		mResultData = resultData;
	}

	/**
	 * The manager is used by getProjection to turn the stored permission result into a
	 * MediaProjection.
	 */
	public void setProjectionManager(final MediaProjectionManager projectionManager) {
		mProjectionManager = projectionManager;
	}

	/**
	 * Creates the projection lazily and returns the cached one on later calls. Its stop callback
	 * destroys both virtual displays and clears mProjection, so the next call builds a fresh
	 * projection. On any exception the failure is reported through OnCameraDied and the method
	 * returns whatever mProjection holds, normally null.
	 */
	public MediaProjection getProjection() {
		try {
			if (mProjection == null) {
				mProjection = mProjectionManager.getMediaProjection(mResultCode, mResultData);

				mProjectionCallback = new MediaProjection.Callback() {
					@Override
					public void onStop() {
						log.d("MediaProjection.Callback onStop obj:" + this.toString());
						destroyVirtualDisplay();
						mProjection = null;
					}
				};

				// getMediaProjection can return null, so the callback is registered only on a real
				// projection.
				if (mProjection != null)
					mProjection.registerCallback(mProjectionCallback, null);
			}
		} catch (IllegalStateException e) {
			log.e("Failed to getMediaProjection: on Android API < 29 this error means that the user wants to start " +
			"multiple concurrent media projections with the same capture intent.");
			if (media_callback != null) media_callback.OnCameraDied();
		} catch (Exception e) {
			log.e("Failed to getMediaProjection " + e);
			if (media_callback != null) media_callback.OnCameraDied();
		}

		return mProjection;
	}

	/**
	 * Does nothing unless a projection exists and no display has been created yet, so repeated
	 * calls are harmless. Both displays use mQuality's size, e.g. 1280x720 at the screen's dpi.
	 * The first renders into mSurface, which may still be null here; setPreviewTexture attaches a
	 * surface later through setSurface.
	 */
	private void createVirtualDisplay() {
		if ((mProjection != null) && (mVirtualDisplay == null)) {
			mWidth = mQuality.resX;
			mHeight = mQuality.resY;

			log.d("createVirtualDisplay WxH (px): " + mWidth + "x" + mHeight +
			", dpi: " + mMetrics.densityDpi);

			mVirtualDisplay = mProjection.createVirtualDisplay("MyVirtualDisplay",
					mWidth, mHeight, mMetrics.densityDpi,
					DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, mSurface, null /*Callbacks*/, null /*Handler*/);

			// A limit of two images lets acquireLatestImage drop an older frame, which it needs at
			// least two buffers to do.
			mImageReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 2);
			mVirtualDisplayScreenshot = mProjection.createVirtualDisplay("MyVirtualDisplayScreenshot",
					mWidth, mHeight, mMetrics.densityDpi,
					DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
					mImageReader.getSurface(), null /*Callbacks*/, null /*Handler*/);
		}
	}

	/**
	 * Each resource is nulled after release, so calling this twice, as the projection callback and
	 * stop_preview may do, releases nothing twice.
	 */
	private void destroyVirtualDisplay() {
		log.d("destroyVirtualDisplay");
		if (mVirtualDisplay != null) {
			log.d("destroyVirtualDisplay release");
			mVirtualDisplay.release();
			mVirtualDisplay = null;
		}

		if (mVirtualDisplayScreenshot != null) {
			log.d("destroyVirtualDisplay for screenshots release");
			mVirtualDisplayScreenshot.release();
			mVirtualDisplayScreenshot = null;
		}

		if (mImageReader != null) {
			log.d("ImageReader close");
			mImageReader.close();
			mImageReader = null;
		}
	}

	/** Detects the Samsung S4 Zoom device, which needs its own zoom handling. */
	public void check_device() {
		// Compares lowercased manufacturer and model substrings; a match sets isSamsungS4Zoom,
		// which switches setZoomIn and setZoomOut to continuous zoom.
		String strManufacturer = android.os.Build.MANUFACTURER;
		String strModel = android.os.Build.MODEL;
		log.v("=VideoStream"+" manufacturer="+strManufacturer+" model="+strModel);
		if (strManufacturer != null && strModel!=null) {
			if (strManufacturer.toLowerCase().contains("samsung")
					&& strModel.toLowerCase().contains("sm-c101")) {
				log.i("Samsung S4 Zoom!");
				isSamsungS4Zoom = true;
			}
		}
	}

	/**
	 * Sets the camera that will be used to capture video.
	 * You can call this method at any time and changes will take effect next time you start the stream.
	 * @param camera Can be {@link CameraService.Facing#FRONT} or {@link CameraService.Facing#BACK}
	 */
	public void setCamera(int camera) {
		// Whenever mConfig is non-null, as it is in the constructor, the configured facing
		// replaces the argument.
		int facing = camera;

		if (mConfig != null)
			facing = mConfig.getCameraFacing();

		CameraService tempCamera;
		int numberOfCameras = -1;

		// A temporary service built only to count cameras and read their info; the API version
		// defaults to 1 without a config.
		tempCamera = CameraServiceFactory.build(    mContext,
                                                    mConfig != null ? mConfig.getCameraApiVersion() : 1,
		                                            media_callback != null ? media_callback.OnRequestExternalCamera(): null);

		numberOfCameras = tempCamera.getNumberOfCameras();
		// Takes the first camera whose facing matches; with only one camera, index 0 is taken
		// whatever its facing. Example: two cameras, back at 0 and front at 1, with facing set to
		// FRONT, gives mCameraId 1.
		for (int i = 0; i < numberOfCameras; ++i) {
			CameraService.Facing type = tempCamera.getCameraTypeByNumber(i);
			if (numberOfCameras == 1) {
				mCameraId = i;
				m_cameraInfo = tempCamera.getCameraInfoByNumber(i);
				break;
			} else if (type.value() == facing) {
				mCameraId = i;
				m_cameraInfo = tempCamera.getCameraInfoByNumber(i);
				break;
			}
		}

		// If no camera matched on any call, a default CameraInfo keeps later reads of orientation
		// and facing from failing; mCameraId then keeps its earlier value.
		if (m_cameraInfo == null) {
			m_cameraInfo = new CameraService.CameraInfo();
		}
	}

	/**
	 * Sets a Surface to show a preview of recorded media (video).
	 * You can call this method at any time and changes will take effect next time you call {@link #start()}.
	 */
	public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
		// Detaches the callback from the previous holder so it no longer reports on a surface this
		// stream has left.
		if (mSurfaceHolderCallback != null && mSurfaceHolder != null) {
			mSurfaceHolder.removeCallback(mSurfaceHolderCallback);
		}

		// Passing null only detaches the old callback and leaves the previous holder stored.
		if (surfaceHolder == null) {
			return;
		}

		mSurfaceHolderCallback = new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
				// Losing the surface during streaming is reported as OnCameraDied; when not
				// streaming it is ignored.
				if (isStreaming()) {
					log.d("Surface destroyed: video streaming stopped.");
					if (media_callback != null) {
						media_callback.OnCameraDied();
					}
				}
			}
			@Override
			public void surfaceCreated(SurfaceHolder surfaceHolder) {}
			@Override
			public void surfaceChanged(SurfaceHolder surfaceHolder, int arg1, int arg2, int arg3) {}
		};

		mSurfaceHolder = surfaceHolder;
		mSurfaceHolder.addCallback(mSurfaceHolderCallback);
	}

	/**
	 * Sets a SurfaceTexture to show a preview of recorded media (video).
	 * You can call this method at any time and changes will take effect next time you call {@link #start()}.
	 */
	public void setPreviewTexture(SurfaceTexture surfaceTexture) {
		// In camera modes the texture is only stored for prepare_preview. In virtual display mode
		// it is wrapped in a new Surface, and a running virtual display is switched to it at once.
		mSurfaceTexture = surfaceTexture;
		log.d("Set surfaceTexture " + surfaceTexture + " prevSurface: " + mSurface);
		if (mSurface != null) {
			mSurface.release();
		}

		if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
			log.d("Wrap surface texture");
			// Sizes the texture's buffers to mQuality so they match the virtual display's
			// resolution.
			mSurfaceTexture.setDefaultBufferSize(mQuality.resX, mQuality.resY);
			mSurface = new Surface(mSurfaceTexture);
			if (mVirtualDisplay != null) {
				log.d("Set surface " + mSurface);
				mVirtualDisplay.setSurface(mSurface);
			}
		}
	}

	/** Turns the LED on or off if phone has one. */
	public void setFlashState(boolean state) {
		// Applied at once if an open camera supports flash; otherwise the stored state is applied
		// by the next prepare_preview or prepare.
		mFlashState = state;
		if (mCamera2 != null) {
			if (mCamera2.isFlashModeSupported()) {
				mCamera2.setFlashMode(mFlashState ? CameraService.FlashMode.TORCH : CameraService.FlashMode.OFF);
			}
		}
	}

	/** Returns the state of the flash */
	public boolean getFlashState() {
		return mFlashState;
	}

	public void setZoom(int zoom) {
		if (mCamera2 == null) {
			return;
		}
		// mZoomVal keeps its old value when the requested one is above mZoomMax and not applied.
		if (zoom <= mZoomMax) {
			mZoomVal = zoom;
			mCamera2.setZoom(mZoomVal);
		} else {
			log.d("Zoom value " + zoom + " is bigger than max supported zoom value " + mZoomMax);
		}
	}

	public int getZoom() {
		return mZoomVal;
	}

	/** Sets the resolution of the video. */
	public void setVideoSize(int width, int height) {
		// The change flag is raised only when a value really differs, e.g. setting 1280x720 twice
		// flags it once.
		if (mQuality.resX != width || mQuality.resY != height) {
			mQuality.resX = width;
			mQuality.resY = height;
			mQualityHasChanged = true;
		}
	}

	/** Sets the frame rate of the video. */
	public void setVideoFramerate(int rate) {
		if (mQuality.framerate != rate) {
			mQuality.framerate = rate;
			mQualityHasChanged = true;
		}
	}

	/** Sets the bit rate of the video. */
	public void setVideoEncodingBitrate(int bitrate) {
		if (mQuality.bitrate != bitrate) {
			mQuality.bitrate = bitrate;
			mQualityHasChanged = true;
		}
	}

	/**
	 * Sets a new {@link VideoQuality}.
	 * This lets you change at once the resolution and the bitrate.
	 * You can also use {@link #setVideoSize(int, int)}, {@link #setVideoFramerate(int)}
	 * and {@link #setVideoEncodingBitrate(int)}.
	 * You can call this method at any time and changes will take effect next time you call {@link #start()}.
	 */
	public void setVideoQuality(VideoQuality quality) {
		// The caller's object itself is stored, so later changes the caller makes to it also
		// affect this stream.
		if (!mQuality.equals(quality)) {
			mQuality = quality;
			mQualityHasChanged = true;
		}
	}

	/**
	 * The value is handed to MediaRecorder.setVideoEncoder in prepare.
	 */
	protected void setVideoEncoder(int videoEncoder) {
		this.mVideoEncoder = videoEncoder;
	}

	/**
	 * Stops the stream.
	 */
	@Override
	public synchronized void stop() {
		// The base class stops first; the camera is stopped but stays open, as closing it is left
		// to stop_preview.
		super.stop();
		if ((mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_CAMERA.val()) ||
			(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_OFFSCREEN_SURFACE.val())) {
			log.v("=>stop() mCamera="+mCamera2);
			if (mCamera2 != null) {
				mCamera2.stop(isAutoFocusing);
				isAutoFocusing = false;
			}
			log.v("<=stop() mCamera="+mCamera2);
		} else if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
			// nothing to stop here, the virtual display is released in stop_preview()
		}
	}

	/**
	 * Closing and nulling the camera makes the next prepare_preview or prepare open a new one.
	 * Every source other than camera and offscreen surface goes to stopScreenCapture, which
	 * releases the displays but keeps the projection.
	 */
	public void stop_preview() {
		if ((mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_CAMERA.val()) ||
			(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_OFFSCREEN_SURFACE.val())) {
			if (mCamera2 != null) {
				log.v("=stop_preview");
				mCamera2.close();
				mCamera2 = null;
			}
		} else {
			stopScreenCapture();
		}
	}

	/**
	 * Camera path: opens the camera if needed, reads zoom limits, applies flash, focus and
	 * rotation, picks a preview size, attaches the preview targets and starts the preview. The
	 * virtual display path checks the permission result and starts screen capture.
	 */
	public void prepare_preview() throws IllegalStateException, IOException {
		log.d("PREPARE_PREVIEW");
		if ((mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_CAMERA.val()) ||
			(mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_OFFSCREEN_SURFACE.val())) {
			// The zoom values are reset because they belong to the previous camera.
			if (mCamera2 == null) {
				log.v("CameraID="+mCameraId);
				mCamera2 = CameraServiceFactory.build(  mContext,
                                                        mConfig != null ? mConfig.getCameraApiVersion() : 1,
				                                        media_callback != null ? media_callback.OnRequestExternalCamera(): null);


				mCamera2.open(mCameraId, new CameraService.StateCallback() {
					@Override
					public void onOpened(CameraService camera) {
					}

					@Override
					public void onDisconnected(CameraService camera) {
						if (media_callback != null) {
							media_callback.OnCameraDied();
						}
					}

					@Override
					public void onError(CameraService camera, int error) {
						if (media_callback != null) {
							media_callback.OnCameraDied();
						}
					}
				});
				mZoomVal = 0;
				mZoomMax = 0;
			}

			try {
				log.i("Camera parameters: " + mCamera2.flatten());

				// If zoom is unsupported, mZoomMax stays 0 and the camera is asked again on every
				// call.
				if (mZoomMax == 0) {
					if (mCamera2.isZoomSupported()) {
						mZoomMax = mCamera2.getMaxZoom(); // get max zoom
						log.v("Zoom supported! max_zoom: " + mZoomMax);
					} else {
						log.v("Zoom NOT supported :(");
					}
				}

				isSmoothZoom = false;
				if (mCamera2.isSmoothZoomSupported()) {
					isSmoothZoom = true;
					log.v("Smooth Zoom supported! max_zoom=" + mZoomMax);
				} else {
					log.v("Smooth Zoom NOT supported :(");
				}

				mCamera2.setFlashMode(mFlashState ? CameraService.FlashMode.TORCH : CameraService.FlashMode.OFF);
				List<CameraService.FocusMode> focusModes = mCamera2.getSupportedFocusModes();
				if (focusModes!=null && focusModes.contains(CameraService.FocusMode.CONTINUOUS_VIDEO)) {
					mCamera2.setFocusMode(CameraService.FocusMode.CONTINUOUS_VIDEO);
					log.v("Set camera focus mode FOCUS_MODE_CONTINUOUS_VIDEO");
				} else {
					log.w("Device's camera doesn't support FOCUS_MODE_CONTINUOUS_VIDEO mode!"
							+"This may cause unfocused blurry video effect!");
				}

				// Rotation is set only when the configured video orientation is non-zero.
				if (mConfig.getVideoOrientation() != 0) {
					int cameraRotationOffset = m_cameraInfo.orientation;
					int degrees=0;
					log.v("CameraInfo orientation="+cameraRotationOffset+" mConfig.getVideoOrientation()="+mConfig.getVideoOrientation());
					int rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
					switch (rotation) {
						case Surface.ROTATION_0:
							degrees = 0;
							break;
						case Surface.ROTATION_90:
							degrees = 90;
							break;
						case Surface.ROTATION_180:
							degrees = 180;
							break;
						case Surface.ROTATION_270:
							degrees = 270;
							break;
					}
					int result=0;
					if (mConfig.getVideoOrientation() == 90) {
					}
					// Example: a front camera at 270 on a display rotated 90 gives (270+90)%360 =
					// 0, and the mirror step keeps 0. A back camera at 90 with rotation 0 gives
					// 90, or 270 when the camera filter is 1. The filter value 1 switches which
					// facing gets mirror compensation.
					if (m_cameraInfo.facing == CameraService.Facing.FRONT) {
						result = (cameraRotationOffset + degrees) % 360;

						if (mConfig.getCameraFilter() != 1) {
							result = (360 - result) % 360;  // compensate the mirror
						}
					} else {
						result = (cameraRotationOffset - degrees + 360) % 360;

						if (mConfig.getCameraFilter() == 1) {
							result = (360 - result) % 360;  // compensate the mirror
						}
					}
					mCamera2.setDisplayOrientation(result);
					// Computed like result but with no mirror step; e.g. a back camera at 90 on a
					// display rotated 90 gives (360+90-90)%360 = 0.
					int rotate;
					if (m_cameraInfo.facing == CameraService.Facing.FRONT) {
						rotate = (360 + cameraRotationOffset + degrees) % 360;
					} else {
						rotate = (360 + cameraRotationOffset - degrees) % 360;
					}
					log.v("CameraInfo displayRotation=" + result + " degrees=" + degrees
							+ " cameraRotationOffset=" + cameraRotationOffset + " rotate=" + rotate);
					// The string is "portrait" for a configured orientation of 90 and "landscape"
					// for any other non-zero value.
					mCamera2.setDirectParam("orientation", mConfig.getVideoOrientation() == 90 ? "portrait" : "landscape");
					mCamera2.setRotation(rotate);
				}

				List<CameraService.Size> sizes = mCamera2.getSupportedPreviewSizes();
				if (sizes != null && sizes.size() > 0) {

					double screenAspectRatio;
					{
						// Width and height are swapped for a non-zero orientation; e.g. 1280x720
						// at 90 becomes 720 over 1280, a ratio of 0.5625.
						int requestePreviewResolutionW = mConfig.getVideoOrientation() == 0 ? mConfig.getVideoWidth() : mConfig.getVideoHeight();
						int requestePreviewResolutionH = mConfig.getVideoOrientation() == 0 ? mConfig.getVideoHeight() : mConfig.getVideoWidth();
						screenAspectRatio = requestePreviewResolutionW / (double)requestePreviewResolutionH;
					}
					int closestWidth = 0;
					int closestHeight = 0;
					int nearestWidth = 0;
					int nearestHeight = 0;
					// closest ends as the widest size no wider than the requested width whose
					// aspect ratio is within 0.001 of the request. nearest is the widest fitting
					// size of any ratio seen before the first match. Sizes with a height below 1
					// are skipped to avoid dividing by zero. Example: request 1280x720 with sizes
					// 1920x1080, 1280x720 and 800x600 gives closest 1280x720.
					for (CameraService.Size size : sizes) {
						if (size.height < 1) continue;
						int maxVideoWidth = mConfig.getVideoOrientation() == 0 ? mConfig.getVideoWidth() : mConfig.getVideoHeight();
						double aspectRatio = size.width / (double)size.height;
						if (closestWidth <= size.width && size.width <= maxVideoWidth
								&& Math.abs(screenAspectRatio - aspectRatio) < 0.001) {
							closestWidth = size.width;
							closestHeight = size.height;
						}
						if (closestWidth == 0) {
							if (nearestWidth <= size.width && size.width <= maxVideoWidth) {
								nearestWidth = size.width;
								nearestHeight = size.height;
							}
						}
					}
					int previewResWidth = 0;
					int previewResHeight = 0;
					// Preferred mode asks the device, encode-nearest falls back to nearest when no
					// ratio matched, custom uses the configured size, and any other mode uses
					// closest alone, which stays 0x0 when nothing matched.
					if (mConfig.getVideoPreviewMode() == MediaCaptureConfig.CameraVideoPreviewMode.CVP_MODE_DEVICE_PREFERRED.val()) {
						log.i("Using camera video preview mode CVP_MODE_DEVICE_PREFERRED");
						CameraService.Size s = mCamera2.getPreferredPreviewSizeForVideo();
						previewResWidth = s.width;
						previewResHeight = s.height;
					} else if (mConfig.getVideoPreviewMode() == MediaCaptureConfig.CameraVideoPreviewMode.CVP_MODE_ENCODE_NEAREST.val()) {
						log.i("Using camera video preview mode CVP_MODE_ENCODE_NEAREST");
						if (closestWidth == 0) {
							previewResWidth = nearestWidth;
							previewResHeight = nearestHeight;
						} else {
							previewResWidth = closestWidth;
							previewResHeight = closestHeight;
						}
					} else if (mConfig.getVideoPreviewMode() == MediaCaptureConfig.CameraVideoPreviewMode.CVP_MODE_CUSTOM.val()) {
						previewResWidth = mConfig.getVideoPreviewModeCustomResolutionWidth();
						previewResHeight = mConfig.getVideoPreviewModeCustomResolutionHeight();
						// -1 marks an unset custom size; the exception is caught below, which
						// closes the camera before rethrowing.
						if (previewResWidth == -1 || previewResHeight == -1) {
							log.e("Camera video preview CVP_MODE_CUSTOM mode requested but custom resolution wasn't set!");
							throw new RuntimeException("Camera video preview CVP_MODE_CUSTOM mode requested but custom resolution wasn't set!");
						}
						log.i("Using camera video preview mode CVP_MODE_CUSTOM with custom resolution " +
								previewResWidth + "x" + previewResHeight);
					} else {
						previewResWidth = closestWidth;
						previewResHeight = closestHeight;
					}
					log.i("Requesting camera video preview resolution " + previewResWidth + "x" + previewResHeight);
					mCamera2.setPreviewSize(previewResWidth, previewResHeight);
				}

				// Both targets are passed to the camera when both are set.
				if (mSurfaceHolder != null) {
					mCamera2.setPreviewDisplay(mSurfaceHolder);
				}
				if (mSurfaceTexture != null) {
					mCamera2.setPreviewTexture(mSurfaceTexture);
				}

				mCamera2.startPreview();
			} catch (RuntimeException e) {
				log.i("RuntimeException: "+e);
				mCamera2.close();
				mCamera2 = null;
				throw e;
			}
		} else if (mConfig.getCaptureSource() == MediaCaptureConfig.CaptureSources.PP_MODE_VIRTUAL_DISPLAY.val()) {
			// Virtual display mode requires setResultCodeData to have stored a granted permission
			// result first.
			if (mResultCode != Activity.RESULT_OK || mResultData == null) {
				throw new RuntimeException("ResultCode != Activity.RESULT_OK, you have to ask permission first!");
			}
			startScreenCapture();
		}
	}

	/**
	 * Prepares the media recorder for recording from the camera.
	 * This will also open the camera if it is not opened yet.
	 */
	@Override
	public void prepare(String inet_addr) throws IllegalStateException, IOException {
		// Resets the recorder, reuses the camera opened by prepare_preview or opens a new one,
		// then configures recording and calls the base prepare.
		mMediaRecorder.reset();
		{
			if (mCamera2 == null) {
				mCamera2 = CameraServiceFactory.build(  mContext,
				                                        mConfig != null ? mConfig.getCameraApiVersion() : 1,
				                                        media_callback != null ? media_callback.OnRequestExternalCamera(): null);


				mCamera2.open(mCameraId, new CameraService.StateCallback() {
					@Override
					public void onOpened(CameraService camera) {
					}

					@Override
					public void onDisconnected(CameraService camera) {
						if (media_callback != null) {
							media_callback.OnCameraDied();
						}
					}

					@Override
					public void onError(CameraService camera, int error) {
						if (media_callback != null) {
							media_callback.OnCameraDied();
						}
					}
				});
				mZoomVal = 0;
				mZoomMax = 0;
			}

			// Each fps value is divided by 1000 for the log, so 15000 prints as 15.
			List<int[]> supportedPreviewFpsRanges = mCamera2.getSupportedPreviewFpsRange();
			for (int[] ints : supportedPreviewFpsRanges) {
				StringBuffer stringBuffer = new StringBuffer("supportedPreviewRate: ");
				for (int j = 0, length = ints.length; j < length; j++) {
					stringBuffer.append(ints[j] / 1000).append(", ");
				}
				log.d(stringBuffer.toString());
			}
			// The profiles are only logged; the recorder settings come from mQuality.
			if (CamcorderProfile.hasProfile(mCameraId, CamcorderProfile.QUALITY_TIME_LAPSE_720P)) {
				CamcorderProfile profile = CamcorderProfile.get(mCameraId, CamcorderProfile.QUALITY_TIME_LAPSE_720P);
				log.v("QUALITY_TIME_LAPSE_720P " + profile.toString());
			} else {
				log.v("NO PROFILE QUALITY_TIME_LAPSE_720P ");
			}
			if (CamcorderProfile.hasProfile(mCameraId, CamcorderProfile.QUALITY_720P)) {
				CamcorderProfile profile = CamcorderProfile.get(mCameraId, CamcorderProfile.QUALITY_720P);
				log.v("QUALITY_720P " + "quality=" + profile.quality +
						" bitrate=" + profile.videoBitRate + " fps=" + profile.videoFrameRate +
						" x=" +profile.videoFrameWidth + " y=" + profile.videoFrameHeight);
			} else {
				log.v("NO PROFILE QUALITY_720P ");
			}

			try {
				mCamera2.setFlashMode(mFlashState ? CameraService.FlashMode.TORCH : CameraService.FlashMode.OFF);

				if (mZoomMax == 0) {
					if (mCamera2.isZoomSupported()) {
						mZoomMax = mCamera2.getMaxZoom(); // get max zoom
						log.v("Zoom supported! max_zoom=" + mZoomMax);
					} else {
						log.v("Zoom NOT supported :(");
					}
				}

				if (mCamera2.isSmoothZoomSupported()) {
					log.v("Smooth Zoom supported! max_zoom=" + mZoomMax);
				} else {
					log.v("Smooth Zoom NOT supported :(");
				}

				// Unlike prepare_preview, this depends on mQuality.orientation and always applies
				// mirror compensation to a front camera, whatever the camera filter.
				if (mQuality.orientation == 90)
				{
					int cameraRotationOffset = m_cameraInfo.orientation;
					log.v("CameraInfo orientation="+cameraRotationOffset);
					int rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
					int degrees = 0;
					switch (rotation) {
						case Surface.ROTATION_0:
							degrees = 0;
							break;
						case Surface.ROTATION_90:
							degrees = 90;
							break;
						case Surface.ROTATION_180:
							degrees = 180;
							break;
						case Surface.ROTATION_270:
							degrees = 270;
							break;
					}

					int result;
					if (m_cameraInfo.facing == CameraService.Facing.FRONT) {
						result = (cameraRotationOffset + degrees) % 360;
						result = (360 - result) % 360;  // compensate the mirror
					} else {
						result = (cameraRotationOffset - degrees + 360) % 360;
					}
					mCamera2.setDisplayOrientation(result);
					int rotate;
					if (m_cameraInfo.facing == CameraService.Facing.FRONT) {
						rotate = (360 + cameraRotationOffset + degrees) % 360;
					} else {
						rotate = (360 + cameraRotationOffset - degrees) % 360;
					}
					log.v("CameraInfo displayRotation=" + result + " degrees=" + degrees
							+ " cameraRotationOffset=" + cameraRotationOffset + " rotate=" + rotate);
					mCamera2.setDirectParam("orientation", "portrait");
					mCamera2.setRotation(rotate);
				}

				// The preview is stopped and the camera unlocked before it is bound to the
				// recorder, which then takes control of the camera.
				mCamera2.stopPreview();

				mCamera2.unlock();
				mCamera2.bindToMediaRecorder(mMediaRecorder);

				// MediaRecorder needs the source set before the output format, and the format
				// before the encoder, size, frame rate and bitrate.
				mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
				mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

				mMediaRecorder.setVideoEncoder(mVideoEncoder);

				mMediaRecorder.setVideoSize(mQuality.resX, mQuality.resY);
				log.v("resX=" + mQuality.resX + " resY=" + mQuality.resY);
				// The frame rate passed to the recorder is taken from mQuality.framerate.
				mMediaRecorder.setVideoFrameRate(mQuality.framerate);
				log.v("HRV bitrate=" + mQuality.bitrate);
				mMediaRecorder.setVideoEncodingBitRate(mQuality.bitrate);

				// An orientation of 0 adds no hint to the output file.
				if (mQuality.orientation != 0)
					mMediaRecorder.setOrientationHint(mQuality.orientation);

				if (mSurfaceHolder != null) {
					mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
				}

				// mQualityHasChanged is cleared only after the base prepare succeeds.
				super.prepare(inet_addr);
				mQualityHasChanged = false;

			} catch (RuntimeException e) {
				mCamera2.close();
				mCamera2 = null;
				throw e;
			} catch (IOException e) {
				mCamera2.close();
				mCamera2 = null;
				throw e;
			}
		}
	}

	/**
	 * Subclasses build the session description for their own encoding.
	 */
	@Override
	public abstract String generateSessionDescription() throws IllegalStateException, IOException;

	/**
	 * Stops the stream and stops the preview.
	 */
	@Override
	public void release() {
		// Stops recording, then closes the camera or virtual displays, before the surface,
		// projection and base resources are released.
		stop();
		stop_preview();

		if (mDisplayManager != null) mDisplayManager.unregisterDisplayListener(mDisplayListener);

		if (mSurface != null) {
			mSurface.release();
			mSurface = null;
		}

		if (mProjection != null) {
			log.v("Stop Virtual Display");

			// The callback is removed before stop, so stopping the projection here does not run
			// its onStop handler.
			if (mProjectionCallback != null)
				mProjection.unregisterCallback(mProjectionCallback);

			try {
				mProjection.stop();
			} catch (Exception e) {
				log.e("MediaProjection stop failed: " + e);
			}

			mProjection = null;
		}

		// The manager is dropped, so setProjectionManager must be called again before another
		// screen capture.
		if (mProjectionManager != null) {
			mProjectionManager = null;
		}

		super.release();
	}

	/** Zoom In  */
	public int setZoomIn(int speedPercent) {
		// Returns 0 without a camera. Normally it raises the index by one up to mZoomMax, e.g. 3
		// with a maximum of 4 becomes 4, and a later call leaves it there. On the isSamsungS4Zoom
		// device it starts continuous zoom once and leaves the index alone until setZoomStop.
		if (mCamera2 == null) {
			return 0;
		}
		if (!isSamsungS4Zoom && mZoomVal >= mZoomMax) return getZoomVal();
		// Clearing isFocused lets the next setAutoFocus call focus again after the zoom change.
		isFocused = false;

		if (isSamsungS4Zoom) {
			if (!isZoomStarted) {
				mCamera2.startZoomIn();
			}
			isZoomStarted = true;
		} else {
			mZoomVal += 1;
			mCamera2.setZoom(mZoomVal);
		}

		return getZoomVal();
	}

	/** Zoom Out */
	public int setZoomOut(int speedPercent) {
		if (mCamera2 == null) {
			return 0;
		}
		// The index does not go below 0 outside continuous zoom mode.
		if (!isSamsungS4Zoom && mZoomVal <= 0) return getZoomVal();
		isFocused = false;

		if (isSamsungS4Zoom) {
			if (!isZoomStarted) {
				mCamera2.startZoomOut();
			}
			isZoomStarted = true;
		} else {
			mZoomVal -= 1;
			mCamera2.setZoom(mZoomVal);
		}

		return getZoomVal();
	}

	/* Zoom Stop */
	public void setZoomStop() {
		// Acts only when continuous zoom was started, so an extra call is harmless.
		if (mCamera2!=null) {
			if (!isZoomStarted) return;
			isZoomStarted = false;
			mCamera2.stopZoom();
			log.v("<=setZoomStop");
		}
	}

	/** Returns the camera zoom ratio for the current zoom value */
	public int getZoomVal() {
		// Returns the entry of the camera's zoom ratio list at index mZoomVal and logs the full
		// parameter string; callers check that a camera is open first.
		int iVal;
		List<Integer> zoomRatios = mCamera2.getZoomRatios();
		if (isSamsungS4Zoom) {
			iVal = zoomRatios.get(mZoomVal);
		} else {
			iVal = zoomRatios.get(mZoomVal);
		}
		String allParams = mCamera2.flatten();
		log.v("all params1=" + allParams);
		return iVal;
	}

	/** AutoFocus on Single Tap */
	public void setAutoFocus() {
		// Skipped after a successful focus until a zoom call clears isFocused; a pending request
		// is cancelled before a new one starts, and the callback records the outcome.
		if (mCamera2!=null) {
			if (isFocused) return;
			if (isAutoFocusing) {
				mCamera2.cancelAutoFocus();
				isAutoFocusing = false;
			}
			isAutoFocusing = true;
			mCamera2.autoFocus(new CameraService.AutoFocusCallback() {
				@Override
				public void onAutoFocus(boolean success, CameraService camera) {
					log.v("onAutoFocus success="+success);
					isAutoFocusing = false;
					isFocused = success;
				}
			});
		}
	}

	/**
	 * Returns null when no screenshot display exists; a returned Image must be closed, because the
	 * reader holds at most two images.
	 */
	public Image TakeScreenshotImage() {
		if (mImageReader != null) {
			return mImageReader.acquireLatestImage();
		}
		return null;
	}
}
