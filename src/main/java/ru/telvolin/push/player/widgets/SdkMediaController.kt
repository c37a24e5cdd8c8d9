/*
 * A playback bar that inflates a portrait or landscape layout, connects its seek bar and three
 * buttons to a PlayerControl, and keeps their icons and time labels in step with the player. Taps
 * go to the do* methods, which act on the PlayerControl and then redraw the matching icon through
 * an update* method. Two runnables re-post themselves to poll the player: one refreshes progress
 * and times while playing and not dragging, the other refreshes the mute icon every 500 ms while
 * showing. Visibility changes come through the SlidingWidget callbacks or through show/hide, and
 * each change is reported to an optional AnchoredWidget. Buttons do nothing until setPlayerControl
 * has been called.
 */
package ru.telvolin.push.player.widgets

import android.animation.FloatEvaluator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Formatter
import java.util.Locale
import ru.telvolin.push.R
import ru.telvolin.push.player.utils.WidgetAnimator

/**
 * The init block inflates the layout at once, so every lateinit view field is set before any other
 * method can run.
 */
internal class SdkMediaController @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), WidgetAnimator.SlidingWidget {

    /**
     * These fields are reassigned each time makeControllerView re-inflates, so any reference held
     * elsewhere goes stale after show or a slide-in start.
     */
    private lateinit var seekBar: SeekBar
    private lateinit var buttonScreenSize: ImageButton
    private lateinit var buttonPause: ImageButton
    private lateinit var buttonMute: ImageButton
    private lateinit var textTimeElapsed: TextView
    private lateinit var textTimeRemain: TextView

    /**
     * isAnimating makes show and hide return early during a slide; isShowing gates both polling
     * runnables; isDragging stops setProgress from fighting the user's thumb.
     */
    private var isAnimating: Boolean = false
    private var isShowing: Boolean = false
    private var isDragging: Boolean = false

    /**
     * Holds the snapshot from saveState until restoreState applies it and clears it.
     */
    private var savedState: Bundle? = null
    private var playerControl: PlayerControl? = null

    /**
     * formatter writes into formatBuilder, which stringForTime empties before each call so results
     * do not pile up.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())
    private var anchoredWidget: AnchoredWidget? = null

    /**
     * After isShowing turns false, this runs once more and then stops re-posting.
     */
    private val showMuteStateRunnable = object : Runnable {
        override fun run() {
            updateMuteLoud()
            if (isShowing()) {
                postDelayed(this, 500)
            }
        }
    }

    /**
     * The delay lines the next tick up with the next whole second of playback: position 12345 ms
     * gives 1000 - 345 = 655 ms.
     */
    private val showProgressRunnable = object : Runnable {
        override fun run() {
            if (isDragging || !isShowing() || playerControl?.isPlaying != true) {
                return
            }
            val pos = setProgress()
            postDelayed(this, PROGRESS_MAX - pos % PROGRESS_MAX)
        }
    }

    /**
     * The target orientation is chosen from the current resource configuration, not from any state
     * kept by the player.
     */
    private fun doFullSmall() {
        val playerControl = this.playerControl ?: return
        if (isPortrait()) {
            playerControl.landscape()
        } else {
            playerControl.portrait()
        }
        updateFullSmall()
    }

    private fun doMuteLoud() {
        val playerControl = this.playerControl ?: return
        if (playerControl.isMuted) {
            playerControl.loud()
        } else {
            playerControl.mute()
        }
        updateMuteLoud()
    }

    /**
     * On resume, any pending progress callback is removed before posting, so two chains never run
     * side by side. On pause nothing is removed, because the runnable stops itself once isPlaying
     * is false.
     */
    private fun doPauseResume() {
        val playerControl = this.playerControl ?: return
        if (playerControl.isPlaying) {
            playerControl.pause()
        } else {
            playerControl.start()
            removeCallbacks(showProgressRunnable)
            post(showProgressRunnable)
        }
        updatePausePlay()
    }

    /**
     * Runs after every inflation, because the new views carry no listeners. The seek bar range is
     * 0..1000, so one step is a thousandth of the duration.
     */
    private fun initControllerView() {
        seekBar.apply {
            setOnSeekBarChangeListener(seekBarChangeListener)
            max = PROGRESS_MAX.toInt()
        }

        buttonPause.apply {
            requestFocus()
            setOnClickListener { doPauseResume() }
        }

        buttonMute.apply {
            setOnClickListener { doMuteLoud() }
        }

        buttonScreenSize.apply {
            // The orientation switch runs 150 ms after the click.
            setOnClickListener { postDelayed({ doFullSmall() }, (550 - 400).toLong()) }
        }

        isFocusable = true
    }

    /**
     * Dragging suspends the progress chain; releasing recomputes the bar and play icon and
     * restarts the chain.
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(bar: SeekBar) {
            isDragging = true
            removeCallbacks(showProgressRunnable)
        }

        override fun onProgressChanged(bar: SeekBar, progress: Int, fromuser: Boolean) {
            if (!fromuser) {
                return
            }
            playerControl?.let {
                // The product is taken in Long because duration 3,600,000 ms × progress 1000 would
                // overflow Int; at progress 250 it gives 900,000 ms.
                val newPosition = it.duration.toLong() * progress / PROGRESS_MAX
                it.seekTo(newPosition.toInt())
                textTimeElapsed.text = stringForTime(newPosition.toInt())
            }
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            isDragging = false
            setProgress()
            updatePausePlay()
            post(showProgressRunnable)
        }
    }

    init {
        setLayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        val padding = resources.getDimensionPixelSize(R.dimen.d_padding_8dp)
        val paddingY = resources.getDimensionPixelSize(R.dimen.d_padding_2dp)
        setBackgroundResource(R.drawable.shape_player_controller_background)
        setPadding(padding, paddingY, padding, paddingY)
        makeControllerView()
    }

    private fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Old children are dropped before inflating, so text and progress on the previous views are
     * lost; prepareController or restoreState must refill them.
     */
    private fun makeControllerView() {
        removeAllViews()
        val controllerView: View
        controllerView = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            View.inflate(context, R.layout.pushsdk_layout_media_controller_portrait, this)
        } else {
            View.inflate(context, R.layout.pushsdk_layout_media_controller_landscape, this)
        }

        seekBar = controllerView.requireViewById(R.id.video_progress)
        textTimeRemain = controllerView.requireViewById(R.id.time_remain)
        textTimeElapsed = controllerView.requireViewById(R.id.time_elapsed)
        buttonMute = controllerView.requireViewById(R.id.button_mute)
        buttonPause = controllerView.requireViewById(R.id.button_pause)
        buttonScreenSize = controllerView.requireViewById(R.id.button_full_small)

        initControllerView()
    }

    /**
     * Re-shows without animation so that show re-inflates the layout for the new orientation; it
     * does nothing if a slide is running.
     */
    private fun restore() {
        show(animated = false)
    }

    // Returns the current playback position, or 0 when nothing was updated
    private fun setProgress(): Int {
        if (playerControl == null || isDragging) {
            return 0
        }
        val position = playerControl!!.currentPosition
        val duration = playerControl!!.duration
        // When position reaches or passes duration, remain is 0 and the progress is left
        // unchanged, which also avoids dividing by a zero duration. Position 30000 of 120000 gives
        // 250.
        val remain = if (duration > position) duration - position else 0

        if (remain > 0) {
            val pos = PROGRESS_MAX * position / duration
            seekBar.progress = pos.toInt()
        }
        val percent = playerControl!!.bufferPercentage
        // bufferPercentage is scaled by 10 to the 0..1000 seek-bar range, so 42 becomes 420.
        seekBar.secondaryProgress = percent * 10

        val timeRemain = "-" + stringForTime(remain)
        val timeElapsed = stringForTime(position)

        textTimeElapsed.text = timeElapsed
        textTimeRemain.text = timeRemain
        return position
    }

    /**
     * 3,725,000 ms gives 3725 s and "1:02:05"; 65,000 ms gives "01:05". Hours have no upper bound.
     */
    private fun stringForTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        formatBuilder.setLength(0)
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    private fun updateFullSmall() {
        // Portrait shows the full-video icon and landscape the small-video icon.
        val res: Int = if (isPortrait()) R.drawable.ic_mm_full_video else R.drawable.ic_mm_small_video
        buttonScreenSize.setImageResource(res)
    }

    private fun updateMuteLoud() {
        val playerControl = this.playerControl ?: return
        // Muted shows ic_mm_volume_on and unmuted shows ic_mm_volume_off.
        val res: Int = if (playerControl.isMuted) R.drawable.ic_mm_volume_on else R.drawable.ic_mm_volume_off
        buttonMute.setImageResource(res)
    }

    private fun updatePausePlay() {
        val playerControl = this.playerControl ?: return
        val res: Int = if (playerControl.isPlaying) R.drawable.ic_mm_pause else R.drawable.ic_mm_play
        buttonPause.setImageResource(res)
    }

    /**
     * Applies immediately whatever the animated argument is: controls are disabled, the bar is
     * moved down by its own height and made transparent, and the anchor is told alpha 0 and
     * translation equal to the height.
     */
    override fun hide(animated: Boolean) {
        if (isAnimating()) {
            return
        }

        setShowing(false)
        setEnabled(false)
        translationY = height.toFloat()
        alpha = 0.0f

        anchoredWidget?.onAnchorChanged(this, 0f, y, height.toFloat())
    }

    override fun isAnimating(): Boolean {
        return isAnimating
    }

    override fun isShowing(): Boolean {
        return isShowing
    }

    /**
     * Only a playing or paused player brings the bar back after the configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (playerControl?.isPlaying == true || playerControl?.isPaused == true) {
            restore()
        }
    }

    override fun onSlideCancel() {
        setAnimating(false)
    }

    override fun onSlideEnd() {
        setAnimating(false)
    }

    /**
     * Animating is set first, so show and hide called during the slide are ignored. SlideIn
     * re-inflates and refills the views; SlideOut only clears isShowing, so both runnables stop on
     * their next tick.
     */
    override fun onSlideStart(type: WidgetAnimator.Type) {
        setAnimating(true)

        val isShowing = when (type) {
            WidgetAnimator.Type.SlideIn -> {
                true
            }
            WidgetAnimator.Type.SlideOut -> {
                false
            }
        }

        setShowing(isShowing)
        if (isShowing()) {
            makeControllerView()
            prepareController()
        }
    }

    /**
     * Refreshes all three icons and the progress, then starts both polling chains.
     */
    fun prepareController() {
        updatePausePlay()
        updateMuteLoud()
        updateFullSmall()

        setProgress()
        post(showProgressRunnable)
        post(showMuteStateRunnable)
    }

    fun removeAnchoredView() {
        anchoredWidget = null
    }

    /**
     * Applies the stored labels, progress and play icon. The screen-size icon is not saved, so it
     * is recomputed from the current orientation. Because savedState is cleared, a second call
     * only updates that icon.
     */
    fun restoreState() {
        savedState?.let {
            textTimeElapsed.text = it.getString(STATE_TIME_ELAPSED)
            textTimeRemain.text = it.getString(STATE_TIME_REMAIN)
            seekBar.progress = it.getInt(STATE_PROGRESS)
            seekBar.secondaryProgress = it.getInt(STATE_PROGRESS_SEC)
            buttonPause.setImageResource(it.getInt(STATE_PLAY_PAUSE))
        }
        updateFullSmall()
        savedState = null
    }

    /**
     * The play icon is taken from the player's state rather than from the button.
     */
    fun saveState() {
        val state = Bundle()
        state.putString(STATE_TIME_ELAPSED, textTimeElapsed.text.toString())
        state.putString(STATE_TIME_REMAIN, textTimeRemain.text.toString())
        state.putInt(STATE_PROGRESS, seekBar.progress)
        state.putInt(STATE_PROGRESS_SEC, seekBar.secondaryProgress)
        val playImageResource = if (playerControl?.isPlaying == true) R.drawable.ic_mm_pause else R.drawable.ic_mm_play
        state.putInt(STATE_PLAY_PAUSE, playImageResource)
        savedState = state
    }

    fun setAnchoredView(widget: AnchoredWidget) {
        anchoredWidget = widget
    }

    override fun setAnimating(isAnimating: Boolean) {
        this.isAnimating = isAnimating
    }

    /**
     * Each of the four controls is switched explicitly; the parent's flag alone is not copied to
     * them.
     */
    override fun setEnabled(enabled: Boolean) {
        buttonScreenSize.isEnabled = enabled
        buttonPause.isEnabled = enabled
        buttonMute.isEnabled = enabled
        seekBar.isEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setPlayerControl(playerControl: PlayerControl) {
        this.playerControl = playerControl
    }

    override fun setShowing(isShowing: Boolean) {
        this.isShowing = isShowing
    }

    /**
     * The anchor notice is posted, so it runs on a later pass of the message queue after
     * re-inflation and prepareController.
     */
    override fun show(animated: Boolean) {
        if (isAnimating()) {
            return
        }
        setShowing(true)
        setEnabled(true)
        translationY = 0f
        alpha = 1f
        makeControllerView()
        prepareController()

        post {
            anchoredWidget?.onAnchorChanged(
                this@SdkMediaController,
                1f,
                y,
                0f
            )
        }
    }

    override fun slideIn(fraction: Float) {
        // FloatEvaluator interpolates linearly: at fraction 0.25 with height 80 the bar sits 60 px
        // below its rest position, with alpha 0.25.
        val translateThroughPercent = FloatEvaluator().evaluate(fraction, height.toFloat(), 0f)
        translationY = translateThroughPercent
        alpha = fraction

        // Both slide methods report fixed alpha 1 and translation 0 to the anchor, not the current
        // values.
        anchoredWidget?.onAnchorChanged(this, 1f, y, 0f)
    }

    override fun slideOut(fraction: Float) {
        // At fraction 0.25 with height 80 the bar sits 20 px down, with alpha 0.75.
        val translateThroughPercent = FloatEvaluator().evaluate(fraction, 0f, height.toFloat())
        translationY = translateThroughPercent
        alpha = 1f - fraction

        anchoredWidget?.onAnchorChanged(this, 1f, y, 0f)
    }

    /**
     * This class treats duration and currentPosition as milliseconds and bufferPercentage as 0 to
     * 100.
     */
    interface PlayerControl {
        fun start()

        fun pause()

        val duration: Int

        val currentPosition: Int

        fun seekTo(pos: Int)

        val isPlaying: Boolean

        val bufferPercentage: Int

        val isPaused: Boolean

        fun portrait()

        fun landscape()

        fun mute()

        fun loud()

        val isMuted: Boolean
    }

    /**
     * Receives the controller view and the alpha, y and translationY values that the controller
     * chose to report.
     */
    interface AnchoredWidget {
        fun onAnchorChanged(view: View, newAlpha: Float, newY: Float, newTranslationY: Float)
    }

    companion object {
        /**
         * Serves as the seek-bar maximum, and in showProgressRunnable also as the one-second
         * period in milliseconds.
         */
        private const val PROGRESS_MAX = 1000L
        private const val STATE_SUPER = "super"
        private const val STATE_TIME_ELAPSED = "time_elapsed"
        private const val STATE_TIME_REMAIN = "time_remain"
        private const val STATE_PROGRESS = "progress"
        private const val STATE_PROGRESS_SEC = "progress_secondary"
        private const val STATE_PLAY_PAUSE = "play_pause"
    }
}
