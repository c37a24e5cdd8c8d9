/*
 * Fragment lifecycle callback that reloads the profile in the given view's view model when certain
 * fragments are destroyed.
 */
package ru.telvolin.profile.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.telvolin.profile.ui.premium.PremiumFragment

internal class PremiumFragmentWatcher(
    private val view: MtsProfileView
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // The dialog is matched by simple class name only, and its reload skips premium. Otherwise
        // each child that is exactly PremiumFragment, not a subclass, triggers its own reload with
        // premium.
        if (f::class.java.simpleName == "BottomCashbackDialog") {
            view.viewModel.loadProfile(false)
            return
        }
        f.childFragmentManager.fragments.forEach {
            if (it::class.java == PremiumFragment::class.java) {
                view.viewModel.loadProfile(true)
            }
        }
    }
}
