package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class PermissionStateTypeProvider implements Function0<SupportChatPreferences> {
    public static final PermissionStateTypeProvider INSTANCE = new PermissionStateTypeProvider();

    @Override
    public final SupportChatPreferences invoke() {
        // Resolves SupportChatPreferences, which keeps the first-time permission flags.
        return (SupportChatPreferences) AppModule.registry.get(Reflection.typeOf(SupportChatPreferences.class));
    }
}
