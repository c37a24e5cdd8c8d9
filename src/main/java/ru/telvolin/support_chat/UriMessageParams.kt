/*
 * Pairs a uri with a chat message; toString prints both under the label Params.
 */
package ru.telvolin.support_chat

internal data class UriMessageParams(val uri: String, val message: ChatMessage) {
    override fun toString(): String = "Params(uri=$uri, message=$message)"
}
