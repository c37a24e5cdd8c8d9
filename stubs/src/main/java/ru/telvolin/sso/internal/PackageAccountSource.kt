// Stand-in for the sign-in SDK's missing internal PackageAccountSource.
package ru.telvolin.sso.internal


internal class PackageAccountSource(val store: TokenStore, val appName: String, val accountUseCase: GroupDao)
