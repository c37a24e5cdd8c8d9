/*
 * Reads the string stored under MessageContextMenu:messageCurrentReaction in a
 * MessageContextMenuFragment's arguments whenever invoke is called.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class MessageReactionGetter implements Function0<String> {
    public final MessageContextMenuFragment fragment;
    public MessageReactionGetter(MessageContextMenuFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final String invoke() {
        Bundle args = this.fragment.getArguments();
        // Null when arguments are missing, the key is absent, or the value is not a String, so
        // callers can tell when no reaction was passed.
        Object value = args != null ? args.get("MessageContextMenu:messageCurrentReaction") : null;
        return value instanceof String ? (String)value : null;
    }
}
