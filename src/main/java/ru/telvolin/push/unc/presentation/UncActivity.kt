/*
 * Hosts Unc content in this activity's content view, or shows a "feature not available" alert and
 * finishes when a WebView can't be used. Both paths wait for the SDK injector before touching the
 * injected fields, through injectDependencies, which waits for SdkInjector to be ready, injects,
 * then runs the given action. On the supported path, intent data is parsed first, then Unc is set
 * up with the intent extras plus the msisdn, and a push-tap analytics event is published.
 */
package ru.telvolin.push.unc.presentation

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.metrica.EventPushTap
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.utils.extensions.getPushInfo
import ru.telvolin.push.utils.extensions.isWebViewAvailable

internal class UncActivity : SdkBaseActivity() {

    @Inject
    lateinit var eventPublisher: PushSdkEventPublisher

    @Inject
    lateinit var unc: Unc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustSystemBarsColor()

        if (isWebViewSupported()) {
            parseInTermsData(intent)
            // unc.setup and the tap event wait for injection because unc and eventPublisher are
            // lateinit injected fields.
            injectDependencies {
                val parent = window.decorView.requireViewById<ViewGroup>(android.R.id.content)
                unc.setup(
                    parentView = parent,
                    extras = intent.extras?.also {
                        // When the intent has no extras, null is passed and no msisdn is added.
                        it.putString("push_sdk_param_msisdn", notificationMsisdn)
                    },
                    onNavigationUpListener = Unc.OnNavigationUpListener { finish() }
                )
                sendAnalyticsPushTap(intent)
            }
        } else {
            // unc is injected only once the SDK's injector is ready.
            injectDependencies {
                unc.showAlertFeatureNotAvailable(this)
                forceFinish()
            }
        }
    }

    private fun isWebViewSupported(): Boolean {
        // Returns false when no WebView is available, or when SDK settings are enabled and the
        // stored settings disable WebView.
        return isWebViewAvailable() && (!PushSdk.isSettingsEnabled || !UncSettingsRepositoryImpl(this).readWebViewDisabled())
    }

    // Waits until the SDK injector is ready, injects this activity, then runs the post-inject action
    override fun injectDependencies(postInject: (() -> Unit)?) {
        lifecycleScope.launch {
            // take(1) ends collection after the first readiness emission, so injection runs once
            // before postInject; if isReady never emits, postInject never runs.
            SdkInjector.isReady().take(1).collect {
                SdkInjector.inject(this@UncActivity)
            }
            postInject?.invoke()
        }
    }

    private fun sendAnalyticsPushTap(intent: Intent) {
        // With no extras no tap event is sent.
        val bundle = intent.extras ?: return

        // A missing push info or empty image URI gives "text", otherwise "banner".
        val buttonType: String = if (bundle.getPushInfo()?.imageUri.isNullOrEmpty()) "text" else "banner"
        // Falls back to an empty description when push info or gtmDesc is missing.
        val gtmBtnDesc: String = bundle.getPushInfo()?.gtmDesc ?: ""
        PushSdk.log("$TAG.sendAnalyticsPushTap ${bundle.getPushInfo()?.gtmDesc}")

        eventPublisher.onPushSdkEvent(
            EventPushTap(
                eventContent = buttonType,
                gtmDesc = gtmBtnDesc,
                pushExtras = bundle
            )
        )
    }

    companion object {
        private const val TAG = "UncActivity"
    }
}
