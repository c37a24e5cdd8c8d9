package com.ub.smartresident.call.ui

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.ub.smartresident.call.CallEffect
import kotlinx.coroutines.launch

suspend fun CallScreenActivity.onCallEffect(effect: CallEffect, layout: LinearLayout) {
    when (effect) {
        CallEffect.DeclinedByRemote -> {
            // Launched, not awaited: this returns at once, and the work stops when the activity is
            // destroyed.
            lifecycleScope.launch { showCallFinishedAndHideSwipe(layout) }
        }
        else -> {}
    }
}
