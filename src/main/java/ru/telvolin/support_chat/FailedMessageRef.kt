/*
 * Holds one message id string, failedMessageId, and no other state.
 */
package ru.telvolin.support_chat

internal class FailedMessageRef(val failedMessageId: String)
