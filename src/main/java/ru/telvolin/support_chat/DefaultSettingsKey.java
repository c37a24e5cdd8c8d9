/*
 * Stateless ChatUiEvent with no fields, shared as one INSTANCE.
 */
package ru.telvolin.support_chat;

public final class DefaultSettingsKey implements ChatUiEvent {
    public static final DefaultSettingsKey INSTANCE = new DefaultSettingsKey();
}
