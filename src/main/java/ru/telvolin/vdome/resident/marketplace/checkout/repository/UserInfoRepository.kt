package ru.telvolin.vdome.resident.marketplace.checkout.repository

import kotlinx.coroutines.flow.Flow

/**
 * GetUserInfoImpl only forwards to this method.
 */
interface UserInfoRepository {

    // взаимодействует с GetUserInfoImpl — use-case просто проксирует сюда.
    fun getUserInfo(): Flow<UserInfo>
}
