package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactoryTypeProvider implements Function0<ChatViewModelFactory> {
    public static final ViewModelFactoryTypeProvider INSTANCE = new ViewModelFactoryTypeProvider();

    @Override
    public final ChatViewModelFactory invoke() {
        // Asks the registry for the chat screen's view model factory on every invoke.
        return (ChatViewModelFactory) AppModule.registry.get(Reflection.typeOf(ChatViewModelFactory.class));
    }
}
