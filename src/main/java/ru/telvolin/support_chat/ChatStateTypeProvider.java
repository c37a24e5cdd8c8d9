package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ChatStateTypeProvider implements Function0<ImageLoader> {
    public static final ChatStateTypeProvider INSTANCE = new ChatStateTypeProvider();

    @Override // kotlin.jvm.functions.Function0
    public final ImageLoader invoke() {
        // Repeats the ImageLoader registry lookup made by ChatStateType on each invoke.
        return (ImageLoader) AppModule.registry.get(Reflection.typeOf(ImageLoader.class));
    }
}
