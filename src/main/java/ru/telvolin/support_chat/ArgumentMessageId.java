package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentMessageId implements Function0<String> {
    public final MessageContextMenuFragment fragment;
    public ArgumentMessageId(MessageContextMenuFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final String invoke() {
        Bundle args = this.fragment.getArguments();
        // Null when the fragment has no arguments, or when the message id entry is missing or not a
        // String.
        Object value = args != null ? args.get("MessageContextMenu:messageId") : null;
        return value instanceof String ? (String) value : null;
    }
}
