/*
 * Exposes the user's info as a Flow rather than a single value.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.access.model.UserInfo

fun interface GetUserInfo {

    operator fun invoke(): Flow<UserInfo>
}
