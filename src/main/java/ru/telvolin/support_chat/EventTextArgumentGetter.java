/*
 * Reads the string stored under event_text_message in a ChatFragment's arguments whenever invoke
 * is called.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class EventTextArgumentGetter implements Function0<String> {

    public final ChatFragment fragment;

    public EventTextArgumentGetter(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String invoke() {

        Bundle args = fragment.getArguments();
        // Null when arguments are missing, the key is absent, or the value is not a String.
        Object value = args != null ? args.get("event_text_message") : null;
        return value instanceof String ? (String) value : null;
    }
}
