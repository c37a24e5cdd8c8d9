/*
 * Stateless event, shared as one instance, emitted for the close-chat broadcast action.
 */
package ru.telvolin.support_chat;

public final class CloseChatEvent implements DemoChatEvent {
    public static final CloseChatEvent INSTANCE = new CloseChatEvent();
}
