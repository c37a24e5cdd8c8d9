package ru.telvolin.support_chat.data.network.dto

/**
 * Appeal status as the server sends it.
 */
enum class AppealStatusDto { IN_PROGRESS, RESOLVED, NEED_CHECK }
