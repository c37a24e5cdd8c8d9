/*
 * Deprecated contract for a suspend handler that receives a Throwable.
 */
package ru.telvolin.vdome.resident.profile.interactor

@Deprecated(message = "refresh")
interface HandleTokenError {
    suspend operator fun invoke(e: Throwable)
}
