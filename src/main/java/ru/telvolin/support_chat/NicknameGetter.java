/*
 * Lazily reads the user nickname from a ChatConfig on every invoke and returns it untyped.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

public final class NicknameGetter implements Function0 {

    public final ChatConfig source;

    public NicknameGetter(ChatConfig config) {
        this.source = config;
    }

    @Override
    public final Object invoke() {
        return this.source.getUserNickname();
    }
}
