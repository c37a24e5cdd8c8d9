// Stand-in for the sign-in SDK's missing internal AccountRepositoryHolder.
package ru.telvolin.sso.internal


internal class AccountRepositoryHolder(val store: TokenStore)
