/*
 * Suspends until the Google Play services AppSet client delivers an app set ID, passing the
 * continuation to an AppSetIdCallback registered as the success listener.
 */
package ru.telvolin.analytics.sdk2

import android.content.Context
import com.google.android.gms.appset.AppSet
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AppSetIdProvider(private val context: Context) : EventProcessor {

    override suspend fun process(): String? = suspendCancellableCoroutine { continuation ->
        try {
            val client = AppSet.getClient(context)
            client.appSetIdInfo
                .addOnSuccessListener(AppSetIdCallback(continuation))
        } catch (e: Throwable) {
            // Any exception while getting the client or registering the listener resumes with null
            // instead of propagating.
            continuation.resumeSafely(null)
        }
    }
}
