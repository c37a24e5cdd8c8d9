/*
 * Makes an activity show over the lock screen and turn the screen on, or undoes that. On Android
 * 8.1 and later both methods use the Activity calls. On every version they also set or clear the
 * matching window flags, including FLAG_DISMISS_KEYGUARD.
 */
package com.ub.smartresident.core.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class ScreenUtils {
    private static final String TAG = "ScreenUtils";

    public static void hideActivityOnLockScreen(Activity activity) {
        // setShowWhenLocked and setTurnScreenOn exist only from API 27 (O_MR1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(false);
            activity.setTurnScreenOn(false);
        }

        // The flags are cleared on every version, so both mechanisms are undone even on newer
        // devices.
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    public static void showActivityOnLockScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        }

        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }


}
