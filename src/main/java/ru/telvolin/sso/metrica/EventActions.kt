/*
 * Action strings for SSOCommonEvent.eventAction; only the text after the first underscore enters
 * event names.
 */
package ru.telvolin.sso.metrica

object EventActions {
    const val CONFIRMED = "confirmed"
    const val REJECTED = "rejected"
    const val DEBUG_LOG = "debug_log"
    const val ERROR_LOG = "error_log"
    const val ELEMENT_TAP = "element_tap"
    const val ELEMENT_SHOW = "element_show"
}
