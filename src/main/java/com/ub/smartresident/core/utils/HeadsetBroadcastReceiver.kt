package com.ub.smartresident.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * Puts each wired-headset plug change (true when plugged) into speakerState.
 */
class HeadsetBroadcastReceiver @Inject constructor(
    private val speakerState: MutableSharedFlow<Boolean>
) : BroadcastReceiver() {

    val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_HEADSET_PLUG) {
            speakerState.tryEmit(intent.getIntExtra("state", 0) == 1)
        }
    }
}
