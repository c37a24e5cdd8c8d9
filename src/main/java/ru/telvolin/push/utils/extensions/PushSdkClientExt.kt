/*
 * Turns the client's callback-based providers into suspend functions that resume once with the
 * delivered value, or with null when the error callback fires.
 */
package ru.telvolin.push.utils.extensions

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.utils.Logging

internal suspend fun PushSdkClient.waitForAccessToken(): String? = suspendCoroutine { cont ->
    provideAccessToken({
        cont.resume(it)
    }) {
        Logging.e("Could net get accessToken from client. $it")
        cont.resume(null)
    }
}

internal suspend fun PushSdkClient.waitForIdToken(): String? = suspendCoroutine { cont ->
    provideIdToken({
        cont.resume(it)
    }) {
        Logging.e("Could net get idToken from client. $it")
        cont.resume(null)
    }
}

internal suspend fun PushSdkClient.waitForRoamingStatus(): Boolean? = suspendCoroutine { cont ->
    provideRoamingStatus({
        cont.resume(it)
    }) {
        // Unlike the token lookups, a roaming failure is not logged, so callers only see null.
        cont.resume(null)
    }
}
