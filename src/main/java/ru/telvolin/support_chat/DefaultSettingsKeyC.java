/*
 * Stateless ChatUiEvent with no fields, shared as one INSTANCE.
 */
package ru.telvolin.support_chat;

public final class DefaultSettingsKeyC implements ChatUiEvent {
    public static final DefaultSettingsKeyC INSTANCE = new DefaultSettingsKeyC();
}
