package ru.telvolin.sso.internal

import androidx.lifecycle.Observer

/**
 * Observer that hands each value to a function.
 */
class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
