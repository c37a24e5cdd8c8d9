package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ChatStateTypeProvider implements Function0 {
    public static final ChatStateTypeProvider INSTANCE = new ChatStateTypeProvider();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Repeats the ImageLoader registry lookup made by ChatStateType on each invoke.
        return AppModule2.registry.get(Reflection.typeOf(ImageLoader.class));
    }
}
