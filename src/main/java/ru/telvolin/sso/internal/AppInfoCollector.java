package ru.telvolin.sso.internal;

import android.content.Context;

/**
 * Sets appName to the package name of the application that hosts the SDK.
 */
public final class AppInfoCollector implements ContextAction {

    @Override
    public final void bindContext(Context context, DeviceInfoBuilder builder) {
        builder.appName = context.getPackageName();
    }
}
