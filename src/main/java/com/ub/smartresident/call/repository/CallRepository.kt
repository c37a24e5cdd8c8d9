/*
 * Declares storage for account settings, the intercom list and the last wake-up push time; each is
 * read as a Flow and written with a suspend setter.
 */
package com.ub.smartresident.call.repository

import com.ub.smartresident.call.model.Intercom
import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings

interface CallRepository {

    fun getAccountSettings(): Flow<AccountSettings?>

    fun getIntercoms(): Flow<List<Intercom>?>

    fun getIntercomById(id: String): Flow<Intercom?>

    fun getLastWakeUpPushMillis(): Flow<Long?>

    /**
     * Unlike setIntercoms, this setter accepts null.
     */
    suspend fun setAccountSettings(accountSettings: AccountSettings?)

    suspend fun setIntercoms(intercoms: List<Intercom>)

    suspend fun setLastWakeUpPushMillis(millis: Long)
}
