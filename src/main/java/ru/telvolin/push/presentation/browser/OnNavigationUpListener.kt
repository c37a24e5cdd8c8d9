/*
 * Callback for a host that handles an up-navigation request.
 */
package ru.telvolin.push.presentation.browser

interface OnNavigationUpListener {

    fun onNavigationUp()
}
