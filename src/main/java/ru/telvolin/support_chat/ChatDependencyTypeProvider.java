package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ChatDependencyTypeProvider implements Function0<ChatStorage> {
    public static final ChatDependencyTypeProvider INSTANCE = new ChatDependencyTypeProvider();

    @Override
    public final ChatStorage invoke() {
        // Resolves the module's ChatStorage from the registry on every invoke.
        return (ChatStorage) AppModule.registry.get(Reflection.typeOf(ChatStorage.class));
    }
}
