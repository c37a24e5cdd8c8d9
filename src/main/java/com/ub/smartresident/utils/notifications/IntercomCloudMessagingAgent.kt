/*
 * Registers a push token with the intercom backend under the user's id, tagging the platform. The
 * Android path reuses a cached user id and fetches and caches one when the cache is empty. The
 * Harmony path always fetches the id and never touches the cache.
 */
package com.ub.smartresident.utils.notifications

import com.ub.smartresident.backend.models.domofon.intercom.RegisterFcmDeviceTokenRequest
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import javax.inject.Inject

class IntercomCloudMessagingAgent @Inject constructor(
	private val intercomRepository: IntercomRepository,
	private val localRepository: LocalDataRepository
) : CloudMessagingAgent {
	override suspend fun registerToken(token: String) {
		// An empty cached id triggers a fetch; when the fetch returns null nothing is saved and no
		// token is registered.
		if (localRepository.userId.isNotEmpty()) {
			intercomRepository.registerFcmDeviceToken(
				localRepository.userId,
				token,
				RegisterFcmDeviceTokenRequest.Payload(RegisterFcmDeviceTokenRequest.ANDROID),
			)
		} else {
			intercomRepository.getUserId()?.also {
				localRepository.saveUserId(it)
				intercomRepository.registerFcmDeviceToken(
					it,
					token,
					RegisterFcmDeviceTokenRequest.Payload(RegisterFcmDeviceTokenRequest.ANDROID),
				)
			}
		}
	}

	/**
	 * This path fetches the user id on every call and never reads or saves the cached one.
	 */
	override suspend fun registerHsmToken(token: String) {
		intercomRepository.getUserId()?.also {
			intercomRepository.registerFcmDeviceToken(
				it,
				token,
				RegisterFcmDeviceTokenRequest.Payload(RegisterFcmDeviceTokenRequest.HARMONY),
			)
		}
	}
}
