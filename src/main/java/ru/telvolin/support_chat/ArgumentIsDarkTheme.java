package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentIsDarkTheme implements Function0<Boolean> {
    public final MessageContextMenuFragment fragment;
    public ArgumentIsDarkTheme(MessageContextMenuFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final Boolean invoke() {
        Bundle args = this.fragment.getArguments();
        // Defaults to false when the entry is missing or not a Boolean.
        Object value = args != null ? args.get("MessageContextMenu:isDarkTheme") : null;
        return value instanceof Boolean ? (Boolean) value : Boolean.FALSE;
    }
}
