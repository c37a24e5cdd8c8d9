/*
 * Contract for loading one UserInfo as a Flow.
 */
package ru.telvolin.vdome.resident.marketplace.order.repository

import kotlinx.coroutines.flow.Flow

interface UserInfoRepository {
    fun getUserInfo(): Flow<UserInfo>
}
