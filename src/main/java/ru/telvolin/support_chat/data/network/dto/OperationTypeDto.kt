package ru.telvolin.support_chat.data.network.dto

/**
 * Change a server message applies to an earlier message.
 */
enum class OperationTypeDto { UPDATE_TEXT, UPDATE_FILE, UPDATE_STATUS, SEND_REACTION, UPDATE_REACTION, DELETE_REACTION }
