/*
 * Singleton supplier that fetches the ChatStorage entry from the AppModule registry anew on every
 * invoke.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ChatStorageType implements Function0 {
    public static final ChatStorageType INSTANCE = new ChatStorageType();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppModule.registry.get(Reflection.typeOf(ChatStorage.class));
    }
}
