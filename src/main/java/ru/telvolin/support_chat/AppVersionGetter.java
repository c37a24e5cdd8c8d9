/*
 * Lazily reads the app version from a ChatConfig on every invoke and returns it untyped.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

public final class AppVersionGetter implements Function0 {
    public final ChatConfig source;
    public AppVersionGetter(ChatConfig source) {
        this.source = source;
    }
    @Override
    public final Object invoke() {
        return this.source.getAppVersion();
    }
}
