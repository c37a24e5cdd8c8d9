/*
 * Contract for a stream of the user's phone and delivery address.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.interactor

import kotlinx.coroutines.flow.Flow

import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfo

interface GetUserInfo {
    operator fun invoke(): Flow<UserInfo>
}
