/*
 * Contract for checking an SMS code and for saving, listing, deleting and updating users by id.
 */
package com.ub.smartresident.repositories.user

import com.ub.smartresident.repositories.user.model.User

interface UserRepository {

    suspend fun isSmsCodeValid(smsCode: String): Boolean

    suspend fun saveUser(user: User)

    fun getUsers(): List<User>

    suspend fun deleteUser(userId: Long)

    suspend fun updateUser(updatedUser: User)
}
