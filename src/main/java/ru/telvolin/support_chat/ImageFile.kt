package ru.telvolin.support_chat

/** A photo kept for the chat; [path] is its file uri. */
data class ImageFile(val path: String)
