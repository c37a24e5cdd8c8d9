// Stand-in for the sign-in SDK's missing internal loader dialog.
package ru.telvolin.sso.ssobox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A progress spinner shown while the stored accounts load. */
internal class LoaderFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)
}

internal fun FragmentManager.showLoader() {
    if (findFragmentByTag("LoaderFragment") == null && !isStateSaved) LoaderFragment().show(this, "LoaderFragment")
}

internal fun FragmentManager.dismissLoader() {
    (findFragmentByTag("LoaderFragment") as? DialogFragment)?.dismissAllowingStateLoss()
}
