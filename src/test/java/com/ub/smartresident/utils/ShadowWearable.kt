package com.ub.smartresident.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for Play services' Wearable data layer and its watch (a host and a device, neither on this machine): the
 * node client answers the connected nodes that a test sets, and the message client keeps each message sent to a node
 * with its path and bytes. Listing it in @Config(shadows) has Robolectric instrument [Wearable].
 */
@Implements(Wearable::class)
class ShadowWearable {

    data class Message(val nodeId: String, val path: String, val data: ByteArray?)

    companion object {
        val connectedNodes = mutableListOf<Node>()
        val sent = mutableListOf<Message>()

        @JvmStatic @Implementation fun getNodeClient(context: Context): NodeClient = Nodes(context)
        @JvmStatic @Implementation fun getNodeClient(activity: Activity): NodeClient = Nodes(activity)
        @JvmStatic @Implementation fun getMessageClient(context: Context): MessageClient = Messages(context)
        @JvmStatic @Implementation fun getMessageClient(activity: Activity): MessageClient = Messages(activity)

        private fun <T> none(): Task<T> = Tasks.forException(UnsupportedOperationException("not on the stand-in watch"))
    }

    private class Nodes(context: Context) : NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun getConnectedNodes(): Task<List<Node>> = Tasks.forResult(ShadowWearable.connectedNodes.toList())
        override fun getLocalNode(): Task<Node> = none()
        override fun getCompanionPackageForNode(nodeId: String): Task<String> = none()
        override fun getNodeId(packageName: String): Task<String> = none()
    }

    private class Messages(context: Context) : MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun sendMessage(nodeId: String, path: String, data: ByteArray?): Task<Int> {
            sent += Message(nodeId, path, data)
            return Tasks.forResult(sent.size)
        }
        override fun sendRequest(nodeId: String, path: String, data: ByteArray?): Task<ByteArray> = none()
        override fun addListener(listener: OnMessageReceivedListener): Task<Void> = none()
        override fun addListener(listener: OnMessageReceivedListener, uri: Uri, filter: Int): Task<Void> = none()
        override fun removeListener(listener: OnMessageReceivedListener): Task<Boolean> = none()
        override fun addRpcService(service: RpcService, path: String): Task<Void> = none()
        override fun addRpcService(service: RpcService, path: String, packageName: String): Task<Void> = none()
        override fun removeRpcService(service: RpcService): Task<Boolean> = none()
    }
}
