/*
 * A sealed family of call events, mostly built from broadcast Intents. Factories that parse read
 * the "data" string extra as JSON with Gson's JsonParser and wrap the work in runCatching, so
 * malformed input gives null instead of an exception. The getJsonPayload extension sits in the
 * companion so every nested factory can use it.
 */
package com.ub.smartresident.call.service

import android.content.Intent
import com.google.gson.JsonParser
import com.ub.smartresident.call.model.Call

sealed class PjEvent {

    companion object {

        fun Intent.getJsonPayload(): String? {
            // Returns null when the intent has no "data" extra.
            return getStringExtra("data")
        }
    }

    class PjSipAccountRegistration(
        val statusCode: Int,
    ) : PjEvent() {

        companion object {

            fun fromStatus(statusCode: Int): PjSipAccountRegistration? {
                // The constructor only stores the code, so nothing here can throw and the result
                // is never null.
                return runCatching {
                    PjSipAccountRegistration(statusCode = statusCode)
                }.getOrNull()
            }
        }
    }

    class PjSipCallStateChanged(
        val call: Call,
    ) : PjEvent() {

        companion object {

            private const val PARAM_CALL_ID = "callId"

            /**
             * Without a callId extra the id is -1. stateText is always "INCOMING", whatever the
             * intent says.
             */
            fun fromIntent(intent: Intent): PjSipCallStateChanged {
                return PjSipCallStateChanged(
                    call = intent.getIntExtra(PARAM_CALL_ID, -1)
                        .let { callId ->
                            Call(
                                id = callId,
                                stateText = "INCOMING"
                            )
                        }
                )
            }
        }
    }

    class PjSipStarted(
        val hasStoredAccount: Boolean,
    ) : PjEvent() {

        companion object {

            fun fromIntent(intent: Intent): PjSipStarted? {
                return runCatching {
                    // Worked examples: {"accounts":[5]} gives true and {"accounts":[]} gives
                    // false. A missing "accounts" key gives null. A root that is not an object, or
                    // an "accounts" value that is not an array, throws inside runCatching and also
                    // gives null.
                    intent.getJsonPayload()
                        ?.let { json ->
                            JsonParser.parseString(json)
                                .asJsonObject
                                .getAsJsonArray("accounts")
                                ?.let { jsonArray ->
                                    PjSipStarted(
                                        hasStoredAccount = jsonArray.size() > 0,
                                    )
                                }
                        }
                }.getOrNull()
            }
        }
    }

    /**
     * A registration change of the SIP account; the payload is kept as the "data" JSON.
     */
    class PjSipAccountRegistrationChanged(
        val payload: String?,
    ) : PjEvent() {

        companion object {
            /**
             * The payload is kept unparsed and is null when the extra is absent.
             */
            fun fromIntent(intent: Intent): PjSipAccountRegistrationChanged =
                PjSipAccountRegistrationChanged(payload = intent.getJsonPayload())
        }
    }

    /**
     * The ids of the stored SIP accounts: a "data" payload whose root is an array of numbers.
     */
    class PjSipAccountIdsRetrieved(
        val accountIds: List<Int>,
    ) : PjEvent() {

        companion object {
            fun fromIntent(intent: Intent): PjSipAccountIdsRetrieved? {
                return runCatching {
                    // "[3,7]" gives [3, 7]. A missing payload, a root that is not an array, or any
                    // element that is not a number makes the whole result null.
                    intent.getJsonPayload()
                        ?.let { json -> JsonParser.parseString(json).asJsonArray }
                        ?.let { array -> PjSipAccountIdsRetrieved(accountIds = array.map { it.asInt }) }
                }.getOrNull()
            }
        }
    }

    /**
     * The result of any other handled action, with its "data" payload.
     */
    class PjSipActionHandled(
        val payload: String?,
    ) : PjEvent() {

        companion object {
            /**
             * No parsing happens here, so this factory never fails.
             */
            fun fromIntent(intent: Intent): PjSipActionHandled =
                PjSipActionHandled(payload = intent.getJsonPayload())
        }
    }
}
