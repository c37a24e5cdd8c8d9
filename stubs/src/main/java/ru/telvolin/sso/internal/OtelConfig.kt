// Stand-in for the sign-in SDK's missing internal OtelConfig.
package ru.telvolin.sso.internal


class OtelConfig(val raw: String)
