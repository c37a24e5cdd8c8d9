/*
 * Thread snapshot whose toString passes processName through ProcessNameFormatter instead of
 * printing it raw.
 */
package ru.telvolin.analytics.sdk2

internal data class ThreadsState(
    val affectedThread: ThreadInfo,
    val allThreads: List<ThreadInfo>,
    val processName: String
) {
    override fun toString(): String {
        return "ThreadsStates(affectedThread=$affectedThread, allThreads=$allThreads, processName=${ProcessNameFormatter.format(processName)})"
    }
}
