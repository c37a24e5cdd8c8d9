package ru.telvolin.support_chat

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.support_chat.data.network.dto.AuthMessageSettingsDto
import ru.telvolin.support_chat.data.network.dto.ClientReactionDto
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.MessageDto

/**
 * The chat connection: opens and closes the chat, sends messages and handles what the server
 * sends back. ChatSender talks to the server; ChatProcessor answers on its own for the TEST
 * product.
 */
internal interface ChatConnection {
    /** False from a lost connection until it is back. */
    val connectedFlow: MutableStateFlow<Boolean>

    /** Opens the chat; the flow carries its events until the chat is closed. */
    fun connect(settings: AuthMessageSettingsDto, items: ArrayList<*>?): Flow<ChatConnectionEvent>

    fun closeChat()

    /** Closes the chat for good. */
    fun dispose()

    fun turnDebugOn()

    fun turnDebugOff()

    fun markDisconnected()

    fun markConnected()

    suspend fun emitFlows()

    suspend fun sendMessage(message: MessageDto): SendResult

    suspend fun sendTyping(text: String)

    suspend fun sendTextMessage(text: String)

    suspend fun handleFileMessage(dto: FileMessageDto)

    fun handleReaction(dto: ClientReactionDto)

    fun handleSignal(signal: SignalDto)

    /** Uploads [file] of the client image [message]. */
    suspend fun uploadFile(message: ChatMessage, file: File): SendResult

    /** Uploads [file] of the client document [message]. */
    suspend fun uploadDocument(message: DocumentChatMessage, file: File): SendResult

    /** Hands a survey event (an answer or a close) to the chat. */
    fun handleEvent(event: EventChat)
}
