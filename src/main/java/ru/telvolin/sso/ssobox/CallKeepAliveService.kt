/*
 * Keeps the process active as a foreground service. Each start builds a low-importance, ongoing
 * notification and promotes the service to the foreground, using the short-service type on API 34
 * and above. The companion holds a shared stop observer and a main-thread handler for callers.
 */
package ru.telvolin.sso.ssobox

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import ru.telvolin.sso.R

/**
 * Краткоживущий foreground-сервис с уведомлением, удерживающий процесс активным.
 */
internal class CallKeepAliveService : Service() {

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The system calls this when a short service's time limit ends, and the service must then stop
     * promptly.
     */
    override fun onTimeout(startId: Int) {
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val sdk = Build.VERSION.SDK_INT
        // Creating a channel whose ID already exists does not add a new one, so repeating this on
        // every start is allowed.
        val channel = NotificationChannel(
            "sso_call_password_keepalive",
            "SSO",
            NotificationManager.IMPORTANCE_LOW
        )
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.createNotificationChannel(channel)

        // Falls back to a system icon when the app declares none (icon resource 0), because a
        // notification needs a small icon.
        val icon = applicationContext.applicationInfo.icon.let { if (it == 0) null else it }
            ?: android.R.drawable.ic_dialog_info

        val notification: Notification = NotificationCompat.Builder(this, "sso_call_password_keepalive")
            .setContentTitle(applicationContext.getString(R.string.sdk_sso_notification_deeplink_title))
            .setContentText(applicationContext.getString(R.string.sdk_sso_notification_deeplink_text))
            .setSmallIcon(icon)
            .setOngoing(true)
            .build()

        // FOREGROUND_SERVICE_TYPE_SHORT_SERVICE exists only from API 34, so older versions use the
        // untyped call.
        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                FOREGROUND_SERVICE_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
            )
        } else {
            startForeground(FOREGROUND_SERVICE_ID, notification)
        }

        // The system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    companion object {
        /**
         * The same ID on every start updates one notification instead of adding more.
         */
        private const val FOREGROUND_SERVICE_ID = 7788

        /**
         * Volatile, so a value written on one thread is seen by the others.
         */
        @Volatile
        var foregroundStopObserver: ForegroundStopObserver? = null

        val mainHandler = Handler(Looper.getMainLooper())
    }
}
