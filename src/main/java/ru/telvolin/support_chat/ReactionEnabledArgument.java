/*
 * Reads the reaction-enabled flag argument of a MessageContextMenuFragment and treats it as
 * optional.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ReactionEnabledArgument implements Function0<Boolean> {
    public final MessageContextMenuFragment host;

    public ReactionEnabledArgument(MessageContextMenuFragment messageContextMenuFragment) {
        this.host = messageContextMenuFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        Fragment fragment = this.host;
        Boolean bool = Boolean.FALSE;
        Bundle arguments = fragment.getArguments();
        Object argument = arguments != null ? arguments.get("MessageContextMenu:reactionEnabled") : null;
        // If the bundle or key is missing, or the value is not a Boolean, the result is false; a
        // stored Boolean is returned unchanged.
        if (argument instanceof Boolean) {
            return (Boolean) argument;
        }
        return bool;
    }
}
