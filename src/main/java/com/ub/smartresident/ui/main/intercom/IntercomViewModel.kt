/*
 * Drives the intercom screen. It turns the screen argument into an Init state and decides whether
 * video can start, then relays lifecycle callbacks as video start and stop actions. It also runs
 * the door-open request. Screen state goes out as a StateFlow. One-off commands such as toasts,
 * dialogs, vibration and closing the screen go out through a channel. The argument stored by
 * onArgument is read by every later call, so it must be delivered before the lifecycle and door
 * handlers mean anything.
 */
package com.ub.smartresident.ui.main.intercom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ub.smartresident.R
import com.ub.smartresident.repositories.intercom.DoorOpenResult
import com.ub.smartresident.repositories.intercom.IntercomRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

@HiltViewModel
class IntercomViewModel @Inject constructor(
    private val intercomRepository: IntercomRepository
) : ViewModel() {

    /**
     * The placeholder Init holds empty fields and no error, so collectors see a state before
     * onArgument runs.
     */
    private val _uiState = MutableStateFlow<IntercomUiState>(
        IntercomUiState.Init(
            cameraName = "",
            rtspUrl = "",
            showUnlock = false,
            error = null
        )
    )

    val uiState: StateFlow<IntercomUiState> = _uiState

    /**
     * With DROP_OLDEST, trySend never suspends or fails for lack of room. An action that has not
     * yet been collected can be dropped when a newer one arrives.
     */
    private val _actionChannel = Channel<IntercomAction>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Because this is receiveAsFlow, each action reaches only one collector and is consumed once.
     */
    val actions: Flow<IntercomAction>
        get() = _actionChannel.receiveAsFlow()

    private var arg: IntercomArgument? = null

    fun onArgument(arg: IntercomArgument?) {

        this@IntercomViewModel.arg = arg

        // Blank counts as missing here. A URL of spaces gives no video, just as null does.
        val hasValidRtsp = !arg?.rtspUrl.isNullOrBlank()

        // Order matters here: a disabled camera outranks a missing URL. For example, with a null
        // argument, isVideoEnabled == false is not true, so the result falls through to
        // video_not_available.
        val error = when {
            arg?.isVideoEnabled == false ->
                R.string.intercom_camera_not_added

            !hasValidRtsp ->
                R.string.intercom_video_not_available

            else -> null
        }

        _uiState.value = IntercomUiState.Init(
            cameraName = arg?.cameraName ?: "Unknown",
            rtspUrl = arg?.rtspUrl.orEmpty(),
            showUnlock = arg?.intercomId != null && arg.canUnlock,
            error = error
        )

        // Video starts immediately only when there is no error, which means a non-blank URL and
        // video explicitly enabled.
        if (hasValidRtsp &&
            arg?.isVideoEnabled == true
        ) {
            _actionChannel.trySend(IntercomAction.StartVideo)
        }
    }

    fun onBackClicked() {
        _actionChannel.trySend(IntercomAction.CloseScreen)
    }

    fun onVideoError() {
        _uiState.value = IntercomUiState.Error(R.string.intercom_video_not_available)
    }

    /**
     * Unlike onArgument, this checks only that the URL is non-null.
     */
    fun onResume() {
        if (arg?.isVideoEnabled == true &&
            arg?.rtspUrl != null
        ) {
            _actionChannel.trySend(IntercomAction.StartVideo)
        }
    }

    fun onStop() {
        if (arg?.isVideoEnabled == true &&
            arg?.rtspUrl != null
        ) {
            _actionChannel.trySend(IntercomAction.StopVideo)
        }
    }

    fun onDestroyView() {
        if (arg?.isVideoEnabled == true &&
            arg?.rtspUrl != null
        ) {
            _actionChannel.trySend(IntercomAction.StopVideo)
        }
    }

    /**
     * A missing intercom id fails at once with a toast and never enters the Loading state.
     */
    fun onOpenDoorSlided() {
        val intercomId = arg?.intercomId

        if (intercomId == null) {
            _actionChannel.trySend(
                IntercomAction.ShowToast(R.string.dashboard_open_door_fail)
            )
            Timber.e("Door not opened: no intercom id")
            return
        }

        _uiState.value = IntercomUiState.Loading

        // The request runs on the IO dispatcher. Every shown result first sets LoadingFinished, so
        // the Loading state set above is cleared before any toast or dialog is sent.
        viewModelScope.launch(Dispatchers.IO) {
            when (intercomRepository.openDoorWithTimeout(intercomId)) {
                DoorOpenResult.Opened -> {
                    _uiState.value = IntercomUiState.LoadingFinished
                    _actionChannel.trySend(IntercomAction.ShowOpenedDoorDialog)
                    _actionChannel.trySend(IntercomAction.Vibrate)
                }

                DoorOpenResult.EquipmentNoResponse -> {
                    _uiState.value = IntercomUiState.LoadingFinished
                    _actionChannel.trySend(
                        IntercomAction.ShowToast(R.string.dashboard_open_door_timeout)
                    )
                }

                DoorOpenResult.OpenFailed -> {
                    _uiState.value = IntercomUiState.LoadingFinished
                    _actionChannel.trySend(
                        IntercomAction.ShowToast(R.string.dashboard_open_door_fail)
                    )
                }
            }
        }
    }
}
