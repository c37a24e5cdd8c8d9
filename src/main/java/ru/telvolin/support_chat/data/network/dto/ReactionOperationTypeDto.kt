package ru.telvolin.support_chat.data.network.dto

/**
 * What a client's reaction command does to a message's reaction.
 */
enum class ReactionOperationTypeDto { SEND_REACTION, UPDATE_REACTION, DELETE_REACTION }
