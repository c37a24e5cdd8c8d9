/*
 * Reads the AppealExtras stored under the ChatFragment:appeal key in a ChatFragment's arguments
 * whenever invoke is called.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class AppealArgumentGetter implements Function0<AppealExtras> {
    public final ChatFragment fragment;
    public AppealArgumentGetter(ChatFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final AppealExtras invoke() {
        Bundle args = fragment.getArguments();
        // Yields null when the fragment has no arguments, the key is absent, or the stored value
        // is not an AppealExtras.
        Object value = args != null ? args.get("ChatFragment:appeal") : null;
        return value instanceof AppealExtras ? (AppealExtras)value : null;
    }
}
