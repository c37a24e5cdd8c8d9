/*
 * This GetUserInfo emits one fixed UserInfo in a Flow that completes after that single value; the
 * DI module binds GetUserInfoImpl instead.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.vdome.resident.access.model.UserInfo

internal class GetUserInfoStub @Inject constructor() : GetUserInfo {

    override fun invoke(): Flow<UserInfo> = flowOf(UserInfo("79999999999", "г. Примерный, ул. Тестовая, д. 1, кв. 1"))

}
