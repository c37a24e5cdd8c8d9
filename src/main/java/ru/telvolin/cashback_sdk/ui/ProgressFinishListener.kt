/*
 * Callback for when a story segment's animation finishes on its own.
 */
package ru.telvolin.cashback_sdk.ui

fun interface ProgressFinishListener {
    fun onProgressFinished()
}
