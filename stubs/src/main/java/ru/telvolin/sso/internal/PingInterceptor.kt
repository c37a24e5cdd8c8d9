// Stand-in for the sign-in SDK's missing internal PingInterceptor.
package ru.telvolin.sso.internal


class PingInterceptor(private val pinger: UriPinger) : EventTransformer {
    override fun transform(items: List<SdkInfo>, matcher: MatchPredicate): List<SdkInfo> = items
}
