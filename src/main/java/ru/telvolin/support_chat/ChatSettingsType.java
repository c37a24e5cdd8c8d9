/*
 * Singleton supplier that looks up the ChatLocalSource entry in the AppModule registry each time
 * it is invoked.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ChatSettingsType implements Function0 {
    public static final ChatSettingsType INSTANCE = new ChatSettingsType();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppModule.registry.get(Reflection.typeOf(ChatLocalSource.class));
    }
}
