/*
 * Supplies the appeal number a ReopenAppealFragment was opened with, reading it again from the
 * fragment's argument Bundle on every invoke call.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class AppealNumberArgumentProvider implements Function0<String> {
    public final ReopenAppealFragment fragment;

    public AppealNumberArgumentProvider(ReopenAppealFragment reopenAppealFragment) {
        this.fragment = reopenAppealFragment;
    }

    @Override
    public final String invoke() {
        Bundle arguments = this.fragment.getArguments();
        // A missing Bundle, a missing key or a non-String value all become null here and end in
        // the exception below; for example, an Integer under this key throws.
        Object argument = arguments != null ? arguments.get("ReopenAppealFragment:appealNumber") : null;
        if (!(argument instanceof String)) {
            argument = null;
        }
        String appealNumber = (String) argument;
        if (appealNumber != null) {
            return appealNumber;
        }
        throw new IllegalArgumentException("ReopenAppealFragment:appealNumber");
    }
}
