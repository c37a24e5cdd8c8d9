/*
 * Shows the accounts dialog for the given fragment tags, then dismisses the fragment tagged
 * LoaderFragment if it is a DialogFragment, allowing state loss.
 */
package ru.telvolin.sso.internal

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.telvolin.sso.ssobox.SdkSsoImpl

internal class DismissLoaderAction(
    private val ssoBox: SdkSsoImpl,
    private val fragmentTags: List<String>,
    private val fragmentManager: FragmentManager) {
    fun dismiss() {

        ssoBox.showAccountsDialog(fragmentTags = fragmentTags)
        (fragmentManager.findFragmentByTag("LoaderFragment") as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
