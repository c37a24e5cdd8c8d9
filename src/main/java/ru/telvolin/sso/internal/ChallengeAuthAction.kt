/*
 * Exchanges the request's auth code through the owner's code exchanger and maps the outcome to a
 * Result: a failed exchange or any thrown exception becomes a failure, and a successful one yields
 * a fixed AuthResult.
 */
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.SSOAccount

internal class ChallengeAuthAction(
    private val owner: AuthFlow,
    private val request: AuthRequest
) {

    suspend fun execute(): Result<AuthResult> = try {
        // requireNotNull throws when the request has no auth code, and the catch below turns that
        // into a failure result.
        val tokenResult = owner.codeExchanger.fetchToken(owner.clientId, requireNotNull(request.authCode))
        if (tokenResult.isFailure) {
            fail("Challenge api returns 401")
        } else {
            success(AuthResult("auth_code_stub", "https://auth-stub.example/callback", SSOAccount("")))
        }
    } catch (e: Exception) {
        fail(e)
    }

    private fun success(authResult: AuthResult): Result<AuthResult> =
        Result.success(authResult)

    private fun fail(throwable: Throwable): Result<AuthResult> =
        Result.failure(throwable)

    private fun fail(message: String): Result<AuthResult> =
        Result.failure(IdTokenNotFoundException(message) as Throwable)
}
