package com.zentarix.sdk.panandzoom;

/**
 * Callbacks PanAndZoomDetector relies on: it reads zoom enablement and view and video sizes here,
 * and reports clicks, taps, flings and non-negative crop margins in video pixels.
 */
public interface PanAndZoomEventsHandler {

    void onPanAndZoomClick();

    void onLandscapeFling();

    void onLandscapeDoubleTap();

    void onLandscapeSideTap();

    boolean isZoomEnabled();

    int getViewWidth();

    int getViewHeight();

    /**
     * @return Current video width.
     */
    int getVideoWidth();

    /**
     * @return Current video height.
     */
    int getVideoHeight();

    void cropSidesToZoom(int left, int top, int right, int bottom);
}
