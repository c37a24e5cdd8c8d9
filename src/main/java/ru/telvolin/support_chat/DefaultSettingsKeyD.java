package ru.telvolin.support_chat;

/**
 * Shared singleton implementing ChatConnectionEvent; declares no fields.
 */
public final class DefaultSettingsKeyD implements ChatConnectionEvent {
    public static final DefaultSettingsKeyD INSTANCE = new DefaultSettingsKeyD();
}
