/*
 * Delegates straight to UserInfoRepository and returns its Flow unchanged; the DI module binds
 * this class as GetUserInfo.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.access.model.UserInfo

class GetUserInfoImpl @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) : GetUserInfo {

    override fun invoke(): Flow<UserInfo> = userInfoRepository.getUserInfo()

}
