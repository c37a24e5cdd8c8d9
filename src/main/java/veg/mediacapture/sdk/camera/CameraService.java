/*
 * Defines the camera abstraction that CameraAPIImpl implements over the legacy Camera API, plus
 * the nested value types, callbacks and enums its methods exchange. A camera is chosen by integer
 * index, opened with open, configured through the setters and released with close. The enums carry
 * int codes of their own; CameraAPIImpl maps them to platform constants by comparing values, not
 * through value().
 */
package veg.mediacapture.sdk.camera;

import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import java.util.List;

public interface CameraService {

    /**
     * onClosed has an empty default, and the other three must be overridden. CameraAPIImpl calls
     * only onError.
     */
    abstract class StateCallback {
        public abstract void onOpened(CameraService camera);
        public abstract void onDisconnected(CameraService camera);
        public abstract void onError(CameraService camera, final int error);
        public void onClosed(CameraService camera) {}
    }

    /**
     * A mutable value type whose equals and hashCode both use width and height, so equal sizes
     * match in sets and maps.
     */
    class Size {
        public int width;
        public int height;

        @Override
        public boolean equals(Object obj) {

            if (!(obj instanceof Size)) {
                return false;
            }

            Size size = (Size) obj;
            return this.width == size.width && this.height == size.height;
        }

        @Override
        public int hashCode() {
            // For example, 1280x720 gives 1280*32713+720 = 41873360.
            return width * 32713 + height;
        }

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * CameraAPIImpl always passes null as the camera argument.
     */
    abstract class AutoFocusCallback {
        public abstract void onAutoFocus(boolean success, CameraService camera);
    }

    /**
     * orientation is in degrees. CameraAPIImpl fills facing with UNKNOWN for anything other than
     * front or back.
     */
    class CameraInfo {
        public Facing facing;
        public int orientation;
    }

    enum Facing {
        UNKNOWN(-1),
        BACK(0),
        FRONT(1),
        EXTERNAL(2);

        private final int value;
        public int value() { return value; }
        Facing(final int val) {
            value = val;
        }
    }

    /**
     * CameraAPIImpl.setFlashMode distinguishes only OFF from every other value.
     */
    enum FlashMode {
        OFF(-1),
        AUTO(0),
        ON(1),
        RED_EYE(2),
        TORCH(3);

        private final int value;
        public int value() { return value; }
        FlashMode (final int val) {
            value = val;
        }
    }

    enum FocusMode {
        OFF(0),
        AUTO(1),
        MACRO(2),
        CONTINUOUS_VIDEO(3),
        CONTINUOUS_PICTURE(4),
        EDOF(5);

        private final int value;
        public int value() { return value; }
        FocusMode (final int val) {
            value = val;
        }
    }


    /**
     * Camera indices run from 0 to getNumberOfCameras minus one.
     */
    int getNumberOfCameras();
    Facing getCameraTypeByNumber(int type);
    CameraInfo getCameraInfoByNumber(int cameraInfoByNumber);
    CameraService open(int type);
    CameraService open(int type, CameraService.StateCallback cb);
    void stop(Boolean all);
    void unlock();
    void close();
    List<Size> getSupportedVideoSizes();
    List<Size> getSupportedPreviewSizes();
    List<int[]> getSupportedPreviewFpsRange();
    List<FocusMode> getSupportedFocusModes();
    Size getPreferredPreviewSizeForVideo();
    void setFocusMode(FocusMode mode);
    void cancelAutoFocus();
    void autoFocus(AutoFocusCallback autoFocusCallback);
    Boolean isFlashModeSupported();
    void setFlashMode(FlashMode flashMode);
    void setDisplayOrientation(int degrees);
    void setDirectParam(String key, String value);
    void setRotation(int degrees);
    void setZoom(int zoom);
    void setZoomSpeed(int speed);
    void startZoomIn();
    void startZoomOut();
    void stopZoom();
    Boolean isZoomSupported();
    Boolean isSmoothZoomSupported();
    int getMaxZoom();
    List<Integer> getZoomRatios();
    String flatten();
    void setPreviewSize(int width, int height);
    void setPreviewDisplay(SurfaceHolder holder);
    void setPreviewTexture(SurfaceTexture texture);
    void bindToMediaRecorder(MediaRecorder mediaRecorder);
    void startPreview();
    void stopPreview();
    int getOrientation(int cameraInfoByNumber);
}
