/*
 * Singleton supplier that, on each invoke, fetches from the AppModule registry the object stored
 * under the SupportChatPreferences type.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AppealRepositoryType implements Function0 {
    public static final AppealRepositoryType INSTANCE = new AppealRepositoryType();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppModule.registry.get(Reflection.typeOf(SupportChatPreferences.class));
    }
}
