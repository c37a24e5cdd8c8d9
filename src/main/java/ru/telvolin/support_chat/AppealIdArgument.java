/*
 * Reads the optional String "appeal_id" argument of an AppealFragment on each invoke.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class AppealIdArgument implements Function0 {
    public final AppealFragment host;

    public AppealIdArgument(AppealFragment appealFragment) {
        this.host = appealFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle arguments = this.host.getArguments();
        Object argument = arguments != null ? arguments.get("appeal_id") : null;
        // A missing bundle, a missing key or a non-String value gives null rather than an
        // exception.
        if (argument instanceof String) {
            return argument;
        }
        return null;
    }
}
