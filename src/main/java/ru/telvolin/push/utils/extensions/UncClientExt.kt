/*
 * Suspend wrappers over UncClient's callback providers that resume once with the result and report
 * failures through PushSdk.err.
 */
package ru.telvolin.push.utils.extensions

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.utils.extensions.isRoaming

internal suspend fun UncClient.waitForIdToken(): String? = suspendCoroutine { cont ->
    provideIdToken({
        cont.resume(it)
    }) {
        PushSdk.err("UncClient could not get idToken from app. $it")
        cont.resume(null)
    }
}

internal suspend fun UncClient.waitForRoamingStatus(): Boolean? = suspendCoroutine { cont ->
    provideRoamingStatus({
        cont.resume(it)
    }) {
        PushSdk.err("Can't get roaming status from client. Using from TelephonyManager.")
        // A roaming failure falls back to the context's own roaming check instead of resuming with
        // null as the token lookup does.
        cont.resume(context.isRoaming())
    }
}
