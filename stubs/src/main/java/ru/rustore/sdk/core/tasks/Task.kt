// Stand-in for the RuStore SDK's Task: a result that arrives later, handed to listeners once it is known.
package ru.rustore.sdk.core.tasks

class Task<T> {

    private var result: Result<T>? = null
    private val listeners = mutableListOf<(Result<T>) -> Unit>()

    fun addOnCompleteListener(listener: (Result<T>) -> Unit): Task<T> {
        val known = synchronized(this) {
            if (result == null) listeners.add(listener)
            result
        }
        known?.let(listener)
        return this
    }

    internal fun complete(value: Result<T>) {
        val waiting = synchronized(this) {
            if (result != null) return
            result = value
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { it(value) }
    }
}
