// Stand-in for the sign-in SDK's missing internal AuthStateStoreImpl.
package ru.telvolin.sso.internal


internal class AuthStateStoreImpl(val store: TokenStore) : SessionStore
