package com.ub.smartresidentworker

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * Stand-in for Firebase Messaging's host (Play services' registration with FCM), which the JVM lacks: this install's
 * FCM token, which getInstance().getToken() hands out as FCM would, until [refresh] gives the install a new one.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    companion object {
        /** The token FCM holds for this install. */
        @Volatile
        var token = newToken()
            private set

        /** False on a phone whose FCM gives no token (one without Google's services). */
        @Volatile
        var available = true

        private val messaging by lazy { Shadow.newInstanceOf(FirebaseMessaging::class.java) }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = messaging

        /** FCM gives the install a new token (the host then announces it to the app's messaging service). */
        fun refresh(): String = newToken().also { token = it }

        private fun newToken() = "fcm-" + UUID.randomUUID()
    }

    @Implementation
    fun getToken(): Task<String> = if (available) Tasks.forResult(token) else Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))
}
