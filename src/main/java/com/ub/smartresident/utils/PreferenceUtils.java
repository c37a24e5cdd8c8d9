/*
 * Shortcuts to the app's private "settings" preferences file and to string and resource lookups.
 * All of them go through the context of ResidentApp's component, which must be available before
 * any call.
 */
package com.ub.smartresident.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ub.smartresident.ResidentApp;

public class PreferenceUtils {

    public static SharedPreferences getPref() {
        Context context  = ResidentApp.getFullComponent().getContext();
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit() {
        // Returns a fresh editor on each call; changes persist only once the caller applies or
        // commits it.
        return getPref().edit();
    }

    public static String getString(int resId, Object... args) {
        return ResidentApp.getFullComponent().getContext().getString(resId, args);
    }

    public static Resources getResources(){
        return ResidentApp.getFullComponent().getContext().getResources();
    }
}
