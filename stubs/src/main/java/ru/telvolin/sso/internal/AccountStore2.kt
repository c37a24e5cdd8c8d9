// Stand-in for the sign-in SDK's missing internal AccountStore2.
package ru.telvolin.sso.internal


interface AccountStore2 {
    suspend fun loadToken(key: String): String?
    suspend fun saveToken(key: String, value: String?)
}
