/*
 * Immutable set of four flags: redirect, started, finished and visible.
 */
package ru.telvolin.push.unc.domain

data class PageState(
    val isRedirect: Boolean,
    val isStarted: Boolean,
    val isFinished: Boolean,
    val isVisible: Boolean,
)
