/*
 * Static shortcuts that reach the application context through the app's component. They open the
 * settings preferences file, start an edit, format a string resource or return resources.
 */
package com.ub.smartresidentworker.utils;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ub.smartresidentworker.BaseApplication;

public class PreferenceUtils {

    public static SharedPreferences getPref() {
        // Mode 0 is MODE_PRIVATE; the file is named by the settings key constant.
        return BaseApplication.getFullComponent().getContext().getSharedPreferences(PreferenceKeyEnum.KEY_SETTINGS, 0);
    }

    public static SharedPreferences.Editor edit() {
        // Returns a fresh editor, and its changes persist only after the caller calls apply or
        // commit.
        return getPref().edit();
    }

    public static String getString(int id, Object... args) {
        return BaseApplication.getFullComponent().getContext().getString(id, args);
    }

    public static Resources getResources() {
        return BaseApplication.getFullComponent().getContext().getResources();
    }
}
