package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SupportChatViewModelFactoryProvider implements Function0 {
    public static final SupportChatViewModelFactoryProvider INSTANCE = new SupportChatViewModelFactoryProvider();

    @Override
    public final Object invoke() {
        // Asks the registry for the factory on every invoke.
        return AppModule2.registry.get(Reflection.typeOf(SupportChatViewModelFactory.class));
    }
}
