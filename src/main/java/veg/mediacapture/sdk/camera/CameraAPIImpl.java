/*
 * Adapts the legacy android.hardware.Camera API to the CameraService interface, holding one Camera
 * handle that most instance methods read or change. The handle comes from open, which calls
 * Camera.open for an index, or from the constructor that takes a Camera the caller already opened;
 * in that case open keeps it and does not reopen. Most methods return early, or return an empty
 * list, false, zero or an empty string, while no handle is held, so they do nothing before open
 * and after close. Parameter changes fetch the current Camera.Parameters, change them and write
 * them back with setParameters.
 */
package veg.mediacapture.sdk.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraAPIImpl implements CameraService {

    private static final String TAG = "CameraService: Camera";
    /**
     * The handle the instance methods work on: null until open or the external constructor sets
     * it, and null again after close. getCameraTypeByNumber, getCameraInfoByNumber and
     * getOrientation query by index and do not use it.
     */
    private Camera camera;
    /**
     * Set only by the Camera-taking constructor; while true, both open overloads return at once
     * without calling Camera.open. close still releases the supplied camera, and later open calls
     * leave the handle null.
     */
    private Boolean isCameraExternal = false;

    public CameraAPIImpl() {
        Log.e(TAG, "CameraAPI constructor");
    }

    /**
     * Wraps a caller-opened Camera; the external flag stops open from replacing it.
     */
    public CameraAPIImpl(Camera camera) {
        this.camera = camera;
        isCameraExternal = true;
        Log.e(TAG, "CameraAPI constructor with external");
    }

    @Override
    public int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public Facing getCameraTypeByNumber(int number) {
        Facing facing = Facing.UNKNOWN;

        final int cameraCount = Camera.getNumberOfCameras();

        // An empty device or an index at or past the count yields UNKNOWN without calling
        // Camera.getCameraInfo.
        if (cameraCount != 0 && number < cameraCount) {

            final Camera.CameraInfo camInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(number, camInfo);

            // Only front and back are mapped, so any other platform facing stays UNKNOWN and
            // EXTERNAL is never returned here.
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                facing = Facing.FRONT;

            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                facing = Facing.BACK;
        }

        return facing;
    }

    @Override
    public CameraInfo getCameraInfoByNumber(int number) {

        // Stays null when the index is out of range, so callers must check before reading facing
        // or orientation.
        CameraInfo cameraInfo = null;

        final int cameraCount = Camera.getNumberOfCameras();

        if (cameraCount != 0 && number < cameraCount) {

            cameraInfo = new CameraInfo();
            Facing facing = Facing.UNKNOWN;
            final Camera.CameraInfo camInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(number, camInfo);

            cameraInfo.facing = facing;
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                cameraInfo.facing = Facing.FRONT;

            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                cameraInfo.facing = Facing.BACK;

            // Platform orientation is copied unchanged: the clockwise degrees (0, 90, 180 or 270)
            // the camera image must be rotated to appear upright in the device's natural
            // orientation.
            cameraInfo.orientation = camInfo.orientation;
        }

        return cameraInfo;
    }

    @Override
    public CameraService open(int number) {

        if (isCameraExternal) {
            return this;
        }

        // Camera.open throws a RuntimeException when the camera cannot be opened, and it reaches
        // the caller.
        camera = Camera.open(number);
        return this;
    }

    @Override
    public CameraService open(final int number, StateCallback callback) {
        if (isCameraExternal) {
            return this;
        }

        camera = Camera.open(number);
        // Platform errors go to the callback with this service as the source. onOpened is not
        // called here, so success is signalled only by the return value.
        camera.setErrorCallback((error, camera) -> {
            if (callback != null) {
                callback.onError(this, error);
            }
        });

        camera.setZoomChangeListener((zoomValue, stopped, camera) -> {
        });

        return this;
    }

    @Override
    public void stop(Boolean fullStop) {

        if (camera == null) {
            return;
        }

        try {
            // reconnect takes back the lock released by unlock, for example after recording. Any
            // failure is ignored so that the preview is still stopped.
            camera.reconnect();
        } catch (Exception e) {
            // do nothing
        }

        // fullStop is unboxed here, so it must not be null; when true, any running autofocus is
        // also cancelled.
        if (fullStop) {
            camera.cancelAutoFocus();
        }

        camera.stopPreview();
    }

    @Override
    public void unlock() {

        if (camera == null) {
            return;
        }

        // Releases the lock so another user such as MediaRecorder can drive the camera; stop calls
        // reconnect to take it back.
        camera.unlock();
    }

    @Override
    public void close() {

        if (camera == null) {
            return;
        }

        // Clearing the field makes every later null-checked call a no-op instead of touching a
        // released camera.
        camera.release();
        camera = null;
    }

    @Override
    public List<Size> getSupportedVideoSizes() {

        final List<Size> resultSizes = new ArrayList<>(1);

        if (camera == null) {
            return resultSizes;
        }

        final List<Camera.Size> leftSizes = camera.getParameters().getSupportedVideoSizes();

        // null when the camera has no separate video sizes
        if (leftSizes == null) {
            return resultSizes;
        }

        // One CameraService.Size per platform entry, in the same order.
        for (Camera.Size size : leftSizes) {
            resultSizes.add(new Size(size.width, size.height));
        }

        return resultSizes;
    }

    @Override
    public List<Size> getSupportedPreviewSizes() {

        List<Size> resultSizes = new ArrayList<>(1);

        if (camera == null) {
            return resultSizes;
        }

        final List<Camera.Size> leftSizes = camera.getParameters().getSupportedPreviewSizes();

        for (Camera.Size size: leftSizes) {
            resultSizes.add(new Size(size.width, size.height));
        }

        return resultSizes;
    }

    @Override
    public List<int[]> getSupportedPreviewFpsRange() {

        final List<int[]> resultFps = new ArrayList<>(1);

        if (camera == null) {
            return resultFps;
        }

        // The platform list is returned as-is. Each element holds a minimum and a maximum, in
        // frames per second times 1000.
        final List<int[]> leftFps = camera.getParameters().getSupportedPreviewFpsRange();

        if (leftFps != null) {
            return leftFps;
        }

        return resultFps;
    }

    @Override
    public List<FocusMode> getSupportedFocusModes() {

        final List<FocusMode> resultFocus = new ArrayList<>(1);

        if (camera == null) {
            return resultFocus;
        }

        final List<String> leftFocus = camera.getParameters().getSupportedFocusModes();
        // Only continuous video is reported, so the result is empty or holds CONTINUOUS_VIDEO
        // alone, whatever other modes the camera lists.
        if (leftFocus != null &&
                leftFocus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            resultFocus.add(FocusMode.CONTINUOUS_VIDEO);
        }

        return resultFocus;
    }

    @Override
    public Size getPreferredPreviewSizeForVideo() {
        // Unlike most methods, there is no null check, so an open camera is required.
        final Camera.Parameters params = camera.getParameters();
        Camera.Size leftSize = params.getPreferredPreviewSizeForVideo();
        // null when the camera has no separate video sizes; the preview size then applies
        if (leftSize == null) {
            leftSize = params.getPreviewSize();
        }
        return new Size(leftSize.width, leftSize.height);
    }

    @Override
    public void setFocusMode(FocusMode mode) {

        if (camera == null) {
            return;
        }

        // Any mode other than CONTINUOUS_VIDEO leaves the parameters unchanged. setParameters
        // throws a RuntimeException if the camera rejects the mode.
        if (mode == FocusMode.CONTINUOUS_VIDEO) {
            final Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void cancelAutoFocus() {
        camera.cancelAutoFocus();
    }

    @Override
    public void autoFocus(AutoFocusCallback autoFocusCallback) {
        // The platform's Camera argument is dropped and null is passed as the CameraService. Like
        // cancelAutoFocus, this needs an open camera.
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (autoFocusCallback != null) {
                    autoFocusCallback.onAutoFocus(success, null);
                }
            }
        });
    }

    @Override
    public Boolean isFlashModeSupported() {

        if (camera == null) {
            return false;
        }

        // The platform returns a null flash mode when the camera has no flash, so non-null means
        // supported.
        return camera.getParameters().getFlashMode() != null;
    }

    @Override
    public void setFlashMode(FlashMode flashMode) {

        if (camera == null) {
            return;
        }

        final Camera.Parameters parameters = camera.getParameters();

        if (parameters.getFlashMode() == null) {
            return;
        }

        // Only OFF maps to FLASH_MODE_OFF; every other value, including AUTO, ON and RED_EYE,
        // turns on the torch, so the light stays on continuously.
        parameters.setFlashMode(flashMode == FlashMode.OFF
                ? Camera.Parameters.FLASH_MODE_OFF
                : Camera.Parameters.FLASH_MODE_TORCH);

        camera.setParameters(parameters);
    }

    @Override
    public void setDisplayOrientation(int degrees) {
        if (camera == null) {
            return;
        }

        camera.setDisplayOrientation(degrees);
    }

    @Override
    public void setDirectParam(String key, String value) {

        if (camera == null) {
            return;
        }

        final Camera.Parameters parameters = camera.getParameters();
        // Writes an arbitrary raw key and value. A value the driver rejects makes setParameters
        // throw a RuntimeException.
        parameters.set(key, value);
        camera.setParameters(parameters);
    }

    @Override
    public void setRotation(int degrees) {

        if (camera == null) {
            return;
        }

        final Camera.Parameters parameters = camera.getParameters();
        // Parameters.setRotation sets the rotation recorded for captured pictures, not the
        // preview; setDisplayOrientation covers the preview.
        parameters.setRotation(degrees);
        camera.setParameters(parameters);
    }

    @Override
    public void setZoom(int zoom) {

        if (camera == null) {
            return;
        }

        final Camera.Parameters params = camera.getParameters();
        // zoom is an index from 0 to getMaxZoom, not a ratio. The same write also reapplies
        // continuous-video focus when the camera lists it.
        params.setZoom(zoom);
        final List<String> leftZoom = params.getSupportedFocusModes();
        if (leftZoom != null && leftZoom.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(params);
    }

    @Override
    public void setZoomSpeed(int speed) {
        if (camera == null) {
            return;
        }

        final Camera.Parameters params = camera.getParameters();
        // A raw key outside the typed Parameters setters; set stores the int as its decimal
        // string.
        params.set("zoom-speed", speed);
        camera.setParameters(params);
    }

    @Override
    public void startZoomIn() {
        // The mode and zoom-action values are raw strings passed through set, with no null check,
        // so an open camera is required. startZoomOut differs only in its zoom-action value, and
        // stopZoom writes zoom-action alone.
        final Camera.Parameters params = camera.getParameters();
        params.set("mode", "smart-auto");
        params.set("zoom-action","optical-tele-start");
        camera.setParameters(params);
    }

    @Override
    public void startZoomOut() {
        final Camera.Parameters params = camera.getParameters();
        params.set("mode", "smart-auto");
        params.set("zoom-action","optical-wide-start");
        camera.setParameters(params);
    }

    @Override
    public void stopZoom() {
        final Camera.Parameters params = camera.getParameters();
        params.set("zoom-action","zoom-stop");
        camera.setParameters(params);
    }

    @Override
    public Boolean isZoomSupported() {

        if (camera == null) {
            return false;
        }

        return camera.getParameters().isZoomSupported();
    }

    @Override
    public Boolean isSmoothZoomSupported() {
        if (camera == null) {
            return false;
        }

        return camera.getParameters().isSmoothZoomSupported();
    }

    @Override
    public int getMaxZoom() {

        if (camera == null) {
            return 0;
        }

        return camera.getParameters().getMaxZoom();
    }

    @Override
    public List<Integer> getZoomRatios() {

        final List<Integer> zoomRatios = new ArrayList<>(1);
        if (camera != null && isZoomSupported()) {
            // One ratio per zoom index from 0 to getMaxZoom, in hundredths, so 100 is 1x and 250
            // is 2.5x; the platform list is returned as-is.
            return camera.getParameters().getZoomRatios();
        }

        return zoomRatios;
    }

    @Override
    public String flatten() {
        if (camera == null) {
            return "";
        }

        // All parameters as one string of key=value pairs separated by semicolons.
        return camera.getParameters().flatten();
    }

    @Override
    public void setPreviewSize(int width, int height) {
        if (camera == null) {
            return;
        }

        final Camera.Parameters params = camera.getParameters();
        // A size not listed by getSupportedPreviewSizes makes setParameters throw a
        // RuntimeException.
        params.setPreviewSize(width, height);
        camera.setParameters(params);
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {

        if (camera == null) {
            return;
        }

        // A null holder is skipped. IOException and runtime failures are logged, then rethrown
        // wrapped in a RuntimeException, so callers need no throws clause.
        if (holder != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (RuntimeException | IOException e) {
                Log.e(TAG, "setPreviewDisplay failed", e);
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setPreviewTexture(SurfaceTexture texture) {

        if (camera == null) {
            return;
        }

        // Same handling as setPreviewDisplay, with a SurfaceTexture as the target.
        if (texture != null) {
            try {
                camera.setPreviewTexture(texture);
            } catch (RuntimeException | IOException e) {
                Log.e(TAG, "setPreviewTexture failed", e);
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void bindToMediaRecorder(MediaRecorder mediaRecorder) {
        // MediaRecorder needs the camera unlocked first, and this method does not unlock it.
        if (mediaRecorder != null && camera != null) {
            mediaRecorder.setCamera(camera);
        }
    }

    @Override
    public void startPreview() {

        if (camera == null) {
            return;
        }

        camera.startPreview();
    }

    @Override
    public void stopPreview() {

        if (camera == null) {
            return;
        }

        camera.stopPreview();
    }

    @Override
    public int getOrientation(int cameraInfoByNumber) {

        // Reads by index without the held camera, so it works before open. It gives the same value
        // as getCameraInfoByNumber(...).orientation, but without the range check.
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraInfoByNumber, info);
        return info.orientation;
    }
}
