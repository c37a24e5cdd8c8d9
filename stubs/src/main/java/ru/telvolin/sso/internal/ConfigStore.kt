// Stand-in for the sign-in SDK's missing internal ConfigStore.
package ru.telvolin.sso.internal


internal class ConfigStore(val store: TokenStore)
