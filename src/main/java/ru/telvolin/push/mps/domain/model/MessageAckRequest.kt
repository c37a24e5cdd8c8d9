/*
 * Request body for acknowledging messages: Gson writes the token as "token", the message IDs as
 * "messages" and an optional context.
 */
package ru.telvolin.push.mps.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageAckRequest(
    @Expose
    @SerializedName("token")
    val mpsToken: String,

    @Expose
    @SerializedName("messages")
    val messages: List<String>,

    @Expose
    @SerializedName("context")
    val context: String? = null
) {
    override fun toString() = "MessageAckRequest(mpsToken=$mpsToken, messages=$messages, context=${context})"
}
