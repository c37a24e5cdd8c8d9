// Stand-in for the sign-in SDK's missing internal TokenRequestTask.
package ru.telvolin.sso.internal

/** Follows the redirects of uri until one that shouldStop accepts, and returns that location. */
internal class TokenRequestTask(
    private val resolver: RedirectResolver,
    private val uri: String,
    private val headers: Map<String, String>,
    private val shouldStop: (String) -> Boolean,
) {
    suspend fun run(): String = resolver.fetchFollowingRedirects(uri, headers, shouldStop, MAX_REDIRECTS)

    private companion object {
        const val MAX_REDIRECTS = 10
    }
}
