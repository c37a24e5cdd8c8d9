/*
 * Computes three pixel sizes once, at class initialization, from the system display metrics. Two
 * icon sizes use scaledDensity, and the margin comes from DimensionUtils.dpToPx.
 */
package ru.telvolin.profile.ui.allApps;

import android.content.res.Resources;

import ru.telvolin.profile.utils.DimensionUtils;

public abstract class ServiceItemDimens {
    public static final int smallIconSize;
    public static final int largeIconSize;
    public static final int iconMargin;
    
    static {
        // scaledDensity includes the system font scale, so these sizes follow the text-size
        // setting. For example, at 2.625 the value is 75 × 2.625 = 196.875, truncated by the int
        // cast to 196.
        smallIconSize = (int) (75 * Resources.getSystem().getDisplayMetrics().scaledDensity);
        largeIconSize = (int) (87 * Resources.getSystem().getDisplayMetrics().scaledDensity);
        iconMargin = DimensionUtils.dpToPx(22);
    }
}
