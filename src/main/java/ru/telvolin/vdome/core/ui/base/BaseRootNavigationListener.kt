/*
 * Lets a screen ask its root host to show a fragment.
 */
package ru.telvolin.vdome.core.ui.base

import androidx.fragment.app.Fragment

interface BaseRootNavigationListener {
    fun navigateToDirect(fragment: Fragment)
}
