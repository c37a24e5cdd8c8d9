// Stand-in for the CTS OutputSurface helper: a SurfaceTexture-backed Surface for a decoder, waiting for its frames (no GL drawing).
package android.media.cts;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class OutputSurface {

    private static final long FRAME_TIMEOUT_MS = 2500;

    private final Object lock = new Object();
    private SurfaceTexture texture;
    private Surface surface;
    private boolean frameAvailable;

    public OutputSurface(int width, int height) {
        texture = new SurfaceTexture(false);
        texture.setDefaultBufferSize(width, height);
        texture.setOnFrameAvailableListener(t -> {
            synchronized (lock) {
                frameAvailable = true;
                lock.notifyAll();
            }
        });
        surface = new Surface(texture);
    }

    public Surface getSurface() {
        return surface;
    }

    /** Waits for the decoder's next frame; false when none came in time. */
    public boolean awaitNewImage() {
        synchronized (lock) {
            long end = System.currentTimeMillis() + FRAME_TIMEOUT_MS;
            while (!frameAvailable) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return false;
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            frameAvailable = false;
        }
        return true;
    }

    /** There is no GL renderer here, so drawing the frame does nothing. */
    public void drawImage() {
    }

    public void release() {
        if (surface != null) surface.release();
        if (texture != null) texture.release();
        surface = null;
        texture = null;
    }
}
