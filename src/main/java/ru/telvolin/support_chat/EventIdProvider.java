package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

import ru.telvolin.support_chat.publicapi.EventId;

public final class EventIdProvider implements Function0 {
    public final ChatConfig source;

    public EventIdProvider(ChatConfig chatConfig) {
        this.source = chatConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String eventId = this.source.eventId;
        // Wraps the configured event id as an EventId only when set; otherwise returns null.
        if (eventId != null) {
            return EventId.box_impl(eventId);
        }
        return null;
    }
}
