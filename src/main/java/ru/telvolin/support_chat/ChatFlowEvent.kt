package ru.telvolin.support_chat

/** A tap on an undelivered client message at [position]: the screen offers retry and delete. */
class ChatFlowEvent(val item: ClientTextMessage, val position: Int)
