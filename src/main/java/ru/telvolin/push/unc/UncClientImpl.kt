package ru.telvolin.push.unc

import android.content.Context
import ru.telvolin.push.sdk.PushSdkClient

/**
 * [UncClient] поверх клиента SDK.
 */
internal class UncClientImpl(private val pushSdkClient: PushSdkClient) : UncClient {

    override val context: Context
        get() = pushSdkClient.context

    override fun provideIdToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        pushSdkClient.provideIdToken(onSuccess, onError)

    override fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) =
        pushSdkClient.provideRoamingStatus(onSuccess, onError)
}
