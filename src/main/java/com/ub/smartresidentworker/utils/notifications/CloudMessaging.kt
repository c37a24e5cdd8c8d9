/*
 * Fetches the current messaging token and sends it to the server. Only after the server accepts it
 * is the token stored locally, as both the cloud message token and the device token.
 */
package com.ub.smartresidentworker.utils.notifications

import com.google.firebase.iid.FirebaseInstanceId
import com.ub.smartresidentworker.backend.models.query.CloudMessagingTokenQuery
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.repositories.RemoteDataRepository

import javax.inject.Inject

import kotlin.concurrent.thread

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.models.ResultDataModel

class CloudMessaging @Inject constructor(
    val remoteDataRepository: RemoteDataRepository,
    val localDataRepository: LocalDataRepository
) {

    /**
     * Requests the instance id on a new thread. The success listener receives the token and
     * ignores a null result or a null token.
     */
    fun updatePushTokenIfNeeded() {
        thread {
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
                instanceIdResult?.token?.let { newToken ->
                    saveAndSendNewToken(newToken)
                }
            }
        }
    }

    private fun saveAndSendNewToken(token: String) {
        // Sends the token in a coroutine. On an error result nothing is saved, so the locally
        // stored tokens stay unchanged.
        GlobalScope.launch {
            when (remoteDataRepository.updatePushToken(
                CloudMessagingTokenQuery(token)
            )) {
                is ResultDataModel.Success -> {
                    localDataRepository.saveCloudMessageToken(token)
                    localDataRepository.saveDeviceToken(token)
                }
                is ResultDataModel.Error -> {
                }
            }
        }
    }
}
