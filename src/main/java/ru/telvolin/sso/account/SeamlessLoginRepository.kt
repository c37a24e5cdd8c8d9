/*
 * Declares seamless login in two forms. One reports through an AuthFormListener callback, and the
 * other suspends and returns the AuthResult wrapped in a Result.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.network.AuthFormListener

/**
 * Репозиторий бесшовного входа.
 */
interface SeamlessLoginRepository {
    fun loginSeamless(
        account: SSOAccount,
        listener: AuthFormListener
    )

    suspend fun loginSeamless(account: SSOAccount): Result<AuthResult>
}
