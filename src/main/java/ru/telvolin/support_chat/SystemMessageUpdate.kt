/*
 * Connection event carrying a SystemMessage; toString prints it under the name SystemMessage.
 */
package ru.telvolin.support_chat

internal data class SystemMessageUpdate(val message: SystemMessage) : ChatConnectionEvent {
    override fun toString(): String = "SystemMessage(message=$message)"
}
