/*
 * Stores the inner token encrypted in private shared preferences and keeps the decrypted value in
 * an in-memory cache. Reads go to preferences only while the cache is null. Writes and clear
 * update preferences and the cache together.
 */
package ru.telvolin.cashback_sdk.data.repositories.token

import android.content.Context

import javax.inject.Inject

import ru.telvolin.cashback_sdk.domain.model.shared.decrypt
import ru.telvolin.cashback_sdk.domain.model.shared.encrypt
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository

internal class InnerTokenRepositoryImpl @Inject constructor(
    context: Context,
) : InnerTokenRepository {

    companion object {
        private const val PREFS_NAME = "prefs:tokenCashbackSdk"
        private const val TOKEN_KEY = "user:tokenCashbackSdk"
    }

    private var cache: String? = null

    private val tag by lazy { this::class.java.simpleName }

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getInnerToken(): String? {
        // A null cache triggers a read every time, so a missing token is looked up again on each
        // call.
        if (cache == null) {
            cache = prefs.getString(TOKEN_KEY, null)
                ?.decrypt("<encryption-key>")
        }
        return cache
    }

    override fun setInnerToken(value: String?) {
        prefs
            .edit()
            .putString(TOKEN_KEY, value.encrypt("<encryption-key>"))
            .apply()
        // apply writes in the background, but the cache is set at once, so later reads in this
        // process see the new value.
        cache = value
    }

    override fun clear() {
        // This removes every key in this preferences file, not only the token.
        prefs.edit().clear().apply()
        cache = null
    }

    /**
     * Returns the same value as getInnerToken, including a cached one.
     */
    override fun getRealInnerToken(): String? {
        return getInnerToken()
    }
}
