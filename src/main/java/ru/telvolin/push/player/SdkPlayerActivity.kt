/*
 * Plays a notification's video full screen, driven by the `playbackState` of `PlayerViewModel`.
 * `stateObserver` routes each `PlaybackState` to a render method that sets up the toolbar,
 * progress bar, media controller, error view and banner. The `SdkVideoView` is rebuilt by
 * `replaceVideoView` and wired by `setup` to `MediaPlayer` listeners, which report back to the
 * view model (`onStartPlaying`, `onNetworkError`, `onServiceError`) and close the loop. On pause
 * it saves each root child's visibility, the controller state, and a frame snapshot with its
 * position. On resume it restores them, seeking back and covering the wait with a blurred
 * placeholder sized to the window.
 */
package ru.telvolin.push.player

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.widget.FrameLayout

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.take

import ru.telvolin.push.R
import ru.telvolin.push.databinding.PushsdkActivityPlayerBinding
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.player.utils.WidgetAnimator
import ru.telvolin.push.player.widgets.FlowWidget
import ru.telvolin.push.player.widgets.FlowWidgetLayoutChangeListener
import ru.telvolin.push.player.widgets.SdkBanner
import ru.telvolin.push.player.widgets.SdkVideoView
import ru.telvolin.push.presentation.notification.handler.PushIntentHandler
import ru.telvolin.push.presentation.ui.Contract
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.extensions.applyBlur
import ru.telvolin.push.utils.extensions.asRoundedRect
import ru.telvolin.push.utils.extensions.checkForInternet
import ru.telvolin.push.utils.extensions.checkNoInternet
import ru.telvolin.push.utils.extensions.defaultExceptionHandler
import ru.telvolin.push.utils.extensions.getPushType
import ru.telvolin.push.utils.extensions.gone
import ru.telvolin.push.utils.extensions.hide
import ru.telvolin.push.utils.extensions.show
import ru.telvolin.push.utils.image.ImageLoader

internal class SdkPlayerActivity : SdkBaseActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var viewModel: PlayerViewModel

    @Inject
    lateinit var pushIntentHandler: PushIntentHandler

    private lateinit var viewBinding: PushsdkActivityPlayerBinding

    /**
     * Width divided by height of the video view's last non-empty layout, e.g. 1920x1080 gives
     * about 1.78; `videoRatioH` holds the inverse (0.5625). Both are reset to 0 when `onNewIntent`
     * accepts a new URI.
     */
    private var videoRatioW = 0f

    private var videoRatioH = 0f

    private var videoWidth = 0

    private var videoHeight = 0

    private var watchInternetJob: Job? = null

    private var viewBanner: SdkBanner? = null

    private var onBannerClickAction: Intent? = null

    private var videoViewScreenshot: Bitmap? = null

    /**
     * Position captured by `makeVideoSnapshot`; 0 means there is nothing to seek back to, and
     * `applySnapshot` then does nothing.
     */
    private var playbackPosition = 0

    private var isBuffering: Boolean = false

    /**
     * Set by `applySnapshot` when it seeks, cleared by `onSeekListener` or `errorListener`; while
     * set, `preparedListener` leaves the progress bar visible.
     */
    private var isSeeking: Boolean = false

    private var isUrlChanged: Boolean = false

    /**
     * Makes `applySnapshot` seek at most once per pause cycle; `savePlayerState` and
     * `errorListener` clear it again.
     */
    private var isRestored: Boolean = false

    @Inject
    lateinit var presenter: Contract.Presenter

    /**
     * `runCatching` catches the exception thrown when `presenter` was never injected, as well as
     * any failure inside `onInitialized`. Either way it logs and runs the optional `onFailure`,
     * and the returned `Result` tells the caller which path was taken.
     */
    private fun withPresenter(onInitialized: (Contract.Presenter) -> Unit, onFailure: (() -> Unit)? = null): Result<Unit> {
        return runCatching {
            onInitialized(presenter)
        }.onFailure {
            PushSdk.err("SdkPlayerActivity has started with no PushSdk initialized")
            onFailure?.invoke()
        }
    }

    /**
     * Waits for the first value of `SdkInjector.isReady()`, injects, then runs `postInject` on the
     * lifecycle scope. `take(1)` ends the collection after one value so that `postInject` is
     * reached. If the flow completes without emitting, `postInject` still runs without injection,
     * which is why injected fields are checked before use.
     */
    override fun injectDependencies(postInject: (() -> Unit)?) {
        lifecycleScope.launch {
            SdkInjector.isReady().take(1).collect {
                SdkInjector.inject(this@SdkPlayerActivity)
            }
            postInject?.invoke()
        }
    }

    /**
     * Landscape hides the system bars for full-screen playback and portrait shows them again; any
     * other orientation value leaves them as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> hideSystemBars()
            Configuration.ORIENTATION_PORTRAIT -> showSystemBars()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before `setContentView`, because `Window.requestFeature` is rejected once
        // content has been added.
        setupWindowParams()

        viewBinding = PushsdkActivityPlayerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Runs only after injection completes, possibly after the view model below is already set
        // up, so it must not rely on render state.
        injectDependencies {
            prepareOnBannerClickAction()
            withPresenter(onInitialized = {
                it.sendCallbackOpened(intent)
                it.sendAnalyticsPlayTap(intent)
            })
        }

        with(intent) {
            // Fills the notification fields (video URI, title, text, icon, id) that the render
            // methods and `cancelNotification` read.
            parseInTermsData(this)
            cancelNotification()
        }

        // `ViewModelProvider` hands back the same view model after a configuration recreation, so
        // `onPlayerViewCreated` is called again on the surviving instance.
        viewModel = ViewModelProvider(this)[PlayerViewModel::class.java].apply {
            onPlayerViewCreated()

            playbackState.observe(this@SdkPlayerActivity, stateObserver)
        }
    }

    private fun setupWindowParams() {
        window.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.BLACK))

            // extends content under status bar
            forceTransparentSystemBars()

            forceSystemBarTextColorLight()

            // set full screen mode in landscape mode
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideSystemBars()
            }
        }
    }

    // mute sdk notification regardless of intent to show it
    private fun cancelNotification() {
        // Uses the id parsed from the intent, so this only works after `parseInTermsData`.
        NotificationManagerCompat.from(applicationContext).cancel(notificationId)
    }

    private var prevVideoUri = ""

    /**
     * Main-looper handler used to delay the toolbar and error-button actions by 60 before leaving
     * the screen.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Builds the intent fired when the banner button is tapped. It stays null when the intent has
     * no extras, no push type, or `pushIntentHandler` is not injected yet, and `finishActivity`
     * then just finishes.
     */
    private fun prepareOnBannerClickAction() {
        val extras = intent.extras ?: return
        val pushType = extras.getPushType() ?: return
        if (::pushIntentHandler.isInitialized) {
            onBannerClickAction = pushIntentHandler.createOnVideoStopIntent(this, pushType.uriType, intent.extras)
        }
    }

    /**
     * Every new intent is parsed, its notification cancelled and any internet polling stopped.
     * Playback is reset only when the new URI is non-empty and differs from `prevVideoUri`;
     * otherwise the current video keeps playing and `getIntent` keeps the old intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // must be launch mode of singleTop is set
        parseInTermsData(intent)
        cancelNotification()

        watchInternetJob?.cancel()

        // The comparison ignores case, so "A.MP4" and "a.mp4" count as the same video and do not
        // restart playback.
        isUrlChanged = !prevVideoUri.equals(notificationVideoUri, ignoreCase = true)
        if (notificationVideoUri.isNotEmpty() && isUrlChanged) {
            prevVideoUri = notificationVideoUri

            // reset banner state
            removeBanner()

            // update current intent
            setIntent(intent)

            // reset snapshot
            clearPlayerSnapshot()
            videoRatioW = 0f
            videoRatioH = 0f

            viewModel.onPlayerViewCreated()
        }
    }

    override fun onPause() {
        super.onPause()

        // The state is captured before the view model hears about the pause, so
        // `makeVideoSnapshot` still reads the pre-pause `lastPlaybackState`.
        savePlayerState()
        if (::viewModel.isInitialized) viewModel.onPaused()
    }

    override fun onResume() {
        super.onResume()

        if (::viewModel.isInitialized) viewModel.onResumed()
    }

    // occurring on same position players
    private val onInfoListener = MediaPlayer.OnInfoListener { _, what, _ ->
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> { // 701
                // Remembered so that `preparedListener` and `renderPlaying` don't hide the
                // progress bar while data is still arriving; returning `true` marks the event as
                // handled.
                isBuffering = true

                // show progress view while getting next chunk of stream data
                viewBinding.progressBar.show()
                true
            }

            MediaPlayer.MEDIA_INFO_BUFFERING_END -> { // 702
                isBuffering = false
                // hide progress view when stream is loaded for playback data
                viewBinding.progressBar.hide()
                true
            }

            else -> false
        }
    }

    // occurring on navigation forward, backward
    private val onSeekListener = MediaPlayer.OnSeekCompleteListener {
        // Ends a seek started by `applySnapshot` or the controller, brings the controller back,
        // and fades out the blurred placeholder once real frames are available.
        isSeeking = false

        viewBinding.progressBar.hide()

        if (viewBinding.mediaController.isShowing()) {
            // Already visible: only refresh its contents; otherwise it is animated in.
            viewBinding.mediaController.prepareController()
        } else {
            WidgetAnimator.slideIn(listOf(viewBinding.mediaController))
        }

        viewBinding.videoView.isEnabled = true

        viewBinding.previewPlaceholder.takeIf { it.isVisible }?.let { placeholder ->
            placeholder.animate()
                .alpha(0f)
                .setDuration(300L)
                .withEndAction {
                    // hide snapshot when stream is loaded for playback after snapshot is shown
                    placeholder.gone()
                    // Restored to opaque so the next `applySnapshot` shows the placeholder at full
                    // strength.
                    placeholder.alpha = 1f
                }
        }
    }

    private val errorListener = MediaPlayer.OnErrorListener { _, what, _ ->
        viewBinding.videoView.stop()
        isSeeking = false
        isBuffering = false
        isRestored = false

        when (what) {
            MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK -> {
                // For this error the saved position is dropped and `false` leaves the error
                // unhandled for the caller. Every other error is split into network or service
                // failure by a connectivity check and reported as handled.
                clearPlayerSnapshot()
                false
            }

            else -> {
                if (checkNoInternet()) viewModel.onNetworkError() else viewModel.onServiceError()

                // silently handled
                true
            }
        }
    }

    private val completionListener = MediaPlayer.OnCompletionListener {
        // When the video finishes, the user is sent to the app's launcher screen and the player
        // closes.
        forceLauncherActivity()
    }

    private val preparedListener = MediaPlayer.OnPreparedListener {
        // hide progress view when stream is loaded for playback
        if (!isBuffering && !isSeeking) viewBinding.progressBar.hide()

        // start stream playback
        viewBinding.videoView.start()

        viewModel.onStartPlaying()
    }

    private val videoViewLayoutChangeListener = View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
        if (bottom <= top || right <= left) {
            return@OnLayoutChangeListener
        }

        videoRatioW = (right - left).toFloat() / (bottom - top)
        videoRatioH = (bottom - top).toFloat() / (right - left)
        videoWidth = right - left
        videoHeight = bottom - top
    }

    private val closeClickListener = View.OnClickListener {
        handler.postDelayed({ forceFinish() }, 60)
    }

    private val upClickListener = View.OnClickListener {
        // return to the launcher activity
        handler.postDelayed({ forceLauncherActivity() }, 60)
    }

    private val errorClickListener = View.OnClickListener {
        // finish view
        handler.postDelayed({ forceFinish() }, 60)
    }

    /**
     * Used by the banner button: fires the push-type-specific intent when one was prepared, then
     * finishes.
     */
    private fun finishActivity() {
        // forward push type transition
        onBannerClickAction?.let {
            startActivity(it)
        }
        // finish view
        forceFinish()
    }

    /**
     * Launches the intent built by `pushIntentHandler` when it is injected and returns one; the
     * player finishes in every case.
     */
    private fun forceLauncherActivity() {
        // perform push type specific transition to applications launcher view
        if (::pushIntentHandler.isInitialized) {
            pushIntentHandler.createLauncherActivityIntent(this)?.let {
                startActivity(it)
            }
        }
        // finish view
        forceFinish()
    }

    /**
     * Single entry point from the view model: each state value maps to exactly one render method
     * below.
     */
    private val stateObserver = Observer<PlaybackState> {
        when (it) {
            PlaybackState.Init -> renderInit()
            PlaybackState.Loading -> renderLoading()
            PlaybackState.Playing -> renderPlaying()
            PlaybackState.Paused -> renderPaused()
            PlaybackState.Resumed -> renderResumed()
            PlaybackState.Updating -> renderUpdating()
            PlaybackState.Error.Internet -> renderNetworkFailed()
            PlaybackState.Error.Service -> renderServiceFailed()
            PlaybackState.Error.Intent -> renderIntentError()
        }
    }

    /**
     * Starts from an all-hidden screen. With no video URI it moves straight to the intent error;
     * otherwise it builds a fresh video view, wires it and asks the view model to start loading.
     */
    private fun renderInit() {
        viewBinding.hideAll()

        if (notificationVideoUri.isEmpty()) {
            viewModel.onIntentError()
        } else {
            replaceVideoView()
            viewBinding.videoView.setup()

            with(viewBinding) {
                mediaController.addOnLayoutChangeListener(FlowWidgetLayoutChangeListener { it.hide(false) })
                toolBar.setupInit()
            }

            viewModel.onStartLoading()
        }
        // Saved even on the error path, so a pause before playback begins restores this hidden
        // layout rather than an older one.
        saveVisibility()
    }

    private fun renderPaused() {
        // Detaching the progress listener keeps the banner from appearing while paused;
        // `renderPlaying` attaches a new one.
        viewBinding.videoView.setOnProgressListener(null)
    }

    private fun renderResumed() {
        restorePlayerState()
    }

    /**
     * Clears the snapshot, shows the offline message and polls connectivity. Once online it
     * rebuilds the video view and moves the view model to `Updating`.
     */
    private fun renderNetworkFailed() {
        clearPlayerSnapshot()

        with(viewBinding) {
            // Animates the toolbar change that follows.
            TransitionManager.beginDelayedTransition(toolBar)

            val message = resources.getString(R.string.VideoView_error_no_internet)
            removeBanner()
            mediaController.hide(false)
            toolBar.setupNetworkFailed(message, errorClickListener)
            progressBar.show()
            videoView.isEnabled = false
            videoView.stop()
            watchInternetConnection {
                // prepare network display
                replaceVideoView()
                viewBinding.videoView.setup()
                viewModel.onUpdating()
            }
        }
    }

    /**
     * The banner is bottom-aligned, full width minus horizontal margins, and added as the root's
     * last child so it draws above the video. It starts hidden, and the progress listener in
     * `renderPlaying` reveals it.
     */
    private fun setupBanner(): SdkBanner {
        // set up advertising partner view
        val bannerHeight = resources.getDimensionPixelSize(R.dimen.player_adv_banner_height)
        val bannerMarginX = resources.getDimensionPixelSize(R.dimen.player_adv_banner_margin_horizontal)
        val bannerRenderParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            bannerHeight,
            Gravity.BOTTOM or Gravity.CENTER
        ).apply {
            setMargins(bannerMarginX, 0, bannerMarginX, 0)
        }

        // inflate advertising partner view
        val newBanner = (layoutInflater.inflate(
            R.layout.pushsdk_layout_player_banner,
            viewBinding.root,
            false
        ) as SdkBanner).apply {
            id = R.id.adv_banner
            layoutParams = bannerRenderParams

            loadPicture(this, notificationIconUri)

            setText(notificationText)

            viewBinding.root.addView(this)

            // setup listener on button click
            setButtonClickListener {
                // finish view
                finishActivity()
            }

            hide(false)
        }

        return newBanner
    }

    /**
     * Does nothing when no state was saved. Otherwise visibilities come back first, and only a
     * paused Playing state rebuilds a missing banner, seeks back via `applySnapshot` and restores
     * the controller.
     */
    private fun restorePlayerState() {
        val state = viewModel.readSavedState() ?: return

        restoreVisibility(state.visibilities)

        if (state.playbackState is PlaybackState.Playing) {
            if (viewBanner == null) {
                val newBanner = setupBanner()
                viewBinding.mediaController.setAnchoredView(newBanner)
                viewBanner = newBanner
            }

            applySnapshot()

            viewBinding.mediaController.restoreState()
        }
    }

    private fun savePlayerState() {
        // Cleared so that the next `restorePlayerState` may seek to the newly captured position.
        isRestored = false
        saveVisibility()
        viewBinding.mediaController.saveState()
        makeVideoSnapshot()
    }

    /**
     * Keys are child positions within the root, not view ids, e.g. {0 to false, 1 to true}. This
     * relies on `replaceVideoView` reinserting the video view at the same index. `FlowWidget`
     * children report `isShowing`, other views whether they are `VISIBLE`.
     */
    private fun saveVisibility() {
        val visibilities = viewBinding.root.children.mapIndexed { id, view ->
            id to (if (view is FlowWidget) view.isShowing() else view.visibility == View.VISIBLE)
        }.toMap()

        viewModel.savePrePausedState(visibilities)
    }

    /**
     * Only ever shows views, never hides them; `SurfaceView` children are skipped and
     * `FlowWidget`s appear without animation.
     */
    private fun restoreVisibility(states: Map<Int, Boolean>) {
        states.forEach { (id, visibility) ->
            val view = viewBinding.root.getChildAt(id)
            if (view is FlowWidget) {
                if (visibility) view.show(false)
            } else if (view !is SurfaceView && visibility) {
                view.show()
            }
        }
    }

    /**
     * Sets the title toolbar, creates the banner once, and slides in the controller. If a seek or
     * buffer is pending it re-applies the snapshot; otherwise it hides progress and enables the
     * view.
     */
    private fun renderPlaying() {
        with(viewBinding.toolBar) {
            setupPlaying(notificationTitle, null, upClickListener)
        }

        if (viewBanner == null) {
            // set up advertising partner view
            val newBanner = setupBanner()
            viewBinding.mediaController.setAnchoredView(newBanner)

            viewBanner = newBanner
        }

        // show control panel
        WidgetAnimator.slideIn(listOf(viewBinding.mediaController))

        // restore the saved position while seeking or buffering
        if (isSeeking || isBuffering) {
            applySnapshot()
        } else {
            viewBinding.progressBar.hide()
            viewBinding.videoView.isEnabled = true
        }

        // show banner when progress is passed the value
        viewBinding.videoView.setOnProgressListener(object : SdkVideoView.OnProgressListener {
            override fun onProgress(progress: Int) {
                // With `VIDEO_VIEWED_PERCENT` = 20, a progress of 19 does nothing and 20 shows the
                // banner. The `isShowing` check keeps later ticks from animating it again.
                if (progress >= VIDEO_VIEWED_PERCENT && viewBanner?.isShowing() != true) {
                    viewBanner?.show(true)
                }
            }
        })
    }

    /**
     * Shown while a rebuilt video view reloads after a failure: the error view goes away, progress
     * is shown and touches are disabled.
     */
    private fun renderUpdating() {
        with(viewBinding) {
            toolBar.setupUpdating(notificationTitle, null, closeClickListener)
            errorView.hide(true)
            progressBar.show()
            videoView.isEnabled = false
        }
    }

    private fun renderLoading() {
        // Dropping the snapshot keeps a position from an earlier stream from being restored into
        // the one now loading.
        clearPlayerSnapshot()
        viewBinding.toolBar.setupLoading(notificationTitle, null, closeClickListener)
        viewBinding.progressBar.show()
        viewBinding.videoView.isEnabled = false
    }

    /**
     * The retry button reports the intent error again. The error view is only animated in when not
     * already visible, so repeated errors don't replay the animation.
     */
    private fun renderIntentError() {
        clearPlayerSnapshot()
        removeBanner()
        with(viewBinding) {
            mediaController.hide(false)
            toolBar.setupServiceFailed(notificationTitle, null, errorClickListener)
            progressBar.hide()
            videoView.isEnabled = false
            errorView.let {
                it.setButtonClickListener {
                    viewModel.onIntentError()
                }
                if (!it.isShowing()) {
                    it.show(true)
                }
            }
        }
    }

    /**
     * Unlike the intent error, retry here rebuilds the video view and moves to `Updating`, as a
     * regained connection does in `renderNetworkFailed`.
     */
    private fun renderServiceFailed() {
        clearPlayerSnapshot()
        with(viewBinding) {
            removeBanner()
            mediaController.hide(false)
            toolBar.setupServiceFailed(notificationTitle, null, errorClickListener)
            progressBar.hide()
            videoView.isEnabled = false
            errorView.let {
                it.setButtonClickListener {
                    // prepare network display
                    replaceVideoView()
                    viewBinding.videoView.setup()
                    viewModel.onUpdating()
                }
                it.show(true)
            }
        }
    }

    // watch internet connection availablility
    private fun watchInternetConnection(onConnectionRestored: () -> Unit) {
        // Polls once per second on the IO dispatcher until a connection appears. The job ends with
        // the lifecycle scope or when `onNewIntent` cancels it. The `isActive` check keeps a
        // cancelled job from running the callback on the main thread.
        watchInternetJob = lifecycleScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            while (isActive && !checkForInternet()) {
                // check again after a delay
                delay(1000L)
            }
            // retry in a connected state
            if (isActive) withContext(Dispatchers.Main) { onConnectionRestored() }
        }
    }

    private fun PushsdkActivityPlayerBinding.hideAll() {
        // `FlowWidget`s hide without animation; `SurfaceView` children are left untouched.
        root.children.forEach { if (it is FlowWidget)
            it.hide(false)
        else if (it !is SurfaceView) it.hide() }
    }

    /**
     * Swaps in a new `SdkVideoView` with the old id at the old index, so the listeners and player
     * of the old view are discarded with it and saved visibility indexes still match.
     */
    private fun replaceVideoView() {
        // prepare video view for re-init
        val newVideoView = SdkVideoView(this)
        newVideoView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )

        // place instead of old
        val indexOfChild = viewBinding.root.indexOfChild(viewBinding.videoView)
        newVideoView.id = viewBinding.videoView.id
        viewBinding.root.removeView(viewBinding.videoView)
        viewBinding.root.addView(newVideoView, indexOfChild)
        // Rebinding is required because `viewBinding.videoView` would otherwise still point at the
        // removed view.
        viewBinding.root.updateBinding()
    }

    private fun makeVideoSnapshot() {
        // Only a screen that was Playing is captured. The larger of the two positions is kept,
        // e.g. 12000 over 0 when the player already reset, and the last known frame is used when
        // `catchFrame` yields none.
        if (viewModel.lastPlaybackState == PlaybackState.Playing) {
            viewBinding.videoView.run {
                playbackPosition = max(lastKnownPosition, currentPosition)
                catchFrame {
                    videoViewScreenshot = it ?: lastKnownScreenshot
                }
            }
        }
    }

    private fun clearPlayerSnapshot() {
        playbackPosition = 0
        videoViewScreenshot = null
    }

    /**
     * Seeks back and flags `isSeeking` so that `onSeekListener` finishes the restore. When a frame
     * exists it is shown blurred in the placeholder until playback resumes. `isRestored` is set
     * even without a frame.
     */
    private fun applySnapshot() {
        // pre seek at the point of caption was obtained
        if (playbackPosition != 0 && !isRestored) {
            viewBinding.progressBar.show()
            viewBinding.videoView.seekTo(playbackPosition)
            isSeeking = true
            videoViewScreenshot?.let { bitmap ->
                // snaps a place holder on view
                val size = stretchThumbnailToFitWindow()
                viewBinding.previewPlaceholder.apply {
                    layoutParams = layoutParams.apply {
                        width = size.width
                        height = size.height
                    }
                    background = BitmapDrawable(resources, bitmap.applyBlur(this@SdkPlayerActivity))
                    show()
                }
            }
            isRestored = true
        }
    }

    // scales media stream resolution to fit window avoiding white space
    private fun stretchThumbnailToFitWindow(): Size {
        val windowRect = Rect().also { window.decorView.getWindowVisibleDisplayFrame(it) }
        val (kWidth, kHeight) = with(windowRect) { width().toFloat() to height().toFloat() }
        val orientation = resources.configuration.orientation
        val windowRatioW = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            max(kWidth, kHeight)
        } else {
            min(kWidth, kHeight)
        }
        val windowRatioH = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            max(kWidth, kHeight)
        } else {
            min(kWidth, kHeight)
        }
        val winRatio = windowRatioW / windowRatioH
        val winRatioReverse = windowRatioH / windowRatioW

        // extend screenshot over anchor is aspect state and stream aspect ratio relations
        val scaledWidth = if (winRatio < videoRatioW) windowRatioW else windowRatioW * (videoRatioW / winRatio)
        val scaledHeight = if (winRatio > videoRatioW) windowRatioH else windowRatioH * (videoRatioH / winRatioReverse)
        return Size(scaledWidth.roundToInt(), scaledHeight.roundToInt())
    }

    /**
     * Detaches the banner from both the layout and the controller anchor. The field is reset so
     * the next `renderPlaying` or restore builds a fresh banner with the current notification
     * text.
     */
    private fun removeBanner() {
        viewBanner?.let {
            viewBinding.root.removeView(it)
            viewBinding.mediaController.removeAnchoredView()
        }
        viewBanner = null
    }

    /**
     * Connects the controller, toolbar and every listener of this class. The data source is set
     * last, after all listeners are attached.
     */
    private fun SdkVideoView.setup() {
        setMediaController(viewBinding.mediaController)

        setTitleBar(viewBinding.toolBar)

        setOnPreparedListener(preparedListener)

        setOnInfoListener(onInfoListener)

        setOnSeekCompleteListener(onSeekListener)

        setOnErrorListener(errorListener)

        setOnCompletionListener(completionListener)

        addOnLayoutChangeListener(videoViewLayoutChangeListener)
        // set stream data source
        setVideoUri(Uri.parse(notificationVideoUri))
    }

    private fun View.updateBinding() {
        // `bind` finds children by id, which is why `replaceVideoView` copies the old view's id.
        viewBinding = PushsdkActivityPlayerBinding.bind(this)
    }

    // load icon of picture for advertising partner to show on view anchor
    private fun loadPicture(view: SdkBanner, uri: String) {
        val radius = view.resources.getDimensionPixelSize(R.dimen.player_adv_banner_icon_round_radius).toFloat()
        val scope = lifecycleScope
        scope.launch(Dispatchers.IO + defaultExceptionHandler) {
            imageLoader.loadBitmap(uri)?.let { bitmap ->
                withContext(Dispatchers.Main) {
                    view.setIcon(BitmapDrawable(view.resources, bitmap.asRoundedRect(radius)))
                }
            }
        }
    }

    /**
     * Pixel size computed by `stretchThumbnailToFitWindow` for the placeholder.
     */
    class Size(val width: Int, val height: Int)

    companion object {
        private const val TAG = "SdkPlayerActivity"
        /**
         * Threshold compared with the values passed to
         * `SdkVideoView.OnProgressListener.onProgress`.
         */
        private const val VIDEO_VIEWED_PERCENT = 20
    }
}
