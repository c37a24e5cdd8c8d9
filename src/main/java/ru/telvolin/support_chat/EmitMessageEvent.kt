/*
 * Wraps the stored message in MessageEvent2Var and emits it on the owner's events.
 */
package ru.telvolin.support_chat

public class EmitMessageEvent(private val _owner: ActionDispatcher, private val message: String) {
    public suspend fun emitEvent() {
        _owner.events.emit(MessageEvent2Var(message))
    }
}
