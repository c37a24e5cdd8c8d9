package ru.telvolin.sso.internal

/**
 * Narrows a list of installed SDKs, for example to the latest version of each.
 */
interface EventTransformer {
    fun transform(items: List<SdkInfo>, matcher: MatchPredicate): List<SdkInfo>
}
