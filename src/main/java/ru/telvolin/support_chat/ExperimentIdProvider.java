/*
 * Supplier that returns the ChatConfig's experiment id, reading it anew on each invoke rather than
 * once.
 */
package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

public final class ExperimentIdProvider implements Function0 {
    public final ChatConfig source;

    public ExperimentIdProvider(ChatConfig chatConfig) {
        this.source = chatConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.source.getExperimentId();
    }
}
