/*
 * Contract for streaming the current user's info as a Flow.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor

import kotlinx.coroutines.flow.Flow

import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfo

interface GetUserInfo {
    operator fun invoke(): Flow<UserInfo>
}
