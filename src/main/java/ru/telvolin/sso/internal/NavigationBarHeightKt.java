/*
 * Returns the navigation bar's size in pixels. On API 30 and above it reads window insets;
 * otherwise it uses the gap between a display's real size and its usable size.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

public abstract class NavigationBarHeightKt {

    public static final int getNavigationBarHeight(Context receiver) {
        int result = 0;
        Object service = receiver.getSystemService(Context.WINDOW_SERVICE);
        WindowManager windowManager = (WindowManager) service;

        if (Build.VERSION.SDK_INT >= 30) {
            result = windowManager.getCurrentWindowMetrics().getWindowInsets().getInsets(WindowInsets.Type.navigationBars()).bottom;
            return result;
        }

        Display display;

        // If the running platform lacks Context.getDisplay, the NoSuchMethodError falls back to
        // the window manager's default display.
        try {
            display = receiver.getDisplay();
        } catch (NoSuchMethodError e) {
            display = windowManager.getDefaultDisplay();
        }

        Point usableSize = new Point();
        Point realSize = new Point();

        if (display != null) {
            display.getSize(usableSize);
            display.getRealSize(realSize);
        }

        // Width is checked first, for a side bar. For example, a real size of 1080x2400 with a
        // usable size of 1080x2274 gives 126. A null display leaves both points at 0 and yields 0.
        if (usableSize.x < realSize.x) result = realSize.x - usableSize.x;
        else if (usableSize.y < realSize.y) result = realSize.y - usableSize.y;

        return result;
    }
}
