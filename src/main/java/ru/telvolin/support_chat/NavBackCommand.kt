package ru.telvolin.support_chat

/**
 * Tells the web chat that the user pressed back.
 */
internal object NavBackCommand : ChatObserver
