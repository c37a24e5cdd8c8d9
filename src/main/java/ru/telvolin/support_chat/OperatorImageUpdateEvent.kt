/*
 * Connection event carrying an image Attachment; toString prints it under the name
 * OperatorImageUpdate.
 */
package ru.telvolin.support_chat

data class OperatorImageUpdateEvent(internal val message: Attachment) : ChatConnectionEvent {
    override fun toString(): String = "OperatorImageUpdate(message=$message)"
}
