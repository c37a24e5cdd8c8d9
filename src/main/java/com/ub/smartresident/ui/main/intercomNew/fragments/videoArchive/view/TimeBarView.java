/*
 * A zoomable, draggable one-day timeline for video archive playback. The view is laid out one
 * screen wider than the day it shows, so half a screen of padding sits at each end, and it keeps
 * moving its own left edge so the selected time stays under a centre cursor. Ticks, recorded clips
 * and the cursor all share one mapping: x = screenWidth/2 + pixelsPerSecond * (seconds since
 * mostLeftTimeInMillisecond). A drag moves the left edge and turns it back into
 * currentTimeInMillisecond, while a pinch steps between entries of the tick criterion map, each of
 * which sets a new layout width and so a new scale. Touch-down and touch-up are queued as Handler
 * messages, and a one-second hold after a drag, the touch mode and the query flag all stop
 * setCurrentTimeInMillisecond from overwriting the user's choice.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.ub.smartresident.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeBarView extends View {

    private static final float SMALL_TICK_HALF_WIDTH = 1f;

    private static final int SMALL_TICK_HALF_WIDTH_IN_DP = 1;

    private static final int BIG_TICK_HALF_WIDTH = 1;

    private static final int BIG_TICK_HEIGHT_IN_DP = 8;

    /**
     * Height of the label strip in pixels. In portrait, the background band, the clips and the
     * cursor start below this plus the top and bottom text margins, and labels use this plus the
     * top margin as their baseline.
     */
    private static final int BIG_TICK_HEIGHT = DensityUtil.dip2px(BIG_TICK_HEIGHT_IN_DP);

    private static final int KEY_TICK_TEXT_SIZE_IN_SP = 9;

    /**
     * Label text size, which also sets how tall the landscape top band is in drawTick.
     */
    private static final int KEY_TICK_TEXT_SIZE = DensityUtil.dip2px(KEY_TICK_TEXT_SIZE_IN_SP);

    /**
     * Time of the last accepted pinch step. scaleTimebarByFactor ignores pinches within 1000 ms of
     * it, so one long pinch moves at most one zoom level per second.
     */
    private long lastScaleTime;

    /** 缩放和移动 */
    private float pixelsPerSecond = 0;

    /**
     * Paint for the bottom rule and for the background bands behind the tick labels.
     */
    private Paint mMaxDividRuler = new Paint();

    private int mMaxRulerWidth = 1;

    /**
     * init overwrites this with the min_ruler_height attribute, whose default is 56 raw pixels, so
     * the dp-based initial value does not survive construction.
     */
    private int mMinRulerHeight = DensityUtil.dip2px(55.5f);

    private int distance = 20;

    /**
     * 白线颜色
     */

    private int linesColor = ContextCompat.getColor(getContext(), R.color.white_space);

    /**
     * 文字颜色
     */
    private int textColor = Color.rgb(153, 160, 180);

    /**
     * The gradient in drawRecord runs from this colour to endRecordColor; both use the same colour
     * resource, so the clip fill looks uniform.
     */
    private int startRecordColor = ContextCompat.getColor(getContext(), R.color.grayHeather);

    private int endRecordColor = ContextCompat.getColor(getContext(), R.color.grayHeather);

    /**
     * Fill paint for recorded-clip rectangles; drawRecord replaces its shader on every draw.
     */
    private Paint timebarPaint = new Paint();

    /**
     * Paint for the vertical centre cursor that marks currentTimeInMillisecond.
     */
    private Paint mCenterDividRuler = new Paint();

    /**
     * 中心时间轴颜色
     */

    private int mCenterRulerColor = Color.rgb(227, 6, 17);

    private int mCenterRulerWidth = DensityUtil.dip2px(1f);

    private TextPaint keyTickTextPaint = new TextPaint();

    /**
     * Margins in the order left, top, right, bottom. init replaces all four from attributes that
     * default to 0, and only indices 1 and 3 are read while drawing.
     */
    private int[] textMargin = new int[]{DensityUtil.dip2px(0f), DensityUtil.dip2px(5f), DensityUtil.dip2px
            (0f), DensityUtil.dip2px
                    (5f)};

    /**
     * Height used when the parent only gives an AT_MOST bound.
     */
    private int viewHeightInDp = 150;

    /**
     * Set by onMeasure; the portrait centre cursor is drawn down to this value.
     */
    private int viewHeight;

    /**
     * Chooses the band, label and clip layout; only setChangeOrientation changes it.
     */
    private boolean isLandscape;

    private Calendar calendar;

    /**
     * One-shot flag that lets the next onLayout keep the position the parent gives; onLayout
     * clears it.
     */
    private boolean isChangeOrientation;

    private boolean middleCursorVisible = true;

    /**
     * Left bound of the day in epoch milliseconds: local midnight from init, or the value
     * setCurrentTimeConfig derives. Pixel positions are measured from here.
     */
    private long mostLeftTimeInMillisecond;

    /**
     * Right bound of the day in epoch milliseconds. Together with the left bound it limits
     * setCurrentTimeInMillisecond and the clamping in queryResult.
     */
    private long mostRightTimeInMillisecond;

    /**
     * Length of the day in seconds: 86400 unless the clock shifts that day. It is the divisor in
     * every pixel/time conversion and in each criterion's view length.
     */
    private long wholeTimebarTotalSeconds;


    /**
     * 中线时间毫秒值
     */
    long currentTimeInMillisecond;

    /**
     * 滑动时
     */
    private long screenLeftTimeInMillisecond;

    /**
     * Cached by getScreenRightTimeInMillisecond, which recomputes it on every call.
     */
    private long screenRightTimeInMillisecond;

    /**
     * Width in pixels that is treated as the visible window. The measured view is this much wider
     * than the day's span, and the centre cursor sits at half of it.
     */
    private int screenWidth;

    /**
     * Tick rules keyed 0 to 4. A smaller key shows fewer seconds per screen, except that key 1
     * (360 s) is narrower than key 0 (600 s).
     */
    private Map<Integer, TimebarTickCriterion> timebarTickCriterionMap = new HashMap<>();

    /**
     * Active criterion key. The default is 3, which shows five hours per screen.
     */
    private int currentTimebarTickCriterionIndex = 3;

    /**
     * Recorded clips in list order. drawRecord stops at the first clip ending past the right edge,
     * and checkHasVideo compares neighbouring start times, so both are written for clips sorted by
     * start time.
     */
    private List<TimePieceBean> recordDataExistTimeClipsList = new ArrayList<>();

    /**
     * 缩放
     */
    private ScaleGestureDetector scaleGestureDetector;

    /**
     * 缩放，触发张合状态放大/缩小刻度
     */
    private boolean justScaledByPressingButton = false;

    /**
     * Set by queryResult and cleared only through setQueryNewVideoData. While it is true,
     * setCurrentTimeInMillisecond ignores playback updates.
     */
    private boolean isQueryNewVideoData = false;

    /**
     * setMode rejects any level above this.
     */
    private int zoomMax = 3;

    /**
     * setMode rejects any level below this.
     */
    private int zoomMin = 1;

    /**
     * Values for the public mode field. The touch code assigns DRAG, which has the same value 1 as
     * MOVEING.
     */
    private static final int NONE = 0;
    private static final int MOVEING = 1;
    private static final int ZOOM = 2;
    public int mode = NONE;
    /**
     * Message codes for the handler; they share a numbering space separate from the mode values
     * above.
     */
    private static final int DRAG = 1;
    private static final int ACTION_UP = 2;
    private static final int ACTION_DOWN = 3;
    private static final int ACTION_INVALIDATE = 4;
    private static final int QUERY_DATA = 5;
    private float lastX;
    /**
     * True from the end of a drag until ACTION_INVALIDATE arrives DELAY_TIME later, or until
     * setQueryNewVideoData or a new touch-down clears it.
     */
    private boolean dragWaiting = false;
    /**
     * Middle time captured at touch-down; ACTION_UP compares against it so a tap that moved
     * nothing sends no callback.
     */
    private long lastcurrentTimeInMillisecond = 0;
    private static final int DELAY_TIME = 1000;
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the view, normally the
     * UI thread, so every message below runs on that thread.
     */
    Handler handler = new Handler(new MessageCallback());

    /**
     * Applies the clip returned by a data query. It clamps the middle time in whole seconds, first
     * into the clip and then into the day; for example, 10:00:30 with a clip of 10:05:00–10:20:00
     * becomes 10:05:00. The flags set here keep playback updates from moving the cursor until
     * setQueryNewVideoData(false).
     */
    private synchronized void queryResult(Message msg) {
        isQueryNewVideoData = true;
        //添加标志增加容错
        isWaiting = false;
        TimePieceBean data = (TimePieceBean) msg.obj;


        long checkHasVideoTime = currentTimeInMillisecond / 1000;

        if (checkHasVideoTime < data.getStartTime()) {
            checkHasVideoTime = data.getStartTime();
        } else if (checkHasVideoTime > data.getEndTime()) {
            checkHasVideoTime = data.getEndTime();
        }

        if(checkHasVideoTime < mostLeftTimeInMillisecond / 1000){
            checkHasVideoTime = mostLeftTimeInMillisecond / 1000;
        }
        if(checkHasVideoTime > mostRightTimeInMillisecond / 1000){
            checkHasVideoTime = mostRightTimeInMillisecond / 1000;
        }
        // Converting back from seconds drops the milliseconds part of the current time.
        currentTimeInMillisecond = checkHasVideoTime *1000;
        invalidate();
        // Passes the clip bounds exactly as getStartTime and getEndTime return them, which this
        // method compares against whole seconds, plus the chosen second.
        mOnBarMoveListener.onBarMoveFinish(data.getStartTime(), data
                .getEndTime(), checkHasVideoTime);
    }

    /**
     * Copies the elements into the view's own list, so later changes to the caller's list have no
     * effect. No redraw is requested here; the clips appear on the next draw.
     */
    public void setRecordDataExistTimeClipsList(List<TimePieceBean> arrayList) {
        recordDataExistTimeClipsList.clear();
        recordDataExistTimeClipsList.addAll(arrayList);
    }

    /**
     * 获取时间轴左侧的毫秒值
     */
    private long getScreenLeftTimeInMillisecond() {
        // Half the screen width converted to milliseconds at the current scale. At 1080 px and
        // 0.06 px/s, 540 / 0.06 = 9000 s, so the result is current minus 9,000,000 ms.
        screenLeftTimeInMillisecond = getCurrentTimeInMillisecond() - (long) ((float)
                (screenWidth * 1000.0f / 2) / pixelsPerSecond);
        return screenLeftTimeInMillisecond;
    }

    /**
     * Cleared by queryResult; while it is true, setCurrentTimeInMillisecond ignores updates.
     */
    private boolean isWaiting = false;

    /**
     * Mirror of the left edge: current time plus half a screen in milliseconds. It caches the
     * result as a side effect.
     */
    private long getScreenRightTimeInMillisecond() {
        screenRightTimeInMillisecond = getCurrentTimeInMillisecond() + (long) ((float)
                (screenWidth * 1000.0f / 2) / pixelsPerSecond);
        return screenRightTimeInMillisecond;
    }

    private void setCurrentTimebarTickCriterionIndex(int currentTimebarTickCriterionIndex) {
        this.currentTimebarTickCriterionIndex = currentTimebarTickCriterionIndex;
    }

    /**
     * Uses the colour and width fields as they stand at construction; changing those fields later
     * has no effect on these paints.
     */
    private void initPaint() {
        //画中时间轴两边的白线
        mMaxDividRuler.setAntiAlias(true);
        mMaxDividRuler.setColor(linesColor);
        mMaxDividRuler.setStrokeWidth(mMaxRulerWidth);
        //画中线
        mCenterDividRuler.setAntiAlias(true);
        mCenterDividRuler.setColor(mCenterRulerColor);
        mCenterDividRuler.setStrokeWidth(mCenterRulerWidth);
        //画文字
        keyTickTextPaint.setAntiAlias(true);
        keyTickTextPaint.setTextSize(KEY_TICK_TEXT_SIZE);
        keyTickTextPaint.setColor(textColor);

        timebarPaint.setAntiAlias(true);
        timebarPaint.setStyle(Paint.Style.FILL);

    }

    public TimeBarView(Context context) {
        super(context);
        init(context, null, 0);

    }

    public TimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TimeBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Shared constructor setup. Paints come first, then attributes, then screen width and day
     * bounds, and only after those the criterion map, because every view length is computed from
     * screenWidth and wholeTimebarTotalSeconds.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        initPaint();
        // Every margin and the ruler height are read in pixels, and recycle() below returns the
        // TypedArray, so nothing may read attributes after it.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable
                .TimeBarView);
        textMargin[0] = attributes.getDimensionPixelSize(R.styleable.TimeBarView_text_margin_left,
                0);
        textMargin[1] = attributes.getDimensionPixelSize(R.styleable.TimeBarView_text_margin_top,
                0);
        textMargin[2] = attributes.getDimensionPixelSize(R.styleable.TimeBarView_text_margin_right,
                0);
        textMargin[3] = attributes.getDimensionPixelSize(R.styleable.TimeBarView_text_margin_bottom,
                0);
        mMinRulerHeight = attributes.getDimensionPixelSize(R.styleable.TimeBarView_min_ruler_height,
                56);
        attributes.recycle();

        screenWidth = DensityUtil.getScreenResolution(getContext())[0];

        // Local midnight today becomes both the left bound and the starting middle time; the next
        // midnight becomes the right bound.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        mostLeftTimeInMillisecond = calendar.getTimeInMillis();

        currentTimeInMillisecond = calendar.getTimeInMillis();

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        calendar.add(Calendar.DATE, 1);
        mostRightTimeInMillisecond = calendar.getTimeInMillis();


        wholeTimebarTotalSeconds = (mostRightTimeInMillisecond - mostLeftTimeInMillisecond)
                / 1000;

        // getWidth() is still 0 before the first layout, so this yields a negative value;
        // measureWidth and onDraw recompute the scale from the real width.
        pixelsPerSecond = (float) (getWidth() - screenWidth) / wholeTimebarTotalSeconds;

        initTimebarTickCriterionMap();

        setCurrentTimebarTickCriterionIndex(3);

        // Each pinch step goes through scaleTimebarByFactor. Setting justScaledByPressingButton
        // when the pinch ends makes the next onMeasure report onBarScaleFinish.
        ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new
                ScaleGestureDetector
                        .OnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scaleFactor = detector.getScaleFactor();
                        scaleTimebarByFactor(scaleFactor, false);
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        justScaledByPressingButton = true;
                    }
                };

        scaleGestureDetector = new ScaleGestureDetector(getContext(), onScaleGestureListener);
        // Transparent background for portrait; setChangeOrientation switches it to an opaque dark
        // colour in landscape.
        this.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Repeats the constructor setup without reading styled attributes. It resets the day to today
     * and the middle time to midnight, rebuilds the map and the detector, and sets the tick index
     * to 3 without requesting a new layout width.
     */
    public void init() {

        initPaint();
        screenWidth = DensityUtil.getScreenResolution(getContext())[0];

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        mostLeftTimeInMillisecond = calendar.getTimeInMillis();

        currentTimeInMillisecond = calendar.getTimeInMillis();

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        calendar.add(Calendar.DATE, 1);
        mostRightTimeInMillisecond = calendar.getTimeInMillis();


        wholeTimebarTotalSeconds = (mostRightTimeInMillisecond - mostLeftTimeInMillisecond)
                / 1000;

        pixelsPerSecond = (float) (getWidth() - screenWidth) / wholeTimebarTotalSeconds;

        initTimebarTickCriterionMap();

        setCurrentTimebarTickCriterionIndex(3);

        ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new
                ScaleGestureDetector
                        .OnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scaleFactor = detector.getScaleFactor();
                        scaleTimebarByFactor(scaleFactor, false);
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        justScaledByPressingButton = true;
                    }
                };

        scaleGestureDetector = new ScaleGestureDetector(getContext(), onScaleGestureListener);
        this.setBackgroundColor(Color.parseColor("#00000000"));
    }


    /**
     * Turns a pinch into one step between levels 1, 2 and 3. Spreading the fingers (factor above
     * 1) goes 3→2→1; pinching them together goes 1→2→3. Any other level, a factor of exactly 1, or
     * a call within a second of the last accepted step does nothing.
     */
    public void scaleTimebarByFactor(float scaleFactor, boolean byButton) {
        long currentScaleTime = System.currentTimeMillis();
        if (lastScaleTime == 0 || currentScaleTime - lastScaleTime >= 1000) {
            if (scaleFactor > 1) {
                if (currentTimebarTickCriterionIndex == 2) { //放大
                    lastScaleTime = currentScaleTime;
                    setMode(1);
                } else if (currentTimebarTickCriterionIndex == 3) {
                    lastScaleTime = currentScaleTime;
                    setMode(2);
                }
            } else if (scaleFactor < 1) {
                if (currentTimebarTickCriterionIndex == 2) {
                    lastScaleTime = currentScaleTime;
                    setMode(3);
                } else if (currentTimebarTickCriterionIndex == 1) {
                    lastScaleTime = currentScaleTime;
                    setMode(2);
                }
            }
        }

    }

    /**
     * Levels outside zoomMin..zoomMax and the level already active are ignored, so repeated
     * pinches at an end level cause no relayout.
     */
    public void setMode(int mode) {
        if (mode < zoomMin || mode > zoomMax) {
            return;
        } else if (mode == currentTimebarTickCriterionIndex) {
            return;
        }
        switch (mode) {
            case 1:
                setCurrentTimebarTickCriterionIndex(1);
                int width = timebarTickCriterionMap.get(1).getViewLength();
                justScaledByPressingButton = true;
                // Needs existing layout params, i.e. the view must already be in a parent.
                // setLayoutParams requests a layout, and the onMeasure that follows adds one
                // screen width and reports onBarScaleFinish because of the flag set here.
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                layoutParams.width = width;
                setLayoutParams(layoutParams);
                break;
            case 2:
                setCurrentTimebarTickCriterionIndex(2);
                width = timebarTickCriterionMap.get(2).getViewLength();
                justScaledByPressingButton = true;
                layoutParams = this.getLayoutParams();
                layoutParams.width = width;
                setLayoutParams(layoutParams);
                break;
            case 3:
                setCurrentTimebarTickCriterionIndex(3);
                width = timebarTickCriterionMap.get(3).getViewLength();
                justScaledByPressingButton = true;
                layoutParams = this.getLayoutParams();
                layoutParams.width = width;
                setLayoutParams(layoutParams);
                break;
            case 4:
                setCurrentTimebarTickCriterionIndex(4);
                width = timebarTickCriterionMap.get(4).getViewLength();
                justScaledByPressingButton = true;
                layoutParams = this.getLayoutParams();
                layoutParams.width = width;
                setLayoutParams(layoutParams);
                break;
            case 0:
                setCurrentTimebarTickCriterionIndex(0);
                width = timebarTickCriterionMap.get(0).getViewLength();
                justScaledByPressingButton = true;
                layoutParams = this.getLayoutParams();
                layoutParams.width = width;
                setLayoutParams(layoutParams);

                break;

        }

    }

    /**
     * 初始化TimebarTickCriterionMap
     */
    private void initTimebarTickCriterionMap() {
        TimebarTickCriterion timebarTickCriterion0 = new TimebarTickCriterion();
        //10分钟
        timebarTickCriterion0.setTotalSecondsInOneScreen(10 * 60);
        timebarTickCriterion0.setKeyTickInSecond(60);
        timebarTickCriterion0.setMinTickInSecond(6);
        timebarTickCriterion0.setDataPattern("HH:mm");
        timebarTickCriterion0.setViewLength((int) ((float) screenWidth * wholeTimebarTotalSeconds

                / timebarTickCriterion0.getTotalSecondsInOneScreen()));
        timebarTickCriterionMap.put(0, timebarTickCriterion0);

        TimebarTickCriterion timebarTickCriterion1 = new TimebarTickCriterion();
        timebarTickCriterion1.setTotalSecondsInOneScreen(6 * 60);
        timebarTickCriterion1.setKeyTickInSecond(60);
        timebarTickCriterion1.setMinTickInSecond(12);
        timebarTickCriterion1.setDataPattern("HH:mm");
        timebarTickCriterion1.setViewLength((int) ((float) screenWidth * wholeTimebarTotalSeconds
                / timebarTickCriterion1
                .getTotalSecondsInOneScreen()));
        timebarTickCriterionMap.put(1, timebarTickCriterion1);

        TimebarTickCriterion timebarTickCriterion2 = new TimebarTickCriterion();
        timebarTickCriterion2.setTotalSecondsInOneScreen(60 * 60);
        timebarTickCriterion2.setKeyTickInSecond(10 * 60);
        timebarTickCriterion2.setMinTickInSecond(2 * 60);
        timebarTickCriterion2.setDataPattern("HH:mm");
        timebarTickCriterion2.setViewLength((int) ((float) screenWidth * wholeTimebarTotalSeconds
                / timebarTickCriterion2
                .getTotalSecondsInOneScreen()));
        timebarTickCriterionMap.put(2, timebarTickCriterion2);

        TimebarTickCriterion timebarTickCriterion3 = new TimebarTickCriterion();
        timebarTickCriterion3.setTotalSecondsInOneScreen(60 * 60 * 5);
        timebarTickCriterion3.setKeyTickInSecond(60 * 60);
        timebarTickCriterion3.setMinTickInSecond(12 * 60);
        timebarTickCriterion3.setDataPattern("HH:mm");
        timebarTickCriterion3.setViewLength((int) ((float) screenWidth * wholeTimebarTotalSeconds
                / timebarTickCriterion3
                .getTotalSecondsInOneScreen()));
        timebarTickCriterionMap.put(3, timebarTickCriterion3);
        TimebarTickCriterion timebarTickCriterion4 = new TimebarTickCriterion();
        // Six days per screen makes this level's view length a sixth of a screen for one day;
        // labels fall on local midnights and use month.day format.
        timebarTickCriterion4.setTotalSecondsInOneScreen(60 * 60 * 24 * 6);
        timebarTickCriterion4.setKeyTickInSecond(60 * 60 * 24);
        timebarTickCriterion4.setMinTickInSecond(2 * 60 * 60);
        timebarTickCriterion4.setDataPattern("MM.dd");
        timebarTickCriterion4.setViewLength((int) ((float) screenWidth * wholeTimebarTotalSeconds
                / timebarTickCriterion4
                .getTotalSecondsInOneScreen()));
        timebarTickCriterionMap.put(4, timebarTickCriterion4);
    }

    public long getCurrentTimeInMillisecond() {
        return this.currentTimeInMillisecond;
    }

    /**
     * Entry point for playback updates. A time outside the day bounds is dropped, and so is any
     * update during a touch, during the second after a drag, or while a query result is pending or
     * waited on, so the cursor never jumps under the user.
     */
    public synchronized void setCurrentTimeInMillisecond(long currentTimeInMillisecond) {
        if (currentTimeInMillisecond >= mostLeftTimeInMillisecond && currentTimeInMillisecond <=
                mostRightTimeInMillisecond && mode == NONE && !dragWaiting && !isQueryNewVideoData && !isWaiting) {
            this.currentTimeInMillisecond = currentTimeInMillisecond;
            invalidate();
        }
    }

    /**
     * Moves the day bounds to the day around the given time and places the cursor there.
     * wholeTimebarTotalSeconds and the criterion view lengths are not recomputed here.
     */
    public synchronized void setCurrentTimeConfig(long currentTimeInMillisecond) {
        this.mostLeftTimeInMillisecond = CalendarUtils.getTodayStart(currentTimeInMillisecond);
        this.currentTimeInMillisecond = currentTimeInMillisecond;
        this.mostRightTimeInMillisecond = CalendarUtils.getTodayEnd(currentTimeInMillisecond);
        invalidate();
    }


    /**
     * Also ends the post-drag hold, so playback updates are accepted again at once when both flags
     * are false.
     */
    public void setQueryNewVideoData(boolean queryNewVideoData) {
        isQueryNewVideoData = queryNewVideoData;
        dragWaiting = false;
    }

    /**
     * AT_MOST height falls back to viewHeightInDp; EXACTLY and UNSPECIFIED take the spec size as
     * given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            viewHeight = DensityUtil.dip2px(viewHeightInDp);
        } else {
            viewHeight = heightSpecSize;
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), viewHeight);
        // The flag is cleared only when a scale listener exists, so with none attached it stays
        // set and fires on a later measure once a listener is added.
        if (justScaledByPressingButton) {
            if (mOnBarScaledListener != null) {
                justScaledByPressingButton = false;
                mOnBarScaledListener.onBarScaleFinish(getScreenLeftTimeInMillisecond(),
                        getScreenRightTimeInMillisecond(), currentTimeInMillisecond);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes a Configuration orientation constant. Any value other than landscape is treated as
     * portrait, which gets the transparent background.
     */
    public void setChangeOrientation(int mode) {
        isChangeOrientation = true;
        isLandscape = mode == Configuration.ORIENTATION_LANDSCAPE ? true : false;
        if (isLandscape) {
            this.setBackgroundColor(Color.parseColor("#FF0F0F0F"));
        } else {
            this.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * A changed layout that places the view at left 0 is replaced by one shifted left by the
     * elapsed seconds of the day times the scale, so the middle time stays at screen centre. For
     * example, at 12:00 and 0.06 px/s the view is laid out at left -2592. Orientation changes,
     * unchanged layouts and non-zero lefts are passed through.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(isChangeOrientation || currentTimeInMillisecond == System.currentTimeMillis() || left != 0 || !changed){
            isChangeOrientation = false;
            super.onLayout(changed, left, top, right, bottom);
        }else{
            // The subtraction is done in whole seconds before scaling, so the pixel shift moves in
            // steps of one second.
            int currLeft = (int)(left - (currentTimeInMillisecond - mostLeftTimeInMillisecond) / 1000 * pixelsPerSecond);
            int currRight = getWidth() - (int)((currentTimeInMillisecond - mostLeftTimeInMillisecond)/ 1000 * pixelsPerSecond);
            layout(currLeft,getTop(),currRight,getTop() + getHeight());
        }
    }

    /**
     * For AT_MOST and EXACTLY it returns the parent width plus one screen width, derives the scale
     * from the parent width alone, and reports onBarScaled on every such pass. The case then falls
     * through into the empty UNSPECIFIED branch, which keeps the minimum width.
     */
    private int measureWidth(int widthMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int result = this.getSuggestedMinimumWidth();
        switch (specModeWidth) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                screenWidth = DensityUtil.getScreenResolution(getContext())[0];
                result = specSizeWidth + screenWidth;
                pixelsPerSecond = (float) specSizeWidth / wholeTimebarTotalSeconds;
                //通知监听者时间轴已经缩放
                if (mOnBarScaledListener != null) {
                    mOnBarScaledListener.onBarScaled(getScreenLeftTimeInMillisecond(),
                            getScreenRightTimeInMillisecond(), currentTimeInMillisecond);
                }
            case MeasureSpec.UNSPECIFIED:
            default:
                break;
        }
        return result;
    }

    /**
     * Formats in the device's default time zone and locale with the active level's pattern,
     * building a new formatter for each label.
     */
    private String getTimeStringFromLong(long timeInMillisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timebarTickCriterionMap.get
                (currentTimebarTickCriterionIndex).getDataPattern());
        return simpleDateFormat.format(timeInMillisecond);
    }

    /**
     * second in UTC time zone
     **/
    long firstTickToSeeInSecondUTC = -1;

    /**
     * Calendar.ZONE_OFFSET is the raw zone offset and excludes daylight saving, so during summer
     * time the tick grid stays aligned to standard time.
     */
    int zoneOffsetInSeconds;

    /**
     * Each frame recomputes the scale and finds the first minor tick near the left edge of the
     * screen. It then draws bands and labels, clips and the cursor, all in view coordinates, and
     * finally re-lays out the view so the current time lands at screen centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        pixelsPerSecond = (float) (getWidth() - screenWidth) / wholeTimebarTotalSeconds;

        zoneOffsetInSeconds = Calendar.getInstance().get(Calendar.ZONE_OFFSET) / 1000;

        // Visible window in epoch seconds, widened by one minor tick on each side. At level 3 with
        // 0.06 px/s this is current ± (9000 + 720) s.
        long first = (long) (currentTimeInMillisecond / 1000 - screenWidth / pixelsPerSecond /
                2 - timebarTickCriterionMap.get(currentTimebarTickCriterionIndex)
                .getMinTickInSecond());
        long last = (long) (currentTimeInMillisecond / 1000 + screenWidth / pixelsPerSecond /
                2 + timebarTickCriterionMap.get(currentTimebarTickCriterionIndex)
                .getMinTickInSecond());

        // Scans in local-time seconds for the first minor-tick multiple, so ticks fall on local
        // clock boundaries. Because the window spans at least two minor ticks, the scan always
        // finds one; it stores the result back in UTC seconds.
        for (long i = first + zoneOffsetInSeconds; i <= last + zoneOffsetInSeconds; i++) {
            if (i % timebarTickCriterionMap.get(currentTimebarTickCriterionIndex)
                    .getMinTickInSecond() == 0) {
                firstTickToSeeInSecondUTC = i - zoneOffsetInSeconds;
                break;
            }
        }
        // Thin rule along the bottom edge, drawn with the band paint.
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), mMaxDividRuler);
        //刻度
        drawTick(canvas);
        drawRecord(canvas);
        //中线
        drawmiddleCursor(canvas);
        // Same shift as in onLayout. Repositioning on every draw is what moves the bar after a
        // drag or a playback update, because the drag code only invalidates.
        int currLeft = (int)(0 - (currentTimeInMillisecond - mostLeftTimeInMillisecond) / 1000 * pixelsPerSecond);
        int currRight = getWidth() - (int)((currentTimeInMillisecond - mostLeftTimeInMillisecond)/ 1000 * pixelsPerSecond);
        layout(currLeft,getTop(),currRight,getTop() + getHeight());

    }

    /**
     * 画刻度
     *
     * @param canvas
     */
    private void drawTick(Canvas canvas) {
        // In landscape the label strip sits at the bottom and the band fills the area above it; in
        // portrait the strip is at the top and the band fills the rest below it.
        float start_y;
        float end_y;
        if(isLandscape){
            start_y = getHeight();
            end_y = getHeight() - textMargin[3] - keyTickTextPaint.getTextSize() - 5;
        }else{
            end_y = 0;
            start_y = BIG_TICK_HEIGHT + textMargin[1] + textMargin[3];
        }
        canvas.drawRect(0,start_y,getWidth(),getHeight(), mMaxDividRuler);
        if (isLandscape) {
            canvas.drawRect(0, 0, getWidth(), end_y, mMaxDividRuler);
        } else {
            canvas.drawRect(0, start_y, getWidth(), getHeight(), mMaxDividRuler);
        }
        // Number of minor ticks per screen. At level 3 that is 18000 s / 720 s = 25, so the loop
        // covers 20 ticks before the first visible tick and 12 after the screen.
        int forWhat = (int) (screenWidth / pixelsPerSecond / timebarTickCriterionMap.get
                (currentTimebarTickCriterionIndex).getMinTickInSecond());
        for (int offset = -20; offset <= forWhat + 12; offset++) {

            TimebarTickCriterion timebarTickCriterion = timebarTickCriterionMap.get
                    (currentTimebarTickCriterionIndex);
            long minTickInSecond = timebarTickCriterion.getMinTickInSecond();
            long keyTickInSecond = timebarTickCriterion.getKeyTickInSecond();

            // Only ticks whose local time is a multiple of the key interval get a label; minor
            // ticks draw nothing. At level 3 that is every fifth 12-minute tick, on the local
            // hour.
            long timeInSeconds = firstTickToSeeInSecondUTC + offset * minTickInSecond;

            if ((timeInSeconds + zoneOffsetInSeconds) % keyTickInSecond == 0) {
                // Same mapping as the clips and cursor, centred on the tick by subtracting half
                // the text width.
                float tickPositionX = screenWidth / 2f + pixelsPerSecond * (timeInSeconds -
                        mostLeftTimeInMillisecond / 1000);
                String timeText = getTimeStringFromLong(timeInSeconds * 1000L);
                float timeInSecondsTextWidth = keyTickTextPaint.measureText(timeText);
                canvas.drawText(timeText, tickPositionX - timeInSecondsTextWidth / 2f,
                        isLandscape ? getHeight() - textMargin[3] :
                        BIG_TICK_HEIGHT + textMargin[1], keyTickTextPaint);

            }

        }

    }

    /**
     * 画录像文件
     *
     * @param canvas
     */
    private void drawRecord(Canvas canvas) {
        /*左边界时间*/
        long leftIntervalStart = firstTickToSeeInSecondUTC + timebarTickCriterionMap.get
                (currentTimebarTickCriterionIndex).getMinTickInSecond() * -20;
        // An empty or missing clip list draws nothing.
        if (recordDataExistTimeClipsList == null || recordDataExistTimeClipsList.size() <= 0) {
            return;
        }
        try {
            // Drawing starts from the first index holding the list's first element.
            int hasVideoStartPoint = recordDataExistTimeClipsList.indexOf(recordDataExistTimeClipsList
                    .get(0));
            /*右边界时间*/
            long rightIntervalEnd = (long) (leftIntervalStart + screenWidth / pixelsPerSecond +
                    timebarTickCriterionMap.get(currentTimebarTickCriterionIndex)
                            .getMinTickInSecond() * 30);


            // Vertical gradient from top to bottom of the view, clamped at both ends.
            LinearGradient shader = new LinearGradient(0, 0, 0, getHeight(), new int[]{startRecordColor,
                    endRecordColor}, null, Shader.TileMode.CLAMP);
            timebarPaint.setShader(shader);
            timebarPaint.setStyle(Paint.Style.FILL);
            for (int i = hasVideoStartPoint; i < recordDataExistTimeClipsList.size(); i++) {
                /*该分段开始点*/
                float startPointX = (recordDataExistTimeClipsList.get(i).getStartTimeInMillisecond()
                        - mostLeftTimeInMillisecond) * pixelsPerSecond / 1000 + screenWidth / 2f;
                /*该分段终止点*/
                float endPointX = (recordDataExistTimeClipsList.get(i).getEndTimeInMillisecond()
                        - mostLeftTimeInMillisecond) * pixelsPerSecond / 1000 + screenWidth / 2f;
                // In landscape clips fill the full height; in portrait they start below the label
                // strip.
                canvas.drawRect(isLandscape ? new RectF(startPointX, 0, endPointX, getHeight()) :
                        new RectF(startPointX, BIG_TICK_HEIGHT + textMargin[1] + textMargin[3],
                                endPointX, getHeight()), timebarPaint);
                // Compares milliseconds with milliseconds. The clip that crosses the right edge is
                // still drawn before the loop stops.
                if (recordDataExistTimeClipsList.get(i).getEndTimeInMillisecond() >= rightIntervalEnd * 1000) {
                    break;
                }

            }

        } catch (Exception e) {
            // Any exception while drawing clips is printed and the rest of the clips are skipped
            // for this frame.
            e.printStackTrace();
        }

    }

    /**
     * 画中线
     *
     * @param canvas
     */
    private void drawmiddleCursor(Canvas canvas) {
        if(middleCursorVisible){
            // Uses the same position formula as ticks and clips, so after the layout shift in
            // onDraw the line sits at half the screen width.
            int middleLineStartPointX = (int) (screenWidth / 2f + (currentTimeInMillisecond / 1000
                    - mostLeftTimeInMillisecond / 1000) * pixelsPerSecond);
            if(isLandscape){
                canvas.drawLine(middleLineStartPointX, 0, middleLineStartPointX, getHeight(),
                        mCenterDividRuler);
            }else{
                canvas.drawLine(middleLineStartPointX, BIG_TICK_HEIGHT + textMargin[1] + textMargin[3],
                        middleLineStartPointX, viewHeight, mCenterDividRuler);
            }
        }
    }


    /**
     * Runs the deferred touch-down and touch-up work and the end of the post-drag hold. Returning
     * false lets the Handler's own handleMessage run as well, which does nothing for a plain
     * Handler.
     */
    class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case QUERY_DATA:
                    queryResult(msg);
                    break;
                case ACTION_INVALIDATE:
                    dragWaiting = false;
                    invalidate();
                    break;
                case ACTION_DOWN:
                    // A new touch cancels a pending end of the hold, and the hold flag is cleared
                    // immediately.
                    if (handler.hasMessages(ACTION_INVALIDATE)) {
                        handler.removeMessages(ACTION_INVALIDATE);
                    }
                    dragWaiting = false;
                    if (mOnBarMoveListener != null) {
                        mOnBarMoveListener.onBarActionDown();
                    }
                    break;
                case ACTION_UP:
                    // No movement since touch-down: the message ends here, with no hold and no
                    // callback.
                    if (currentTimeInMillisecond == lastcurrentTimeInMillisecond) {
                        break;
                    } else {
                        // Holds off playback updates for DELAY_TIME ms, restarting the timer if
                        // one is already pending.
                        dragWaiting = true;
                        if (handler.hasMessages(ACTION_INVALIDATE)) {
                            handler.removeMessages(ACTION_INVALIDATE);
                        }
                        handler.sendEmptyMessageDelayed(ACTION_INVALIDATE, DELAY_TIME);
                    }
                    // Screen edges are passed in milliseconds but the current time in seconds.
                    if (mOnBarMoveListener != null) {
                        mOnBarMoveListener.onBarMoveFinish(getScreenLeftTimeInMillisecond(),
                                getScreenRightTimeInMillisecond(), currentTimeInMillisecond / 1000);
                    }
                    break;
            }
            return false;
        }
    }


    /**
     * The scale detector sees every event first and takes over while a pinch is in progress. Raw
     * screen coordinates are used because the view itself moves under the finger, so its local
     * coordinates shift during a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        if (scaleGestureDetector.isInProgress()) {
            return true;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Drops queued touch messages from an earlier gesture so the new touch-down starts
                // clean.
                if (handler.hasMessages(ACTION_UP)) {
                    handler.removeMessages(ACTION_UP);
                }
                if (handler.hasMessages(ACTION_DOWN)) {
                    handler.removeMessages(ACTION_DOWN);
                }
                handler.sendEmptyMessage(ACTION_DOWN);
                lastcurrentTimeInMillisecond = currentTimeInMillisecond;
                mode = DRAG;
                lastX = event.getRawX();
                break;
            // A second finger switches to ZOOM, which stops drag moves and keeps playback updates
            // out until the final ACTION_UP.
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = ZOOM;
                if (mOnActionPointListener != null) {
                    mOnActionPointListener.onActionPointDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    float offsetT = event.getRawX() - lastX;
                    int offset = (int) offsetT;
                    // Moves under one pixel are ignored without updating lastX, so small motions
                    // add up until they reach a whole pixel.
                    if (offset == 0) {
                        return false;
                    }
                    // Candidate left edge, clamped so the view never leaves a gap: left stays at
                    // or below 0 and the right edge at or beyond screenWidth. A 6264 px view on a
                    // 1080 px screen keeps left within -5184..0.
                    int left = getLeft() + offset;
                    int right = getWidth() + left;
                    if (left >= 0) {
                        left = 0;
                        right = left + getWidth();
                    }

                    int minOffset = screenWidth - getWidth();
                    if (right < screenWidth) {
                        left = minOffset;
                    }

                    // Nothing here moves the view. The invalidated draw runs after this handler
                    // returns, sees the updated time, and re-lays out the view from it.
                    invalidate();
                    lastX = event.getRawX();

                    int curOffset = 0 - left;
                    int maxOffset = getWidth() - screenWidth;

                    // Converts the clamped left offset into a time rounded down to whole seconds.
                    // With left -2592 and a 5184 px travel range, 2592 * 86400 * 1000 / 5184 =
                    // 43,200,000 ms, i.e. 12:00.
                    currentTimeInMillisecond = (mostLeftTimeInMillisecond + curOffset *
                            wholeTimebarTotalSeconds * 1000L / maxOffset) / 1000 * 1000;
                    Log.d("*****onTouchEvent", "  currentTimeInMillisecond " + currentTimeInMillisecond);
                    if (mOnBarMoveListener != null) {
                        mOnBarMoveListener.onBarMove(getScreenLeftTimeInMillisecond(), getScreenRightTimeInMillisecond(), currentTimeInMillisecond);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (handler.hasMessages(ACTION_DOWN)) {
                    handler.removeMessages(ACTION_DOWN);
                }
                // Recomputes the final time from the real left edge after the last draw, and drops
                // any queued ACTION_UP so only the one posted below runs.
                if (mode == DRAG) {
                    int curOffset = 0 - getLeft();
                    int maxOffset = getWidth() - screenWidth;
                    currentTimeInMillisecond = (mostLeftTimeInMillisecond + curOffset *
                            wholeTimebarTotalSeconds * 1000L / maxOffset) / 1000 * 1000;
                    handler.removeMessages(ACTION_UP);
                }
                handler.sendEmptyMessage(ACTION_UP);
                mode = NONE;
                break;
            // A cancelled gesture posts no ACTION_UP, so listeners receive no move-finish
            // callback.
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;

    }


    /**
     * 定义一个时间轴移动的监听者，时间轴会将这些信息传递给监听者
     */
    public interface OnBarMoveListener {
        /**
         * 时间轴移动了
         *
         * @param timeLeft         时间轴最左侧的时间
         * @param timeRight        时间轴最右侧的时间
         * @param currentTimeStamp 时间轴当前的时间值
         */
        void onBarMove(long timeLeft, long timeRight, long currentTimeStamp);

        /**
         * 时间轴开始滑动回调
         */
        void onBarActionDown();

        /**
         * 时间轴移动完成，停止
         *
         * @param timeLeft         时间轴最左边的时间
         * @param timeRight        时间轴最右边的时间
         * @param currentTimeStamp 时间轴当前的时间值
         */
        void onBarMoveFinish(long timeLeft, long timeRight, long currentTimeStamp);
    }

    /**
     * 定义一个时间轴缩放的监听者，时间轴会将这些信息传递给监听者
     */
    public interface OnBarScaledListener {
        /**
         * 时间轴缩放了，如果需要对这个过程进行关注，请实现此方法
         *
         * @param timeLeft         时间轴最左边的时间
         * @param timeRight        时间轴最右边的时间
         * @param currentTimeStamp 时间轴当前的时间
         */
        void onBarScaled(long timeLeft, long timeRight, long currentTimeStamp);

        /**
         * 时间轴缩放结束，如果需要对这个过程进行关注，请实现此方法
         *
         * @param timeLeft         时间轴最左边的时间
         * @param timeRight        时间轴最右边的时间
         * @param currentTimeStamp 时间轴当前的时间
         */
        void onBarScaleFinish(long timeLeft, long timeRight, long currentTimeStamp);

        /**
         * onBarScaledMode
         *
         * @param mode mode
         */
        void onOnBarScaledMode(int mode);
    }

    /**
     * 定义一个当手指触控到屏幕的监听者，当手指触到屏幕时，时间轴会通知监听者；而且此时会忽略中线时间的跳转
     */
    public interface OnActionPointListener {
        /**
         * 手指已经触碰到屏幕，开始触控
         */
        void onActionPointDown();
    }



    private OnBarMoveListener mOnBarMoveListener;

    private OnBarScaledListener mOnBarScaledListener;

    private OnActionPointListener mOnActionPointListener;

    public void setOnBarMoveListener(OnBarMoveListener onBarMoveListener) {
        mOnBarMoveListener = onBarMoveListener;
    }

    public void setOnBarScaledListener(OnBarScaledListener onBarScaledListener) {
        mOnBarScaledListener = onBarScaledListener;
    }

    public void setOnActionPointListener(OnActionPointListener onActionPointListener) {
        mOnActionPointListener = onActionPointListener;
    }

    /**
     * Finds the clip to play for the middle time. A time before the first clip returns the first
     * clip. A time inside a clip returns that clip. A time in the gap before the next start moves
     * the middle time to that start and returns the next clip. A time at or after the last clip's
     * end returns null, as does an empty list.
     */
    private TimePieceBean checkHasVideo() {
        if (recordDataExistTimeClipsList == null || recordDataExistTimeClipsList.size() <= 0) {
            return null;
        }

        if (currentTimeInMillisecond < recordDataExistTimeClipsList.get(0).getStartTimeInMillisecond()) {
            return recordDataExistTimeClipsList.get(0);
        }

        int size = recordDataExistTimeClipsList.size();

        for (int i = 0; i < size; i++) {
            if (i < size - 1) {
                // The range includes both starts. With clips 10:00–10:10 and 10:20–10:30, a time
                // of 10:15 falls here, fails the end check, and jumps to 10:20.
                if (recordDataExistTimeClipsList.get(i).getStartTimeInMillisecond() <=
                        currentTimeInMillisecond && currentTimeInMillisecond <= recordDataExistTimeClipsList.get(i +
                        1).getStartTimeInMillisecond()) {

                    if (currentTimeInMillisecond <= recordDataExistTimeClipsList.get(i)
                            .getEndTimeInMillisecond()) {
                        return recordDataExistTimeClipsList.get(i);
                    } else {
                        currentTimeInMillisecond = recordDataExistTimeClipsList.get(i + 1)
                                .getStartTimeInMillisecond();
                        return recordDataExistTimeClipsList.get(i + 1);
                    }
                }

            } else {
                // Only the last clip reaches here; its end is exclusive, unlike the inclusive end
                // check above.
                if (currentTimeInMillisecond < recordDataExistTimeClipsList.get(i)
                        .getEndTimeInMillisecond()) {
                    return recordDataExistTimeClipsList.get(i);
                }
            }

        }


        return null;

    }
}
