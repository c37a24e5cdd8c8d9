package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ReceiverHolderTypeProvider implements Function0<ChatEventSource> {
    public static final ReceiverHolderTypeProvider INSTANCE = new ReceiverHolderTypeProvider();

    @Override
    public final ChatEventSource invoke() {
        // Looks the chat event source up with find; the chat screen attaches its broadcast receiver when there is one.
        return (ChatEventSource) AppModule.registry.find(Reflection.typeOf(ChatEventSource.class));
    }
}
