package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class FileProviderTypeProvider implements Function0<LinkifyDelegate> {
    public static final FileProviderTypeProvider INSTANCE = new FileProviderTypeProvider();

    @Override
    public final LinkifyDelegate invoke() {
        // Resolves the LinkifyDelegate that the message adapter shows links in message text with.
        return (LinkifyDelegate) AppModule.registry.get(Reflection.typeOf(LinkifyDelegate.class));
    }
}
