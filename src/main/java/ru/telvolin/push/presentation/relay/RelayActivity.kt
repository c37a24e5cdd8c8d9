/*
 * Relays a target intent, read from EXTRA_INTENT, according to the Mode set by one of the three
 * launcher factories. App mode copies push info onto the target. Web mode shows an alert instead
 * when WebView is unavailable or disabled in settings. Phone mode cancels the notification whose
 * id was passed as the request id. After relaying, tap analytics and an opened callback are sent
 * once the injector is ready, and onStart finishes the activity and removes its task.
 */
package ru.telvolin.push.presentation.relay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.take
import ru.telvolin.push.data.domain.PushInfo
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.alert.AlertActivity
import ru.telvolin.push.presentation.ui.Contract
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.utils.extensions.defaultExceptionHandler
import ru.telvolin.push.utils.extensions.isWebViewAvailable
import ru.telvolin.push.utils.extensions.printExtras
import ru.telvolin.push.utils.extensions.getPushInfo
import ru.telvolin.push.data.domain.PushInfo.Companion.toBundle

class RelayActivity : Activity() {

    companion object {
        private const val MODE = "relay_mode"
        private const val KEY_REQUEST_ID = "KEY_REQUEST_ID"
        private const val TAG = "RelayActivity"

        fun deeplinkLauncher(context: Context): Intent {
            return Intent(context, RelayActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                // Mode travels as its ordinal, so reordering the Mode entries changes how onCreate
                // decodes intents that already exist.
                putExtra(MODE, Mode.App.ordinal)
            }
        }

        fun webLauncher(context: Context): Intent {
            return Intent(context, RelayActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra(MODE, Mode.Web.ordinal)
            }
        }

        fun phoneAppLauncher(context: Context, requestId: Int): Intent {
            return Intent(context, RelayActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra(MODE, Mode.Phone.ordinal)
                // onCreate later treats this request id as the notification id to cancel.
                putExtra(KEY_REQUEST_ID, requestId)
            }
        }
    }

    enum class Mode {
        App,
        Web,
        Phone
    }

    private lateinit var mode: Mode
    @Inject
    lateinit var presenter: Contract.Presenter

    /** Get push extras bundle from intent extras */
    private fun getPushExtras(intent: Intent): Bundle? {
        // Re-encodes the push info as a bundle. Returns null when there are no extras or they hold
        // no push info.
        intent.extras?.getPushInfo()?.let { return it.toBundle() }
        return null
    }

    private fun launchComponent(componentToStart: Intent) {
        // A failed start is logged instead of thrown, so onCreate still goes on to send
        // statistics.
        runCatching {
            startActivity(componentToStart)
        }.onFailure {
            PushSdk.err("RelayActivity failed to launch ${componentToStart.component?.className}")
        }
    }

    private fun sendStatistics(originIntent: Intent) {
        (MainScope() + defaultExceptionHandler).launch {
            SdkInjector.isReady()
                .take(1)
                .collect {
                    SdkInjector.inject(this@RelayActivity)
                }

            presenter.sendAnalyticsPushTap(originIntent)
            presenter.sendCallbackOpened(originIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PushSdk.isLoggingEnabled) intent.printExtras(RelayActivity::class.simpleName)
        // A missing MODE extra gives ordinal 0, which is App. Any ordinal outside 0..2 throws.
        mode = enumValues<Mode>()[intent.getIntExtra(MODE, 0)]
        // API 33 added the typed getParcelableExtra overload. Older releases use the deprecated
        // untyped call.
        val componentToStart = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_INTENT)
        }

        // Without a wrapped intent nothing is launched and no statistics are sent.
        componentToStart?.let { componentIntent ->
            when (mode) {
                Mode.App -> {
                    getPushExtras(intent)?.let { pushExtras ->
                        componentIntent.putExtras(pushExtras)
                    }
                    launchComponent(componentIntent)
                }

                Mode.Web -> {
                    // && binds tighter than ||. The alert shows when WebView is missing, or when
                    // settings are enabled and the stored flag disables WebView.
                    val alert = !isWebViewAvailable() ||
                            PushSdk.isSettingsEnabled && UncSettingsRepositoryImpl(this@RelayActivity).readWebViewDisabled()
                    if (alert) {
                        AlertActivity.Builder(this@RelayActivity).show()
                    } else {
                        launchComponent(componentIntent)
                    }

                }

                Mode.Phone -> {
                    intent.extras?.let { intentExtras ->
                        val notificationId = intentExtras.getInt(KEY_REQUEST_ID)
                        NotificationManagerCompat.from(this@RelayActivity).cancel(notificationId)
                    }
                    launchComponent(componentIntent)
                }
            }

            // Statistics use the incoming relay intent, not the target intent.
            sendStatistics(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in every mode, so the relay closes as soon as it starts, whatever it launched.
        finishAndRemoveTask()
    }
}
