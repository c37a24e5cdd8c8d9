/*
 * States a browser screen can be in, with errors split into timeout, network and service failures.
 */
package ru.telvolin.push.data.domain.web

sealed class BrowserState {
    data object Showing : BrowserState()
    data object RoamingAlert : BrowserState()
    data object RoamingCheck : BrowserState()
    data object Loading : BrowserState()
    data object ClearHistory : BrowserState()
    data object LinksEnriched : BrowserState()
    sealed class Error : BrowserState() {
        data object Timeout : Error()
        data object Network : Error()
        data object Service : Error()
    }
}
