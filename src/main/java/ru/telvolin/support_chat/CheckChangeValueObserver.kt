package ru.telvolin.support_chat

import androidx.lifecycle.Observer

/**
 * Hands a value to [onChange] only when it differs from the last one handed on, so a LiveData
 * that replays its value to a new observer does not repeat the action.
 */
internal class CheckChangeValueObserver<T>(private val onChange: (T) -> Unit) : Observer<T> {

    private var hasValue = false
    private var lastValue: T? = null

    override fun onChanged(value: T) {
        if (hasValue && value == lastValue) return
        hasValue = true
        lastValue = value
        onChange(value)
    }
}
