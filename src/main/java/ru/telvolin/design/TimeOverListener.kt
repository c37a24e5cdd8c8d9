package ru.telvolin.design

/**
 * Called when the countdown of a timer snackbar runs out.
 */
fun interface TimeOverListener {
    fun onTimeOver()
}
