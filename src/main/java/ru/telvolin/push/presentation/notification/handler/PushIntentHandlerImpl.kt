/*
 * Builds the Intents that push notifications launch, choosing the target from the push's UriType.
 * Web, deep-link and raw-link targets are built as an inner Intent that is stored under
 * EXTRA_INTENT in an Intent from RelayActivity. UNC, payment and launcher targets are returned
 * directly. The tap builders change the push's own bundle, removing the message-type key and
 * adding push info, before copying that bundle into the result as extras. Exceptions thrown while
 * building are caught by runCatching and give null.
 */
package ru.telvolin.push.presentation.notification.handler

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.data.model.UriType
import ru.telvolin.push.nspk.presentation.NspkActivity
import ru.telvolin.push.player.SdkPlayerActivity
import ru.telvolin.push.presentation.browser.SdkWebActivity
import ru.telvolin.push.presentation.relay.RelayActivity
import ru.telvolin.push.unc.presentation.UncActivity
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.launcherActivityClassName
import ru.telvolin.push.utils.extensions.putPushInfo
import ru.telvolin.push.utils.extensions.resolveAllActivities

class PushIntentHandlerImpl : PushIntentHandler {

    companion object {
        private const val TAG = "PushIntentHandler"
    }

    /**
     * Targets this app's SdkWebActivity explicitly, with the link as data. The given bundle is put
     * on the inner Intent here, and callers may add it again to the outer relay Intent.
     */
    private fun createBrowserIntent(context: Context, uriType: UriType.WebLink, bundle: Bundle?): Intent {
        return Intent().apply {
            component = ComponentName(context.packageName, SdkWebActivity::class.java.name)
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(uriType.uri)
            bundle?.let { putExtras(it) }
        }.let { RelayActivity.webLauncher(context).putExtra(Intent.EXTRA_INTENT, it) }
    }

    /**
     * Any exception thrown while building is logged with only its message, and the method then
     * returns null.
     */
    private fun createDeepLinkIntent(context: Context, uriType: UriType.DeepLink): Intent? =
        runCatching {
            // An empty activity class name leaves no component to target, so the store page for
            // the package is opened instead of the deep link.
            if (uriType.activityClassName.isNotEmpty()) {
                Intent().apply {
                    component = ComponentName(uriType.packageName, uriType.activityClassName)
                    action = Intent.ACTION_VIEW
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(uriType.uri)
                }
            } else {
                createPlayMarketIntent(context, uriType.packageName)
            }.let { RelayActivity.deeplinkLauncher(context).putExtra(Intent.EXTRA_INTENT, it) }
        }.onFailure { error ->
            Logging.e(Throwable(error.message))
        }.getOrNull()

    private fun createDefaultActivityIntent(context: Context, uriType: UriType.RawLink): Intent? {
        // When the RawLink yields no launcher class name, the method returns null without logging.
        val className = uriType.launcherActivityClassName ?: return null
        return runCatching {
            Intent().setClassName(context, className).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                action = Intent.ACTION_MAIN
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse(uriType.uri)
            }.let { RelayActivity.deeplinkLauncher(context).putExtra(Intent.EXTRA_INTENT, it) }
        }.onFailure {
            Logging.e(Throwable("Can't start activity $className"))
        }.getOrNull()
    }

    private fun createNspkLinkIntent(context: Context): Intent {
        return Intent(context, NspkActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    private fun createUncActivityIntent(context: Context, uriType: UriType.UncLink): Intent? {
        // Uses the link's own activity class if one is given, and otherwise this SDK's
        // UncActivity. Unlike web links and deep links, the result is not wrapped in a relay
        // Intent.
        val className = uriType.activityClassName ?: UncActivity::class.java.canonicalName ?: return null
        return runCatching {
            Intent().apply {
                setClassName(context, className)
                action = Intent.ACTION_MAIN
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse(uriType.uri)
            }
        }.onFailure {
            Logging.e(Throwable("Can't start activity $className"))
        }.getOrNull()
    }

    override fun createLauncherActivityIntent(context: Context): Intent? {
        // Returns null when the context gives no launcher activity class name. The MAIN action and
        // LAUNCHER category make the Intent look like a launch from the home screen.
        val className = context.launcherActivityClassName ?: return null
        return runCatching {
            Intent()
                .setClassName(context, className)
                .apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    action = Intent.ACTION_MAIN
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
        }.onFailure {
            Logging.e(Throwable("Can't start activity $className"))
        }.getOrNull()
    }

    override fun createOnNotificationTapIntent(context: Context, push: ParsedPush): Intent? {
        Logging.d("PushIntentHandler.createOnNotificationTapIntent for ${push::class.simpleName}")
        // Changes the push's own bundle. The message-type key is dropped so that it is not
        // forwarded in the extras, and push info is added on the next line.
        push.bundle.remove("KEY_MESSAGE_TYPE")

        push.bundle.putPushInfo(push.asPushInfo())

        // The when has no else branch, so these cases cover every UriType. Any non-null result
        // also gets the whole push bundle as extras, so a WebLink gets it on both the inner and
        // the outer Intent.
        return when (val uriType = push.pushType.uriType) {
            is UriType.WebLink -> createBrowserIntent(context, uriType, push.bundle)
            is UriType.DeepLink -> createDeepLinkIntent(context, uriType)
            is UriType.UncLink -> createUncActivityIntent(context, uriType)
            is UriType.RawLink -> createDefaultActivityIntent(context, uriType)
            is UriType.PaymentLink -> createNspkLinkIntent(context)
        }?.apply { putExtras(push.bundle) }
    }

    override fun createOnVideoPushTapIntent(
        context: Context,
        push: ParsedPush.Video,
        preferredIntent: Intent?,
        intentAction: String
    ): Intent {
        push.bundle.putPushInfo(push.asPushInfo())
        // A non-null preferredIntent is used as it is: intentAction is ignored, and the caller's
        // own Intent object receives the push extras. Otherwise the Intent targets
        // SdkPlayerActivity with intentAction.
        return (preferredIntent ?: Intent(context, SdkPlayerActivity::class.java).apply {
            action = intentAction
        }).also { it.putExtras(push.bundle) }
    }

    override fun createOnVideoStopIntent(context: Context, uriType: UriType, bundle: Bundle?): Intent? {
        // Unlike the tap path, failures here become null without being logged, and UNC or payment
        // links give no stop Intent.
        return runCatching {
            bundle?.remove("KEY_MESSAGE_TYPE")
            when (uriType) {
                is UriType.DeepLink -> createDeepLinkIntent(context, uriType)
                is UriType.WebLink -> createBrowserIntent(context, uriType, bundle)
                is UriType.UncLink,
                is UriType.PaymentLink,
                -> null
                is UriType.RawLink -> createDefaultActivityIntent(context, uriType)
            }
                ?.apply {
                    bundle?.let { putExtras(it) }
                }
        }.getOrNull()
    }

    override fun createPhoneLauncherIntent(requestId: Int, context: Context, contact: Contact): Intent =
        Intent(Intent.ACTION_DIAL).let {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing a call.
            // For example, number 123 becomes tel:123. The dial Intent is carried inside the relay
            // Intent built with requestId.
            it.data = Uri.parse("tel:${contact.phone.number}")
            RelayActivity.phoneAppLauncher(context, requestId).putExtra(Intent.EXTRA_INTENT, it)
        }

    override fun createPlayMarketIntent(context: Context, packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply {
            // Searches the activities that resolve the market URI for the Play Store package. On a
            // match, it pins that component and leaves the whole function through this non-local
            // return, so the web fallback below is skipped.
            resolveAllActivities(context).forEach {
                if (it.activityInfo.applicationInfo.packageName == "com.android.vending") {
                    val componentName = ComponentName(
                        it.activityInfo.applicationInfo.packageName,
                        it.activityInfo.name,
                    )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    component = componentName
                    return this
                }
            }
        }.let {
            // No Play Store app found: fall back to the web page
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        }
}
