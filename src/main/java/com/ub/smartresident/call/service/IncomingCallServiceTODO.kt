/*
 * An Android Service reads an Action from the actionArg extra in onStartCommand and forwards it to
 * the nested IncomingCallServiceDelegate. That delegate applies each action to an immutable State
 * holding the service flags and the optional current call. For Start and Stop it also drives the
 * CallService, Ringtone and Logger it was given. CallServiceImpl starts through a CallibryService
 * and stops by leaving the foreground and stopping the service. LocalBinder gives same-process
 * clients the service instance itself.
 */
package com.ub.smartresident.call.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.core.utils.Logger
import com.ub.smartresident.core.utils.Ringtone
import kotlinx.coroutines.CoroutineScope
import ru.telvolin.vdome.core.di.Process

class IncomingCallServiceTODO : Service() {

    private lateinit var delegate: IncomingCallServiceDelegate

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        TODO("Not yet implemented")
    }

    fun answerCall() {
        TODO("Not yet implemented")
    }

    fun muteRemoteStream(mute: Boolean) {
        TODO("Not yet implemented")
    }

    fun muteCall(mute: Boolean) {
        TODO("Not yet implemented")
    }

    fun declineCall() {
        TODO("Not yet implemented")
    }

    fun handleIgnoreCall() {
        TODO("Not yet implemented")
    }

    fun setSpeaker(it: Boolean?) {
        TODO("Not yet implemented")
    }

    fun unlock(s: String) {
        TODO("Not yet implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, missing extras or a missing actionArg key all give null, and then nothing
        // is forwarded. The let/when that follows passes the value through unchanged.
        val action = intent
            ?.extras
            ?.getParcelable<Action>(actionArg)
            .let {
                when (it) {
                    null -> null
                    else -> it
                }
            }

        if (action != null) {
            delegate.accept(action = action)
        }

        // The start mode is whatever the base Service class returns.
        return super.onStartCommand(intent, flags, startId)
    }

    inner class LocalBinder : Binder() {
        /**
         * Clients bound in the same process get the service object and can call its methods
         * directly.
         */
        val serviceTODOInstance get() = this@IncomingCallServiceTODO
    }

    interface CallService : Process

    class CallServiceImpl(
        private val callibryService: CallibryService,
        private val callService: Service,
    ) : CallService {
        override fun start() {
            callibryService.start()
        }

        override fun stop() {
            // Passing true also removes the foreground notification before the service stops
            // itself.
            callService.stopForeground(true)
            callService.stopSelf()
        }
    }

    interface CallibryService : Process

    class CallibryServiceImpl(private val context: Context) : CallibryService {

        override fun start() {
        }

        override fun stop() {

        }
    }

    interface StartService : () -> Unit

    class StartImpl(private val context: Context) : StartService {
        override operator fun invoke() {
        }
    }

    class IncomingCallServiceDelegate(
        private val callService: CallService,
        private val ringtone: Ringtone,
        private val logger: Logger,
        private val asyncScope: CoroutineScope,
    ) {
        /**
         * State is only ever replaced with copies, never mutated, so each branch builds a new
         * value from the current one.
         */
        private var state = State()

        fun accept(action: Action) {
            when (action) {
                is Action.Start -> {
                    // Starting resets ringtoneActive to false together with setting started,
                    // replacing the whole Service sub-state.
                    callService.start()

                    state = state.copy(
                        service = State.Service(started = true, ringtoneActive = false)
                    )
                }
                Action.Stop -> {
                    logger.i(tag, "Stopping service...")

                    // Order on stop: the service leaves the foreground and stops, then the
                    // ringtone stops, then both flags are cleared.
                    callService.stop()

                    ringtone.stop()

                    state = state.copy(
                        service = state.service.copy(started = false, ringtoneActive = false)
                    )
                }
                Action.StopRingtone -> TODO()
                is Action.HandleIncomingCall -> TODO()
                Action.HandleRegistered -> TODO()
                Action.HandleCallTerminated -> TODO()
                Action.HandleCallChanged -> TODO()
                Action.Answer -> {
                    // Answer without a current call changes nothing and logs nothing. With a call,
                    // only its status becomes Answered and the caller is kept.
                    val call = state.call

                    if (call != null) {
                        logger.i(tag, "Answer call")

                        state = state.copy(
                            call = call.copy(status = State.Call.Status.Answered)
                        )
                    }
                }
                Action.DeclineCall -> TODO()
                Action.IgnoreCall -> TODO()
                Action.NoInternet -> TODO()
                Action.MarkAsDeclined -> TODO()
                Action.HandleSipStarted -> TODO()
                is Action.HandlePickup -> TODO()
                is Action.StartIncomingForeground -> TODO()
                is Action.StopIncomingForeground -> TODO()
                is Action.AutoOpenForeground -> TODO()
                // This action is accepted and deliberately leaves the state untouched.
                Action.HideNotification -> {

                }
            }
        }

        private fun answerCall() {
        }

        companion object {
            private const val tag = "CALL"
        }
    }

    /**
     * By default there is no call and the service is neither started nor ringing.
     */
    data class State(
        val call: Call? = null,
        val service: Service = Service(
            started = false,
            ringtoneActive = false,
        ),
    ) {

        data class Service(
            val started: Boolean,
            val ringtoneActive: Boolean,
        )

        data class Call(
            val caller: Caller,
            val status: Status,
        ) {

            /**
             * The four statuses are stateless singletons, so they are compared by identity.
             */
            sealed class Status {

                object Confirmed : Status()
                object Answered : Status()
                object Ignored : Status()
                object Declined : Status()
            }

        }
    }

    companion object {

        /**
         * This is the extras key under which onStartCommand expects a parcelable Action.
         */
        const val actionArg = "call_action_arg"
    }
}
