/*
 * Declares a view that hosts a video surface and scales it to one of seven layout modes. It
 * reports the decoded video size and the frame bounds. It notifies one listener when the surface
 * is ready and another when its layout changes.
 */
package com.zentarix.sdk.player;

import android.graphics.Point;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Интерфейс описывающий объект позволяющий масштабировать surface стрима с аудио/видео-данными
 */
public interface IVideoLayout {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SURFACE_BEST_FIT, SURFACE_FIT_HORIZONTAL, SURFACE_FIT_VERTICAL, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL})
    @interface SurfaceLayout {}

    int SURFACE_BEST_FIT = 0;
    int SURFACE_FIT_HORIZONTAL = 1;
    int SURFACE_FIT_VERTICAL = 2;
    int SURFACE_FILL = 3;
    int SURFACE_16_9 = 4;
    int SURFACE_4_3 = 5;
    int SURFACE_ORIGINAL = 6;

    void startPlayback();
    void stopPlayback();
    /**
     * Restart is simply stop followed by start, so it keeps whatever guards those two apply; in
     * VlcVideoLayout a restart while not started therefore only starts.
     */
    default void restartPlayback() {
        stopPlayback();
        startPlayback();
    }

    int getVideoWidth();

    int getVideoHeight();

    Point getBounds();

    void reset();

    void presetSizes(int width, int height);

    void changeRatio(@SurfaceLayout int ratio);

    void relayoutSurface();

    interface ISurfaceReadyListener {
        void onSurfaceReady(IVideoLayout videoLayout);
    }

    void setSurfaceReadyListener(ISurfaceReadyListener listener);

    interface ISurfaceLayoutChangedListener {
        void onSurfaceLayoutChanged(IVideoLayout videoLayout, int videoWidth, int videoHeight, int layoutWidth, int layoutHeight);
    }

    void setSurfaceLayoutChangedListener(ISurfaceLayoutChangedListener listener);
}
