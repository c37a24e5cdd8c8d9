/*
 * Stores all users as one JSON array under a single preference key and rewrites the whole list on
 * every save, delete or update. Each write reads the current list through getUsers, changes it in
 * memory, serializes it with Gson and then suspends for two seconds. getUsers turns a missing key
 * or unparsable JSON into an empty list. The SMS check also waits two seconds before comparing.
 */
package com.ub.smartresident.repositories.user

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ub.smartresident.repositories.user.model.User
import com.ub.smartresident.utils.preferences.Preferences

import javax.inject.Inject

import kotlinx.coroutines.delay

class UserRepositoryImpl @Inject constructor(
    private val preferences: Preferences
) : UserRepository {

    override suspend fun isSmsCodeValid(smsCode: String): Boolean {
        delay(2000)
        // toIntOrNull yields null for non-numeric text, so only input parsing to 77777 passes,
        // including "077777".
        return smsCode.toIntOrNull() == 77777
    }

    override suspend fun saveUser(user: User) {
        // The new id is one above the current maximum: ids 1 and 4 give 5, and an empty list gives
        // 1.
        val newId = getUsers().maxByOrNull { it.userId }?.userId ?: 0L
        val userWithUpdatedId = user.copy(userId = newId + 1)
        preferences.saveToUserPrefs("pref_key_users", Gson().toJson(getUsers() + userWithUpdatedId))
        delay(2000)
    }

    override fun getUsers(): List<User> {
        val usersAsJson = preferences.getStringFromUserPrefs("pref_key_users") ?: return emptyList()
        return try {
            // Gson returns null for JSON null, which the trailing elvis turns into an empty list.
            Gson().fromJson<List<User>>(usersAsJson, object : TypeToken<List<User>>() {}.type)
        } catch (e: Exception) {
            emptyList()
        } ?: emptyList()
    }

    override suspend fun deleteUser(userId: Long) {
        val users = getUsers().toMutableList()
        val user = users.find { it.userId == userId }
        // An unknown id leaves the list unchanged, but the list is still written back.
        user?.let { users.remove(it) }
        preferences.saveToUserPrefs("pref_key_users", Gson().toJson(users))
        delay(2000)
    }

    override suspend fun updateUser(updatedUser: User) {
        val users = getUsers()
        // An id not in the list changes nothing, and every entry sharing the id is replaced.
        val updatedUsers = users.map { if (it.userId == updatedUser.userId) updatedUser else it }
        preferences.saveToUserPrefs("pref_key_users", Gson().toJson(updatedUsers))
        delay(2000)
    }
}
