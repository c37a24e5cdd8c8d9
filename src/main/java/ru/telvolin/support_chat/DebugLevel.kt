package ru.telvolin.support_chat

/** Whether the chat's debug output is on. */
internal enum class DebugLevel { ON, OFF }
