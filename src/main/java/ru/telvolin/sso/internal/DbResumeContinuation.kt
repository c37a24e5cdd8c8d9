/*
 * Callable that stores the value it is invoked with, then returns whatever owner.saveToken gives
 * back when called with two nulls.
 */
package ru.telvolin.sso.internal

internal class DbResumeContinuation(
    private val owner: LazyTokenStore,
) {
    private var result: Any? = null
    private var spilledFirst: Any? = null
    private var spilledSecond: Any? = null

    suspend operator fun invoke(result: Any?): Any{
        this.result = result
        return owner.saveToken(null, null)
    }

}
