/*
 * Supplier that returns the product id from the given ChatConfig, reading it again on each invoke
 * instead of caching it.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

public final class DescriptionProvider implements Function0 {
    public final ChatConfig source;

    public DescriptionProvider(ChatConfig chatConfig) {
        this.source = chatConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.source.getProductId();
    }
}
