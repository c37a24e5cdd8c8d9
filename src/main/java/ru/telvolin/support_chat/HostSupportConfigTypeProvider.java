/*
 * Singleton supplier that looks up the HostSupportConfig held in AppModule.registry by its Kotlin
 * type. It uses the registry's find method, not get, on each invoke call.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.telvolin.support_chat.publicapi.HostSupportConfig;

public final class HostSupportConfigTypeProvider implements Function0<HostSupportConfig> {
    public static final HostSupportConfigTypeProvider INSTANCE = new HostSupportConfigTypeProvider();

    @Override
    public final HostSupportConfig invoke() {
        return (HostSupportConfig) AppModule.registry.find(Reflection.typeOf(HostSupportConfig.class));
    }
}
