package ru.telvolin.support_chat.data.network.dto

/**
 * One appeal of the server's unread-messages answer (AppealsUnreadMessagesDto.appeals).
 */
internal class UnreadAppealInfoDto
