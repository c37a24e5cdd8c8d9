/*
 * Reads the quote-enabled flag argument of a MessageContextMenuFragment and treats it as optional.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class QuoteEnabledArgument implements Function0<Boolean> {
    public final MessageContextMenuFragment host;

    public QuoteEnabledArgument(MessageContextMenuFragment messageContextMenuFragment) {
        this.host = messageContextMenuFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        Fragment fragment = this.host;
        Boolean bool = Boolean.FALSE;
        Bundle arguments = fragment.getArguments();
        Object argument = arguments != null ? arguments.get("MessageContextMenu:quoteEnabled") : null;
        // An absent bundle, an absent key or a non-Boolean value defaults to false, so the flag is
        // true only when true was stored.
        if (argument instanceof Boolean) {
            return (Boolean) argument;
        }
        return bool;
    }
}
