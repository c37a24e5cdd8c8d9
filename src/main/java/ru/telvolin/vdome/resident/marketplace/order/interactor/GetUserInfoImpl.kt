/*
 * Passes user info straight from UserInfoRepository, with no mapping or caching.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfo
import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfoRepository

class GetUserInfoImpl @Inject internal constructor(
    private val repository: UserInfoRepository,
) : GetUserInfo {

    override fun invoke(): Flow<UserInfo> {
        // Emissions, errors and completion all come directly from the repository's flow.
        return repository.getUserInfo()
    }
}
