package ru.telvolin.support_chat

/**
 * Holds the [FlowSourceWrapper] the chat's event stream is controlled through.
 */
internal class FlowSourceController(val source: FlowSourceWrapper)
