/*
 * Provides the injectable implementation of HandleIgnoredCall, built with no dependencies.
 */
package com.ub.smartresident.call.service.messaging.handler

import javax.inject.Inject

class HandleIgnoredCallImpl @Inject constructor() : HandleIgnoredCall {
    override suspend operator fun invoke() {
        TODO("Not yet implemented")
    }
}
