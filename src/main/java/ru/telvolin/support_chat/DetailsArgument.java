/*
 * Reads the required String "details" argument of an AppealInfoFragment on each invoke.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class DetailsArgument implements Function0 {
    public final AppealInfoFragment host;

    public DetailsArgument(AppealInfoFragment appealInfoFragment) {
        this.host = appealInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle arguments = this.host.getArguments();
        Object argument = arguments != null ? arguments.get("details") : null;
        // A missing bundle, a missing key or a non-String value all throw IllegalArgumentException
        // naming the key.
        if (argument instanceof String) {
            return argument;
        }
        throw new IllegalArgumentException("details");
    }
}
