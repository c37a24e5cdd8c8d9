package ru.telvolin.support_chat

/**
 * класс обертка над ошибкой выполнения
 * @property cause ошибка выполнения
 */
public class ChatErrorEvent(public val cause: Throwable) : ChatUiEvent
