package ru.telvolin.support_chat

/** A one-off event of the chat screen that ChatFragment.handleEvent routes to its handler. */
interface ChatUiEvent
