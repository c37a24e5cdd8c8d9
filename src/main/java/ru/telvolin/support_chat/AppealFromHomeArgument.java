/*
 * Lazily reads the required Boolean "from_home" argument of an AppealFragment and fails fast when
 * it is absent or has another type.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class AppealFromHomeArgument implements Function0 {
    public final AppealFragment host;

    public AppealFromHomeArgument(AppealFragment appealFragment) {
        this.host = appealFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle arguments = this.host.getArguments();
        // A null Bundle and a missing key both yield null, which falls through to the exception
        // below.
        Object argument = arguments != null ? arguments.get("from_home") : null;
        if (argument instanceof Boolean) {
            return argument;
        }
        throw new IllegalArgumentException("from_home");
    }
}
