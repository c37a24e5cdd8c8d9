/*
 * Stands in for a client app's PushSdkClient with fixed values: a default drawable icon, color 0,
 * no logger, no URL handlers, no video player intent and the system theme. The four callback
 * providers never call onSuccess; each calls onError at once with a message from notImplemented
 * naming the method. With logger null, PushSdk.err and PushSdk.log reach only Logging when this
 * stub is the active client.
 */
package ru.telvolin.push.sdk

import android.content.Context
import android.content.Intent
import ru.telvolin.push.R
import ru.telvolin.push.data.model.AppTheme

/**
 * Заглушка [PushSdkClient]: методы получения данных сообщают об ошибке через onError.
 *
 * @param context контекст приложения
 */
class PushSdkClientStub(override val context: Context) : PushSdkClient {

    companion object {
        private const val STUB_APP_NAME = "pushsdk_client_stub"
    }

    override val appName: String
        get() = STUB_APP_NAME
    override val iconId: Int?
        get() = R.drawable.ic_icon_default
    override val logger: PushSdkLogger?
        get() = null
    override val iconColor: Int?
        get() = 0
    override val handlers: List<PushUrlHandler>?
        get() = null

    override fun handleLogout() = Unit

    override fun provideVideoPlayerIntent(): Intent? = null

    /**
     * The anonymous object is declared inside this override, so its enclosingMethod is this method
     * and its name goes into the error text; a null name gives "null not implemented in stub".
     */
    override fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) = onError(notImplemented(object {}.javaClass.enclosingMethod?.name))

    override fun refreshFcmToken(onSuccess: (fcmToken: String) -> Unit, onError: (String) -> Unit) = onError(notImplemented(object {}.javaClass.enclosingMethod?.name))

    override fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) = onError(notImplemented(object {}.javaClass.enclosingMethod?.name))

    override fun provideAppTheme(): AppTheme = AppTheme.System

    override fun provideIdToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) = onError(notImplemented(object {}.javaClass.enclosingMethod?.name))

    private fun notImplemented(method: String?): String = "$method not implemented in stub"
}
