/*
 * Singleton supplier that returns the ImageLoader from AppModule.registry, looked up by Kotlin
 * type through get on every invoke call.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ImageLoaderTypeProvider implements Function0<ImageLoader> {
    public static final ImageLoaderTypeProvider INSTANCE = new ImageLoaderTypeProvider();

    @Override
    public final ImageLoader invoke() {
        return (ImageLoader) AppModule.registry.get(Reflection.typeOf(ImageLoader.class));
    }
}
