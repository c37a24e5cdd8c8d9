/*
 * Declares the abstract notification view and presenter, each its own coroutine scope on the IO
 * dispatcher with a supervisor job and a shared exception handler. The view side takes SDK events
 * and renders or clears notifications, while the presenter side turns intents into a parsed push
 * and handles tokens, commands and callbacks. Detaching the presenter cancels its scope before
 * dropping the view, so its pending coroutines stop when the view leaves.
 */
package ru.telvolin.push.presentation.notification.presenter

import android.content.Intent
import android.service.notification.StatusBarNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.domain.event.SdkEvent
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

internal interface NotificationContract {

    /**
     * The supervisor job keeps one failing child coroutine from cancelling its siblings or the
     * whole scope.
     */
    abstract class PushNotification : BaseContract.View,
        CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO + defaultExceptionHandler) {

        @Throws(InterruptedException::class)
        abstract fun handleEvent(event: SdkEvent)
        abstract fun enqueueEvent(event: SdkEvent)
        abstract fun renderNotification(push: ParsedPush)
        abstract fun renderNotification(notification: StatusBarNotification)

        @Deprecated("Deprecated in SDK")
        abstract fun renderContactNotification(contact: Contact)
        abstract fun clearActiveNotifications()
        abstract fun onDestroy()
    }

    abstract class NotificationPresenter<T : PushNotification> : BaseContract.Presenter<T>,
        CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO + defaultExceptionHandler) {

        internal abstract suspend fun processNotificationInTermsAction(actionIntent: Intent): ParsedPush
        internal abstract suspend fun processIntentInTermsCallback(
            parsedPush: ParsedPush,
            areNotificationsEnabled: Boolean
        )

        internal abstract suspend fun processIntentInTermsTokens(actionIntent: Intent)

        internal abstract suspend fun processIntentInTermsCommand(actionIntent: Intent)

        @Deprecated("Deprecated in SDK")
        internal abstract suspend fun processIntentInTermsContact(actionIntent: Intent)

        override fun attachView(view: T) {
            super.attachView(view)
        }

        override fun detachView() {
            // Once cancelled, this scope's job stays cancelled, so coroutines launched after a
            // later reattach are cancelled at once.
            cancel()
            super.detachView()
        }
    }
}
