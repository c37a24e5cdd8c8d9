package com.ub.smartresident.utils.notifications

import com.ub.smartresident.backend.models.query.CloudMessagingTokenQuery
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import ru.telvolin.vdome.core.models.ResultDataModel

/**
 * Sends the push token to the resident server, once per token: the token last sent is kept.
 */
class ResidentCloudMessagingAgent @Inject constructor(
    private val remoteDataRepository: RemoteDataRepository,
    private val localDataRepository: LocalDataRepository
) : CloudMessagingAgent {

    override suspend fun registerToken(token: String) {
        if (token == localDataRepository.getCloudMessageToken()) return
        val result = remoteDataRepository.sendCloudMessagingToken(CloudMessagingTokenQuery(token))
        if (result is ResultDataModel.Success) {
            localDataRepository.saveCloudMessageToken(token)
        }
    }

    override suspend fun registerHsmToken(token: String) {
        registerToken(token)
    }
}
