/*
 * Turns raw touch events on a view into pan, pinch-zoom, tap, double-tap and fling callbacks, and
 * reports the visible part of the video as crop margins in video pixels. onTouch runs a small
 * state machine (CLICK, DRAG, ZOOM, NONE) and also feeds each event to a GestureDetector, whose
 * double-tap handler toggles zoom. doZoom and doPan compute pending values (newScale, newLeft,
 * newTop), and these are committed to scale, left and top only on ACTION_UP or ACTION_POINTER_UP.
 * View and video sizes come from the handler through calculateVideoSize. recalculateCrop re-reads
 * those sizes and rescales the committed offsets to the new video size.
 */
package com.zentarix.sdk.panandzoom;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zentarix.sdk.logger.abstraction.Logger;

public class PanAndZoomDetector implements View.OnTouchListener {

    /**
     * Milliseconds between two CLICK-mode ACTION_UPs that count as a double tap.
     */
    private static final long DOUBLE_TAP_TIME_LIMIT = 600;
    private static final long FLING_TIME_LIMIT = 1000;
    /**
     * Compared with dx*dx+dy*dy, so this is a squared distance: a drag must travel more than 100
     * pixels (100*100 = 10000) within FLING_TIME_LIMIT ms to count as a fling.
     */
    private static final long FLING_RANGE_LIMIT_2 = 10000;
    /**
     * Fraction of the view width at each edge that counts as a side tap. With width 1000, a tap at
     * x 100 gives |0.5-0.1| = 0.4 > 0.35 and counts; a tap at x 300 gives 0.2 and does not.
     */
    private static final float SIDE_CLICK_AREA_RELATIVE = 0.15f;
    private static final String TAG = "PanAndZoomListener";
    private static final int NONE = 3;
    private static final int CLICK = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Raw-pixel travel from the ACTION_DOWN point that turns a CLICK into a DRAG; SPACE_ZOOM is
     * the smallest two-finger spacing accepted for pinching.
     */
    private static final float SPACE_DRAG = 20f;
    private static final float SPACE_ZOOM = 30f;
    /**
     * doZoom clamps every new scale into these bounds; at 1 the whole video is shown.
     */
    private static final float ZOOM_MAX = 8f;
    private static final float ZOOM_MIN = 1f;

    private final Logger log;
    private final PanAndZoomEventsHandler panAndZoomEventsHandler;

    private GestureDetector mDetector;

    /**
     * CLICK after ACTION_DOWN, DRAG once the finger moves far enough, ZOOM for a wide two-finger
     * touch, NONE otherwise.
     */
    private int mMode = NONE;
    private PointF mStart = new PointF();
    private PointF mMidPoint = new PointF();
    private float mOldDist = 1f;
    /**
     * scale, left and top are the committed zoom and offsets in video pixels. newScale, newLeft
     * and newTop belong to the gesture in progress and are copied over when fingers lift.
     */
    private float scale = 1f;
    /**
     * Video pixels per view pixel, taken from the heights only.
     */
    private float ratio = 1f;
    private float left = 0f;
    private float top = 0f;
    private float newLeft = 0f;
    private float newTop = 0f;
    private float newScale = 1f;

    private int viewWidth = 0;
    private int viewHeight = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Video size seen at the previous calculateVideoSize; together with the current size it yields
     * the coefficients that recalculateCrop divides the offsets by.
     */
    private int oldVideoWidth = 0;
    private int oldVideoHeight = 0;
    private float heightCoefficient = 1f;
    private float widthCoefficient = 1f;

    /**
     * Last scale passed to updateCrop; it lets doZoom skip repeated callbacks and lets a double
     * tap tell the zoomed state from the unzoomed one.
     */
    private float zoomValue = 1;

    // Time of the last ACTION_DOWN, used to detect a fling.
    private long mActionDownTimestamp = 0;

    // Time of the last click, used to detect a double tap.
    private long mClickTimestamp = 0;


    public PanAndZoomDetector(Context context, PanAndZoomEventsHandler panAndZoomEventsHandler, Logger log) {
        this.log = log;
        this.panAndZoomEventsHandler = panAndZoomEventsHandler;
        mDetector = new GestureDetector(context, new MyGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed and keeps it from the GestureDetector, so
        // double-tap zoom stops as well.
        if (!panAndZoomEventsHandler.isZoomEnabled()) {
            return false;
        }
        // The detector's result is ignored; it is fed only so that onDoubleTap can fire.
        mDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initDragInfo(event);
                log.debug("ACTION_DOWN - CLICK " + event.getActionIndex());
                mMode = CLICK;
                mActionDownTimestamp = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
                log.debug("ACTION_UP");
                if (mMode == DRAG) {
                    final float dx = event.getRawX() - mStart.x;
                    final float dy = event.getRawY() - mStart.y;
                    // A fling must be both quick (under FLING_TIME_LIMIT since ACTION_DOWN) and
                    // long (see FLING_RANGE_LIMIT_2).
                    if (System.currentTimeMillis() - mActionDownTimestamp < FLING_TIME_LIMIT &&
                            dx * dx + dy * dy > FLING_RANGE_LIMIT_2) {
                        panAndZoomEventsHandler.onLandscapeFling();
                        mActionDownTimestamp = 0;
                    }
                }
                if (mMode == CLICK) {
                    log.debug("mode = CLICK");

                    panAndZoomEventsHandler.onPanAndZoomClick();
                    final int clickViewWidth = viewWidth > 0 ? viewWidth : panAndZoomEventsHandler.getViewWidth();
                    // Uses view-relative getX, while drags use raw screen coordinates; one click
                    // can report both a side tap and a double tap.
                    if (clickViewWidth > 0 && Math.abs(0.5f - (event.getX() / clickViewWidth)) > (0.5f - SIDE_CLICK_AREA_RELATIVE)) {
                        // Tap to left or right side of screen.
                        panAndZoomEventsHandler.onLandscapeSideTap();
                    }

                    final long clickTimestamp = System.currentTimeMillis();
                    // mClickTimestamp is updated on every click, so a third quick tap also pairs
                    // with the second as a double tap.
                    if (clickTimestamp - mClickTimestamp < DOUBLE_TAP_TIME_LIMIT) {
                        // Double tap registered.
                        panAndZoomEventsHandler.onLandscapeDoubleTap();
                    }
                    mClickTimestamp = clickTimestamp;
                }
                // Commits the pending offsets and scale so that the next pan or pinch starts from
                // what is now shown.
                left = newLeft;
                top = newTop;
                scale = newScale;

                mMode = NONE;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                Log.i(TAG, "ACTION_POINTER_1_DOWN");
                if (event.getPointerCount() > 1) {
                    mOldDist = spacing(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    log.debug("==oldDist:" + mOldDist + "===");
                    // Fingers closer than 30 px are not treated as a pinch. Otherwise mOldDist
                    // becomes the baseline for doZoom and the midpoint becomes the zoom centre.
                    if (mOldDist < SPACE_ZOOM) {
                        mMode = NONE;
                    } else {
                        mMode = ZOOM;
                        initZoomInfo(event, false);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends the gesture, so the remaining finger neither pans nor
                // zooms until a new ACTION_DOWN.
                mMode = NONE;
                left = newLeft;
                top = newTop;
                scale = newScale;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == CLICK) {
                    float move = spacing(mStart.x, mStart.y, event.getRawX(), event.getRawY());
                    // Below SPACE_DRAG the touch stays a click and nothing pans.
                    if (move >= SPACE_DRAG) {
                        mMode = DRAG;
                    } else {
                        log.debug("ACTION_MOVE - CLICK");
                        break;
                    }
                }
                if (mMode == DRAG) {
                    log.debug("ACTION_MOVE - DRAG");
                    // The offsets are total travel since ACTION_DOWN, applied to the committed
                    // left and top, not per-move deltas.
                    doPan(event.getRawX() - mStart.x, event.getRawY() - mStart.y);
                } else if (mMode == ZOOM) {
                    log.debug("ACTION_MOVE - ZOOM");
                    if (event.getPointerCount() > 1) {
                        float newDist = spacing(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                        if (newDist >= SPACE_ZOOM) {
                            doZoom(newDist);
                        }
                    }
                }
                break;
            default:
                log.debug("UNRECOGNIZED TOUCH EVENT");
                break;
        }
        return true;
    }

    private void initDragInfo(MotionEvent event) {
        mStart.set(event.getRawX(), event.getRawY());
    }

    private float spacing(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }


    private void initZoomInfo(MotionEvent event, boolean doubleTap) {

        try {
            // A double tap zooms around the tap point; a pinch zooms around the midpoint of the
            // first two pointers.
            if (doubleTap) {
                mMidPoint.set(event.getX(0), event.getY(0));
            } else {
                if (event.getPointerCount() > 1) {
                    mMidPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                }
            }
        } catch (Exception e) {
            log.error(e);
        }
        calculateVideoSize();
    }

    private void calculateVideoSize() {
        // Video size is read once and kept until recalculateCrop zeroes it; view size is re-read
        // on every call.
        if (videoWidth == 0) {
            videoWidth = panAndZoomEventsHandler.getVideoWidth();
            videoHeight = panAndZoomEventsHandler.getVideoHeight();
        }
        viewWidth = panAndZoomEventsHandler.getViewWidth();
        viewHeight = panAndZoomEventsHandler.getViewHeight();
        ratio = videoHeight / (float) viewHeight;
        // Old size over new size: a video width going from 1920 to 960 gives widthCoefficient 2;
        // the value is 1 when no earlier size is known.
        heightCoefficient = oldVideoHeight > 0 ? (oldVideoHeight / (float) videoHeight) : 1;
        widthCoefficient = oldVideoWidth > 0 ? (oldVideoWidth / (float) videoWidth) : 1;
        oldVideoHeight = videoHeight;
        oldVideoWidth = videoWidth;
    }

    public void doZoom(float newDist) {
        // Scale follows finger spacing: scale 1, mOldDist 200 and newDist 300 give 1.5, which is
        // then clamped to [1, 8].
        float scaleNew = scale * newDist / mOldDist;
        float newZoom = scaleNew;
        newZoom = Math.min(ZOOM_MAX, newZoom);
        newZoom = Math.max(ZOOM_MIN, newZoom);
        newScale = newZoom;
        // A value equal to the last applied one, often after clamping at 1 or 8, means there is
        // nothing new to crop.
        if (newScale == zoomValue) {
            return;
        }
        zoomValue = newScale;
        updateCrop();
    }

    private void updateCrop() {
        float right = 0;
        float bottom = 0;

        if (newScale != 1) {
            // Keeps the video point under mMidPoint fixed. Going from scale 1 to 2 with
            // mMidPoint.x 500 and ratio 2 gives newLeft = 0 + 500*2*(1-0.5) = 500.
            newLeft = Math.max(0, left + mMidPoint.x * ratio * (1 / scale - 1 / newScale));
            newTop = Math.max(0, top + mMidPoint.y * ratio * (1 / scale - 1 / newScale));
            // viewWidth*ratio/newScale is the visible width in video pixels, and what is left over
            // to the right becomes the right margin.
            right = videoWidth - newLeft - viewWidth * ratio / newScale;
            bottom = videoHeight - newTop - viewHeight * ratio / newScale;
            // A window that runs past the right or bottom edge is shifted back to end at that
            // edge, and the shift never goes below 0.
            if (right < 0) {
                newLeft = Math.max(0, videoWidth - viewWidth * ratio / newScale);
                right = 0;
            }
            if (bottom < 0) {
                newTop = Math.max(0, videoHeight - viewHeight * ratio / newScale);
                bottom = 0;
            }
        } else {
            // At scale 1 the whole video is shown and all four margins are 0.
            newLeft = 0;
            newTop = 0;
        }

        log.debug("CROP: mMidPoint.x = " + mMidPoint.x + "; mMidPoint.y = " + mMidPoint.y +
                "; videoWidth = " + videoWidth + "; videoHeight = " + videoHeight +
                "; newScale = " + newScale + "; scale = " + scale + "; ratio = " + ratio +
                "; viewWidth = " + viewWidth + "; viewHeight = " + viewHeight);
        log.debug("CROP: left = " + newLeft + "; top = " + newTop + "; right = " + right +
                "; bottom = " + bottom + "; old left = " + left + "; old top = " + top);
        panAndZoomEventsHandler.cropSidesToZoom(Math.round(newLeft), Math.round(newTop), Math.round(right), Math.round(bottom));
    }

    public void doPan(float panX, float panY) {
        // Checks the committed scale, so panning works only after a zoom has been committed by
        // lifting the fingers.
        if (scale <= 1) {
            return;
        }
        // Dragging right (positive panX) moves the window left, and dividing by newScale keeps the
        // content moving with the finger.
        newLeft = Math.max(0, left - panX * ratio / newScale);
        newTop = Math.max(0, top - panY * ratio / newScale);
        float right = videoWidth - newLeft - viewWidth * ratio / newScale;
        float bottom = videoHeight - newTop - viewHeight * ratio / newScale;
        if (right < 0) {
            newLeft = Math.max(0, videoWidth - viewWidth * ratio / newScale);
            right = 0;
        }
        if (bottom < 0) {
            newTop = Math.max(0, videoHeight - viewHeight * ratio / newScale);
            bottom = 0;
        }

        log.debug("panX = " + panX + "; panY = " + panY);

        log.debug("CROP: left = " + newLeft + "; top = " + newTop + "; right = " + right + "; bottom = " + bottom);
        panAndZoomEventsHandler.cropSidesToZoom((int) newLeft, (int) newTop, (int) right, (int) bottom);
    }

    public void recalculateCrop() {
        mOldDist = 1f;
        viewWidth = 0;
        viewHeight = 0;
        videoWidth = 0;
        videoHeight = 0;
        calculateVideoSize();
        // Rescales the offsets to the new video size: left 400 with widthCoefficient 2 becomes
        // 200. updateCrop then reapplies the current mMidPoint and scales.
        left = left / widthCoefficient;
        top = top / heightCoefficient;
        updateCrop();
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!panAndZoomEventsHandler.isZoomEnabled()) {
                return false;
            }
            zoom(e);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        void zoom(MotionEvent motionEvent) {
            initDragInfo(motionEvent);
            initZoomInfo(motionEvent, true);

            // When zoomed, doZoom(mOldDist / zoomValue) yields scale/zoomValue, which is 1 if that
            // zoom was committed. When not zoomed, doZoom(2 * mOldDist) doubles scale.
            if (zoomValue > 1) {
                doZoom(mOldDist / zoomValue);
            } else {
                doZoom(2 * mOldDist);
            }
        }
    }

}
