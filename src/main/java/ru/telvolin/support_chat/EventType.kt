package ru.telvolin.support_chat

/** What a survey event tells the chat: the user answered the survey, or closed it. */
enum class EventType { ANSWER, CLOSE }
