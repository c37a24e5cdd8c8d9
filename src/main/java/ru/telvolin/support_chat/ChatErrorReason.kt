package ru.telvolin.support_chat

/**
 * Why the web chat reported an error.
 */
enum class ChatErrorReason { INVALID_PROPS, MOUNT_FAILED, UNKNOWN }
