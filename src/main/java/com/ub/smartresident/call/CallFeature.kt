package com.ub.smartresident.call

import android.content.Context
import com.ub.smartresident.call.interactor.AcceptCall
import com.ub.smartresident.call.interactor.CompleteCall
import com.ub.smartresident.call.interactor.DeclineCall
import com.ub.smartresident.call.interactor.GetIntercomById
import com.ub.smartresident.call.interactor.HandleIncomingCall
import com.ub.smartresident.call.interactor.HandleRemoteDecline
import com.ub.smartresident.call.interactor.HideIncomingCallNotification
import com.ub.smartresident.call.interactor.IgnoreCall
import com.ub.smartresident.call.interactor.Initialize
import com.ub.smartresident.call.interactor.IsPermissionGranted
import com.ub.smartresident.call.interactor.SetMicrophoneEnabled
import com.ub.smartresident.call.interactor.StopCallSession
import com.ub.smartresident.call.interactor.TimeOut
import com.ub.smartresident.call.interactor.UnlockIntercom
import com.ub.smartresident.call.interactor.ViewCall
import com.ub.smartresident.call.interactor.permission.RequestMicPermission
import com.ub.smartresident.call.interactor.remote.GetRemoteCallActions
import com.ub.smartresident.call.interactor.speakers.GetHeadsetEnabled
import com.ub.smartresident.call.interactor.speakers.SetSpeakersEnabled
import com.ub.smartresident.call.model.Call
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.model.Intercom
import com.ub.smartresident.call.repository.CallRepositoryImpl
import com.ub.smartresident.call.service.messaging.handler.HandleIgnoredCall
import com.ub.smartresident.call.service.messaging.handler.HandleMissedCall
import com.ub.smartresident.core.utils.Dispatchers
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

/**
 * Single app-wide owner of the call state; local and remote actions all go through one pipeline,
 * so every state change passes through setState.
 */
@Singleton
class CallFeature @Inject constructor(
    getRemoteCallActions: GetRemoteCallActions,
    internal val initialize: Initialize,
    internal val viewCall: ViewCall,
    internal val isPermissionGranted: IsPermissionGranted,
    private val requestMicPermission: RequestMicPermission,
    private val acceptCall: AcceptCall,
    private val declineCall: DeclineCall,
    internal val ignoreCall: IgnoreCall,
    private val completeCall: CompleteCall,
    private val handleIncomingCall: HandleIncomingCall,
    internal val handleMissedCall: HandleMissedCall,
    internal val handleIgnoredCall: HandleIgnoredCall,
    private val handleRemoteDecline: HandleRemoteDecline,
    internal val setMicrophoneEnabled: SetMicrophoneEnabled,
    private val setSpeakersEnabled: SetSpeakersEnabled,
    internal val getHeadsetEnabled: GetHeadsetEnabled,
    private val stopCallSession: StopCallSession,
    internal val unlockIntercom: UnlockIntercom,
    internal val remoteCallApi: CallRepositoryImpl.RemoteCallApi,
    internal val timeOut: TimeOut,
    private val getIntercomById: GetIntercomById,
    internal val logger: Logger,
    private val context: Context,
    private val hideIncomingCallNotification: HideIncomingCallNotification,
    dispatchers: Dispatchers
) : Feature<CallAction, CallState, CallEffect>(initial = CallState.Idle), CoroutineScope {

    /**
     * A plain Job, not a supervisor: an uncaught failure in any coroutine launched here cancels
     * the whole scope, including the action pipeline started in init.
     */
    override val coroutineContext = Job() + dispatchers.io

    // Flow of actions from the UI and from the internal timeouts
    private val _callActions = MutableSharedFlow<CallAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Both UI events and the timeout timers emit here, so timeouts are handled like any other
     * action against the current state.
     */
    private val callActions = _callActions

    internal var callId: Int = 0
    internal var intercomId: String = "0"
    internal var callerId: String = "0"
    internal var activeSession: Boolean = false
    private var jobCancel: Job? = Job()
    private var jobStopAnswer: Job? = Job()
    private var call: Call? = null

    fun restartCallActionsFlow() {}

    /**
     * Each action waits for the state to stay unchanged for 150 ms, then runs once against that
     * state. After catch, the merged flow completes, so no further actions are processed.
     */
    init {

        // Local and remote actions are merged; each action is handled against the current state
        merge(callActions, getRemoteCallActions())
            .onStart {
                // Runs when collection starts, so Initialize is handled before any queued or
                // remote action.
                emit(CallAction.Initialize)
                // Drops any timer left from a previous collection so a stale timeout cannot end a
                // new session.
                jobCancel?.cancel()
                jobStopAnswer?.cancel()
            }
            .flatMapMerge { action ->
                states
                    .distinctUntilChanged { old, new -> old != new }
                    .debounce(150) // Prevent spam of states
                    .take(1) // to prevent action to be accidentally processed for the same state
                    .flatMapConcat { invoke(action, it) }
            }
            .catch { stopCallSession() } // ensure the call session is stopped
            .onEach(::setState)
            .launchIn(this)
    }

    // No Operation
    internal fun noOp(action: CallAction, state: CallState): Flow<CallState> {
        // Returning an empty flow leaves the current state unchanged.
        logger.d(tag, "No suitable operation for action: $action on state: $state")
        return emptyFlow()
    }

    fun handleAction(action: CallAction) {
        launch {
            // With one extra buffer slot and DROP_OLDEST, tryEmit always succeeds. During a burst
            // the oldest pending action is dropped. With no collector, the action is lost because
            // replay is 0.
            _callActions.tryEmit(action)
        }
    }

    override suspend fun handleEvent(action: UiEvent) {
        // The event must be a non-null CallAction; anything else throws here.
        _callActions.tryEmit(action as CallAction)
    }

    override suspend fun reload() {}

    companion object {
        /**
         * 45 s for the user to accept or decline a ringing call.
         */
        private const val awaitCallAcceptMillis = 45000L
        /**
         * 60 s cap on an accepting or ongoing call.
         */
        private const val awaitAnswerMillis = 60000L
        private const val tag = "CallFeature"
    }

    internal suspend fun resetToInitialized(collector: FlowCollector<CallState>) = collector.emit(CallState.Initialized)

    private fun cancelSessionIfUserFailsToAcceptUntilTimeout(
        action: CallAction.HandleIncomingCall
    ) = launch {
        delay(awaitCallAcceptMillis)
        val state = states.firstOrNull()
        // Only a call still ringing after 45 s is timed out; any other state means the user
        // already reacted.
        if (state is CallState.IncomingCall) {
            _callActions.tryEmit(CallAction.TimeOutCall)
            logger.d(
                "INCOMING_CALL",
                "User hasn't answered (${states.value}). Stopping the call session."
            )
        }
    }

    internal suspend fun FlowCollector<CallState>.providePermission(state: CallState.IncomingCall) =
        emit(state.copy(isPermissionGranted = isPermissionGranted()))

    internal suspend fun FlowCollector<CallState>.invite(action: CallAction.Invite) {
        callerId = action.sessionId
        emit(CallState.Invite)
        handleAction(CallAction.HandleIncomingCall(action.caller.copy(sessionId = action.sessionId), action.timestampMillis, action.cameras))
    }

    internal suspend fun FlowCollector<CallState>.handleIncomingCallFlow(action: CallAction.HandleIncomingCall) {
        val call = handleIncomingCall(action.caller, action.timestampMillis, action.cameras ?: Cameras(emptyList())) ?: return
        val intercom = getIntercomById(action.caller.id).firstOrNull() ?: Intercom(id = action.caller.id, name = action.caller.name)
        this@CallFeature.call = call
        callId = call.id
        intercomId = intercom.id
        activeSession = true
        emit(CallState.IncomingCall(action.caller, call, intercom, isPermissionGranted(), action.timestampMillis, action.cameras))
        jobCancel = cancelSessionIfUserFailsToAcceptUntilTimeout(action)
    }

    internal suspend fun FlowCollector<CallState>.handleRemoteDeclineIncoming(incomingCallState: CallState.IncomingCall) =
        handleRemoteDeclineCall(incomingCallState.call.id)

    internal suspend fun FlowCollector<CallState>.handleRemoteDeclineOngoing(ongoingCallState: CallState.OngoingCall) =
        handleRemoteDeclineCall(ongoingCallState.call.id)

    internal suspend fun FlowCollector<CallState>.handleRemoteDeclineOther() = handleRemoteDeclineCall(callId)

    private suspend fun FlowCollector<CallState>.handleRemoteDeclineCall(id: Int) {
        handleRemoteDecline(id)
        sendSingleAction(CallEffect.DeclinedByRemote)
        emit(CallState.Declining)
        resetToInitialized(this)
    }

    internal suspend fun FlowCollector<CallState>.acceptFirstFlow(incomingState: CallState.IncomingCall) {
        jobCancel?.cancel()
        acceptCall(incomingState.intercom.id, incomingState.call.id)
        emit(CallState.Accepting(incomingState.caller, incomingState.call, incomingState.intercom, incomingState.timestampMillis))
        jobStopAnswer = cancelSessionUntilTimeout()
    }

    /** The speakers follow the headsets: on while none is connected. */
    internal suspend fun acceptWithHeadset(incomingState: CallState.IncomingCall, headsetEnabled: Boolean): CallState =
        CallState.OngoingCall(
            incomingState.caller,
            incomingState.call,
            speakersEnabled = setSpeakersEnabled(!headsetEnabled),
            timestampMillis = incomingState.timestampMillis,
        )

    internal fun acceptWhileHeadset(incomingState: CallState.IncomingCall): Boolean =
        states.value.let { it is CallState.Accepting || it is CallState.OngoingCall } && callId == incomingState.call.id

    internal suspend fun FlowCollector<CallState>.unregisterCall() {
        stopCallSession()
        emit(CallState.Unregister)
    }

    internal suspend fun declineInitialized() = stopCallSession()

    internal suspend fun FlowCollector<CallState>.declineOther() {
        jobCancel?.cancel()
        jobStopAnswer?.cancel()
        declineCall(intercomId, callId, callerId)
        activeSession = false
        resetToInitialized(this)
    }

    internal suspend fun FlowCollector<CallState>.toggleSpeakers(state: CallState.OngoingCall) =
        emit(state.copy(speakersEnabled = setSpeakersEnabled(!state.speakersEnabled)))

    internal suspend fun FlowCollector<CallState>.handleSpeakersEnabled(
        state: CallState.OngoingCall,
        action: CallAction.HandleSpeakersEnabled,
    ) = emit(state.copy(speakersEnabled = action.enabled))

    internal suspend fun FlowCollector<CallState>.completeOngoingCall(ongoingState: CallState.OngoingCall) =
        completeCallFlow(intercomId, ongoingState.call.id)

    internal suspend fun FlowCollector<CallState>.completeIncomingCall(incomingState: CallState.IncomingCall) =
        completeCallFlow(incomingState.intercom.id, incomingState.call.id)

    internal suspend fun FlowCollector<CallState>.completeCallFlow(intercomId: String = this@CallFeature.intercomId, callId: Int = this@CallFeature.callId) {
        jobCancel?.cancel()
        jobStopAnswer?.cancel()
        completeCall(intercomId, callId)
        activeSession = false
        emit(CallState.CompleteCallState)
        resetToInitialized(this)
    }

    internal suspend fun unlockIntercomIncoming(incomingState: CallState.IncomingCall) =
        unlockIntercom(incomingState.intercom.id, false, incomingState.call.id, incomingState.caller.sessionId)

    internal suspend fun unlockIntercomAccepting(acceptingState: CallState.Accepting) =
        unlockIntercom(acceptingState.intercom.id, false, acceptingState.call.id, acceptingState.caller.sessionId)

    internal suspend fun unlockIntercomOngoing(ongoingState: CallState.OngoingCall) =
        unlockIntercom(intercomId, true, ongoingState.call.id, ongoingState.caller.sessionId)

    internal suspend fun unlockIntercomFlow() = unlockIntercom(intercomId, activeSession, callId, callerId)

    fun hideNotification() {
        launch {
            hideIncomingCallNotification()
        }
    }

    private fun cancelSessionUntilTimeout() = launch {
        delay(awaitAnswerMillis)
        // Each firstOrNull reads the current state separately, so the two checks may see different
        // values.
        if (states.firstOrNull() is CallState.OngoingCall || states.firstOrNull() is CallState.Accepting) {
            _callActions.tryEmit(CallAction.TimeOutCall)
            logger.d(
                "INCOMING_CALL",
                "Call timeout (${states.value}). Stopping the call session."
            )
        }
    }
}
