package ru.telvolin.support_chat

/**
 * What ChatRepositorySyncer sends: one signal.
 */
class UploadParams(val payload: SignalDto)
