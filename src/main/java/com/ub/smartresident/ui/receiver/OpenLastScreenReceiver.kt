package com.ub.smartresident.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.ui.start.root.StartContainerActivity
import com.ub.smartresident.utils.kotlin.extensions.putPushData
import com.ub.smartresident.utils.kotlin.extensions.takePushData

/** Opens the last shown screen (or the start screen) with the push data of a tapped notification. */
class OpenLastScreenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pushData = intent.takePushData()
        context.startActivity(Intent(context, ResidentApp.takeLastActivityClass() ?: StartContainerActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            pushData?.let { putPushData(it) }
        })
    }
}
