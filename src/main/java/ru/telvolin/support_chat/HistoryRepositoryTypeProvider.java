/*
 * Typed twin of HistoryRepositoryType: it makes the same EventChannelHolder registry lookup but
 * casts the result so that invoke returns EventChannelHolder.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class HistoryRepositoryTypeProvider implements Function0<EventChannelHolder> {
    public static final HistoryRepositoryTypeProvider INSTANCE = new HistoryRepositoryTypeProvider();

    @Override // kotlin.jvm.functions.Function0
    public final EventChannelHolder invoke() {
        // The cast throws ClassCastException if the stored entry has another type.
        return (EventChannelHolder) AppModule.registry.get(Reflection.typeOf(EventChannelHolder.class));
    }
}
