/*
 * Stateless ChatStateHandler exposed through a single shared INSTANCE.
 */
package ru.telvolin.support_chat;

public final class DefaultChatStateHandler implements ChatStateHandler {
    public static final DefaultChatStateHandler INSTANCE = new DefaultChatStateHandler();
}
