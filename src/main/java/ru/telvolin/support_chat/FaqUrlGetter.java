/*
 * Lazily reads the FAQ URL from a ChatConfig on every invoke and returns it untyped.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

public final class FaqUrlGetter implements Function0 {
    public final ChatConfig source;
    public FaqUrlGetter(ChatConfig source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return this.source.getFaqUrl();
    }
}
