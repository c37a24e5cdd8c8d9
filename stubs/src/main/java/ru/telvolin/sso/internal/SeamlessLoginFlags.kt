// Stand-in for the sign-in SDK's missing internal store of seamless-login flags.
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

/** Per account and client: whether seamless login is on, kept in the SDK's SharedPreferences (on by default). */
internal object SeamlessLoginFlags {
    private fun key(account: SSOAccount, clientId: String) = "seamless_${account.msisdn}_$clientId"

    fun set(account: SSOAccount, clientId: String, enabled: Boolean) =
        SsoServiceLocator.sharedPreferences.edit().putBoolean(key(account, clientId), enabled).apply()

    fun get(account: SSOAccount, clientId: String): Boolean =
        SsoServiceLocator.sharedPreferences.getBoolean(key(account, clientId), true)
}
