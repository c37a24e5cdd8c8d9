/*
 * Fixed GetUserInfo implementation with no dependencies: each collection of the returned Flow
 * emits one constant UserInfo and then completes.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfo

// Возвращает константные данные в виде Flow.
class GetUserInfoStub : GetUserInfo {
    override operator fun invoke(): Flow<UserInfo> = flowOf(
        UserInfo(phone = "+ 7 900 000-00-00", address = "Москва, ул. Примерная, д. 1, кв. 1")
    )
}
