package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class MessageRepositoryType implements Function0<DateFormatter2> {
    public static final MessageRepositoryType INSTANCE = new MessageRepositoryType();

    @Override // kotlin.jvm.functions.Function0
    public final DateFormatter2 invoke() {
        // Looks up the registry entry keyed by the DateFormatter2 type each time it is invoked.
        return (DateFormatter2) AppModule2.registry.get(Reflection.typeOf(DateFormatter2.class));
    }
}
