package com.ub.smartresident.call

import com.ub.smartresident.call.model.CallEventDescription
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

/**
 * What the call screen, the Telecom connection, the pushes and the signalling ask of [CallFeature].
 */
sealed class CallAction : UiEvent {
    object Initialize : CallAction()
    object InitCall : CallAction()
    object ViewCall : CallAction()
    object ProvidePermission : CallAction()
    object AcceptCall : CallAction()
    object DeclineCall : CallAction()
    object CompleteCall : CallAction()
    object UnRegCall : CallAction()
    object TimeOutCall : CallAction()
    object UnlockGate : CallAction()
    object UnlockIntercom : CallAction()
    object UnlockIntercomAuto : CallAction()
    object ToggleMicrophone : CallAction()
    object ToggleSpeakers : CallAction()
    object GetHeadsetsState : CallAction()
    object HandleRemoteDecline : CallAction()
    object HandleIgnoredCall : CallAction()

    class IgnoreCall(val sendApi: Boolean) : CallAction()

    class HandleSpeakersEnabled(val enabled: Boolean) : CallAction()

    data class HandleIncomingCall(
        val caller: Caller,
        val timestampMillis: Long,
        val cameras: Cameras?
    ) : CallAction()

    data class Invite(
        val caller: Caller,
        val timestampMillis: Long,
        val cameras: Cameras?,
        val sessionId: String
    ) : CallAction()

    data class HandleMissedCall(val description: CallEventDescription) : CallAction()

    sealed class Permission : CallAction() {
        object RequestMic : Permission()
    }
}
