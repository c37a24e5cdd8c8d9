package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ShowAlertArgumentGetter implements Function0 {

    public final ChatFragment2 fragment;

    public ShowAlertArgumentGetter(ChatFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle args = fragment.getArguments();
        Object value = args != null ? args.get("show_alert") : null;
        // Returns a Boolean or null. Null covers missing arguments, a missing key and non-Boolean
        // values.
        return value instanceof Boolean ? value : null;
    }
}
