package ru.telvolin.support_chat

/** A picked file that passed the checks and can be sent. */
data class ResolvedAttachment(val uri: String, val fileName: String) : BaseFlowSource()
