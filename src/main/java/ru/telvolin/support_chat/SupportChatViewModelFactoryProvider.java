/*
 * Singleton supplier that looks up SupportChatViewModelFactory in AppModule.registry by Kotlin
 * type on each invoke and casts the result to that factory class.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SupportChatViewModelFactoryProvider implements Function0<SupportChatViewModelFactory> {
    public static final SupportChatViewModelFactoryProvider INSTANCE = new SupportChatViewModelFactoryProvider();

    @Override
    public final SupportChatViewModelFactory invoke() {
        return (SupportChatViewModelFactory) AppModule.registry.get(Reflection.typeOf(SupportChatViewModelFactory.class));
    }
}
