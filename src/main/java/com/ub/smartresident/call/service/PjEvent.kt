package com.ub.smartresident.call.service

import android.content.Intent
import com.google.gson.JsonParser
import com.ub.smartresident.call.model.Call

sealed class PjEvent {

    companion object {

        /**
         * Raw JSON string under "data", or null when the extra is absent.
         */
        fun Intent.getJsonPayload(): String? {
            return getStringExtra("data")
        }
    }

    class PjSipAccountRegistration(
        val statusCode: Int,
    ) : PjEvent() {

        companion object {

            /**
             * The constructor only stores the code, so every int gives a non-null result.
             */
            fun fromStatus(statusCode: Int): PjSipAccountRegistration? {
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
             * A missing callId gives -1, and the caller is always "INCOMING".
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

            /**
             * Null when there is no payload, the JSON is invalid, the root is not an object, or
             * "accounts" is missing or not an array. For example, [] gives false and one entry
             * gives true.
             */
            fun fromIntent(intent: Intent): PjSipStarted? {
                return runCatching {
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
}
