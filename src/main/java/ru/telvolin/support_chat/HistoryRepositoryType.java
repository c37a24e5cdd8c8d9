/*
 * Untyped singleton supplier that fetches the EventChannelHolder entry from the AppModule registry
 * on every invoke.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class HistoryRepositoryType implements Function0 {
    public static final HistoryRepositoryType INSTANCE = new HistoryRepositoryType();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppModule.registry.get(Reflection.typeOf(EventChannelHolder.class));
    }
}
