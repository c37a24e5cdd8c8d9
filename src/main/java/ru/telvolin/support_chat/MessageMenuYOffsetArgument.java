/*
 * Reads the optional Integer y-offset argument of a MessageContextMenuFragment, falling back to
 * 500.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class MessageMenuYOffsetArgument implements Function0<Integer> {
    public final MessageContextMenuFragment host;

    public MessageMenuYOffsetArgument(MessageContextMenuFragment messageContextMenuFragment) {
        this.host = messageContextMenuFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        Fragment fragment = this.host;
        Integer num = 500;
        Bundle arguments = fragment.getArguments();
        Object argument = arguments != null ? arguments.get("MessageContextMenu:yOffset") : null;
        // A missing bundle, a missing key or a non-Integer value all give the default 500; a
        // stored Integer such as 120 is returned as is.
        if (argument instanceof Integer) {
            return (Integer) argument;
        }
        return num;
    }
}
