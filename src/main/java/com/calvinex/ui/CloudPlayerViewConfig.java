package com.calvinex.ui;

import com.calvinex.cloudsdk.Helpers.MLog;

/**
 * Settings for the player view controls: per-control enable, visibility and auto-hide timeouts,
 * touch auto-hide, timeline height and range, and style. The no-argument constructor and _reset
 * give the defaults; the copy constructor copies another instance.
 */
public class CloudPlayerViewConfig {
    public enum ControlType {
        CTL_SCREEN_CURTAIN,
        CTL_PROGRESS,

        CTL_TXT_POSITION,
        CTL_TXT_DURATION,

        CTL_BTN_PLAYPAUSE,
        CTL_BTN_FULLSCREEN,

        CTL_TIMELINE,
        CTL_TIMELINE_SCALE,
        CTL_TIMELINE_CALENDAR,

        CTL_BTN_LOCK,
        CTL_BTN_PREV,
        CTL_BTN_NEXT,
        CTL_BTN_ASPECT,
        CTL_BTN_LIVE,

        CTL_TITLE,
        CTL_BOTTOM_PANEL
    }
    public enum ControlStyle {
        STYLE_YOUTUBE,
        STYLE_STREAMLAND,
        STYLE_PLAYER3
    }

    public static final int LOG_LEVEL = 2;

    MLog Log = new MLog(CloudPlayerViewConfig.class.getSimpleName(), LOG_LEVEL);

    /**
     * State of one control. timeout_remain holds the running countdown and is reset to timeout
     * whenever setTimeoutControl runs.
     */
    public class ControlVal {
        public boolean  enable = false;
        public boolean  visible = false;
        public long     timeout = 0;
        public long     timeout_remain = 0;
    }

    /**
     * Indexed by ControlType ordinal and sized from values(), so a new enum constant gets a slot
     * automatically. It also needs a case in _reset, or it keeps false, false, 0 and 0.
     */
    ControlVal[] mCTL = new ControlVal[ControlType.values().length];
    boolean mTouchHideControls = true;
    /**
     * Left at 0 by the field initializer; every constructor path sets it, _reset to TIMEOUT_TOUCH.
     */
    long mTouchTimeout;
    boolean mTimelineChanged = false;
    int mTimelineHeight = 100;
    long mTimelineRangeStart = -1;
    long mTimelineRangeEnd = -1;
    ControlStyle mPlayerStyle = ControlStyle.STYLE_YOUTUBE;

    private boolean misDetachedFromWindowDisabled = false;  // Disable automatic pausing/canceling when video freeze view not in window.
	private boolean misDoubleTapSwitchOnLastPositionEnabled = true; // Enable/Disable scrolling to last position after double tap on stack timeline control.

    /**
     * Default touch auto-hide timeout in ms (3 seconds).
     */
    private final int TIMEOUT_TOUCH = 3000;

    /**
     * The slots are filled before _reset, which writes into existing ControlVal objects and would
     * throw on null ones.
     */
    public CloudPlayerViewConfig() {
        for (int i=0; i < mCTL.length; i++) {
            mCTL[i] = new ControlVal();
        }
        _reset();
    }

    /**
     * Copy constructor. A null config gives the same defaults as the no-argument constructor.
     */
    public CloudPlayerViewConfig(CloudPlayerViewConfig config) {
        for (int i=0; i < mCTL.length; i++) {
            mCTL[i] = new ControlVal();
        }

        if (config == null) {
            _reset();
        } else {
            // Copying goes through the public setters instead of _reset, so every field is taken
            // from config.
            setStyle(config.getStyle());
            setTouchHideControls(config.getTouchHideControls());
            setTouchTimeout(config.getTouchTimeout());

            // setTimeoutControl also sets timeout_remain to the timeout, so the source's remaining
            // countdown is not copied.
            for (int i = 0; i < mCTL.length; i++)
            {
                ControlType iCTL = ControlType.values()[i];
                setTimeoutControl(iCTL, config.getTimeoutControl(iCTL));
                setVisibleControl(iCTL, config.getVisibleControl(iCTL));
                setEnableControl(iCTL, config.getEnableControl(iCTL));
            }

            setTimeLineHeight(config.getTimelineHeight());
            setTimeLineRange(config.getTimelineRangeStart(), config.getTimelineRangeEnd());
            // This must follow the height and range setters. They mark the timeline changed
            // whenever the source differs from the field defaults (height 100, range -1 to -1),
            // and this line restores the source's own flag. For example, a source with height 200
            // and flag false would otherwise be copied as changed.
            setTimelineChanged(config.getTimelineChanged());
            setErrorsVisible(config.isErrorsVisible());
            setDetachedFromWindowDisabled(config.isDetachedFromWindowDisabled());
			setDoubleTapSwitchOnLastPositionEnabled(config.isDoubleTapSwitchOnLastPositionEnabled());
        }
    }

    /**
     * Restores every default. Timeline, timeline scale, previous and next start disabled, and
     * progress starts hidden. Every other control starts enabled and visible with timeout 0, while
     * progress and timeline use timeout -1. A ControlType without a case keeps its current values.
     */
    void _reset() {
        ControlType       cloud_ctl_type;
        ControlVal       ctl;

        mPlayerStyle = ControlStyle.STYLE_YOUTUBE;
        mTouchHideControls = true;
        mTouchTimeout = TIMEOUT_TOUCH;
        mTimelineChanged = false;
        mTimelineHeight = 100;
        mTimelineRangeStart = -1;
        mTimelineRangeEnd = -1;
        // misErrorsVisible is declared further down, but all field initializers run before any
        // constructor body, so this assignment is kept.
        misErrorsVisible = false;
        misDetachedFromWindowDisabled = false;
        misDoubleTapSwitchOnLastPositionEnabled = true;

        for (int i = 0; i < mCTL.length; i++)
        {
            cloud_ctl_type = ControlType.values()[i];
            ctl = mCTL[i];

            switch (cloud_ctl_type) {
                case CTL_PROGRESS:
                    ctl.enable = true;
                    ctl.visible = false;
                    ctl.timeout = -1;
                    ctl.timeout_remain = -1;
                    break;

                case CTL_TXT_POSITION:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_TXT_DURATION:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_BTN_PLAYPAUSE:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_BTN_FULLSCREEN:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_TIMELINE:
                    ctl.enable = false;
                    ctl.visible = true;
                    ctl.timeout = -1;
                    ctl.timeout_remain = -1;
                    break;

                case CTL_TIMELINE_SCALE:
                    ctl.enable = false;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_TIMELINE_CALENDAR:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_BTN_LOCK:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_BTN_PREV:
                    ctl.enable = false;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_BTN_NEXT:
                    ctl.enable = false;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_BTN_ASPECT:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_BTN_LIVE:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_TITLE:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_BOTTOM_PANEL:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;

                case CTL_SCREEN_CURTAIN:
                    ctl.enable = true;
                    ctl.visible = true;
                    ctl.timeout = 0;
                    ctl.timeout_remain = 0;
                    break;
            }
        }
    }

    /**
     * Set player control panel style.
     * @param style
     *            Style
     */
    public void setStyle(ControlStyle style){
        mPlayerStyle = style;
    }

    /**
     * Get current style
     * @return Style
     */
    public ControlStyle getStyle(){
        return mPlayerStyle;
    }


    /**
     * Enable auto hiding video player controls when user touches widget.
     * @param enable
     *            Enable/disable auto hiding on user touch events
     */
    public void setTouchHideControls(boolean enable){
        mTouchHideControls = enable;
    }

    /**
     * Get auto hiding flag
     * @return Hide on touch enabled
     */
    public boolean getTouchHideControls(){
        return mTouchHideControls;
    }

    /**
     * Set auto hiding controls timeout (if enabled)
     * @param timeout_ms
     *            Timeout is ms
     */
    public void setTouchTimeout(long timeout_ms){
        mTouchTimeout = timeout_ms;
    }

    /**
     * Get auto hiding controls timeout
     * @return auto hiding timeout is ms
     */
    public long getTouchTimeout(){
        return mTouchTimeout;
    }

    /**
     * Enable control
     * @param control_type
     *            Control type
     * @param enable
     *            Enable/disable control
     */
    public void setEnableControl(ControlType control_type, boolean enable){
        // Every per-control accessor indexes by ordinal, so a null control_type throws
        // NullPointerException.
        mCTL[control_type.ordinal()].enable = enable;
    }

    /**
     * Get enable status
     * @param control_type
     *            Control type
     * @return Enabled/disabled control status
     */
    public boolean getEnableControl(ControlType control_type){
        return mCTL[control_type.ordinal()].enable;
    }

    /**
     * Make visible/Hide all controls
     * @param visible
     *            Make visible(true)/hide(false) all controls
     */
    public void setVisibleControls(boolean visible){
        // Changes only the visible flag; enable flags and timeouts are untouched.
        for (int i = 0; i < mCTL.length; i++) {
            mCTL[i].visible = visible;
        }
    }

    /**
     * Make visible/Hide control
     * @param control_type
     *            Control type
     * @param visible
     *            Visible/hidden
     */
    public void setVisibleControl(ControlType control_type, boolean visible){
        mCTL[control_type.ordinal()].visible = visible;
    }

    /**
     * Get visible/hidden status
     * @param control_type
     *            Control type
     * @return Visible/hidden status
     */
    public boolean getVisibleControl(ControlType control_type){
        return mCTL[control_type.ordinal()].visible;
    }

    /**
     * Set timeout to auto hide control
     * @param control_type
     *            Control type
     * @param timeout_ms
     *            Timeout in ms
     */
    public void setTimeoutControl(ControlType control_type, long timeout_ms){
        // Sets both the timeout and the remaining countdown; setTimeoutRemainControl changes only
        // the countdown.
        mCTL[control_type.ordinal()].timeout = timeout_ms;
        mCTL[control_type.ordinal()].timeout_remain = timeout_ms;
    }

    /**
     * Get timeout auto hide control
     * @param control_type
     *            Control type
     * @return timeout auto hide control
     */
    public long getTimeoutControl(ControlType control_type){
        return mCTL[control_type.ordinal()].timeout;
    }

    /**
     * Set remaining timeout to auto hide control. It's used to track remaining time, not to set.
     * @param control_type
     *            Control type
     * @param timeout_remain
     *            Remaining timeout is ms
     */
    public void setTimeoutRemainControl(ControlType control_type, long timeout_remain){
        mCTL[control_type.ordinal()].timeout_remain = timeout_remain;
    }

    /**
     * Get remaining timeout to auto hide control
     * @param control_type
     *            Control type
     * @return timeout auto hide control
     */
    public long getTimeoutRemainControl(ControlType control_type){
        return mCTL[control_type.ordinal()].timeout_remain;
    }

    private boolean misErrorsVisible = false;

    /**
     * Enable/disable API errors popup window visibility
     * @param visible
     *            Visible/hidden
     */
    public void setErrorsVisible(boolean visible){
        misErrorsVisible = visible;
    }

    /**
     * Return API errors popup window visibility status.
     * @return Visible/hidden
     */
    public boolean isErrorsVisible() {
        return misErrorsVisible;
    }

    /**
     * Set timeline property changed flag.
     * @param changed
     *            Is timeline property changed
     */
    public void setTimelineChanged(boolean changed){
        mTimelineChanged = changed;
    }

    /**
     * Get timeline property changed flag
     * @return Is timeline property changed
     */
    public boolean getTimelineChanged(){
        return mTimelineChanged;
    }

    /**
     * Set timeline height
     * @param height
     *            Height in pixels
     */
    public void setTimeLineHeight(int height){
        // Marks the timeline changed only on a real change and never clears the flag;
        // setTimelineChanged(false) does that.
        if(mTimelineHeight==height) {
            return;
        }
        mTimelineHeight = height;
        setTimelineChanged(true);
    }

    /**
     * Get timeline height
     * @return Height in pixels
     */
    public int getTimelineHeight(){
        return mTimelineHeight;
    }


    /**
     * Set timeline scale range
     * @param start
     *            Start range in timestamp
     * @param end
     *            End range in timestamp
     */
    public void setTimeLineRange(long start, long end){
        // Each end is compared on its own, so changing just one marks the timeline changed. The
        // order of start and end is not checked. Calling with the current range, such as -1 and -1
        // after _reset, leaves the flag as it was.
        if (mTimelineRangeStart != start) {
            mTimelineRangeStart = start;
            setTimelineChanged(true);
        }

        if (mTimelineRangeEnd != end) {
            mTimelineRangeEnd = end;
            setTimelineChanged(true);
        }
    }


    /**
     * Get timeline scale range start timestamp
     * @return Timestamp
     */
    public long getTimelineRangeStart(){
        return mTimelineRangeStart;
    }


    /**
     * Get timeline scale range end timestamp
     * @return Timestamp
     */
    public long getTimelineRangeEnd(){
        return mTimelineRangeEnd;
    }


    /**
     * Disable build-in player automatic pausing/canceling when video freeze view not in window
     * @param disabled
     *            Detached handling enable/disable status
     */
    public void setDetachedFromWindowDisabled(boolean disabled){
        misDetachedFromWindowDisabled = disabled;
    }

    /**
     * Get build-in player automatic pausing/canceling when video freeze view not in window status
     * @return
     *            Detached handling enable/disable status
     */
    public boolean isDetachedFromWindowDisabled() {
        return misDetachedFromWindowDisabled;
    }

    /**
     * Enable/Disable scrolling to last position after double tap on stack timeline control.
     * @param enabled
     *            Double tap switching on last known position handling enable/disable status
     */
    public void setDoubleTapSwitchOnLastPositionEnabled(boolean enabled){
        misDoubleTapSwitchOnLastPositionEnabled = enabled;
    }

    /**
     * Get Double tap switching on last known position handling status
     * @return
     *            Double tap switching on last known position handling enable/disable status
     */
    public boolean isDoubleTapSwitchOnLastPositionEnabled() {
        return misDoubleTapSwitchOnLastPositionEnabled;
    }

}
