/*
 * Shared ChatScreenBase subclass instance that declares no members of its own.
 */
package ru.telvolin.support_chat;

public final class DefaultSettingsKeyE extends ChatScreenBase {
    public static final DefaultSettingsKeyE INSTANCE = new DefaultSettingsKeyE();
}
