/*
 * Gson-parsed body of a fetch call: a context string and the fetched messages. Gson fills these
 * fields reflectively, so a reply missing one can leave a non-null property null at runtime.
 */
package ru.telvolin.push.mps.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.telvolin.push.mps.domain.model.MpsFetchedMessage

internal class MessageFetchResponse(

    @Expose
    @SerializedName("context")
    val context: String,

    @Expose
    @SerializedName("messages")
    var messages: List<MpsFetchedMessage>

) {
    companion object {
        /**
         * Status-code messages for fetch failures; only 400 and 500 are mapped, so any other code
         * gives null.
         */
        val errors: Map<Int, String> = mapOf(
            Pair(400, "Incorrect request"),
            Pair(500, "The resource can not be found")
        )
    }
}
