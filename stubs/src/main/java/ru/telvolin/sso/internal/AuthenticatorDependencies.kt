// Stand-in for the sign-in SDK's missing internal AuthenticatorDependencies.
package ru.telvolin.sso.internal


internal class AuthenticatorDependencies(
    val localAccountStorage: LocalAccountStorage,
    val sdkScanner: InstalledSdkScanner,
    val providerChain: InterceptorChain,
)
