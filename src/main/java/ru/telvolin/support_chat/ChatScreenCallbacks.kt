package ru.telvolin.support_chat

/** Callbacks of the chat screen that ChatFragment holds; none is called yet. */
internal class ChatScreenCallbacks(private val fragment: ChatFragment)
