/*
 * Logging contract where four methods share one signature: an optional throwable, message and tag,
 * all null by default, then vararg arguments.
 */
package ru.telvolin.support_chat.publicapi.interfaces

interface ChatLogger {

    /**
     * Positional arguments fill throwable, message and tag in order, so pass args by name to skip
     * them.
     */
    fun i(
        throwable: Throwable? = null,
        message: String? = null,
        tag: String? = null,
        vararg args: Any?,
    )

    fun d(
        throwable: Throwable? = null,
        message: String? = null,
        tag: String? = null,
        vararg args: Any?,
    )

    fun w(
        throwable: Throwable? = null,
        message: String? = null,
        tag: String? = null,
        vararg args: Any?,
    )

    fun e(
        throwable: Throwable? = null,
        message: String? = null,
        tag: String? = null,
        vararg args: Any?,
    )

}
