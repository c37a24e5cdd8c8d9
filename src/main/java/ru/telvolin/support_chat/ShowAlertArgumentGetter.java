/*
 * Reads the Boolean stored under show_alert in a ChatFragment's arguments whenever invoke is
 * called.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ShowAlertArgumentGetter implements Function0<Boolean> {

    public final ChatFragment fragment;

    public ShowAlertArgumentGetter(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke() {
        Bundle args = fragment.getArguments();
        Object value = args != null ? args.get("show_alert") : null;
        // Returns null rather than false when the value is absent or not a Boolean, so absent and
        // false stay distinguishable.
        return value instanceof Boolean ? (Boolean) value : null;
    }
}
