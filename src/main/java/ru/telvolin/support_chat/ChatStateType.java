package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ChatStateType implements Function0 {
    public static final ChatStateType INSTANCE = new ChatStateType();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Returns the registry entry stored under the ImageLoader type on each call.
        return AppModule.registry.get(Reflection.typeOf(ImageLoader.class));
    }
}
