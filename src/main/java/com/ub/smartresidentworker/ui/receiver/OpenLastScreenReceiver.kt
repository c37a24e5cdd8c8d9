package com.ub.smartresidentworker.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.utils.kotlin.extensions.putPushData
import com.ub.smartresidentworker.utils.kotlin.extensions.takePushData

/** Opens the last shown screen (or the start screen) with the push data of a tapped notification. */
class OpenLastScreenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pushData = intent.takePushData()
        context.startActivity(Intent(context, BaseApplication.takeStartActivityClass()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            pushData?.let { putPushData(it) }
        })
    }
}
