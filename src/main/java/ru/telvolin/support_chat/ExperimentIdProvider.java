package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

import ru.telvolin.support_chat.publicapi.ExperimentId;

public final class ExperimentIdProvider implements Function0 {
    public final ChatConfig source;

    public ExperimentIdProvider(ChatConfig chatConfig) {
        this.source = chatConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String experimentId = this.source.experimentId;
        // Wraps the configured experiment id as an ExperimentId only when set; an unset id returns
        // null to callers.
        if (experimentId != null) {
            return ExperimentId.box_impl(experimentId);
        }
        return null;
    }
}
