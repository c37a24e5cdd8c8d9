package ru.telvolin.profile.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.telvolin.profile.data.ProfileUrls

/**
 * Opens service links and apps from the services screens.
 */
internal object LinkOpener {

    /**
     * With a token the link goes through the SSO address, so the page opens signed in.
     */
    fun openLink(context: Context, url: String, token: String?) {
        val target = if (token == null) {
            Uri.parse(url)
        } else {
            Uri.parse(ProfileUrls.getSsoUrl())
                .buildUpon()
                .appendQueryParameter("at", token)
                .appendQueryParameter("redirect_uri", url)
                .build()
        }
        BrowserLauncher.openCustomTab(context, target)
    }

    /**
     * Starts the installed app of packageId; without it, opens url.
     */
    fun openAppOrLink(context: Context, packageId: String, url: String, token: String?) {
        val launch = packageId.takeIf { it.isNotEmpty() }
            ?.let { context.packageManager.getLaunchIntentForPackage(it) }
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else if (url.isNotEmpty()) {
            openLink(context, url, token)
        }
    }
}
