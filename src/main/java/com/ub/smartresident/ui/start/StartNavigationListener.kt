package com.ub.smartresident.ui.start

import androidx.fragment.app.Fragment

interface StartNavigationListener {

    fun onNavigateTo(screen: StartScreen)
    fun onNavigateToDirect(nextFragment: Fragment)

}
