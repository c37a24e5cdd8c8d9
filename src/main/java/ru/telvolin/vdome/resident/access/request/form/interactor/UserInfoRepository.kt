/*
 * Declares a source that delivers the user's phone and address as a Flow.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.access.model.UserInfo

interface UserInfoRepository {
    fun getUserInfo(): Flow<UserInfo>
}
