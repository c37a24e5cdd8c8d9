/*
 * Implements IntercomRepository with RemoteIntercomApi and LocalRepository. Every get of a flow
 * property builds a new cold flow, so each collection makes a fresh request and emits exactly one
 * value. accountSettings joins the first user's first credential from the server with the locally
 * stored auth token. intercoms and cameras pass the server lists through unchanged. Missing fields
 * get no defaults; each !! throws instead.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.telvolin.vdome.core.repositories.LocalRepository
import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote.CameraNetModel
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote.IntercomNetModel
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote.RemoteIntercomApi

class RemoteIntercomRepository @Inject constructor(
    private val remoteIntercomApi: RemoteIntercomApi,
    private val localRepository: LocalRepository
) : IntercomRepository {

    override val accountSettings: Flow<AccountSettings>
        get() = flow {
            // Any exception here, including a null field, an empty list or a failed request, reaches
            // the collector as an error.
            try {
                val response = remoteIntercomApi.getUser()
                // An empty users list throws IndexOutOfBoundsException at usersList[0], and an
                // empty auth list does the same at authData[0].
                val usersList = response.users!!
                val user = usersList[0]!!

                val authData = user.auth!!
                val auth = authData[0]
                val credential = auth.credential!!
                val username = credential.sip!!
                val password = credential.secret!!
                val domain = credential.domain!!

                // The token comes from local storage, not the response, so if none is stored the
                // flow fails even after a successful request.
                val authToken = localRepository.getAuthToken()!!
                val authTokenValue = authToken.token
                val userId = user.id!!

                // transport and userEndpoint are given the same values as their defaults.
                val accountSettings = AccountSettings(
                    username = username,
                    password = password,
                    domain = domain,
                    transport = "TCP",
                    token = authTokenValue,
                    userEndpoint = "",
                    userId = userId
                )
                emit(accountSettings)
            } catch (e: Exception) {
                // Any failure is passed on to the collector
                throw e
            }

        }

    /**
     * Delegates directly to LocalRepository and makes no network call.
     */
    override fun saveIncrementCountForAppRate() {
        localRepository.saveIncrementCountForAppRate()
    }

    /**
     * As with accountSettings, a failed request or null list reaches the collector as an exception.
     */
    override val intercoms: Flow<List<IntercomNetModel>>
        get() = flow {
            val response = remoteIntercomApi.getIntercoms()

            val intercoms = response.intercoms!!

            emit(intercoms)
        }

    override val cameras: Flow<List<CameraNetModel>>
        get() = flow {
            val response = remoteIntercomApi.getCameras()

            val cameras = response.cameras!!

            emit(cameras)
        }
}
