/*
 * Holds one process-wide VlcPlayerFactory built from the application context. init may run only
 * once, and getFactory throws until it has, so init or initWithDefaultOptions must come before any
 * getFactory call.
 */
package com.zentarix.sdk.player.vlc;

import android.content.Context;

import java.util.List;

public class ZentarixVlcPlayerSdk {
    private static VlcPlayerFactory factory;

    public static void initWithDefaultOptions(Context context) {
        init(context, null);
    }

    public static void init(Context context, List<String> options) {
        if (factory != null)
            throw new IllegalStateException("ZentarixVlcPlayerSdk is already inited");

        factory = new VlcPlayerFactory(context.getApplicationContext(), options);
    }

    public static VlcPlayerFactory getFactory() {
        if (factory == null)
            throw new IllegalStateException("ZentarixVlcPlayerSdk is not inited yet");

        return factory;
    }
}
