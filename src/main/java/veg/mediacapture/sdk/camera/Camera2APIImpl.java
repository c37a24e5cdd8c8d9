/*
 * Adapts Android's camera2 API to the CameraService interface. Query methods look cameras up by
 * index into CameraManager.getCameraIdList, or by the id string stored when a camera is opened.
 * open with a callback opens the device on a background HandlerThread and blocks on a one-permit
 * semaphore until a device callback releases it. startPreview uses the texture given earlier to
 * setPreviewTexture, builds a preview request and sends it as a repeating request once the session
 * is configured; setFlashMode re-sends that request with the new torch state. A caller-supplied
 * device skips opening and the request-based preview and torch paths, and many interface methods
 * do nothing or return fixed values.
 */
package veg.mediacapture.sdk.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Device and session callbacks run on mBackgroundHandler's thread while other methods run on the
 * caller's thread; the camera, session and builder fields are shared between them.
 */
public class Camera2APIImpl implements CameraService {
    private final static String TAG = "CameraService: Camera2";

    private final Context context;
    private final CameraManager manager;
    private CameraDevice camera;
    private SurfaceTexture texture;
    /**
     * Holds the camera2 id string, not the index; it stays empty until open succeeds, and until
     * then query methods that pass it to getCameraCharacteristics fall into their catch blocks and
     * return their empty or false defaults.
     */
    private String cameraId;
    /**
     * The single permit is held by open from just before openCamera until a device callback
     * releases it, and by close while the device is closed, so close waits for an open that is
     * still in progress.
     */
    private Semaphore mCameraOpenLock = new Semaphore(1);
    /**
     * True when the caller hands in an already opened device; open then returns early, and
     * startPreview and updatePreview skip all work, but close still closes that device.
     */
    private Boolean isCameraExternal = false;

    /**
     * Created lazily by the callback form of open and stopped by close; it runs the device,
     * session and repeating-request callbacks.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    /**
     * Both are set by startPreview, the session only after asynchronous configuration succeeds;
     * updatePreview needs both.
     */
    private CameraCaptureSession mPreviewSession;
    private CaptureRequest.Builder mPreviewBuilder;
    /**
     * Applied to every preview request by setUpCaptureRequestBuilder, so a value set before
     * startPreview takes effect once the session is configured.
     */
    private boolean mTorchOn = false;


    /**
     * No device is opened here; open(int, StateCallback) opens one and fills camera and cameraId.
     */
    public Camera2APIImpl(Context context) {
        this.context = context;
        cameraId = "";
        manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        isCameraExternal = false;
        Log.e(TAG, "Camera2API constructor");
    }

    /**
     * The given device is used as is; cameraId stays empty because open returns before setting it
     * for an external device.
     */
    public Camera2APIImpl(Context context, CameraDevice camera) {
        this.context = context;
        cameraId = "";
        manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.camera = camera;
        isCameraExternal = true;
        Log.e(TAG, "Camera2API constructor with external");
    }

    @Override
    public int getNumberOfCameras() {
        Log.e(TAG, "getNumberOfCameras");
        // Any failure of the id query is reported as zero cameras.
        try {
            String[] cameraIds = manager.getCameraIdList();
            return cameraIds.length;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Facing getCameraTypeByNumber(int cameraId) {
        Log.e(TAG, "getCameraTypeByNumber " + cameraId);
        Facing f = Facing.UNKNOWN;
        try {
            String[] cameraIds = manager.getCameraIdList();
            int numCameras = cameraIds.length;
            // Only the upper bound is checked; a negative index throws on the array access below
            // and is caught, giving UNKNOWN.
            if ((numCameras == 0) || (cameraId >= numCameras)) {
                return f;
            }

            CameraCharacteristics characteristics
                    = manager.getCameraCharacteristics(cameraIds[cameraId]);
            // The Integer facing value is unboxed for each comparison, so a missing value throws
            // and the catch leaves UNKNOWN; the three facing constants differ, so at most one
            // branch matches.
            if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                f = Facing.FRONT;
            }
            if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                f = Facing.BACK;
            }
            if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_EXTERNAL) {
                f = Facing.EXTERNAL;
            }
        } catch (Exception e) {
        }
        return f;
    }

    @Override
    public CameraInfo getCameraInfoByNumber(int cameraId) {
        // Returns null for an out-of-range index or any failure, otherwise facing plus the sensor
        // orientation read from the same characteristics.
        try {
            String[] cameraIds = manager.getCameraIdList();
            int numCameras = cameraIds.length;
            if ((numCameras == 0) || (cameraId >= numCameras)) {
                return null;
            }

            CameraInfo info = new CameraInfo();
            info.facing = Facing.UNKNOWN;
            CameraCharacteristics characteristics
                    = manager.getCameraCharacteristics(cameraIds[cameraId]);
            if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                info.facing = Facing.FRONT;
            }
            if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                info.facing = Facing.BACK;
            }
            if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_EXTERNAL) {
                info.facing = Facing.EXTERNAL;
            }
            info.orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            return info;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public CameraService open(int cameraId) {
        Log.e(TAG, "open " + cameraId);
        try {
            String[] cameraIds = manager.getCameraIdList();
            // Check permissions.
            if (context.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Log.e(TAG, "openCamera " + cameraId);
            this.cameraId = cameraIds[cameraId];
        } catch (Exception e) {
        }
        return this;
    }

    @Override
    public CameraService open(int cameraId, StateCallback callback) {
        Log.e(TAG, "open " + cameraId);
        boolean opening = false;
        try {
            String[] cameraIds = manager.getCameraIdList();
            // Check permissions.
            if (context.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            // An external device is already open, so no thread is started and cameraId keeps its
            // empty value.
            if (isCameraExternal) {
                return this;
            }

            startBackgroundThread();
            Log.e(TAG, "openCamera " + cameraId);
            this.cameraId = cameraIds[cameraId];
            // Taking the permit before openCamera lets the device callback's release be the event
            // that the tryAcquire below waits for.
            mCameraOpenLock.acquire();
            opening = true;
            // The callbacks run later on the background thread; they capture cameraIds and the
            // cameraId parameter, which the outer cameraId field shadows inside this method.
            manager.openCamera(cameraIds[cameraId], new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    Camera2APIImpl.this.camera = camera;
                    Camera2APIImpl.this.cameraId = cameraIds[cameraId];
                    Log.e(TAG, "onOpened: camera: " + camera);
                    // Releasing here wakes the tryAcquire in the opening thread, which then
                    // returns with camera set.
                    mCameraOpenLock.release();
                    Log.e(TAG, "onOpened: camera: " + camera);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    Log.e(TAG, "onDisconnected: camera: " + camera);
                    if (callback != null) {
                        callback.onDisconnected(Camera2APIImpl.this);
                    }
                    if (Camera2APIImpl.this.camera != null) {
                        Camera2APIImpl.this.camera.close();
                    }
                    camera.close();
                    Camera2APIImpl.this.camera = null;
                    Camera2APIImpl.this.cameraId = "";
                    mCameraOpenLock.release();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "onError: camera: " + camera + ", error: " + error);
                    if (callback != null) {
                        callback.onError(Camera2APIImpl.this, error);
                    }
                    if (Camera2APIImpl.this.camera != null) {
                        Camera2APIImpl.this.camera.close();
                    }
                    camera.close();
                    Camera2APIImpl.this.camera = null;
                    Camera2APIImpl.this.cameraId = "";
                    mCameraOpenLock.release();
                }
            }, mBackgroundHandler);
            // Reached only when openCamera returned without throwing; from here the catch below
            // must not release, because the device callback owns that release.
            opening = false;
            // Wait until one of the device callbacks releases the lock.
            mCameraOpenLock.tryAcquire(30000, TimeUnit.MILLISECONDS);
            // Gives back the permit taken by tryAcquire so close and later opens can acquire it.
            mCameraOpenLock.release();
            Log.e(TAG, "open finished.");
        } catch (Exception e) {
            // The permit is returned here only if openCamera threw after the acquire; if acquire
            // itself was interrupted, no permit was taken.
            if (opening) {
                mCameraOpenLock.release();
            }
        }
        return this;
    }

    @Override
    public void unlock() {
        return;
    }

    @Override
    public void close() {
        Log.e(TAG, "close started.");
        // With no device only a started background thread is stopped.
        if (camera != null) {
            // Waiting here keeps close from running while an open still holds the permit; an
            // interrupt is swallowed and closing goes ahead anyway.
            try {
                mCameraOpenLock.acquire();
            } catch (Exception e) {

            }
            // The capture session is closed before the device it belongs to.
            closePreviewSession();
            camera.close();
            mCameraOpenLock.release();
        }
        // The handler thread is stopped last, after the session and device have been closed.
        stopBackgroundThread();
        Log.e(TAG, "close finished.");
        return;
    }

    @Override
    public List<Size> getSupportedVideoSizes() {
        Log.e(TAG, "getSupportedVideoSizes " + cameraId);
        List<Size> listVideoSize = new ArrayList<Size>(1);
        try {
             CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);

            StreamConfigurationMap map =
                    characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            android.util.Size[] sizes = map.getOutputSizes(MediaRecorder.class);
            for(android.util.Size size : sizes) {
                listVideoSize.add(new Size(size.getWidth(), size.getHeight()));
            }
            final int[] capabilities =
                    characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        } catch (Exception e) {
        }
        return listVideoSize;
    }

    @Override
    public List<Size> getSupportedPreviewSizes() {
        Log.e(TAG, "getSupportedVideoSizes " + cameraId);
        List<Size> listPreviewSize = new ArrayList<Size>(1);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);

            StreamConfigurationMap map =
                    characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            android.util.Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
            for(android.util.Size size : sizes) {
                listPreviewSize.add(new Size(size.getWidth(), size.getHeight()));
            }
        } catch (Exception e) {
        }
        return listPreviewSize;
    }

    @Override
    public List<int[]> getSupportedPreviewFpsRange() {
        Log.e(TAG, "getSupportedVideoSizes " + cameraId);
        List<int[]> listPreviewFpsRange = new ArrayList<int[]>(1);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);

            android.util.Range<Integer>[] fps_ranges =
                    characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            for(android.util.Range<Integer> range: fps_ranges) {
                int rangeArray[] = new int[2];

                rangeArray[0] = range.getLower().intValue();
                rangeArray[1] = range.getUpper().intValue();
                listPreviewFpsRange.add(rangeArray);
            }
        } catch (Exception e) {
        }
        return listPreviewFpsRange;
    }


    @Override
    public List<FocusMode> getSupportedFocusModes() {
        List<FocusMode> listFocusMode = new ArrayList<FocusMode>(1);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            final int[] AfModes =
                    characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            for(int m: AfModes) {
                if (m == CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO)
                    listFocusMode.add(FocusMode.CONTINUOUS_VIDEO);
                //TODO add another modes
            }

        } catch (Exception e) {
        }
        return listFocusMode;

    }


    @Override
    public Size getPreferredPreviewSizeForVideo() {
        // A fixed 640x480 size is returned whatever the camera reports.
        return new Size(640, 480);
    }

    @Override
    public Boolean isFlashModeSupported() {
        Log.e(TAG, "isFlashModeSupported " + cameraId);
        try {
            CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
            // Reports the camera's flash-available flag; before open, or on failure, the result is
            // false.
            return cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void setFlashMode(FlashMode flash_mode) {
        Log.e(TAG, "setFlashMode " + cameraId);
        try {
            CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
            if (cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) {
                // Any mode other than OFF turns the torch on. While this class holds the device,
                // the torch is driven through the preview capture request, also one built later by
                // startPreview; otherwise through CameraManager.
                mTorchOn = !(flash_mode == FlashMode.OFF);
                if ((camera != null) && (!isCameraExternal)) {
                    // Without a configured session nothing is sent now; startPreview applies
                    // mTorchOn when its session is configured.
                    if (mPreviewSession != null) {
                        updatePreview();
                    }
                } else {
                    // Reached for an external device or when no device is held, using the stored
                    // cameraId, which stays empty for an external device.
                    manager.setTorchMode(cameraId, !(flash_mode == FlashMode.OFF));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setZoom(int zoom) {
        Log.e(TAG, "setZoom " + cameraId);
        //TODO Add zoom mode setting
    }

    @Override
    public Boolean isZoomSupported() {

        return false;
    }

    @Override
    public int getMaxZoom() {

        return 0;
    }

    @Override
    public List<Integer> getZoomRatios() {
        return new ArrayList<Integer>(1);
    }

    @Override
    public Boolean isSmoothZoomSupported() {

        return false;
    }

    @Override
    public void setZoomSpeed(int speed) {
        //TODO Add zoom speed setting
    }

    @Override
    public void startZoomIn() {

    }

    @Override
    public void startZoomOut() {

    }

    @Override
    public void stopZoom() {

    }

    @Override
    public void setFocusMode(FocusMode focusMode) {
    }

    @Override
    public void bindToMediaRecorder(MediaRecorder mediaRecorder) {
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        return;
    }

    @Override
    public void setDisplayOrientation(int orientation) {
        return;
    }

    @Override
    public void setRotation(int rotation) {
        return;
    }

    @Override
    public void cancelAutoFocus() {
        //TODO Add autofocus
        return;
    }

    @Override
    public void autoFocus(AutoFocusCallback autoFocusCallback) {
        //TODO AutoFocus
        return;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        texture = surfaceTexture;
    }

    @Override
    public void startPreview() {
        if ((camera != null) && (!isCameraExternal)) {
            try {
                closePreviewSession();
                mPreviewBuilder
                        = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                // A new Surface is made from the texture on each call, and it is both the request
                // target and the session's only output, as camera2 requires request targets to be
                // session outputs.
                Surface surface = new Surface(texture);
                mPreviewBuilder.addTarget(surface);

                camera.createCaptureSession(Collections.singletonList(surface),
                        new CameraCaptureSession.StateCallback() {

                            @Override
                            public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                                mPreviewSession = cameraCaptureSession;
                                updatePreview();
                            }

                            @Override
                            public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                            }
                        }, mBackgroundHandler
                );
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    @Override
    public void stopPreview() {
        return;
    }

    @Override
    public String flatten() {

        return null;
    }

    @Override
    public void stop(Boolean b) {

    }

    @Override
    public void setPreviewSize(int width, int height) {

    }

    @Override
    public void setDirectParam(String paramId, String paramValue) {

    }

    @Override
    public int getOrientation(int cameraNum) {
        try {
            String[] cameraIds = manager.getCameraIdList();
            CameraCharacteristics characteristics
                    = manager.getCameraCharacteristics(cameraIds[cameraNum]);
            return characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        } catch (CameraAccessException e) {
        }
        return 0;
    }

    private void startBackgroundThread() {
        // Returns early if a thread exists, so repeated opens reuse one thread.
        if (mBackgroundThread != null) {
            return;
        }
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        // An external camera never starts the background thread.
        if (mBackgroundThread == null) {
            return;
        }
        // quitSafely lets messages already due run before the looper stops, and join waits for the
        // thread to end; the fields are cleared only after join returns.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void updatePreview() {
        // A caller-supplied device is never driven through the preview request; mPreviewBuilder
        // and mPreviewSession must already be set by startPreview.
        if (null == camera || isCameraExternal) return;
        try {
            setUpCaptureRequestBuilder(mPreviewBuilder);
            // Replaces the current repeating request with one rebuilt from the builder, so a
            // changed mTorchOn shows on the next frames.
            mPreviewSession.setRepeatingRequest(mPreviewBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * Every preview request uses automatic 3A control, with the flash set to torch or off from
     * mTorchOn.
     */
    private void setUpCaptureRequestBuilder(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.FLASH_MODE, mTorchOn
                ? CameraMetadata.FLASH_MODE_TORCH : CameraMetadata.FLASH_MODE_OFF);
    }

    private void closePreviewSession() {
        if (mPreviewSession != null) {
            mPreviewSession.close();
            // Clearing the field makes setFlashMode skip updatePreview until startPreview
            // configures a new session.
            mPreviewSession = null;
        }
    }

}
