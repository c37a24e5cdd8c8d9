package ru.telvolin.push.unc

import android.content.Context

/**
 * То, что ленте нужно от приложения: контекст, idToken и признак роуминга.
 */
interface UncClient {

    val context: Context

    fun provideIdToken(onSuccess: (String) -> Unit, onError: (String) -> Unit)

    fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit)
}
