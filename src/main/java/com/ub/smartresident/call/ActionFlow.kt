package com.ub.smartresident.call

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

/**
 * Maps an action and the current state to the states it produces. Each flow is cold, so the work
 * inside runs only when collected. Combinations the current state does not support fall through to
 * noOp.
 */
internal operator fun CallFeature.invoke(
    action: CallAction,
    state: CallState,
): Flow<CallState> = run {
    logger.d("CallFeature", "action: $action, state: $state")
    when (action) {
        CallAction.ViewCall ->
            if (state is CallState.IncomingCall) {
                flow { viewCallFlow(this@invoke) }
            } else {
                flow { viewCallFlow(this@invoke) }
            }
        // Only an incoming call can take a permission grant. Other states ignore it.
        CallAction.ProvidePermission -> {
            if (state is CallState.IncomingCall) {
                flow { providePermission(state = state) }
            } else {
                noOp(action, state)
            }
        }
        is CallAction.Invite -> {
            flow { invite(action) }
        }
        is CallAction.HandleIncomingCall -> {
            // These assignments run as soon as the action is dispatched, before the returned flow
            // is collected. They take effect even if the flow is never collected.
            activeSession = false
            callerId = action.caller.sessionId
            flow { handleIncomingCallFlow(action) }
        }
        CallAction.HandleRemoteDecline ->
            when (state) {
                is CallState.IncomingCall ->
                    flow { handleRemoteDeclineIncoming(incomingCallState = state) }
                is CallState.OngoingCall ->
                    flow { handleRemoteDeclineOngoing(ongoingCallState = state) }
                else -> flow { handleRemoteDeclineOther() }
            }
        // flattenConcat waits for acceptFirstFlow to complete before it collects headset updates.
        // takeWhile ends the stream at the first update for which acceptWhileHeadset returns
        // false, and that update's state is not emitted.
        CallAction.AcceptCall -> {
            if (state is CallState.IncomingCall) {
                // Permission is queried at dispatch time. The isPermissionGranted flag stored in
                // the incoming state is not consulted here.
                if (isPermissionGranted()) {
                    // accept first, then follow the headset state
                    flowOf(
                        flow<CallState> { acceptFirstFlow(incomingState = state) },
                        getHeadsetEnabled()
                            .map { headsetEnabled ->
                                acceptWithHeadset(incomingState = state, headsetEnabled = headsetEnabled)
                            }
                            .takeWhile { acceptWhileHeadset(incomingState = state) }
                    ).flattenConcat()
                } else {
                    noOp(action, state)
                }
            } else {
                noOp(action, state)
            }
        }
        CallAction.UnRegCall -> {
            flow { unregisterCall() }
        }
        // Each state that carries call data gets its own decline path. Initialized is handled
        // apart from the remaining states.
        CallAction.DeclineCall -> {
            when (state) {
                is CallState.IncomingCall ->
                    flow { declineIncomingCall(this, state) }
                is CallState.Accepting ->
                    flow { declineAcceptingCall(this, state) }
                is CallState.OngoingCall ->
                    flow { declineOngoingCall(this, state) }
                is CallState.Initialized -> flow<CallState> { declineInitialized() }
                else ->
                    flow { declineOther() }
            }
        }
        is CallAction.IgnoreCall -> {
            if (state is CallState.IncomingCall) {
                flow { ignoreIncomingCallFlow(this@invoke, state, action) }
            } else {
                flow { ignoreCallFlow(this@invoke, action) }
            }
        }
        CallAction.TimeOutCall -> {
            if (state is CallState.IncomingCall) {
                flow { timeOutIncomingCallFlow(this@invoke, state) }
            } else {
                flow { timeOutCallFlow(this@invoke) }
            }
        }
        is CallAction.HandleMissedCall -> flow { handleMissedCallFlow(this@invoke, action) }
        CallAction.HandleIgnoredCall -> flow { handleIgnoredCallFlow(this@invoke) }
        // Audio toggles apply only during an ongoing call.
        CallAction.ToggleMicrophone -> {
            if (state is CallState.OngoingCall) {
                flow { toggleMicrophoneFlow(state, this@invoke) }
            } else {
                noOp(action, state)
            }
        }
        CallAction.ToggleSpeakers -> {
            if (state is CallState.OngoingCall) {
                flow { toggleSpeakers(state) }
            } else {
                noOp(action, state)
            }
        }
        is CallAction.HandleSpeakersEnabled -> {
            if (state is CallState.OngoingCall) {
                flow { handleSpeakersEnabled(state, action) }
            } else {
                noOp(action, state)
            }
        }
        CallAction.CompleteCall -> {
            when (state) {
                is CallState.OngoingCall -> {
                    flow { completeOngoingCall(ongoingState = state) }
                }
                is CallState.IncomingCall -> {
                    flow { completeIncomingCall(incomingState = state) }
                }
                else -> flow { completeCallFlow() }
            }
        }
        // Unlocking is accepted in every state. States not listed use the variant that takes no
        // state.
        CallAction.UnlockIntercomAuto -> {
            when (state) {
                is CallState.IncomingCall ->
                    flow<CallState> { unlockIntercomIncoming(incomingState = state) }
                is CallState.Accepting ->
                    flow<CallState> { unlockIntercomAccepting(acceptingState = state) }
                is CallState.OngoingCall ->
                    flow<CallState> { unlockIntercomOngoing(ongoingState = state) }
                else -> flow<CallState> { unlockIntercomFlow() }
            }
        }
        CallAction.UnlockIntercom -> {
            when (state) {
                is CallState.IncomingCall ->
                    flow<CallState> { unlockIntercomIncoming(incomingState = state) }
                is CallState.Accepting ->
                    flow<CallState> { unlockIntercomAccepting(acceptingState = state) }
                is CallState.OngoingCall ->
                    flow<CallState> { unlockIntercomOngoing(ongoingState = state) }
                else -> flow<CallState> { unlockIntercomFlow() }
            }
        }
        // Actions not listed above produce noOp.
        CallAction.Initialize ->
            flow<CallState> { initialize() }
        else -> noOp(action, state)
    }
}
