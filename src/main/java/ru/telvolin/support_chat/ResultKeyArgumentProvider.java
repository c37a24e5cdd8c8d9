/*
 * Reads the String result key an AttachMenuFragment was given in its arguments, reading it again
 * on every invoke call.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ResultKeyArgumentProvider implements Function0<String> {
    public final AttachMenuFragment fragment;

    public ResultKeyArgumentProvider(AttachMenuFragment attachMenuFragment) {
        this.fragment = attachMenuFragment;
    }

    @Override
    public final String invoke() {
        Bundle arguments = this.fragment.getArguments();
        // A missing Bundle, a missing key or a non-String value all become null and end in an
        // IllegalArgumentException whose message is the key itself.
        Object argument = arguments != null ? arguments.get("ChatModalActionFragment:result_key") : null;
        if (!(argument instanceof String)) {
            argument = null;
        }
        String resultKey = (String) argument;
        if (resultKey != null) {
            return resultKey;
        }
        throw new IllegalArgumentException("ChatModalActionFragment:result_key");
    }
}
