/*
 * Wraps whichever of a SurfaceView or TextureView the inflated layout holds, chosen once by
 * LayoutType, and hands it to a LibVLC video output. setVideoView must run before
 * assignAsVideoView. The surface path attaches views at once. A TextureView whose texture is not
 * yet available instead defers the attach to a listener that fires when it is. onViewDetach
 * disarms that pending listener, so a texture that appears after detach attaches nothing.
 */
package com.zentarix.sdk.player.vlc;

import android.graphics.SurfaceTexture;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.videolan.libvlc.interfaces.IVLCVout;

class VideoLayoutFacade {

    private final LayoutType layoutType;

    private SurfaceView surfaceView;

    private TextureView textureView;

    private SurfaceTextureListenerImpl surfaceTextureListener;

    /**
     * Looks up only the view matching layoutType, so the other field stays null; a missing view
     * fails fast with IllegalArgumentException instead of later, on attach.
     */
    VideoLayoutFacade(View view, LayoutType layoutType) {
        this.layoutType = layoutType;
        if (layoutType == LayoutType.SURFACE) {

            this.surfaceView = view.findViewById(R.id.zentarixPlayerSdkSurfaceView);
            if (surfaceView == null)
                throw new IllegalArgumentException("unable to find SurfaceView in layout");
        } else if (layoutType == LayoutType.TEXTURE) {

            this.textureView = view.findViewById(R.id.zentarixPlayerSdkTextureView);
            if (textureView == null)
                throw new IllegalArgumentException("unable to find TextureView in layout");
        }
    }

    void setVideoView(IVLCVout vlcVout) {
        if (layoutType == LayoutType.SURFACE)
            vlcVout.setVideoView(surfaceView);
        else if (layoutType == LayoutType.TEXTURE)
            vlcVout.setVideoView(textureView);
    }

    View getSurface() {
        if (layoutType == LayoutType.SURFACE)
            return surfaceView;
        else if (layoutType == LayoutType.TEXTURE)
            return textureView;

        // Reached only when layoutType is neither SURFACE nor TEXTURE.
        throw new IllegalStateException("cannot find view for layoutType " + layoutType);
    }

    void assignAsVideoView(IVLCVout vlcVout, VlcVideoLayout videoLayout) {

        // A non-null surfaceView means SURFACE was chosen; otherwise the TEXTURE path runs and
        // textureView is the view to wait for.
        if (surfaceView != null) {
            vlcVout.attachViews(videoLayout);
        } else {
            if (textureView.isAvailable()) {
                vlcVout.attachViews(videoLayout);
            } else {

                // Disarms a listener left from an earlier call before replacing it, so at most one
                // armed listener can attach views.
                if (surfaceTextureListener != null) {
                    surfaceTextureListener.setIsActive(false);
                }

                // attach views once the texture becomes available
                surfaceTextureListener = new SurfaceTextureListenerImpl(vlcVout, videoLayout);
                textureView.setSurfaceTextureListener(surfaceTextureListener);
            }
        }
    }

    void onViewDetach() {
        if (surfaceTextureListener != null) {
            surfaceTextureListener.setIsActive(false);
        }
    }

    /**
     * реализация {@link TextureView.SurfaceTextureListener} только для необходимого метода:
     * - {@link #onSurfaceTextureAvailable(SurfaceTexture, int, int)}
     */
    private static class SurfaceTextureListenerImpl implements TextureView.SurfaceTextureListener {

        /**
         * Starts armed; setIsActive(false) turns every later availability callback into a no-op.
         */
        private final AtomicBoolean isActive = new AtomicBoolean(true);

        /**
         * Held weakly so the listener kept by the TextureView does not keep the video output or
         * the layout reachable; if either has been collected, the callback attaches nothing.
         */
        private final WeakReference<IVLCVout> ivlcVoutRef;
        private final WeakReference<VlcVideoLayout> videoLayoutWeakReference;

        public SurfaceTextureListenerImpl(IVLCVout ivlcVout, VlcVideoLayout videoLayout) {
            this.ivlcVoutRef = new WeakReference<>(ivlcVout);
            this.videoLayoutWeakReference = new WeakReference<>(videoLayout);
        }

        void setIsActive(boolean isActive) {
            this.isActive.set(isActive);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {

            if (!isActive.get()) {
                return;
            }

            IVLCVout ivlcVout = ivlcVoutRef.get();
            VlcVideoLayout videoLayout = videoLayoutWeakReference.get();
            if (ivlcVout != null && videoLayout != null) {
                ivlcVout.attachViews(videoLayout);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
    }
}
