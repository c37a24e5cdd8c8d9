package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

import ru.telvolin.support_chat.publicapi.FaqUrl;

public final class FaqUrlGetter implements Function0 {
    public final ChatConfig source;
    public FaqUrlGetter(ChatConfig source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        String faqUrl = source.faqUrl;
        // A null faqUrl gives null; box_impl only receives non-null text.
        return faqUrl != null ? FaqUrl.box_impl(faqUrl) : null;
    }
}
