package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger;

public final class ChatLoggerTypeProvider implements Function0<ChatLogger> {
    public static final ChatLoggerTypeProvider INSTANCE = new ChatLoggerTypeProvider();

    @Override
    public final ChatLogger invoke() {
        // The logger is optional host input, so it is read with find and may be null.
        return (ChatLogger) AppModule.registry.find(Reflection.typeOf(ChatLogger.class));
    }
}
