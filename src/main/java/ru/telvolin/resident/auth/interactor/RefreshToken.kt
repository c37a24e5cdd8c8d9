/*
 * Suspending token refresh returning Tokens; AuthModule binds it to RefreshSsoTokenImpl.
 */
package ru.telvolin.resident.auth.interactor

import ru.telvolin.resident.auth.model.Tokens

interface RefreshToken {
    suspend operator fun invoke(): Tokens
}
