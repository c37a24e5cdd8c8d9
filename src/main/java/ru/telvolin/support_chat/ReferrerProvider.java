package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

import ru.telvolin.support_chat.publicapi.Referrer;

public final class ReferrerProvider implements Function0 {
    public final ChatConfig source;

    public ReferrerProvider(ChatConfig chatConfig) {
        this.source = chatConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String referrer = this.source.referrer;
        // Boxes the configured referrer only when present; an unset referrer returns null rather
        // than a boxed value.
        if (referrer != null) {
            return Referrer.box_impl(referrer);
        }
        return null;
    }
}
