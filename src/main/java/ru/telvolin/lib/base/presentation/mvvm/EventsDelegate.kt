/*
 * A lambda-compatible handler that receives UiEvents of type T.
 */
package ru.telvolin.lib.base.presentation.mvvm

fun interface EventsDelegate<T : UiEvent> {

    fun onEvent(event: T)
}
