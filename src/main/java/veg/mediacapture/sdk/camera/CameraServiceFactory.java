/*
 * Picks a CameraService implementation: a supplied CameraDevice gets Camera2APIImpl and a supplied
 * Camera gets CameraAPIImpl. Otherwise version 2 selects Camera2APIImpl and any other version
 * selects CameraAPIImpl.
 */
package veg.mediacapture.sdk.camera;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;

public class CameraServiceFactory {
    public static CameraService build(Context context, final int version, final Object obj) {

        if (obj != null && obj instanceof CameraDevice) {
            return new Camera2APIImpl(context, (CameraDevice) obj);
        }

        if (obj != null && obj instanceof Camera) {
            return new CameraAPIImpl((Camera) obj);
        }

        return version == 2 ? new Camera2APIImpl(context) : new CameraAPIImpl();
    }
}
