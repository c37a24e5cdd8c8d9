package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class FileProviderTypeProvider implements Function0<LinkClassifier> {
    public static final FileProviderTypeProvider INSTANCE = new FileProviderTypeProvider();

    @Override
    public final LinkClassifier invoke() {
        // Resolves the module's LinkClassifier, which the message adapter linkifies message text with.
        return (LinkClassifier) AppModule2.registry.get(Reflection.typeOf(LinkClassifier.class));
    }
}
