package ru.telvolin.push.mps.domain.model

/**
 * Блок "notification" сообщения MPS; SDK показывает пуш по payload и полей этого блока не читает.
 */
class MpsPushNotification
