package ru.telvolin.paysdk.navigation

import android.os.Bundle

internal interface NavigationController {

    fun showFragment(
        tag: String,
        fragmentClass: Class<*>,
        resAnimExit: Int? = null,
        resAnimEnter: Int? = null,
        arguments: Bundle? = null
    )

    fun getLastFragmentTag(): String?
}
