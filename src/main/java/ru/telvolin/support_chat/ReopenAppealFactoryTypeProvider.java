/*
 * Singleton supplier that fetches the ReopenAppealViewModelFactory from AppModule.registry by
 * Kotlin type and returns it as a plain, uncast Object.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ReopenAppealFactoryTypeProvider implements Function0 {
    public static final ReopenAppealFactoryTypeProvider INSTANCE = new ReopenAppealFactoryTypeProvider();

    @Override
    public final Object invoke() {
        return AppModule.registry.get(Reflection.typeOf(ReopenAppealViewModelFactory.class));
    }
}
