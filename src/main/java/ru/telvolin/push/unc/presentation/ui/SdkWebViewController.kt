/*
 * Defines how a host drives an SDK web view. The host inflates it with an optional navigation-up
 * listener, binds or unbinds it to a parent, loads URLs or a blank page, clears history and
 * toggles progress.
 */
package ru.telvolin.push.unc.presentation.ui

import android.content.Context
import android.view.ViewGroup
import ru.telvolin.push.unc.Unc

internal interface SdkWebViewController {

    fun bind(parent: ViewGroup)

    fun unbind(parent: ViewGroup)

    fun loadInAppUrl(uri: String)

    fun loadUrl(uri: String)

    @Deprecated("Deprecated in SDK")
    fun loadUrl(uri: String, accessToken: String?)

    fun loadBlank()

    fun needClearHistory()

    fun inflate(context: Context, navigationUpListener: Unc.OnNavigationUpListener?)

    fun showProgress()

    fun hideProgress()
}
