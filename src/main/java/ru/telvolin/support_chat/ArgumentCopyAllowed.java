package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentCopyAllowed implements Function0<Boolean> {
    public final MessageContextMenuFragment fragment;
    public ArgumentCopyAllowed(MessageContextMenuFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final Boolean invoke() {
        Bundle args = this.fragment.getArguments();
        // Defaults to true: a message is copyable unless the caller says otherwise.
        Object value = args != null ? args.get("MessageContextMenu:copyAllowed") : null;
        return value instanceof Boolean ? (Boolean) value : Boolean.TRUE;
    }
}
