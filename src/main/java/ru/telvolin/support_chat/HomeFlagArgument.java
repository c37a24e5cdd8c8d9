/*
 * Typed reader of the required Boolean "from_home" argument of a ChatFragment, checked on each
 * invoke.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class HomeFlagArgument implements Function0<Boolean> {
    public final ChatFragment host;

    public HomeFlagArgument(ChatFragment chatFragment) {
        this.host = chatFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        Bundle bundle = this.host.getArguments();
        Object argument = bundle != null ? bundle.get("from_home") : null;
        // There is no default: a missing bundle, a missing key or a non-Boolean value throws
        // IllegalArgumentException.
        if (argument instanceof Boolean) {
            return (Boolean) argument;
        }
        throw new IllegalArgumentException("from_home");
    }
}
