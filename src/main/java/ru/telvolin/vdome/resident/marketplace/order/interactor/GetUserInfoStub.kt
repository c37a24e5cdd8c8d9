/*
 * GetUserInfo implementation with no dependencies: each collection emits the same hard-coded phone
 * and address once, then completes.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfo

class GetUserInfoStub : GetUserInfo {
    override fun invoke(): Flow<UserInfo> {
        return flowOf(
            UserInfo(
                phone = "+ 7 900 000-00-00",
                address = "Москва, ул. Примерная, д. 1, кв. 1"
            )
        )
    }
}
