package ru.telvolin.support_chat

/** An update of the chat's message list (bot, system and operator image messages). */
interface ChatConnectionEvent
