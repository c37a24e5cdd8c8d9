package com.ub.smartresident.call.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ub.smartresident.call.CallAction
import com.ub.smartresident.call.CallFeature
import com.ub.smartresident.call.CallState
import com.ub.smartresident.call.R
import com.ub.smartresident.call.databinding.ActivityCallBinding
import com.ub.smartresident.call.di.CallComponent
import com.ub.smartresident.call.di.CallProvider
import com.ub.smartresident.call.di.GetViewModelFactory
import com.ub.smartresident.call.interactor.AcceptCall
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.call.service.SubmitCallAction
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.di.ServiceLocator

/**
 * Request code that ties a permission result back to this audio request.
 */
const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 1

private const val TAG = "CallScreenActivity"

/**
 * The intercom call screen: shows the caller, answers, declines, ignores and opens the door
 * through [CallFeature], whose states and effects it renders.
 */
class CallScreenActivity : AppCompatActivity() {

    @Inject
    lateinit var callRepository: CallRepository

    @Inject
    lateinit var getViewModelFactory: GetViewModelFactory

    @Inject
    lateinit var submitCallAction: SubmitCallAction

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var feature: CallFeature

    @Inject
    lateinit var acceptCall: AcceptCall

    lateinit var views: ActivityCallBinding
    lateinit var viewModel: CallViewModel

    /** True from the end of the door press until the door result is shown. */
    var isDoorOpening = false

    val uiHandler = Handler(Looper.getMainLooper())

    /** Becomes true once the closing dialog has been opened. */
    val finalEvent = MutableStateFlow(false)

    private var dialog: OperationResultDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as ServiceLocator).get(CallProvider::class.java) as CallComponent).inject(this)
        super.onCreate(savedInstanceState)
        views = ActivityCallBinding.inflate(layoutInflater)
        setContentView(views.root)

        val caller = intent.getParcelableExtra<Caller>(ARG_CALLER) ?: Caller("", "", "", "")
        val cameras = intent.getParcelableExtra<Cameras>(ARG_CAMERAS) ?: Cameras(emptyList())
        viewModel = ViewModelProvider(this, getViewModelFactory(caller, cameras, false))[CallViewModel::class.java]
        viewModel.onAttach()
        views.toolbarTitle.text = caller.name
        views.toolbarTitleSub.text = caller.number

        viewModel.eventAnswer.observe(this) { if (it) feature.handleAction(CallAction.AcceptCall) }
        viewModel.eventUnlockDoor.observe(this) { if (it) feature.handleAction(CallAction.UnlockIntercom) }
        views.declineCallBtn.setOnClickListener { feature.handleAction(CallAction.DeclineCall) }
        views.ignoreCallBtn.setOnClickListener { feature.handleAction(CallAction.IgnoreCall(true)) }
        views.muteBtn.setOnClickListener { feature.handleAction(CallAction.ToggleMicrophone) }
        views.speakerBtn.setOnClickListener { feature.handleAction(CallAction.ToggleSpeakers) }
        views.btnPermission.setOnClickListener {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                MY_PERMISSIONS_REQUEST_RECORD_AUDIO
            )
        }

        val doorTimer = CallDoorTimer(this)
        lifecycleScope.launch { feature.states.collect { handleCallState(it, doorTimer, views.buttonsLl) } }
        lifecycleScope.launch { feature.actions.collect { onCallEffect(it, views.buttonsLl) } }
        feature.handleAction(CallAction.ViewCall)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MY_PERMISSIONS_REQUEST_RECORD_AUDIO && checkPermissions()) {
            feature.handleAction(CallAction.ProvidePermission)
        }
    }

    override fun onDestroy() {
        uiHandler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        super.onDestroy()
    }

    fun checkPermissions(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun showPermissionsToast() {
        views.permissionsWindow.isVisible = true
    }

    fun hidePermissionsToast() {
        views.permissionsWindow.isVisible = false
    }

    fun updateMicrophoneWidget(enabled: Boolean) {
        views.muteBtn.isActivated = !enabled
    }

    /** Answer, ignore and the door slider while ringing; microphone and speaker once talking. */
    fun updateWidgetVisibility(state: CallState) {
        val ongoing = state is CallState.OngoingCall
        views.answerBtn.isVisible = !ongoing
        views.answerBtnHint.isVisible = !ongoing
        views.ignoreCallBtnLl.isVisible = !ongoing
        views.muteBtnLl.isVisible = ongoing
        views.speakerBtnLl.isVisible = ongoing
    }

    @Suppress("DEPRECATION")
    fun vibrate(millis: Long) {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** Shows the closing dialog once and closes the screen after it. */
    suspend fun openDialogCoroutine() {
        if (finalEvent.value) return
        finalEvent.value = true
        viewModel.stopTimer()
        dialog = OperationResultDialog(this).apply {
            title = getString(R.string.call_screen_call_finished)
            type = OperationResultDialog.SUCCESS
            show()
        }
        uiHandler.postDelayed({ closeDialog() }, CLOSE_DELAY_MILLIS)
    }

    fun closeDialog() {
        logger.d(TAG, "close")
        dialog?.dismiss()
        dialog = null
        finish()
    }

    companion object {
        private const val ARG_CALLER = "caller"
        private const val ARG_CAMERAS = "cameras"
        private const val CLOSE_DELAY_MILLIS = 5_000L

        @JvmStatic
        fun createIntent(context: Context, caller: Caller?, cameras: Cameras?): Intent =
            Intent(context, CallScreenActivity::class.java)
                .putExtra(ARG_CALLER, caller)
                .putExtra(ARG_CAMERAS, cameras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
