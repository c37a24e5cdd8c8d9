package ru.telvolin.support_chat

/** A picked file that can't be sent for its size; it is told to the user by [fileName]. */
data class OversizedFile(val fileName: String) : BaseFlowSource()
