/*
 * A SeekBar that follows playback over a timeline of segments. It polls the timeline's current
 * time once a second and draws its own outlined track, a red progress bar, optional segment-end
 * marks and elapsed and total time labels. initData sets the range in seconds and creates the
 * rects and paints that onDraw uses when segments exist. startUpdate and stopUpdate start and stop
 * the polling runnable posted on the Handler built in init. A drag is reported on release through
 * the callback, and lock swallows touches. When the range is zero, the labels show time since the
 * first segment began and "Live".
 */
package com.calvinex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.calvinex.cloudsdk.Objects.Playback.PlaybackSegment;
import com.calvinex.cloudsdk.Objects.Playback.PlaybackTimeline;

import java.util.Locale;

public class TimelineSeekbar extends SeekBar implements SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    //--member variables---------------------------------------------------------------------------------------------------------------------------------

    private final static String TAG = "TimelineSeekbar";

    //true value - use marks, false - no marks.
    private static boolean showMarks = false;

    private PlaybackTimeline timeline = null;
    /**
     * Lets the anonymous Runnable reach this view.
     */
    private TimelineSeekbar self = null;

    private Paint paint;
    private Rect bounds;

    /**
     * Built with the no-argument Handler, so it posts to the looper of the thread that constructed
     * the view.
     */
    private Handler timerHandler = null;
    Runnable timerRunnable = null;

    //use to draw seekbar
    Rect seekbarRect = null;
    Paint seekbarPaint = null;

    //use to draw progress
    Rect progressRect = null;
    Paint progressPaint = null;

    //use to draw marks on seekbar
    Rect markRect = null;


    /*
    <par>
        if true - disable possibility change playback time by user (e.g: In Live playback mode).
        </par>
     */
    private boolean locked = false;

    private TimelineSeekbarCallback callback = null;

    public interface TimelineSeekbarCallback {
        void TimelinePositionStartChangingByUser();

        /**
         * Receives the seekbar progress, which is whole seconds, widened to Long.
         */
        void TimelinePositionChangedByUser(Long timelinePositionSec);
    }

    //--Public Methods ----------------------------------------------------------------------------------------------------------------------------------
    public void lock(boolean flag) {
        locked = flag;
    }

    /**
     * The range is the duration in milliseconds divided by 1000 and truncated, so 125400 ms gives
     * a max of 125. Drawing tools are created only for a non-empty timeline, which matches the
     * check at the top of onDraw.
     */
    public void initData(PlaybackTimeline timeline, TimelineSeekbarCallback callback) {
        //set timeline property
        this.timeline = timeline;

        //set callback
        this.callback = callback;

        //set seekbar max value
        if (this.timeline != null && this.timeline.getSegments().size() > 0) {
            //Update seekbar max value according to timeline duration (in second)
            int durationSec = Long.valueOf(this.timeline.getDuration() / 1000).intValue();
            this.setMax(durationSec);

            //update initial progress
            this.setProgress(0);

            // init drawing tools
            seekbarRect = new Rect();
            seekbarPaint = new Paint();
            progressRect = new Rect();
            progressPaint = new Paint();

            markRect = new Rect();
        }
    }

    public void startUpdate() {
        // A delay of 0 runs the runnable on the next loop, and after that it reposts itself every
        // second. The timeline must already be set by initData, because the runnable reads it.
        this.timerHandler.postDelayed(this.timerRunnable, 0);
    }

    public void stopUpdate() {
        // Removes every pending post of this runnable, which ends the repeating chain.
        this.timerHandler.removeCallbacks(this.timerRunnable);
    }

    //--Private Methods ---------------------------------------------------------------------------------------------------------------------------------
    private void init() {
        this.self = this;
        this.callback = null;
        this.locked = false;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(LocalUtils.sp2px(this.getContext(), 12));
        bounds = new Rect();

        timerHandler = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // A negative time leaves progress unchanged. A time of 61500 ms sets progress to
                // 61.
                Long currentTime = timeline.getCurrentTime();
                if (currentTime > -1) {
                    Long currentTimeSec = currentTime / 1000;
                    self.setProgress(currentTimeSec.intValue());
                }
                // Redraws even when the time is unknown, so the wall-clock elapsed label in live
                // mode keeps advancing.
                self.postInvalidate();

                //repeat
                timerHandler.postDelayed(this, 1000);
            }
        };

        // The view is its own change listener and touch listener.
        this.setOnSeekBarChangeListener(this);
        this.setOnTouchListener(this);
    }

    //--Override Methods --------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int hightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, hightMeasureSpec);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event before SeekBar handles it, so a locked bar cannot be
        // dragged. Returning false leaves normal handling in place.
        return locked;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (callback == null)
            return;

        callback.TimelinePositionChangedByUser(Integer.valueOf(getProgress()).longValue());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no segments, only the default SeekBar drawing is used.
        if (this.timeline == null || this.timeline.getSegments().size() <= 0)
            super.onDraw(canvas);
        else {
            int w = this.getWidth();

            int h = this.getHeight();

            // The thumb offset raises the top edge of the custom track.
            int ps = this.getThumbOffset();

            if (this.getMax() > 0) {
                progressPaint.setColor(Color.RED);
                seekbarPaint.setColor(Color.LTGRAY);

                seekbarPaint.setStyle(Paint.Style.STROKE);

                seekbarRect.set(0, h - 7 - ps, w - 2, h - 3);
                canvas.drawRect(seekbarRect, seekbarPaint);

                // Integer scaling: a width of 600, progress of 30 and max of 120 give x = 150.
                int p = this.getWidth() * this.getProgress() / this.getMax();
                // Inset 2 px inside the gray outline.
                progressRect.set(2, h - 5 - ps, p - 2, h - 5);
                canvas.drawRect(progressRect, progressPaint);

                //draw seekbar marks if needed
                Long elapsedTimeMilli = Long.valueOf(0);
                // Each mark sits at the cumulative end of a segment. Segments of 60000 and 30000
                // ms with max 90 and width 900 put marks at x = 600 and x = 900.
                for (int i = 0; showMarks && i < this.timeline.getSegments().size(); i++) {
                    PlaybackSegment segment = this.timeline.getSegments().get(i);

                    elapsedTimeMilli = elapsedTimeMilli + segment.getDurationTime();
                    Long elapsedTimeSec = elapsedTimeMilli / 1000;
                    int xMark = w * elapsedTimeSec.intValue() / this.getMax();
                    markRect.set(xMark, h - 7 - ps, xMark + 1, h - 3);
                    canvas.drawRect(markRect, seekbarPaint);
                }
            }

            //Prepare start progress info
            Long elapsedTimeSec = Long.valueOf(0);
            // Zero range means live, so elapsed time runs from the first segment's start to the
            // current clock.
            if (this.getMax() <= 0 && this.timeline.getSegments().size() > 0) {

                Long startTimestamp = this.timeline.getSegments().get(0).getStartTime();
                elapsedTimeSec = (System.currentTimeMillis() - startTimestamp) / 1000;
            }

            //Draw start progress
            String progressSpent = null;
            if (this.getMax() > 0)
                progressSpent = String.format(Locale.US, "%02d:%02d:%02d", this.getProgress() % 86400 / 3600, this.getProgress() % 3600 / 60, this.getProgress() % 60);
            else
                progressSpent = String.format(Locale.US, "%02d:%02d:%02d", elapsedTimeSec % 86400 / 3600, elapsedTimeSec % 3600 / 60, elapsedTimeSec % 60);

            paint.getTextBounds(progressSpent, 0, progressSpent.length(), bounds);
            float position = 0;
            // Using the text size as the baseline places the label flush with the top-left corner.
            canvas.drawText(progressSpent, position, paint.getTextSize() + LocalUtils.sp2px(this.getContext(), 0), paint);

            //Draw end progress
            String progressLeft = null;
            if (this.getMax() > 0) {
                // The right-hand label shows the total duration in the same format.
                progressLeft = String.format(Locale.US, "%02d:%02d:%02d", this.getMax() % 86400 / 3600, this.getMax() % 3600 / 60, this.getMax() % 60);
            } else
                progressLeft = "Live";

            paint.getTextBounds(progressLeft, 0, progressLeft.length(), bounds);

            // Right-aligned with a 5 px margin, using the bounds just measured for this string.
            canvas.drawText(progressLeft, w - bounds.width() - 5, paint.getTextSize() + LocalUtils.sp2px(this.getContext(), 0), paint);

            // The default drawing runs last, so SeekBar's own progress drawable and thumb paint
            // over the custom track.
            super.onDraw(canvas);
        }

    }

    //--CTOR's Methods ----------------------------------------------------------------------------------------------------------------------------------

    public TimelineSeekbar(Context context) {
        // Each constructor runs init, so the paints, handler and listeners exist whichever
        // constructor is used.
        super(context);
        this.init();
    }

    public TimelineSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public TimelineSeekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }
}
