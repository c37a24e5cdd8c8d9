/*
 * Sealed base for API outcomes, where isSuccess tests for an ApiResultSuccess instance.
 */
package ru.telvolin.profile.data.api

internal sealed class Result<out T> {
    val isSuccess: Boolean get() = this is ApiResultSuccess<*>
}
