package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ErrorStateTypeProvider implements Function0<JsDataBridge> {
    public static final ErrorStateTypeProvider INSTANCE = new ErrorStateTypeProvider();

    @Override
    public final JsDataBridge invoke() {
        // Resolves the module's JsDataBridge, the JavaScript interface of the micro app web view.
        return (JsDataBridge) AppModule.registry.get(Reflection.typeOf(JsDataBridge.class));
    }
}
