package ru.telvolin.support_chat

/**
 * What a quoted message carries.
 */
enum class AttachmentType { TEXT, IMAGE, FILE }
