// Stand-in for the sign-in SDK's missing internal TokenStore.
package ru.telvolin.sso.internal


interface TokenStore {
    suspend fun loadToken(key: String): String?
    suspend fun saveToken(key: String, value: String?)
}
