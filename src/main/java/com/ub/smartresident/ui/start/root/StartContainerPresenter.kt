/*
 * Sends the first start to onNavigateTo with SPLASH as the target screen.
 */
package com.ub.smartresident.ui.start.root

import com.ub.smartresident.ui.start.StartScreen

class StartContainerPresenter {

    fun onFirstStart() {
        onNavigateTo(StartScreen.SPLASH)
    }

    fun onNavigateTo(screen: StartScreen){

    }
}
