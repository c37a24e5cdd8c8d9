/*
 * Supplies the AppealInfoViewModelFactory on demand: the shared INSTANCE looks it up in
 * AppModule.registry by its Kotlin type on every invoke.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AppealInfoViewModelFactoryProvider implements Function0 {
    public static final AppealInfoViewModelFactoryProvider INSTANCE = new AppealInfoViewModelFactoryProvider();

    @Override
    public final Object invoke() {
        return AppModule.registry.get(Reflection.typeOf(AppealInfoViewModelFactory.class));
    }
}
