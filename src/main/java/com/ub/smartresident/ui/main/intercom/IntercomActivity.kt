/*
 * Shows one intercom camera screen: the IntercomArgument from the launching intent goes to
 * IntercomViewModel, and the activity renders whatever the view model emits. Two flows drive it:
 * uiState sets the camera name, unlock-swipe visibility, stream URI, error stub and progress
 * overlay, while actions carry one-off commands such as playing or stopping video, toasts,
 * vibration, the opened-door dialog and closing. User input (back, unlock swipe, player errors)
 * and the resume, stop and destroy callbacks are passed back to the view model as calls. When the
 * player connects, its SDP info is sent as a JSON log entry through GraylogWorker.
 */
package com.ub.smartresident.ui.main.intercom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.sollazo.rtsp_player.view.RtspPlayerView
import com.ub.smartresident.R
import com.ub.smartresident.core.utils.SwipeButton
import com.ub.smartresident.core.utils.VibratorUtils
import com.ub.smartresident.databinding.ActivityIntercomBinding
import com.ub.smartresident.ui.main.dashboard.dialogs.OpenedDoorDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import ru.telvolin.vdome.core.utils.GraylogWorker
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import ru.telvolin.vdome.core.utils.kotlin.extensions.toast

@AndroidEntryPoint
class IntercomActivity: Hilt_IntercomActivity(R.layout.activity_intercom) {
    /**
     * createIntent adds FLAG_ACTIVITY_NEW_TASK so the screen can also be started from a context
     * that is not an Activity.
     */
    companion object {
        /**
         * The same key is used to store the argument in createIntent and to read it in onCreate,
         * so the two must stay in step.
         */
        private const val EXTRA_CAMERA_DATA = "extra camera data"
        private const val VIBRATION_DURATION = 500

        /**
         * Функция для формирования интента, который используется для запуска этой Activity из других мест
         * @param arg - данные для настройки отображаемой камеры
         */
        fun createIntent(context: Context, arg: IntercomArgument) =
            Intent(context, IntercomActivity::class.java)
                .putExtras(bundleOf(EXTRA_CAMERA_DATA to arg))
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }

    private val viewModel: IntercomViewModel by viewModels()
    /**
     * CreateMethod.BIND binds the view already inflated from the layout id passed to the
     * superclass constructor instead of inflating a second copy.
     */
    private val binding by viewBinding<ActivityIntercomBinding>(CreateMethod.BIND)

    /**
     * Created at the end of onCreate; the safe call in the Vibrate branch skips vibration while it
     * is still null.
     */
    private var vibrator: VibratorUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uiState is rendered only while the activity is at least started, whereas actions below
        // are collected from the created state, so commands such as StopVideo sent from onStop
        // still reach the player.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState
                .onEach { handleState(it) }
                .launchIn(this)
        }
        lifecycleScope.launchWhenCreated {
            viewModel.actions
                .onEach { performAction(it) }
                .launchIn(this)
        }

        // getParcelable returns null when the extra is absent, and that null is what onArgument
        // receives.
        intent?.extras?.let { viewModel.onArgument(it.getParcelable(EXTRA_CAMERA_DATA)) }

        initListeners()

        vibrator = VibratorUtils(this)
    }

    private fun handleState(state: IntercomUiState) {
        when (state) {
            is IntercomUiState.Init -> {
                binding.tvIntercomName.text = state.cameraName
                binding.sbIntercomOpenDoor.show(state.showUnlock)
                binding.rpvIntercom.setUri(state.rtspUrl)
                // Init can carry an error alongside the camera data, shown through the same stub
                // as the Error state.
                state.error?.let { error ->
                    setError(error)
                }
            }
            is IntercomUiState.Error -> {
                setError(state.textRes)
            }
            is IntercomUiState.Loading -> {
                binding.flProgress.visibility = View.VISIBLE
            }
            is IntercomUiState.LoadingFinished -> {
                binding.flProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Swaps the player for the error stub; nothing in handleState makes the player visible again.
     */
    private fun setError(errorTextRes: Int) {
        binding.llIntercomErrorStub.show(true)
        binding.rpvIntercom.show(false)

        binding.tvIntercomErrorStub.setText(errorTextRes)
    }

    private fun performAction(action: IntercomAction) {
        when (action) {
            IntercomAction.CloseScreen -> {
                // Closing goes through normal back handling rather than a direct finish.
                onBackPressed()
            }
            is IntercomAction.ShowToast -> {
                toast(action.textRes)
            }
            IntercomAction.ShowOpenedDoorDialog -> {
                // The tag lookup keeps a repeated ShowOpenedDoorDialog, or one arriving after the
                // system restored the dialog, from stacking a second copy.
                if (supportFragmentManager
                        .findFragmentByTag(OpenedDoorDialog::class.java.name) == null
                ) {
                    OpenedDoorDialog.newInstance()
                        .show(supportFragmentManager, OpenedDoorDialog::class.java.name)
                }
            }
            IntercomAction.StartVideo -> {
                binding.rpvIntercom.play()
            }
            IntercomAction.StopVideo -> {
                binding.rpvIntercom.stop()
            }
            IntercomAction.Vibrate -> {
                vibrator?.vibrate(VIBRATION_DURATION)
            }
        }
    }

    private fun initListeners() = with(binding) {
        ivIntercomBack.setOnClickListener { viewModel.onBackClicked() }
        rpvIntercom.grayLogListener = object : RtspPlayerView.GrayLogListener {
            override fun onConnected(sdpInfo: ArrayList<Pair<String, String>>) {
                sendLogs(sdpInfo.toString())
            }
        }

        rpvIntercom.setListener(object : RtspPlayerView.BaseListener(){
            // The error text is dropped; the view model alone decides how a playback failure is
            // shown.
            override fun onError(err: String) {
                viewModel.onVideoError()
            }
        })
        sbIntercomOpenDoor.registerUnlockListener(object : SwipeButton.UnlockListener {
            override fun onUnlock() {
                viewModel.onOpenDoorSlided()
            }
        })
    }

    private fun sendLogs(data: String) {
        // runCatching swallows any exception from building or sending the log entry, so logging
        // cannot crash the screen.
        runCatching {
            GraylogWorker.log(
                JSONObject().apply {
                    put("type", "intercom")
                    put("message", data)
                    put("source", "mobile app")
                    put("sourceApplication", "VDome3.0.3Android")
                    put("instance", "prod")
                }.toString()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The view model is told before super.onStop, and in onDestroy before super.onDestroy, while
     * the view is still fully attached.
     */
    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewModel.onDestroyView()
        super.onDestroy()
    }
}
