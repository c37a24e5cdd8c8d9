/*
 * Stateless ChatUiEvent whose single shared instance lives in INSTANCE.
 */
package ru.telvolin.support_chat;

public final class DefaultConfigProvider implements ChatUiEvent {
    public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();
}
