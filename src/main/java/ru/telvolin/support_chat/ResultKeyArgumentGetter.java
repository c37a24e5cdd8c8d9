/*
 * Supplies the required result key string from a CameraPreviewFragment's arguments whenever invoke
 * is called.
 */
package ru.telvolin.support_chat;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ResultKeyArgumentGetter implements Function0 {
    public final CameraPreviewFragment fragment;

    public ResultKeyArgumentGetter(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        Bundle args = this.fragment.getArguments();
        Object stringValue = null;
        // A missing bundle or key leaves value null, which fails the String check below.
        Object value = args != null ? args.get("CameraPreviewFragment:result_key") : null;
        if (value instanceof String) {
            stringValue = value;
        }

        String resultKey = (String)stringValue;
        // A missing bundle, a missing key or a non-String value each ends in an
        // IllegalArgumentException whose message is the key name, so this getter never returns
        // null.
        if (resultKey == null) {
            throw new IllegalArgumentException("CameraPreviewFragment:result_key");
        } else {
            return resultKey;
        }
    }
}
