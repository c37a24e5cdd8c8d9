package ru.telvolin.support_chat;

/**
 * Shared singleton implementing ChatEvent5; declares no fields.
 */
public final class DefaultSettingsKeyD implements ChatEvent5 {
    public static final DefaultSettingsKeyD INSTANCE = new DefaultSettingsKeyD();
}
