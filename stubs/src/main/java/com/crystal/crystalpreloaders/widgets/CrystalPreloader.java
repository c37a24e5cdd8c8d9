// Stand-in for CrystalPreloaders' CrystalPreloader: the platform's indeterminate spinner.
package com.crystal.crystalpreloaders.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CrystalPreloader extends ProgressBar {

    public CrystalPreloader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public CrystalPreloader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
