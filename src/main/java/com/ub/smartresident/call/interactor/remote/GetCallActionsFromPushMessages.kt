/*
 * Turns incoming push messages into call actions. invoke passes each message to the companion
 * factory and drops the nulls. A "wake_up" message has its caller, session, camera, WebRTC and SIP
 * fields parsed from JSON. The WebRTC and SIP data go into static fields of
 * SetupIncomingCallConnectionImpl, and the rest go into the companion's last* fields. Account
 * settings built from the SIP data are written to shared preferences, and HandleIncomingCall is
 * produced only if a caller parsed. A message carrying "payload" produces HandleMissedCall when
 * the event is missed. All stored state is process-wide, so each wake-up message overwrites what
 * the previous one left.
 */
package com.ub.smartresident.call.interactor.remote

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tfcporciuncula.flow.FlowSharedPreferences
import com.ub.smartresident.call.CallAction
import com.ub.smartresident.call.interactor.SetupIncomingCallConnectionImpl
import com.ub.smartresident.call.model.CallEventDescription
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.model.SessionId
import com.ub.smartresident.call.model.SipServer
import com.ub.smartresident.call.model.WEBRTS
import com.ub.smartresident.core.messaging.model.Message
import com.ub.smartresident.core.utils.Logger
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings

/**
 * Parsing lives in the companion factory, which needs no instance. invoke only supplies the
 * injected dependencies for each message.
 */
class GetCallActionsFromPushMessages @Inject constructor(
    private val remoteMessages: Flow<Message>,
    private val gson: Gson,
    private val logger: Logger,
    private val context: Context
) : GetRemoteCallActions {

    companion object {
        /**
         * Keys into message.data. Only the action value "wake_up" is treated as an incoming call.
         */
        private const val intercomsKey = "intercoms"
        private const val incomingCallKey = "call"
        private const val incomingCallerKey = "caller"
        private const val incomingTimestampMillisKey = "ts"
        private const val incomingCamerasKey = "camera"
        private const val incomingCallActionValue = "wake_up"

        private const val lastWakeUpKey = "last_wake_up"

        private const val preferenceGroup = "calls"
        private const val accountSettingsKey = "account_settings"

        private const val sipServer = "sipServer"

        private const val webRTS = "webRTC"

        private const val tag = "GetCallActionsFromPushMessages"

        /**
         * Values from the most recent wake-up message, shared by all instances. Each one is
         * assigned on every wake-up even when its field is absent. For example, a message without
         * "camera" resets lastCameras to null.
         */
        var lastCaller: Caller? = null
        var lastTimestampMillis: Long = 0L
        var lastCameras: Cameras? = null
        var lastSessionId: String? = null

        internal fun factory(
            gson: Gson,
            message: Message,
            logger: Logger,
            context: Context
        ): CallAction? {
            Log.d("WWW11", message.data["action"].toString())
            // The file name is the package name plus "_calls". For example, package com.x reads
            // com.x_calls.
            val sharedPrefs: SharedPreferences =
                context.getSharedPreferences(context.packageName + "_" + preferenceGroup, Context.MODE_PRIVATE)

            val preferences = FlowSharedPreferences(sharedPrefs)
            return when {
                message.data["action"] == incomingCallActionValue -> {

                    // Every JSON field here is parsed the same way. An absent key gives null,
                    // malformed JSON gives null, and any other exception is rethrown out of
                    // factory.
                    val caller = message.data[incomingCallerKey]?.let {
                        try {
                            gson.fromJson<Caller>(it, object : TypeToken<Caller>() {}.type)
                        } catch (error: Throwable) {
                            when (error) {
                                is JsonParseException, is JsonSyntaxException -> null
                                else -> throw error
                            }
                        }
                    }

                    val call = message.data[incomingCallKey]?.let {
                        try {
                            gson.fromJson<SessionId>(it, object : TypeToken<SessionId>() {}.type)
                        } catch (error: Throwable) {
                            when (error) {
                                is JsonParseException, is JsonSyntaxException -> null
                                else -> throw error
                            }
                        }
                    }

                    val cameras = message.data[incomingCamerasKey]?.let {
                        try {
                            gson.fromJson<Cameras>(it, object : TypeToken<Cameras>() {}.type)
                        } catch (error: Throwable) {
                            when (error) {
                                is JsonParseException, is JsonSyntaxException -> null
                                else -> throw error
                            }
                        }
                    }

                    // An absent "ts" falls back to the current time. A present value must parse as
                    // a Long, or toLong throws.
                    val timestampMillis = message.data[incomingTimestampMillisKey]?.let {
                        it.toLong()
                    } ?: Calendar.getInstance().timeInMillis

                    val webrts =
                        message.data[webRTS]?.let {
                            try {
                                gson.fromJson<WEBRTS>(it, object : TypeToken<WEBRTS>() {}.type)
                            } catch (error: Throwable) {
                                when (error) {
                                    is JsonParseException, is JsonSyntaxException -> null
                                    else -> throw error
                                }
                            }
                        }

                    val sipServerData =
                        message.data[sipServer]?.let {
                            try {
                                gson.fromJson<SipServer>(it, object : TypeToken<SipServer>() {}.type)
                            } catch (error: Throwable) {
                                when (error) {
                                    is JsonParseException, is JsonSyntaxException -> null
                                    else -> throw error
                                }
                            }
                        }

                    // Both static fields are replaced on every wake-up message, with null when the
                    // field is absent or malformed.
                    SetupIncomingCallConnectionImpl.webrts = webrts

                    SetupIncomingCallConnectionImpl.sipServerData = sipServerData

                    lastCaller = caller
                    lastTimestampMillis = timestampMillis
                    lastCameras = cameras
                    lastSessionId = call?.sessionId

                    // Missing SIP data gives empty sip, secret and ip strings, with the transport
                    // always "TCP". These settings are still saved and replace earlier ones.
                    val accountSettings = AccountSettings(sipServerData?.sip ?: "", sipServerData?.secret ?: "", sipServerData?.ip ?: "", "TCP")

                    // Stored as JSON under "account_settings" in the calls preference file,
                    // through the FlowSharedPreferences wrapper.
                    preferences.getString(accountSettingsKey, "")
                        .set(gson.toJson(accountSettings))

                    logger.d(tag, "incoming call, caller: $caller, timestamp: $timestampMillis")

                    // Republishes lastCaller with the session id attached; an absent or malformed
                    // call field gives an empty session id.
                    caller?.let { it to timestampMillis }?.let {
                        lastCaller = it.first.copy(sessionId = call?.sessionId ?: "")
                    }

                    // Without a parsed caller this branch yields null, so invoke drops the
                    // message. The state assigned above has already changed by then.
                    caller?.let { it to timestampMillis }?.let {
                        val caller = it.first.copy(sessionId = call?.sessionId ?: "")
                        CallAction.HandleIncomingCall(caller, it.second, cameras)
                    }

                }

                // A call event payload marked missed yields HandleMissedCall; any other payload
                // yields null.
                message.data.containsKey("payload") -> {
                    val payload = message.data["payload"]
                    // A malformed payload gives null here before the missed check. A non-JSON
                    // error is rethrown.
                    payload?.let {
                        try {
                            gson.fromJson<CallEventDescription>(it, object : TypeToken<CallEventDescription>() {}.type)
                        } catch (error: Throwable) {
                            when (error) {
                                is JsonParseException, is JsonSyntaxException -> null
                                else -> throw error
                            }
                        }
                    }?.takeIf { it.isMissed }?.let { CallAction.HandleMissedCall(it) }
                }

                else -> {
                    null
                }
            }.also {
                // Every outcome is logged together with the message's keys, including null.
                logger.d("INCOMING_CALL", "Received action: $it, message keys ${message.data.keys}")
            }
        }
    }


    /**
     * factory runs once per collected message and opens shared preferences each time. Null results
     * are filtered out, so the flow emits only recognised actions.
     */
    override fun invoke(): Flow<CallAction> = remoteMessages.mapNotNull {
        factory(
            gson = gson,
            message = it,
            logger = logger,
            context = context,
        )
    }
}
