/*
 * Singleton supplier that looks up the ChatCustomizer held in AppModule.registry by its Kotlin
 * type. It uses the registry's find, not get, on every invoke call.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer;

public final class ChatCustomizerTypeProvider implements Function0<ChatCustomizer> {
    public static final ChatCustomizerTypeProvider INSTANCE = new ChatCustomizerTypeProvider();

    @Override
    public final ChatCustomizer invoke() {
        return (ChatCustomizer) AppModule.registry.find(Reflection.typeOf(ChatCustomizer.class));
    }
}
