/*
 * Contract for the Unc view: it is set up with a parent, extras and an optional navigation-up
 * listener, and given create and destroy calls.
 */
package ru.telvolin.push.unc.presentation

import android.os.Bundle
import android.view.ViewGroup
import ru.telvolin.push.unc.Unc

internal interface UncView {

    fun onSetup(parent: ViewGroup, extras: Bundle?, onNavigationUpListener: Unc.OnNavigationUpListener?)
    fun onCreate()
    fun onDestroy()

    companion object {
        const val DELAY_THRESHOLD_SECS = 8L
    }
}
