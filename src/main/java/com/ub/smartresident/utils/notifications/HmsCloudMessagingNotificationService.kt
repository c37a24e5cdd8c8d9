/*
 * Turns HMS push messages into system notifications and in-app refresh signals, but only on Huawei
 * or Honor devices. The injected fields are set in onCreate, and every other callback depends on
 * them. A message with a payload follows one path: pick its title and text, wrap the type and
 * payload in a broadcast PendingIntent to OpenLastScreenReceiver, post the notification when
 * permission and needToSend allow it, then push CallbackRepository subjects for chat and
 * flat-approval types. A token refresh re-subscribes on a SupervisorJob/IO scope that onDestroy
 * cancels.
 */
package com.ub.smartresident.utils.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.huawei.hms.push.RemoteMessage
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.receiver.OpenLastScreenReceiver
import ru.telvolin.vdome.core.utils.LogUtils
import com.ub.smartresident.utils.Utils
import com.ub.smartresident.utils.kotlin.extensions.putPushData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import ru.telvolin.vdome.core.ui.base.XBaseActivity
import ru.telvolin.vdome.core.utils.GraylogWorker
import kotlin.coroutines.CoroutineContext

class HmsCloudMessagingNotificationService : RHmsMessagingService(), CoroutineScope {

	companion object {
		/**
		 * Used as the notification id only when the type is null; otherwise the enum ordinal (0 to
		 * 7) is the id, so a new push of a type replaces that type's earlier notification.
		 */
		const val DEFAULT_NOTIFICATION_ID = 20
		const val DEFAULT_NOTIFICATION_INTENT_REQUEST_CODE = 111
	}

	@Inject
	lateinit var localDataRepository: LocalDataRepository

	@Inject
	lateinit var subscribeToPushNotifications: SubscribeToPushNotifications

	/**
	 * SupervisorJob keeps one failed launch from cancelling the scope, so later token refreshes
	 * can still launch.
	 */
	override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

	override fun onCreate() {
		super.onCreate()
		// Must run before any token or message callback, because those read the lateinit fields
		// filled here.
		ResidentApp.getFullComponent().serviceComponent().inject(this)
	}

	override fun onNewToken(token: String) {
		super.onNewToken(token)
		launch {
			// Subscription failures are ignored
			try {
				subscribeToPushNotifications.invoke()
			} catch (th: Throwable) {
			}
		}
	}

	private fun isHuaweiDevice(): Boolean {
		// Matching ignores case, so "HUAWEI" and "honor" both pass.
		return Build.MANUFACTURER.equals("Huawei", true) || Build.MANUFACTURER.equals("Honor", true)
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		super.onMessageReceived(remoteMessage)
		if (!isHuaweiDevice()) return
		// A missing or unknown "type" gives null, which later falls back to the default id and
		// request code.
		val type = NotificationType.parse(remoteMessage.dataOfMap["type"])
		val payload = remoteMessage.dataOfMap["payload"]
		val msg = remoteMessage.data
		val title = remoteMessage.notification?.title
		val body = remoteMessage.notification?.body
		LogUtils.d("onMessageReceived", "$msg \n $title \n $body")
		// Without a "payload" entry the message is only logged; no notification is posted and no
		// signal is sent.
		payload?.let {
			// Title precedence: data "title-open", then the notification title, then data "title";
			// e.g. with only data "title" set, that value is used.
			val title = remoteMessage.dataOfMap["title-open"]
				?: remoteMessage.notification?.title ?: remoteMessage.dataOfMap["title"]
			val msg = remoteMessage.dataOfMap["text-open"]
				?: remoteMessage.notification?.body ?: remoteMessage.dataOfMap["body"]
			sendLogs("${remoteMessage.data} \n ${remoteMessage.notification?.title} \n ${remoteMessage.notification?.body}")
			val intent = Intent(this, OpenLastScreenReceiver::class.java)
			intent.putPushData(PushData(type, payload))
			// The request code is the type ordinal, so with FLAG_UPDATE_CURRENT a second CHAT push
			// (ordinal 4) overwrites the extras of the first one's intent.
			val pendIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
				PendingIntent.getBroadcast(
					this,
					type?.ordinal ?: DEFAULT_NOTIFICATION_INTENT_REQUEST_CODE,
					intent,
					PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
			else PendingIntent.getBroadcast(
				this, type?.ordinal ?: DEFAULT_NOTIFICATION_INTENT_REQUEST_CODE,
				intent, 1073741824 or PendingIntent.FLAG_UPDATE_CURRENT
			)
			// On Android 13 and later, posting needs the POST_NOTIFICATIONS runtime permission;
			// when it is missing only the notification is skipped, and the signals below still
			// fire.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
				if (ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
					&& title != null && msg != null && needToSend(type)
				) {
					sendNotification(type?.ordinal ?: DEFAULT_NOTIFICATION_ID, title, msg, pendIntent)
				}
			} else {
				if (title != null && msg != null && needToSend(type)) {
					sendNotification(type?.ordinal ?: DEFAULT_NOTIFICATION_ID, title, msg, pendIntent)
				}
			}
			// These signals fire whether or not a notification was shown.
			when (type) {
				NotificationType.CHAT -> {
					CallbackRepository.updateBadges.onNext(true)
					CallbackRepository.updateDashboard.onNext(true)
				}
				NotificationType.FLAT_APPROVE -> {
					CallbackRepository.needRefreshFlatsInfoSubject.onNext(true)
				}
				else -> {}
			}
		}
	}

	/**
	 * Returns false for a CHAT push while ChatFragment is the visible fragment, and for every push
	 * when no auth token is stored; otherwise returns true.
	 */
	private fun needToSend(type: NotificationType?): Boolean {
		val activity = ResidentApp.takeLastActivity()
		// The check compares simple class names, so it is null when the last activity is not an
		// XBaseActivity or has no current fragment.
		val className = (activity as? XBaseActivity)?.getCurrentFragment()?.javaClass?.simpleName
		if (type == NotificationType.CHAT && className == "ChatFragment") {
			return false
		}
		if (localDataRepository.authToken == null) {
			return false
		} else {
			return true
		}
	}

	private fun sendNotification(
		id: Int,
		title: String,
		msg: String,
		pendingIntent: PendingIntent? = null,
	) {
		val man = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// The channel id is the package name and must match the builder below; re-creating an
		// existing channel does not change the sound or importance it already has.
		val channel = NotificationChannel(applicationContext.packageName, Utils.getString(R.string.notification_channel_main_name), NotificationManager.IMPORTANCE_HIGH)
		val attributes = AudioAttributes.Builder()
			.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
			.setUsage(AudioAttributes.USAGE_NOTIFICATION)
			.build()
		channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, attributes)
		man.createNotificationChannel(channel)
		NotificationCompat.Builder(this, applicationContext.packageName)
			.setSmallIcon(R.drawable.ic_notification_red_24dp)
			.setColor(Utils.getColor(R.color.mts_red))
			.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
			.setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.ic_logo_d))
			.setContentTitle(title)
			.setContentText(msg)
			.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
			.setAutoCancel(true)//Hides notification after click
			.also { if (pendingIntent != null) it.setContentIntent(pendingIntent) }
			.build()
			.let { notification -> man.notify(id, notification) }
	}

	override fun onDeletedMessages() {
	}

	override fun onDestroy() {
		super.onDestroy()
		// Cancels the SupervisorJob, which also stops any subscribe call still running.
		coroutineContext.cancel()
	}

	/**
	 * Builds a JSON log record and hands it to GraylogWorker. Any exception is swallowed so
	 * logging cannot break message handling. A missing phone number is sent as an empty string.
	 */
	private fun sendLogs(msg: String) {
		try {
			val jsonBodyObj = JSONObject()
			jsonBodyObj.put("type", "push")
			jsonBodyObj.put("message", msg)
			val phone = localDataRepository.getPhoneNumber() ?: ""
			jsonBodyObj.put("phoneNumber", phone)
			jsonBodyObj.put("source", "mobile app")
			jsonBodyObj.put("sourceApplication", "VDome3.0.3Android")
			jsonBodyObj.put("instance", "prod")
			GraylogWorker.log(jsonBodyObj.toString())
		} catch (th: Throwable) {
		}
	}
}
