/*
 * Keeps a user id both in a public field and in SharedPreferences under one fixed key.
 */
package ru.telvolin.profile.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit

internal class UserIdPreferences constructor(val preferences: SharedPreferences) : UserIdRepository {

    @JvmField
    var userId: String? = null

    /**
     * Updates memory first, then persists; a null id goes through putString, which
     * SharedPreferences treats as removing the key.
     */
    override fun setUserId(userId: String?) {
        this.userId = userId
        preferences.edit {
            putString(KEY_USER_ID, userId)
        }
    }

    internal companion object {
        private const val KEY_USER_ID = "ru.telvolin.profile.data.repository.KEY_USER_ID"
    }
}
