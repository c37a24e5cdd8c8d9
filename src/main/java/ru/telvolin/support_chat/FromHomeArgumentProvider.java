/*
 * Reads the required from_home flag from a FaqFragment's arguments each time it is invoked.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class FromHomeArgumentProvider implements Function0<Boolean> {
    public final FaqFragment fragment;

    public FromHomeArgumentProvider(FaqFragment faqFragment) {
        this.fragment = faqFragment;
    }

    public final Boolean invoke() {
        Bundle arguments = this.fragment.getArguments();
        Boolean bool = null;
        Object scalarHolder = arguments != null ? arguments.get("from_home") : null;
        if (scalarHolder instanceof Boolean) {
            bool = (Boolean) scalarHolder;
        }
        // A missing bundle, a missing key or a non-Boolean value all leave bool null and end in
        // IllegalArgumentException naming the key.
        if (bool != null) {
            return bool;
        }
        throw new IllegalArgumentException("from_home");
    }
}
