package ru.telvolin.sso.data

/**
 * Persistent SDK values: the local account, the master app's signature hash and whether the local
 * account is kept in shared preferences.
 */
interface Storage {
    fun getLocalAccount(): String?
    fun setLocalAccount(value: String?)
    fun getMasterSha(): String?
    fun setMasterSha(value: String?)
    fun isLocalAccountInSharedPrefs(): Boolean
    fun setLocalAccountInSharedPrefs(value: Boolean)
}
