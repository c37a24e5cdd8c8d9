package com.calvinex.cloudsdk;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The SDK's context, set by the view that hosts the players and held weakly.
 */
public class CloudSDK {
    private static WeakReference<Context> context = null;

    public static void setContext(Context ctx) {
        context = new WeakReference<>(ctx);
    }

    public static WeakReference<Context> getContext() {
        return context;
    }
}
