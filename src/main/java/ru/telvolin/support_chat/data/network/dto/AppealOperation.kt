package ru.telvolin.support_chat.data.network.dto

/**
 * Operation a client asks for on an appeal (see AppealCloseOperationDto, AppealReopenOperationDto).
 */
enum class AppealOperation { CLOSE, REOPEN }
