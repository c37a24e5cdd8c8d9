/*
 * Persists the SSO local account, a master sha and an is-local-account flag in SharedPreferences.
 * Only the local account passes through the cipher, and it is also kept in memory.
 */
package ru.telvolin.sso.data

import android.content.SharedPreferences

/**
 * Implementation of [Storage] interface for storing the information.
 *
 * Current implementation uses [SharedPreferences] for persistence.
 *
 * @param sp instance of [SharedPreferences].
 */
class StorageImpl(private val sp: SharedPreferences, private val cipher: SSOCipher) : Storage {

    /**
     * Set by every setLocalAccount call and by reads that decrypt to a non-null value.
     */
    private var _localAccount: String? = null

    override fun getLocalAccount(): String? {
        if (_localAccount != null) return _localAccount
        val encrypted = sp.getString(LOCAL_ACCOUNT_KEY, null)
        // If decrypt returns null, nothing is cached, so the next call reads and decrypts again.
        _localAccount = if (encrypted != null) cipher.decrypt(encrypted) else null
        return _localAccount
    }

    override fun setLocalAccount(value: String?) {
        _localAccount = value
        val encrypted = if (value != null) cipher.encrypt(value) else null
        // Writing null removes the key; apply updates memory at once and writes to disk later.
        sp.edit().putString(LOCAL_ACCOUNT_KEY, encrypted).apply()
    }

    override fun getMasterSha(): String? {
        return sp.getString(MASTER_SHA_KEY, null)
    }

    override fun setMasterSha(value: String?) {
        sp.edit().putString(MASTER_SHA_KEY, value).apply()
    }

    override fun isLocalAccountInSharedPrefs(): Boolean {
        return sp.getBoolean(IS_LOCAL_ACCOUNT_KEY, false)
    }

    override fun setLocalAccountInSharedPrefs(value: Boolean) {
        sp.edit().putBoolean(IS_LOCAL_ACCOUNT_KEY, value).apply()
    }

    private companion object {
        const val LOCAL_ACCOUNT_KEY = "local_account"
        const val MASTER_SHA_KEY = "master_sha"
        const val IS_LOCAL_ACCOUNT_KEY = "is_local_account"
    }
}
