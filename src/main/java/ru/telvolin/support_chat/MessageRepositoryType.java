package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class MessageRepositoryType implements Function0<DateFormatter> {
    public static final MessageRepositoryType INSTANCE = new MessageRepositoryType();

    @Override // kotlin.jvm.functions.Function0
    public final DateFormatter invoke() {
        // Looks up the registry entry keyed by the DateFormatter type each time it is invoked.
        return (DateFormatter) AppModule.registry.get(Reflection.typeOf(DateFormatter.class));
    }
}
