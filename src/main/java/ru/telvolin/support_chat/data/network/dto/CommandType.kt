package ru.telvolin.support_chat.data.network.dto

/**
 * Service commands the server sends inside the message stream.
 */
enum class CommandType {
    SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
    OPERATOR_CONNECTED_TO_THE_CHAT,
    START_SEND_STATUSES,
    SET_INTERACTION_ID,
    TYPING,
    PUSH_WITH_POP,
    DEBUG_MODE_ON,
    DEBUG_MODE_OFF,
}
