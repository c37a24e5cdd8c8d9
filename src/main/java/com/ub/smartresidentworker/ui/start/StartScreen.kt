/*
 * Lists the three start-flow destinations that StartNavigationListener.onNavigateTo accepts.
 */
package com.ub.smartresidentworker.ui.start

enum class StartScreen {

    SPLASH, LOGIN, MAIN

}
