/*
 * Stateless ChatUiEvent with one shared INSTANCE and no members.
 */
package ru.telvolin.support_chat;

public final class DefaultSwitchCallback implements ChatUiEvent {
    public static final DefaultSwitchCallback INSTANCE = new DefaultSwitchCallback();
}
