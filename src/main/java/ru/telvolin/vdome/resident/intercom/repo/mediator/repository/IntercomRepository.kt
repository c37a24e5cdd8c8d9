/*
 * Contract for intercom data: account settings, intercoms and cameras are each exposed as a Flow,
 * plus one call that increments an app-rate counter.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote.CameraNetModel
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote.IntercomNetModel

interface IntercomRepository {

    val accountSettings: Flow<AccountSettings>

    fun saveIncrementCountForAppRate()

    val intercoms: Flow<List<IntercomNetModel>>

    val cameras: Flow<List<CameraNetModel>>
}
