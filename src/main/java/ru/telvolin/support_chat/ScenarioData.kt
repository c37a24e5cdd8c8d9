package ru.telvolin.support_chat

/**
 * The host's scenario that opened the chat (ChatFragment's event arguments): its name, its text
 * message and whether its alert is shown.
 */
internal class ScenarioData(val text: String, val id: String?, val isAppeal: Boolean)
