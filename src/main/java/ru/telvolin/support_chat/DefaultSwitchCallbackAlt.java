/*
 * Member-less ChatUiEvent exposed through a single shared INSTANCE.
 */
package ru.telvolin.support_chat;

public final class DefaultSwitchCallbackAlt implements ChatUiEvent {
    public static final DefaultSwitchCallbackAlt INSTANCE = new DefaultSwitchCallbackAlt();
}
