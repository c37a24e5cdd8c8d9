// Stand-in for the sign-in SDK's missing internal ConfigLoader.
package ru.telvolin.sso.internal

import android.accounts.AccountManager

class ConfigLoader(private val accountManager: AccountManager) {
    @Volatile
    private var enabled = true

    fun setEnabled(value: Boolean): Boolean {
        val old = enabled
        enabled = value
        return old
    }
}
