/*
 * Shows the payment layout and cancels the notification that opened it. Injection waits for the
 * SDK injector to report readiness, and only then, on Android 12 and newer, does the presenter
 * report that the notification was opened.
 */
package ru.telvolin.push.presentation.payment

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.push.R
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.ui.Contract
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.utils.isAtLeastAndroid12

class PaymentActivity : SdkBaseActivity() {
    companion object {
        const val PAY_NOTIFICATION_ID_KEY = "PAY_NOTIFICATION_ID_KEY"
        /**
         * Fallback id, used when the extras lack PAY_NOTIFICATION_ID_KEY.
         */
        const val PAY_NOTIFICATION_ID_VALUE = 202020
        val className: String = PaymentActivity::class.java.canonicalName!!
    }

    @Inject
    internal lateinit var presenter: Contract.Presenter

    override fun injectDependencies(postInject: (() -> Unit)?) {
        // Only the first readiness emission is used. postInject runs after injection, so presenter
        // is initialized before the callback touches it.
        lifecycleScope.launch {
            SdkInjector.isReady()
                .take(1)
                .collect {
                    SdkInjector.inject(this@PaymentActivity)
                }
            postInject?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pushsdk_activity_payment)
        injectDependencies {
            if (isAtLeastAndroid12()) presenter.sendCallbackOpened(intent)
        }
        closeNotification()
    }

    private fun closeNotification() {
        // Nothing is cancelled when the intent has no extras. A bundle without the key cancels id
        // 202020.
        intent?.extras?.let {
            val notificationId = it.getInt(PAY_NOTIFICATION_ID_KEY, PAY_NOTIFICATION_ID_VALUE)
            NotificationManagerCompat.from(this).cancel(notificationId)
        }
    }
}
