/*
 * Untyped supplier: invoke returns the registry lookup for EventChannelHolder as a plain Object,
 * without casting.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class EventChannelHolderSupplier implements Function0 {
    public static final EventChannelHolderSupplier INSTANCE = new EventChannelHolderSupplier();

    @Override
    public final Object invoke() {
        return AppModule.registry.get(Reflection.typeOf(EventChannelHolder.class));
    }
}
