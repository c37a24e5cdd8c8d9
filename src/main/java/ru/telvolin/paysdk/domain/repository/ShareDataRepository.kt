/*
 * Declares the session-wide store for init options, the current shared data, a clearable error and
 * a session id. The internal extension functions below return the same properties through
 * getter-style calls.
 */
package ru.telvolin.paysdk.domain.repository

import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

public interface ShareDataRepository {

    public fun addSharedData(sharedData: SharedData)

    public val initOptions: MTSPayInitOptions

    public val sharedData: SharedData

    public fun setError(errorDomainModel: ErrorDomainModel)

    public val error: ErrorDomainModel?

    public fun cleanError()

    public val sessionId: String
}

internal fun ShareDataRepository.getSharedData(): SharedData = sharedData

internal fun ShareDataRepository.getSessionId(): String = sessionId

internal fun ShareDataRepository.getInitOptions(): MTSPayInitOptions = initOptions
