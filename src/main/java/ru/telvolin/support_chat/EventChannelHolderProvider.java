/*
 * Singleton supplier that fetches EventChannelHolder from AppModule.registry by its Kotlin type on
 * every invoke and casts the result to that class.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class EventChannelHolderProvider implements Function0<EventChannelHolder> {
    public static final EventChannelHolderProvider INSTANCE = new EventChannelHolderProvider();

    @Override
    public final EventChannelHolder invoke() {
        return (EventChannelHolder) AppModule.registry.get(Reflection.typeOf(EventChannelHolder.class));
    }
}
