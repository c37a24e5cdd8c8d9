/*
 * Fetches the version entries from the remote repository and returns the value of the first entry
 * whose platform is exactly "ANDROID", or null when none matches.
 */
package com.ub.smartresident.interactor.version

import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject

class GetRemoteAppVersionImpl @Inject constructor(
    private val remoteRepository: RemoteDataRepository
) : GetRemoteAppVersion {

    override suspend operator fun invoke(): String? {
        return remoteRepository
            .getAppVersion()
            .firstOrNull { it.platform == "ANDROID" }
            ?.value
    }

}
