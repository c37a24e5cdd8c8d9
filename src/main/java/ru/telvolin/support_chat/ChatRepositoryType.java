package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ChatRepositoryType implements Function0 {
    public static final ChatRepositoryType INSTANCE = new ChatRepositoryType();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Resolves the CameraPreviewViewModelFactory entry from the registry on each call.
        return AppModule.registry.get(Reflection.typeOf(CameraPreviewViewModelFactory.class));
    }
}
