package ru.telvolin.support_chat

/**
 * Holds the [FlowRepository] the chat's event stream is read through.
 */
internal class FlowSourceWrapper(val repository: FlowRepository)
