/*
 * Plays a video URI through an Android MediaPlayer drawn on this SurfaceView, and serves as the
 * PlayerControl for an SdkMediaController. Both surfaceCreated and setVideoUri call openVideo,
 * which does nothing until a non-empty URI and a surface holder both exist; it then releases any
 * old player, requests audio focus, wires the internal listeners and calls prepareAsync. Two
 * fields drive playback: currentState says what the player is doing and targetState says what the
 * caller asked for, so start, pause and seekTo calls made before preparation are applied later by
 * the prepared or surfaceChanged callbacks. After preparation, a posted runnable reports progress,
 * while touches and keys slide the controller and toolbar in and out.
 */
package ru.telvolin.push.player.widgets

import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import kotlin.math.roundToInt
import ru.telvolin.push.R
import ru.telvolin.push.player.utils.PixelCopyUtils
import ru.telvolin.push.player.utils.WidgetAnimator
import ru.telvolin.push.utils.Logging

internal class SdkVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr),
    SdkMediaController.PlayerControl,
    SurfaceHolder.Callback {

    /**
     * Built in init and used both for the player and for the focus request; if it were null,
     * openVideo would fall back to the stream-based requestAudioFocus call.
     */
    private var audioAttributes: AudioAttributes? = null
    /**
     * Set to AUDIOFOCUS_GAIN in init. A value of zero (AUDIOFOCUS_NONE) skips requesting focus in
     * openVideo and abandoning it in release and on completion.
     */
    private var audioFocusType = 0
    private var audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Half the maximum music volume, using integer division; for example, a maximum of 15 gives 7.
     * restoreVolumeLevel uses it when no volume was saved.
     */
    private val defaultVolumeLevel: Int by lazy {
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2
    }

    private val onBufferingUpdateListenerInternal =
        MediaPlayer.OnBufferingUpdateListener { mp, percent -> currentBufferPercentage = percent }

    /**
     * Sets both states to completed, so a later prepare does not restart playback on its own. It
     * hides the controller, notifies the host, and then gives back audio focus.
     */
    private val onCompletionListenerInternal = MediaPlayer.OnCompletionListener { mp ->
        currentState = State.STATE_PLAYBACK_COMPLETED
        targetState = currentState
        WidgetAnimator.slideOut(listOf(mediaController))
        onCompletionListener?.onCompletion(mp)

        if (audioFocusType != AudioManager.AUDIOFOCUS_NONE) {
            audioManager.abandonAudioFocus(null)
        }
    }

    /**
     * Both states become ERROR first, so isAtLeastPrepared is false and the host callback cannot
     * drive the player. If the host listener returns true, no dialog is shown.
     */
    private val onErrorListenerInternal = MediaPlayer.OnErrorListener { mp, what, extra ->
        currentState = State.STATE_ERROR
        targetState = currentState

        val onErrorListener = this@SdkVideoView.onErrorListener
        if (onErrorListener != null && onErrorListener.onError(mp, what, extra)) {
            return@OnErrorListener true
        }

        // A window token exists only while the view is attached, and the dialog needs a window;
        // when the view is detached, the error is still consumed without any UI.
        if (windowToken != null) {
            mediaController?.hide(false)

            val messageId = if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                R.string.VideoView_error_text_invalid_progressive_playback
            } else {
                R.string.VideoView_error_text_unknown
            }

            AlertDialog
                .Builder(context)
                .setMessage(messageId)
                .setPositiveButton(R.string.VideoView_error_button) { _, _ ->
                    onCompletionListener?.onCompletion(mediaPlayer)
                }
                .setCancelable(false)
                .show()
        }

        // Returning true marks the error as handled, which keeps MediaPlayer from calling the
        // completion listener on its own.
        return@OnErrorListener true
    }

    private val onInfoListenerInternal = MediaPlayer.OnInfoListener { mp, what, extra ->
        onInfoListener?.onInfo(mp, what, extra)
        // Every info event is reported as handled, whether or not a host listener is set.
        true
    }

    private val onPreparedListenerInternal = MediaPlayer.OnPreparedListener { mp ->
        currentState = State.STATE_PREPARED
        onPreparedListener?.onPrepared(mp)
        mediaController?.apply { isEnabled = true }
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight

        // This is a seek requested before preparation. Because the state is now PREPARED, seekTo
        // performs it and resets the pending value to 0.
        val seekPosition = seekToWhenPrepared
        if (seekPosition != 0) {
            seekTo(seekPosition)
        }

        if (videoWidth != 0 && videoHeight != 0) {
            // If the surface already matches the video size, playback starts here when requested.
            // Otherwise setFixedSize resizes the surface, and surfaceChanged starts playback once
            // the sizes match.
            if (surfaceWidth == videoWidth && surfaceHeight == videoHeight) {
                if (targetState == State.STATE_PLAYING) {
                    start()
                    WidgetAnimator.slideIn(listOf(mediaController, toolBar))
                } else if (!isPlaying && (seekPosition != 0 || currentPosition > 0)) {
                    WidgetAnimator.slideIn(listOf(mediaController, toolBar))
                }
            } else {
                holder.setFixedSize(videoWidth, videoHeight)
            }
        } else {
            // Reached when the player reports no video size, so no surface resize is awaited
            // before starting.
            if (targetState == State.STATE_PLAYING) {
                start()
            }
        }

        // Removing the runnable before posting keeps a single polling chain when a new player is
        // prepared on this view.
        removeCallbacks(requestProgressRunnable)
        post(requestProgressRunnable)
    }

    /**
     * Reports progress every 500 ms and stops rescheduling once progress reaches PROGRESS_MAX.
     */
    private val requestProgressRunnable = object : Runnable {
        override fun run() {
            val currentProgress = progress
            progressListener?.onProgress(currentProgress)
            if (currentProgress >= PROGRESS_MAX) {
                removeCallbacks(this)
            } else {
                postDelayed(this, 500L)
            }
        }
    }

    /**
     * Updated only as a side effect of reading currentPosition while the player is playing.
     */
    var lastKnownPosition = 0
        private set

    /**
     * Filled asynchronously by the catchFrame callback started from currentPosition.
     */
    var lastKnownScreenshot: Bitmap? = null

    var progressListener: OnProgressListener? = null

    /**
     * Percent of duration, rounded after adding 0.5. For example, 30000 ms of 120000 ms gives 25 +
     * 0.5 = 25.5, which rounds to 26. Before preparation, duration is -1, so the result is 0.
     */
    private val progress: Int
        get() {
            val mPos = currentPosition
            val mDuration = duration
            return if (mDuration > 0 && mDuration >= mPos) {
                (mPos.toFloat() / mDuration * PROGRESS_MAX + 0.5f).roundToInt()
            } else 0
        }

    private val onSeekCompleteListenerInternal = MediaPlayer.OnSeekCompleteListener { mp ->
        onSeekCompleteListener?.apply { onSeekComplete(mp) }
    }

    /**
     * Reads the size from the player rather than the callback arguments. setFixedSize resizes the
     * surface buffer, and requestLayout reruns onMeasure with the new aspect ratio.
     */
    private val onVideoSizeChangedListenerInternal =
        MediaPlayer.OnVideoSizeChangedListener { mp, width, height ->
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            if (videoWidth != 0 && videoHeight != 0) {
                holder.setFixedSize(videoWidth, videoHeight)
                requestLayout()
            }
        }

    /**
     * Zero means no session has been recorded yet. The first player's session id is stored and
     * given to every later player that openVideo creates.
     */
    private var audioSession = 0
    private var currentBufferPercentage = 0
    private var currentState = State.STATE_IDLE
    private var mediaController: SdkMediaController? = null
    private var mediaPlayer: MediaPlayer? = null
    private var onBufferingUpdateListener: MediaPlayer.OnBufferingUpdateListener? = null
    private var onCompletionListener: MediaPlayer.OnCompletionListener? = null
    private var onErrorListener: MediaPlayer.OnErrorListener? = null
    private var onInfoListener: MediaPlayer.OnInfoListener? = null
    private var onPreparedListener: MediaPlayer.OnPreparedListener? = null
    private var onSeekCompleteListener: MediaPlayer.OnSeekCompleteListener? = null
    private var onVideoSizeChangedListener: MediaPlayer.OnVideoSizeChangedListener? = null
    /**
     * Zero means no pending seek, so a request to seek to position 0 before preparation is not
     * remembered.
     */
    private var seekToWhenPrepared = 0
    /**
     * Surface size from surfaceChanged; it is compared with the video size to decide when playback
     * may start.
     */
    private var surfaceHeight = 0
    private var surfaceHolder: SurfaceHolder? = null
    private var surfaceWidth = 0
    private var targetState = State.STATE_IDLE
    private var toolBar: SdkToolBar? = null
    private var videoHeight = 0
    /**
     * Uri.EMPTY means there is no source, and openVideo returns without creating a player.
     */
    private var videoUri = Uri.EMPTY
    private var videoWidth = 0
    /**
     * Music volume saved by mute; zero makes restoreVolumeLevel use defaultVolumeLevel instead.
     */
    private var volumeIndex = 0

    init {
        videoUri = Uri.EMPTY
        audioFocusType = AudioManager.AUDIOFOCUS_GAIN
        targetState = State.STATE_IDLE
        currentState = targetState
        // Registers for surface lifecycle callbacks, which open and release the player.
        holder.addCallback(this)
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
            .build()
        // Taking focus lets key events reach onKeyDown.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }

    /**
     * Runs only when a player exists. It is called from both openVideo and setMediaController, so
     * the controller can be set before or after the video. The controller is enabled only once
     * playback is possible.
     */
    private fun attachMediaController() {
        if (mediaPlayer != null) {
            mediaController?.apply {
                setPlayerControl(this@SdkVideoView)
                isEnabled = isAtLeastPrepared
            }
        }
    }

    /**
     * Does nothing unless the context is an AppCompatActivity; the same holds for
     * forcePortraitOrientation.
     */
    private fun forceLandscapeOrientation() {
        (context as? AppCompatActivity)?.apply {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun forcePortraitOrientation() {
        (context as? AppCompatActivity)?.apply {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * True for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED while a player exists.
     */
    private val isAtLeastPrepared: Boolean
        get() = mediaPlayer != null && currentState != State.STATE_ERROR && currentState != State.STATE_IDLE && currentState != State.STATE_PREPARING

    private fun openVideo() {
        if (videoUri == Uri.EMPTY || surfaceHolder == null) return

        // Passing false keeps targetState, so a start() requested before the surface existed
        // survives reopening.
        release(false)
        if (audioFocusType != 0) {
            val audioFocusRequest = audioAttributes?.let { attr ->
                AudioFocusRequest
                    .Builder(audioFocusType)
                    .setAudioAttributes(attr)
                    .build()
            }
            // The AudioFocusRequest path is used when attributes exist; otherwise the stream-based
            // request is made. The result of either request is ignored.
            audioFocusRequest?.apply { audioManager.requestAudioFocus(this) }
                ?: audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, audioFocusType)
        }

        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                // Reuses the stored session id, or records the new player's id the first time.
                if (audioSession != 0) {
                    audioSessionId = audioSession
                } else {
                    audioSession = audioSessionId
                }

                setAudioAttributes(audioAttributes)
                setOnVideoSizeChangedListener(onVideoSizeChangedListenerInternal)
                setOnBufferingUpdateListener(onBufferingUpdateListenerInternal)
                setOnSeekCompleteListener(onSeekCompleteListenerInternal)
                setOnCompletionListener(onCompletionListenerInternal)
                setOnPreparedListener(onPreparedListenerInternal)
                setOnErrorListener(onErrorListenerInternal)
                setOnInfoListener(onInfoListenerInternal)
                setDataSource(videoUri.toString())
                setDisplay(surfaceHolder)
                setScreenOnWhilePlaying(true)
                // Returns immediately; onPreparedListenerInternal continues the setup when
                // preparation finishes.
                prepareAsync()
            }

            // The state becomes PREPARING only after every setup call has succeeded.
            currentBufferPercentage = 0
            currentState = State.STATE_PREPARING
            attachMediaController()
        } catch (e: IOException) {
            Logging.e(e, message = "openVideo(). Unable to open content $videoUri.")
            currentState = State.STATE_ERROR
            targetState = currentState
            onErrorListener?.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        } catch (e: IllegalArgumentException) {
            Logging.e(e, message = "openVideo. Unable to open content $videoUri.")
            currentState = State.STATE_ERROR
            targetState = currentState
            onErrorListener?.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    /**
     * Resets and releases the player, then drops it. openVideo passes false so the requested
     * target state is kept; stop and surfaceDestroyed pass true.
     */
    private fun release(clearTargetState: Boolean) {
        mediaPlayer?.apply {
            reset()
            release()
        }
        mediaPlayer = null
        currentState = State.STATE_IDLE
        if (clearTargetState) {
            targetState = currentState
        }
        if (audioFocusType != 0) {
            audioManager.abandonAudioFocus(null)
        }
    }

    private fun restoreVolumeLevel() {
        val volume = if (volumeIndex == 0) defaultVolumeLevel else volumeIndex
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    private fun saveVolumeLevel() {
        volumeIndex = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Acts only when both widgets exist and are in the same state; if one is showing and the other
     * hidden, nothing changes.
     */
    private fun toggleWidgetsVisibility() {
        val controller = mediaController ?: return
        val bar = toolBar ?: return

        if (controller.isShowing() && bar.isShowing()) {
            WidgetAnimator.slideOut(listOf(controller, bar))
        } else if (!controller.isShowing() && !bar.isShowing()) {
            WidgetAnimator.slideIn(listOf(controller, bar))
        }
    }

    fun catchFrame(callback: ((Bitmap?) -> Unit)) = PixelCopyUtils.catchViewFrame(this, callback)

    override val bufferPercentage: Int get() = if (mediaPlayer != null) currentBufferPercentage else 0

    /**
     * Besides returning the position, each read during playback at a nonzero position records
     * lastKnownPosition and starts a frame capture. Because progress polling reads this every 500
     * ms, those values stay current.
     */
    override val currentPosition: Int get() {
        val mPlayer = mediaPlayer
        val allowed = isAtLeastPrepared
        val pos = if (allowed && mPlayer != null) mPlayer.currentPosition else 0

        if (pos != 0 && mediaPlayer?.isPlaying == true) {
            lastKnownPosition = pos
            catchFrame {
                lastKnownScreenshot = it
            }
        }

        return pos
    }

    /**
     * Returns -1 until the player is prepared.
     */
    override val duration: Int get() {
        return if (isAtLeastPrepared) {
            mediaPlayer?.duration ?: -1
        } else {
            -1
        }
    }

    /**
     * Reads the global music stream volume, so this reflects any volume change, not only mute() on
     * this view.
     */
    override val isMuted: Boolean get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0

    /**
     * Requires both states to be paused. pause() before preparation sets only targetState, so this
     * stays false.
     */
    override val isPaused: Boolean get() =
        isAtLeastPrepared && (currentState == State.STATE_PAUSED && targetState == State.STATE_PAUSED)

    override val isPlaying: Boolean get() = isAtLeastPrepared && mediaPlayer?.isPlaying == true

    override fun landscape() = forceLandscapeOrientation()

    override fun loud() = restoreVolumeLevel()

    /**
     * Saves the current volume first, so loud() can restore it. Before preparation this does
     * nothing.
     */
    override fun mute() {
        if (isAtLeastPrepared) {
            saveVolumeLevel()
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // True for keys other than the listed system keys; back, volume, menu and call keys always
        // go to super.
        val isKeyCodes = keyCode != KeyEvent.KEYCODE_BACK &&
            keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
            keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
            keyCode != KeyEvent.KEYCODE_VOLUME_MUTE &&
            keyCode != KeyEvent.KEYCODE_MENU &&
            keyCode != KeyEvent.KEYCODE_CALL &&
            keyCode != KeyEvent.KEYCODE_ENDCALL

        val mPlayer = mediaPlayer
        val mController = mediaController
        val isInPlaybackState = isAtLeastPrepared

        if (isInPlaybackState && isKeyCodes && mPlayer != null && mController != null) {
            // Play/pause toggles playback. The controller slides in on pause and out on play, and
            // the key is consumed.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            ) {
                if (mPlayer.isPlaying) {
                    pause()
                    WidgetAnimator.slideIn(listOf(mController))
                } else {
                    start()
                    WidgetAnimator.slideOut(listOf(mController))
                }
                return true
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
            ) {
                if (mPlayer.isPlaying) {
                    pause()
                    WidgetAnimator.slideIn(listOf(mController))
                }
                return true
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (!mPlayer.isPlaying) {
                    start()
                    WidgetAnimator.slideOut(listOf(mController))
                }
                return true
            } else {
                // Any other key toggles the widgets but still falls through to super unconsumed.
                toggleWidgetsVisibility()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Fits the video's aspect ratio inside the measure specs; without a known video size it uses
     * getDefaultSize.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mWidth = getDefaultSize(videoWidth, widthMeasureSpec)
        var mHeight = getDefaultSize(videoHeight, heightMeasureSpec)

        if (videoWidth > 0 && videoHeight > 0) {
            val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
            // With both sizes exact, the longer side shrinks. For example, a 1920x1080 video in
            // 1080x1080 gives 1920*1080 > 1080*1080, so the height becomes 1080*1080/1920 = 607
            // (integer division).
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                mWidth = widthSpecSize
                mHeight = heightSpecSize
                if (videoWidth * mHeight > mWidth * videoHeight) {
                    mHeight = mWidth * videoHeight / videoWidth
                } else if (videoWidth * mHeight < mWidth * videoHeight) {
                    mWidth = mHeight * videoWidth / videoHeight
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                mWidth = widthSpecSize
                mHeight = mWidth * videoHeight / videoWidth
                if (heightSpecMode == MeasureSpec.AT_MOST && mHeight > heightSpecSize) {
                    mHeight = heightSpecSize
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                mHeight = heightSpecSize
                mWidth = mHeight * videoWidth / videoHeight
                if (widthSpecMode == MeasureSpec.AT_MOST && mWidth > widthSpecSize) {
                    mWidth = widthSpecSize
                }
            } else {
                mWidth = videoWidth
                mHeight = videoHeight
                if (heightSpecMode == MeasureSpec.AT_MOST && mHeight > heightSpecSize) {
                    mHeight = heightSpecSize
                    mWidth = mHeight * videoWidth / videoHeight
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && mWidth > widthSpecSize) {
                    mWidth = widthSpecSize
                    mHeight = mWidth * videoHeight / videoWidth
                }
            }
        }
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Toggles only on ACTION_DOWN once prepared, and still returns the superclass result.
        if (ev.action == MotionEvent.ACTION_DOWN && isAtLeastPrepared) {
            toggleWidgetsVisibility()
        }
        return super.onTouchEvent(ev)
    }

    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && isAtLeastPrepared) {
            toggleWidgetsVisibility()
        }
        return super.onTrackballEvent(ev)
    }

    /**
     * targetState is always set to PAUSED, so a prepare completing later will not start playback.
     */
    override fun pause() {
        if (isAtLeastPrepared) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                currentState = State.STATE_PAUSED
            }
        }
        targetState = State.STATE_PAUSED
    }

    override fun portrait() = forcePortraitOrientation()

    /**
     * Before preparation, the position is stored and applied by the prepared listener or
     * surfaceChanged.
     */
    override fun seekTo(pos: Int) {
        if (isAtLeastPrepared) {
            mediaPlayer?.apply { seekTo(pos) }
            seekToWhenPrepared = 0
        } else {
            seekToWhenPrepared = pos
        }
    }

    /**
     * Hides the previous controller before replacing it.
     */
    fun setMediaController(controller: SdkMediaController) = controller.run {
        mediaController?.hide(false)
        mediaController = this
        attachMediaController()
    }

    fun setOnCompletionListener(l: MediaPlayer.OnCompletionListener) {
        onCompletionListener = l
    }

    fun setOnErrorListener(l: MediaPlayer.OnErrorListener) {
        onErrorListener = l
    }

    fun setOnInfoListener(l: MediaPlayer.OnInfoListener) {
        onInfoListener = l
    }

    fun setOnPreparedListener(l: MediaPlayer.OnPreparedListener) {
        onPreparedListener = l
    }

    fun setOnProgressListener(l: OnProgressListener?) {
        progressListener = l
    }

    fun setOnSeekCompleteListener(l: MediaPlayer.OnSeekCompleteListener) {
        onSeekCompleteListener = l
    }

    fun setTitleBar(view: SdkToolBar) {
        toolBar = view
    }

    /**
     * An empty URI is stored but neither opens a player nor releases the current one.
     */
    fun setVideoUri(uri: Uri) {
        videoUri = uri
        if (videoUri != Uri.EMPTY) {
            openVideo()
            requestLayout()
            invalidate()
        }
    }

    /**
     * targetState is always set to PLAYING, so the callbacks start playback once preparation and
     * surface sizing allow.
     */
    override fun start() {
        if (isAtLeastPrepared) {
            mediaPlayer?.apply { start() }
            currentState = State.STATE_PLAYING
        }
        targetState = State.STATE_PLAYING
    }

    fun stop() = release(true)

    /**
     * Starts playback once the surface reaches the video size and playing was requested, applying
     * any pending seek first.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        val cond = targetState == State.STATE_PLAYING &&
            videoWidth == width &&
            videoHeight == height

        if (mediaPlayer != null && cond) {
            seekToWhenPrepared.takeIf { it != 0 }?.apply {
                seekTo(this)
            }
            start()
        }
    }

    /**
     * The holder is required by openVideo, so a URI set earlier begins loading now.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        openVideo()
    }

    /**
     * The player is released because its display surface is gone; clearing targetState means a new
     * surface prepares the video without playing it.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        mediaController?.hide(false)
        release(true)
    }

    /**
     * Order does not matter: all checks compare states directly.
     */
    enum class State {
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED
    }

    /**
     * Receives whole percentages from 0 to PROGRESS_MAX.
     */
    interface OnProgressListener {
        fun onProgress(progress: Int)
    }

    companion object {
        /**
         * Upper bound of reported progress; reaching it stops the polling runnable.
         */
        private const val PROGRESS_MAX = 100
    }
}
