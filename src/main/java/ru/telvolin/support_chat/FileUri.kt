package ru.telvolin.support_chat

/** A file's uri string, shown as FileUri(uri=...) in logs. */
data class FileUri(val uri: String)
