/*
 * Shows a live intercom video with a hold-to-open door slider and sound, play and fullscreen
 * controls. initView is posted from onResume. It registers a door-completion observer and, unless
 * the stream id is an empty string, builds a PlayerComponent; both paths send Update to the view
 * model. A StartVideo action creates a CloudPlayerSDK inside rpvIntercom, and later actions in
 * performAction change icons and pause or mute it. The volatile audioEnabled flag links those
 * actions to the player's status callbacks, which reapply mute on every event, while lifecycle
 * methods pause, close and release the players.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.ub.smartresident.R
import com.ub.smartresident.core.utils.VibratorUtils
import com.ub.smartresident.databinding.FragmentVideoBinding
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController
import com.ub.smartresident.ui.main.intercom.IntercomActivity
import com.ub.smartresident.ui.main.intercom.IntercomArgument
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData
import com.ub.smartresident.ui.main.intercomNew.activity.OnSwipeTouchListener
import com.ub.smartresident.ui.main.intercomNew.activity.VideoFullScreen
import com.ub.smartresident.ui.main.intercomNew.fragments.PlayerComponent
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.getLocalizedFullDate
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import com.calvinex.cloudsdk.Interfaces.ICloudObject
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig
import dagger.hilt.android.AndroidEntryPoint
import java.nio.ByteBuffer
import ru.telvolin.design.MTSToast
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import veg.mediaplayer.sdk.MediaPlayer

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment<BaseArgument>(R.layout.fragment_video),
    MediaPlayer.MediaPlayerCallback {

    /**
     * Bound to the fragment's existing view rather than inflated, so it is usable only between
     * view creation and onDestroyView.
     */
    private val binding: FragmentVideoBinding by viewBinding(CreateMethod.BIND)

    /**
     * Null until the first StartVideo action and replaced by each later one, so every use goes
     * through a null-safe call.
     */
    var cloudPlayer: CloudPlayerSDK? = null

    /**
     * Set in onAttach only when the host implements RootNavigationListener; otherwise it stays
     * null and the bottom-menu call does nothing.
     */
    private var navigationListener: RootNavigationListener? = null

    override val viewModel: VideoViewModel by viewModels()

    override var adapter: BaseMutableAdapter? = null

    private var vibrator: VibratorUtils? = null

    /**
     * Built in initView, released before each rebuild and again in onDestroy; onStart and onStop
     * start and stop its playback.
     */
    private var playerComponent: PlayerComponent? = null

    /**
     * Only this handler's own messages are cleared in onPause and onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts true and is cleared on the first STARTED event of either player branch, so
     * IncrementAppRate goes out at most once per fragment instance.
     */
    var updateCount = true

    @Volatile
    private var audioEnabled = false

    /**
     * Keys are matched by the prefix "<intercomId>_": for intercom 12, the key "12_3" matches, but
     * "123_1" does not, because the underscore ends the id. A match resets the slider and spinner,
     * and the result picks the toast and vibration.
     */
    private val doorCompletionObserver: (String, DoorOpenProgressController.DoorCompletionResult?) -> Unit = { key: String, result: DoorOpenProgressController.DoorCompletionResult? ->
        val argData = arguments?.getParcelable<IntercomArgumentData>("arg_key")
        val currentIntercomId = argData?.intercomId
        if (currentIntercomId != null && key.startsWith("${currentIntercomId}_")) {
            // Another open request for the same intercom may still be running, so the progress
            // window is hidden only when none is pending.
            if (!DoorOpenProgressController.isAnyPendingForIntercom(currentIntercomId)) {
                binding.progressWindow.visibility = View.GONE
            }
            binding.videoDoorLoading.visibility = View.GONE
            binding.sbIntercomOpenDoor.visibility = View.VISIBLE
            when (result) {
                DoorOpenProgressController.DoorCompletionResult.TIMEOUT -> {
                    // The observer can fire while no view exists; requireView would throw then, so
                    // the toast and vibration are skipped.
                    if (view != null) {
                        MTSToast.WarningToastBuilder(requireView())
                            .warning()
                            .message(getLocalizedFullDate(System.currentTimeMillis()))
                            .title(getString(R.string.dashboard_open_door_timeout))
                            .build()
                            .show()
                        VibratorUtils(requireContext()).vibrate(400)
                    }
                }
                DoorOpenProgressController.DoorCompletionResult.FAILED -> {
                    if (view != null) {
                        MTSToast.WarningToastBuilder(requireView())
                            .warning()
                            .message(getLocalizedFullDate(System.currentTimeMillis()))
                            .title(getString(R.string.dashboard_open_door_fail))
                            .build()
                            .show()
                        VibratorUtils(requireContext()).vibrate(400)
                    }
                }
                DoorOpenProgressController.DoorCompletionResult.OPENED -> {
                    if (view != null) {
                        MTSToast.SuccessToastBuilder(requireView())
                            .message(getLocalizedFullDate(System.currentTimeMillis()))
                            .title(getString(R.string.opened_door_title))
                            .build()
                            .show()
                        VibratorUtils(requireContext()).vibrate(400)
                    }
                }
                // The views were already reset above, so these cases end with no toast or
                // vibration.
                DoorOpenProgressController.DoorCompletionResult.SAFETY_TIMEOUT, null -> {}
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener gives null here, and the next call becomes a
        // no-op.
        navigationListener = context as? RootNavigationListener
        navigationListener?.showBottomMenu(false)
    }

    override fun initView() {
        // Paired with removeObserver in onDestroyView, so no completion callback touches the
        // binding after the view is gone.
        DoorOpenProgressController.addObserver(doorCompletionObserver)
        // Clears any player view left from an earlier initView run before a new player is added.
        binding.rpvIntercom.removeAllViews()
        binding.rpvIntercom.setBackgroundColor(resources.getColor(R.color.white_space))
        val data = arguments?.getParcelable<IntercomArgumentData>("arg_key")

        val argData = data
        val currentIntercomId = argData?.intercomId
        // Restores the spinner state when a door open started earlier is still pending, for
        // example after the fragment resumes.
        if (DoorOpenProgressController.isAnyPendingForIntercom(currentIntercomId)) {
            binding.sbIntercomOpenDoor.visibility = View.GONE
            binding.videoDoorLoading.visibility = View.VISIBLE
        }

        // Only an empty string takes the else branch; a null id still builds a PlayerComponent and
        // passes it "" as the stream id.
        if (data?.invideonId == null || data.invideonId.isNotEmpty()) {
            // initView runs on every resume, so the previous component is released before it is
            // replaced.
            playerComponent?.release()
            playerComponent = PlayerComponent(
                requireContext().applicationContext,
                binding.ivPlayerLayout,
                binding.vlcPlayerLayout,
                data?.invideonId ?: "",
                { },
                { status ->

                },
                { hasTrackError, decodeFailed -> },
                { videoSize -> },
                { status ->
                    when (status) {
                        // PREPARED shows the progress overlay; FAILED swaps it for the error stub;
                        // any other status hides both.
                        CallStatusListener.CallStatus.PREPARED -> {
                            binding.progressLl.visibility = View.VISIBLE
                            binding.llIntercomErrorStub.show(false)
                        }
                        CallStatusListener.CallStatus.FAILED -> {
                            binding.progressLl.visibility = View.GONE
                            binding.llIntercomErrorStub.show(true)
                        }
                        else -> {
                            binding.progressLl.visibility = View.GONE
                            binding.llIntercomErrorStub.show(false)
                        }
                    }
                }
            )
            binding.ivPlayerLayout.visibility = View.VISIBLE
            binding.playerLayout.visibility = View.VISIBLE
            binding.vlcPlayerLayout.visibility = View.VISIBLE
            binding.progressVideo.visibility = View.VISIBLE
            // Live playback starts at volume 0, and the icon set next matches that muted state.
            playerComponent?.startLive(true)
            playerComponent?.setVolume(0)
            binding.ivSound.setImageResource(R.drawable.ic_volume_off)
            // startVideo later replaces this listener and the resize one with handlers that send
            // view-model events.
            binding.ivSound.setOnClickListener {
                // Treats any volume above 0 as on: volume 100 mutes to 0, and volume 0 goes back
                // to 100.
                if ((playerComponent?.geVolume() ?: 0) > 0) {
                    playerComponent?.setVolume(0)
                    binding.ivSound.setImageResource(R.drawable.ic_volume_off)
                } else {
                    playerComponent?.setVolume(100)
                    binding.ivSound.setImageResource(R.drawable.ic_volume_on)
                }
            }
            binding.ivResize.setOnClickListener {
                // Opens fullscreen with the stream id and record id, and ARCHIVE false marks it as
                // live.
                val myIntent = Intent(context, VideoFullScreen::class.java)
                val flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                myIntent.addFlags(flags)
                myIntent.putExtra("INVIDEON_ID", data?.invideonId)
                myIntent.putExtra("ID", data?.id)
                myIntent.putExtra("ARCHIVE", false)
                context?.startActivity(myIntent)
            }

            // Update asks the view model for its state, and initListeners wires the door slider.
            viewModel.handleEvent(VideoUiEvent.Update)
            initListeners()
        } else {
            initListeners()
            // The vibrator is created only in this branch; elsewhere it stays null and the Vibrate
            // action does nothing.
            vibrator = VibratorUtils(requireContext())
            viewModel.handleEvent(VideoUiEvent.Update)
        }

    }

    override fun handleState(state: UiState) {
        when (state) {
            is VideoUiState.Init -> {
                // The slider is shown or hidden by showUnlock; an error in the Init state is shown
                // as well.
                binding.sbIntercomOpenDoor.show(state.showUnlock)
                state.error?.let {
                    // The showIcon argument is true exactly when rtspUrl is blank.
                    setError(it, state.rtspUrl.isBlank())
                }
            }
            is VideoUiState.Error -> {
                setError(state.textRes, state.showIcon)
            }
            VideoUiState.LoadingFinished -> {

            }
            VideoUiState.Loading -> {

            }
        }
    }

    /**
     * Shows the error stub and hides the player container.
     */
    private fun setError(errorTextRes: Int, showIcon: Boolean) {
        binding.llIntercomErrorStub.show(true)
        binding.rpvIntercom.show(false)
    }

    override fun performAction(action: SingleAction) {
        // Each action type is handled by exactly one branch; an unknown action is ignored.
        if (action is VideoAction.StartVideo) {
            startVideo(action)
        } else if (action is VideoAction.TogglePlay) {
            // Each side sets the icon and resumes or pauses the player.
            if (action.control.isPlaying) {
                binding.ivPlay.setImageResource(R.drawable.ic_stop_small)
                cloudPlayer?.play()
            } else {
                binding.ivPlay.setImageResource(R.drawable.ic_play_small)
                cloudPlayer?.pause()
            }
        } else if (action is VideoAction.ToggleSound) {
            // The flag is stored before muting, so later status events from the player keep this
            // choice.
            audioEnabled = action.control.audioEnable
            if (action.control.audioEnable) {
                binding.ivSound.setImageResource(R.drawable.ic_volume_on)
                cloudPlayer?.mute(false)

            } else {
                binding.ivSound.setImageResource(R.drawable.ic_volume_off)
                cloudPlayer?.mute(true)
            }
        } else if (action is VideoAction.StopVideo) {
            // Resetting the flag keeps the player muted even if status events arrive after the
            // stop.
            audioEnabled = false
            binding.ivPlay.setImageResource(R.drawable.ic_play_small)
            cloudPlayer?.pause()
            binding.ivSound.setImageResource(R.drawable.ic_volume_off)
            cloudPlayer?.mute(true)
        }else if (action is VideoAction.ShowOpenedDoorDialog) {
            // The toast is posted to the main looper and built from the view present when it runs.
            Handler(Looper.getMainLooper()).post {
                MTSToast.SuccessToastBuilder(requireView())
                    .message(getLocalizedFullDate(System.currentTimeMillis()))
                    .title(getString(R.string.opened_door_title))
                    .build()
                    .show()
            }

        } else if (action is VideoAction.ShowToast) {
            Handler(Looper.getMainLooper()).post {
                MTSToast.WarningToastBuilder(requireView())
                    .message(getLocalizedFullDate(System.currentTimeMillis()))
                    .title(getString(action.textRes))
                    .build()
                    .show()
            }

        } else if (action is VideoAction.Vibrate) {
            // Does nothing when vibrator is null, which is the case when initView built a
            // PlayerComponent.
            vibrator?.vibrate(VIBRATION_DURATION)
        } else if (action is VideoAction.OnResize) {
            // Unlike the resize button wired in initView, this passes URL, ID and TOKEN extras
            // instead of the stream id.
            val myIntent = Intent(context, VideoFullScreen::class.java)
            val flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            myIntent.addFlags(flags)
            myIntent.putExtra("URL", action.url)
            myIntent.putExtra("ID", action.id)
            myIntent.putExtra("TOKEN", action.token)
            context?.startActivity(myIntent)
        }
    }

    /**
     * Builds a new CloudPlayerSDK in rpvIntercom: with no watch token it plays action.url,
     * otherwise it plays the token as its source. It then installs gesture forwarding and syncs
     * the play and sound icons and listeners with action.control.
     */
    private fun startVideo(
        action: VideoAction.StartVideo
    ) {
        // Set before the player exists, so the first status events already see the requested sound
        // state.
        audioEnabled = action.control.audioEnable
        activity?.runOnUiThread {
            if (action.watchToken == null) {
                val cpConfig = CloudPlayerConfig()
                // This branch starts with aspect ratio 4201 and switches to 41 once STARTED
                // arrives; the token branch uses 41 from the start.
                cpConfig.m_aspectRatio = 4201
                cpConfig.media_player = 1
                cpConfig.m_visibleControls = false
                cpConfig.m_aspectRatioZoomModePercentMin = 100
                cpConfig.m_aspectRatioZoomModePercentMax = 400
                cloudPlayer = CloudPlayerSDK(binding.rpvIntercom, cpConfig, object :
                    ICloudPlayerCallback {
                    override fun onStatus(event: CloudPlayerEvent?, cam: ICloudObject?) {
                        // The current sound setting is applied again on every status event.
                        cloudPlayer?.mute(!audioEnabled)
                        // Views may only be touched on the main thread, so the UI reaction is
                        // posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            Log.d("WWW1", event?.name.toString())
                            if (event === CloudPlayerEvent.STARTED) {
                                binding.progressLl.visibility = View.GONE
                                binding.llIntercomErrorStub.show(false)
                                // The config is cloned, changed and set back; if the player is
                                // already gone, null is passed to setConfig.
                                val config = cloudPlayer?.getCloneConfig()
                                config?.m_aspectRatio = 41
                                config?.m_visibleControls = false
                                cloudPlayer?.setConfig(config)
                                cloudPlayer?.mute(!audioEnabled)
                                if(updateCount){
                                    viewModel.handleEvent(VideoUiEvent.IncrementAppRate)
                                    updateCount = false
                                }

                            } else if (event === CloudPlayerEvent.CONNECTING) {
                                binding.progressLl.visibility = View.VISIBLE
                                binding.llIntercomErrorStub.show(false)
                            } else if (event === CloudPlayerEvent.ERROR || event === CloudPlayerEvent.CAMERA_IS_INACTIVE) {
                                binding.progressLl.visibility = View.GONE
                                binding.llIntercomErrorStub.show(true)
                            }
                        }
                    }
                })
                // The player starts muted; status events then unmute it when audioEnabled is true.
                cloudPlayer?.setSource(action.url)
                cloudPlayer?.mute(true)
                cloudPlayer?.play()

            } else {
                // This whole block runs in a later main-loop pass, after the icon and listener
                // setup below.
                Handler(Looper.getMainLooper()).post {
                    val cpConfig = CloudPlayerConfig()
                    cpConfig.m_aspectRatio = 41
                    cpConfig.m_visibleControls = false
                    cpConfig.m_aspectRatioZoomModePercentMin = 100
                    cpConfig.m_aspectRatioZoomModePercentMax = 400
                    cloudPlayer = CloudPlayerSDK(binding.rpvIntercom, cpConfig, object : ICloudPlayerCallback {
                        override fun onStatus(event: CloudPlayerEvent?, cam: ICloudObject?) {
                            // Here the mute is also posted to the main looper, while the url
                            // branch mutes directly on the callback thread.
                            Handler(Looper.getMainLooper()).post {
                                cloudPlayer?.mute(!audioEnabled)
                            }
                            Handler(Looper.getMainLooper()).post {
                                Log.d("WWW1", event?.name.toString())
                                if (event == CloudPlayerEvent.STARTED) {
                                    binding.progressLl.visibility = View.GONE
                                    binding.llIntercomErrorStub.show(false)
                                    val config = cloudPlayer?.getCloneConfig()
                                    config?.m_aspectRatio = 41
                                    config?.m_visibleControls = false
                                    cloudPlayer?.setConfig(config)
                                    cloudPlayer?.mute(!audioEnabled)
                                    if(updateCount){
                                        viewModel.handleEvent(VideoUiEvent.IncrementAppRate)
                                        updateCount = false
                                    }
                                } else if (event === CloudPlayerEvent.CONNECTING) {
                                    binding.progressLl.visibility = View.VISIBLE
                                    binding.llIntercomErrorStub.show(false)
                                } else if (event === CloudPlayerEvent.ERROR || event === CloudPlayerEvent.CAMERA_IS_INACTIVE) {
                                    binding.progressLl.visibility = View.GONE
                                    binding.llIntercomErrorStub.show(true)
                                }
                            }
                        }

                    })
                    // No mute call comes before play in this branch; the sound state comes only
                    // from status events.
                    cloudPlayer?.setSource(action.watchToken)
                    cloudPlayer?.play()

                }
            }
            // Forwards gestures to every player view, with raw coordinates scaled down
            binding.rpvIntercom.setOnTouchListener(object :
                OnSwipeTouchListener(context) {
                override fun pinchMove(isGrow: Boolean) {
                    // Every child of rpvIntercom must be a MediaPlayer, or the cast throws; the
                    // pinch direction goes to each one.
                    val count = binding.rpvIntercom.childCount
                    for (i in 0 until count) (binding.rpvIntercom[i] as MediaPlayer).handleZoom(
                        isGrow
                    )
                }

                override fun touchDown(x: Int, y: Int, rawx: Int, rawy: Int) {
                    val count = binding.rpvIntercom.childCount
                    // Raw screen coordinates are scaled by 0.4 and truncated: rawx 503 becomes
                    // 201.
                    for (i in 0 until count) (binding.rpvIntercom[i] as MediaPlayer)
                        .handleTouchBegin(
                            (rawx * 0.4f).toInt(), (rawy * 0.4f).toInt()
                        )
                }

                override fun touchUp(x: Int, y: Int, rawx: Int, rawy: Int) {
                    val count = binding.rpvIntercom.childCount
                    for (i in 0 until count) (binding.rpvIntercom[i] as MediaPlayer)
                        .handleTouchEnd(
                            (rawx * 0.4f).toInt(),
                            (rawy * 0.4f).toInt()
                        )
                }

                override fun touchMove(x: Int, y: Int, rawx: Int, rawy: Int) {
                    val count = binding.rpvIntercom.childCount
                    for (i in 0 until count) (binding.rpvIntercom[i] as MediaPlayer)
                        .handleMoveContinue(
                            (rawx * 0.4f).toInt(), (rawy * 0.4f).toInt()
                        )
                }
            })

        // This part also runs on the UI thread. In the watch-token branch the player is created
        // later, so its status events apply the sound setting again.
        if (action.control.isPlaying) {
            // The stop icon means playback is running; the play icon means it is paused.
            binding.ivPlay.setImageResource(R.drawable.ic_stop_small)
        } else {
            binding.ivPlay.setImageResource(R.drawable.ic_play_small)
        }
        if (action.control.audioEnable) {
            binding.ivSound.setImageResource(R.drawable.ic_volume_on)
            // When the token branch is used, cloudPlayer still refers to the previous player here,
            // if there is one.
            cloudPlayer?.mute(false)

        } else {
            binding.ivSound.setImageResource(R.drawable.ic_volume_off)
            cloudPlayer?.mute(true)
        }
        // These listeners replace the ones set in initView, so from now on taps go through the
        // view model.
        binding.ivPlay.setOnClickListener {
            viewModel.handleEvent(VideoUiEvent.TogglePlay)
        }
        binding.ivSound.setOnClickListener {
            viewModel.handleEvent(VideoUiEvent.ToggleSound)
        }
        binding.ivResize.setOnClickListener {
            viewModel.handleEvent(VideoUiEvent.OnResize)
        }
        }

    }

    /**
     * Holding the slider starts a 750 ms countdown that ticks every 10 ms; releasing it before the
     * end cancels the open. Reaching the end sends OpenDoorSlided and shows the spinner in place
     * of the slider.
     */
    private fun initListeners() {
        val countdown = object : CountDownTimer(750, 10) {
            override fun onTick(millisUntilFinished: Long) {
                // Progress counts up from the time left: with 300 ms remaining, it is 750 - 300 =
                // 450.
                binding.progressDoor.progress = 750 - millisUntilFinished.toInt()
            }

            override fun onFinish() {
                viewModel.handleEvent(VideoUiEvent.OpenDoorSlided)
                binding.progressWindow.visibility = View.GONE
                binding.sbIntercomOpenDoor.visibility = View.GONE
                binding.videoDoorLoading.visibility = View.VISIBLE
            }
        }
        // The intercom id is read once, so the touch listener checks pending opens against the
        // arguments present when it was installed.
        val data = arguments?.getParcelable<IntercomArgumentData>("arg_key")
        binding.sbIntercomOpenDoor.setOnTouchListener { view, motionEvent ->
            if(motionEvent.action == MotionEvent.ACTION_DOWN) {
                // A press during a pending open is consumed and does nothing, so a second request
                // cannot start.
                if (DoorOpenProgressController.isAnyPendingForIntercom(data?.intercomId)) {
                    return@setOnTouchListener true
                }
                binding.progressWindow.visibility = View.VISIBLE
                countdown.start()
            } else if(motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                if (!DoorOpenProgressController.isAnyPendingForIntercom(data?.intercomId)) {
                    // The progress window stays visible for 300 ms after release, unless an open
                    // is pending, in which case the completion observer hides it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.progressWindow.visibility = View.GONE
                    }, 300)
                }
                countdown.cancel()
            }
            // Every touch is consumed, so the slider view never handles its own events.
            return@setOnTouchListener true
        }
    }

    override fun onResume() {
        // The posted initView runs in a later main-loop pass, after super.onResume has returned.
        Handler(Looper.getMainLooper()).post {

            initView()
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Resumes the PlayerComponent stream; nothing happens when none has been built.
        playerComponent?.startPlayback()
    }

    override fun onPause() {
        // Stops the view model, then pauses and closes the cloud player; the field keeps the
        // closed instance until the next StartVideo replaces it.
        handler.removeCallbacksAndMessages(null)
        viewModel.handleEvent(VideoUiEvent.Stop)
        cloudPlayer?.pause()
        cloudPlayer?.close()
        super.onPause()
    }

    override fun onStop() {
        // Stop is sent again here, after the one sent in onPause.
        viewModel.handleEvent(VideoUiEvent.Stop)
        cloudPlayer?.pause()
        playerComponent?.stopPlayback()
        super.onStop()
    }

    override fun onDestroyView() {
        // Matches addObserver in initView, so completion results arriving after this are not
        // delivered to this fragment.
        DoorOpenProgressController.removeObserver(doorCompletionObserver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Any exception from pausing or clearing the views is swallowed, so Destroy, handler
        // cleanup and release still run.
        try {
            cloudPlayer?.pause()
            binding.rpvIntercom.removeAllViews()
        } catch (e: Exception) {
        }
        viewModel.handleEvent(VideoUiEvent.Destroy)
        handler.removeCallbacksAndMessages(null)
        playerComponent?.release()
        super.onDestroy()
    }

    /**
     * Status code 107 is forwarded as VideoError, with exceptions from it swallowed; every code is
     * returned unchanged.
     */
    override fun Status(code: Int): Int {
        if (code == 107)
            try {
                viewModel.handleEvent(VideoUiEvent.VideoError)
            } catch (e: Exception) {
            }
        return code
    }

    /**
     * Received frame data is ignored here, and 0 is returned.
     */
    override fun OnReceiveData(data: ByteBuffer?, size: Int, frameInfo: Long): Int {
        return 0
    }

    override fun onNetworkStateChanged(stateNet: Boolean) {

    }

    companion object {
        private const val EXTRA_CAMERA_DATA = "extra camera data"
        private const val VIBRATION_DURATION = 500
        /**
         * Wraps the argument in a Bundle under EXTRA_CAMERA_DATA for IntercomActivity;
         * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
         * Activity.
         */
        fun createIntent(context: Context, arg: IntercomArgument): Intent {
            val intent = Intent(context, IntercomActivity::class.java).putExtras(
                bundleOf(EXTRA_CAMERA_DATA to arg)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
