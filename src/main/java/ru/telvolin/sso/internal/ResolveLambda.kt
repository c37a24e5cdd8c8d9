/*
 * Returns the cached result when the service is ready, otherwise loads it.
 */
package ru.telvolin.sso.internal

internal class ResolveLambda(private val owner: SsoAuthService) {
    suspend operator fun invoke() =
        if (owner.isReady()) owner.cachedResult() else owner.load()
}
