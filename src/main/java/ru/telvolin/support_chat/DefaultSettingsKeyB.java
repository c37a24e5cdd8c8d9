/*
 * Stateless ChatUiEvent with no fields, shared as one INSTANCE.
 */
package ru.telvolin.support_chat;

public final class DefaultSettingsKeyB implements ChatUiEvent {
    public static final DefaultSettingsKeyB INSTANCE = new DefaultSettingsKeyB();
}
