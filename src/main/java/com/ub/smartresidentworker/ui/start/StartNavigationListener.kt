/*
 * Callbacks for moving through the start flow, either to a StartScreen value or to a given
 * fragment.
 */
package com.ub.smartresidentworker.ui.start

import androidx.fragment.app.Fragment

interface StartNavigationListener {

    fun onNavigateTo(screen: StartScreen)
    fun onNavigateToDirect(fragment: Fragment)

}
