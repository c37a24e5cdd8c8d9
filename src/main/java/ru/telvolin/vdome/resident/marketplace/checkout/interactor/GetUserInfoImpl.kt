/*
 * Supplies checkout user info by returning the repository's Flow directly, with no mapping,
 * caching or added threading, so every emission and error comes from the repository.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfo
import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfoRepository

class GetUserInfoImpl @Inject constructor(
    // репозиторий, который непосредственно возвращает Flow с телефоном и адресом.
    private val repository: UserInfoRepository,
) : GetUserInfo {
    override operator fun invoke(): Flow<UserInfo> = repository.getUserInfo()
}
