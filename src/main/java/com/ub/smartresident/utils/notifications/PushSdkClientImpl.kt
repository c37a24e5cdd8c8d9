package com.ub.smartresident.utils.notifications

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.ub.smartresident.R
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import kotlin.concurrent.thread
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkLogger
import ru.telvolin.push.sdk.PushUrlHandler

/**
 * The app's side of the push SDK: its tokens, its notification icon and its sign-out.
 */
class PushSdkClientImpl(
    override val context: Context,
    private val localRepository: LocalDataRepository,
    private val remoteRepository: RemoteDataRepository,
    override val logger: PushSdkLogger?
) : PushSdkClient {

    override val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    override val iconId: Int?
        get() = R.drawable.ic_notification_red_24dp

    override val iconColor: Int?
        get() = ContextCompat.getColor(context, R.color.mts_red)

    override val handlers: List<PushUrlHandler>?
        get() = null

    override fun provideVideoPlayerIntent(): Intent? = null

    override fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        if (telephony == null) onError("No telephony service") else onSuccess(telephony.isNetworkRoaming)
    }

    override fun refreshFcmToken(onSuccess: (fcmToken: String) -> Unit, onError: (String) -> Unit) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener { onError(it.message.orEmpty()) }
    }

    override fun provideAppTheme(): AppTheme = AppTheme.System

    override fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val token = localRepository.getAuthToken()?.token
        if (token.isNullOrEmpty()) onError("No access token") else onSuccess(token)
    }

    /**
     * RemoteDataRepository.getIdToken blocks while it refreshes, so it runs off the caller's thread.
     */
    override fun provideIdToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        thread {
            val idToken = runCatching { remoteRepository.getIdToken().idToken }.getOrNull()
            if (idToken.isNullOrEmpty()) onError("No id token") else onSuccess(idToken)
        }
    }

    override fun handleLogout() {
        localRepository.clearAuthToken()
        localRepository.clearRefreshToken()
    }
}
