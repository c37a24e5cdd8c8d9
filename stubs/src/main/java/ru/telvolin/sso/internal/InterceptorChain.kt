// Stand-in for the sign-in SDK's missing internal InterceptorChain.
package ru.telvolin.sso.internal


class InterceptorChain(val interceptors: List<EventTransformer>) {
    fun transform(items: List<SdkInfo>, matcher: MatchPredicate): List<SdkInfo> =
        interceptors.fold(items) { acc, transformer -> transformer.transform(acc, matcher) }
}
