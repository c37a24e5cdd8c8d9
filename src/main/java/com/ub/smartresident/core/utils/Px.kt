package com.ub.smartresident.core.utils

import android.content.res.Resources

/**
 * Converts dp to whole pixels with the device's screen density.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
