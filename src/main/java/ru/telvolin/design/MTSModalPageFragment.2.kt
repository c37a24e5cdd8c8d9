package ru.telvolin.design

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

private const val MODAL_PAGE_DEFAULT_HEIGHT_RATIO = 1F
private const val MODAL_PAGE_SHRINK_RATIO = -0.2F
private const val MODAL_PAGE_MULTISTATE_HEIGHT_RATIO = 0.5F
private const val MODAL_PAGE_TOOLBAR_BUTTONS_BLUR_STRENGTH = 25F
private const val MODAL_PAGE_RATIO_ADDITIONAL_SHIFT = 0.075F
private const val MODAL_PAGE_LISTENER_DELAY = 1000L

public fun AppCompatActivity.findMTSModalPage(): MTSModalPageFragment? {
    return supportFragmentManager.findFragmentByTag(MTSModalPage.TAG) as? MTSModalPageFragment
}

public fun AppCompatActivity.dismissMTSModalPage() {
    // dismissAllowingStateLoss does not throw when called after the activity's state has been
    // saved. Does nothing if no modal page is found.
    findMTSModalPage()?.dismissAllowingStateLoss()
}

/**
 * Checks the child fragment manager of this fragment, then of each ancestor, and finally the
 * activity's manager. Returns null if none of them holds a fragment with MTSModalPage.TAG of this
 * type, or if the fragment is detached.
 */
public fun Fragment.findMTSModalPage(): MTSModalPageFragment? {
    var currentFragment: Fragment? = this
    while (currentFragment != null) {
        val dialog = currentFragment.childFragmentManager.findFragmentByTag(MTSModalPage.TAG)

        if (dialog is MTSModalPageFragment) {
            return dialog
        }

        currentFragment = currentFragment.parentFragment
    }

    // Если среди дочерних фрагментов по цепочке родителей модальная страница не найдена,
    // ищем её в supportFragmentManager активити
    val dialog = activity?.supportFragmentManager?.findFragmentByTag(MTSModalPage.TAG)
    return dialog as? MTSModalPageFragment
}

public fun Fragment.dismissMTSModalPage() {
    findMTSModalPage()?.dismissAllowingStateLoss()
}

/**
 * Checks only the fragments currently held by this manager, compared by equality, not back stack
 * entries.
 */
public fun FragmentManager.isFragmentInBackstack(fragment: Fragment): Boolean {
    return fragments.any { it == fragment }
}
