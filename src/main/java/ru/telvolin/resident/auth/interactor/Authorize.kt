/*
 * Suspending authorization action; AuthModule binds it to AuthorizeViaSsoImpl.
 */
package ru.telvolin.resident.auth.interactor

interface Authorize {
    suspend operator fun invoke()
}
