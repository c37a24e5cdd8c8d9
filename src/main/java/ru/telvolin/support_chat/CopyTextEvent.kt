package ru.telvolin.support_chat

/** Copies a message's text to the clipboard, with a toast that says so. */
class CopyTextEvent(val text: String) : ChatUiEvent
