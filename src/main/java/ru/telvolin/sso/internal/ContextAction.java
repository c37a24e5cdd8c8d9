/*
 * Single-method contract that takes an Android Context and a DeviceInfoBuilder.
 */
package ru.telvolin.sso.internal;

import android.content.Context;

public interface ContextAction {
    void bindContext(Context context, DeviceInfoBuilder builder);
}
