package ru.telvolin.support_chat;

import kotlin.jvm.functions.Function0;

import ru.telvolin.support_chat.publicapi.SlaveId;

public final class SlaveIdGetter implements Function0 {
    public final ChatConfig source;

    public SlaveIdGetter(ChatConfig config) {
        this.source = config;
    }

    @Override
    public final Object invoke() {
        String slaveId = this.source.slaveId;
        // A null slaveId gives null, so SlaveId.box_impl only receives non-null text.
        return slaveId != null ? SlaveId.box_impl(slaveId) : null;
    }
}
