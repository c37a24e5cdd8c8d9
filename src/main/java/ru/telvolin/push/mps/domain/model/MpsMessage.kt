/*
 * Models an incoming message as one of three cases, so a when over MpsMessage needs no else
 * branch.
 */
package ru.telvolin.push.mps.domain.model

import android.content.Intent

sealed class MpsMessage {

    companion object {

        const val MPS_MESSAGE_TYPE = "MPS_MESSAGE_TYPE"
        const val MPS_MESSAGE_TYPE_TOKEN = "MPS_MESSAGE_TYPE_TOKEN"
        const val MPS_MESSAGE_TYPE_PUSH = "MPS_MESSAGE_TYPE_PUSH"

        const val MPS_TOKEN = "MPS_TOKEN"
    }

    data class Push(val intent: Intent) : MpsMessage()

    data class Token(val data: String) : MpsMessage()

    /**
     * Singleton that carries no data.
     */
    object Unknown : MpsMessage()
}
