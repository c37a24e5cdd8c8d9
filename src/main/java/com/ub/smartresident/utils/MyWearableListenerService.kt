/*
 * Answers a watch message on one path by sending the stored refresh token to every connected
 * wearable node. Injection in onCreate must run before any message arrives, because
 * sendMessageToWatch reads the lateinit repository.
 */
package com.ub.smartresident.utils

import android.util.Log
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.LocalDataRepository
import javax.inject.Inject

class MyWearableListenerService : WearableListenerService() {

    @Inject
    lateinit var localDataRepository: LocalDataRepository

    override fun onCreate() {
        super.onCreate()
        ResidentApp.fullComponent.serviceComponent().inject(this)
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {

        // Messages on other paths are ignored, and this payload is only decoded and logged.
        if (messageEvent.path == "/message_path_vdome") {
            val wearTime = String(messageEvent.data)
            Log.d("WatchMessage", "Сообщение от часов: $wearTime")

            sendMessageToWatch()
        }
    }

    fun sendMessageToWatch() {

        Wearable.getNodeClient(this).connectedNodes.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val nodes = task.result
                for (n in nodes) {
                    // The token is read again for each node and sent as UTF-8 bytes on the reply
                    // path.
                    Wearable.getMessageClient(this).sendMessage(n.id, "/vdome_auth", localDataRepository.refreshToken?.token?.toByteArray())
                }
            }
        }
    }
}
