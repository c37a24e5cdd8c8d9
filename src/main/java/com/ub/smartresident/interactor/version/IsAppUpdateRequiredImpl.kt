/*
 * Decides whether an update is needed by turning the local and remote version names into integers
 * and comparing them. Only major and minor count, so a patch-only difference never requires an
 * update.
 */
package com.ub.smartresident.interactor.version

import javax.inject.Inject

class IsAppUpdateRequiredImpl @Inject constructor(
    private val getLocalAppVersion: GetLocalAppVersion,
    private val getRemoteAppVersion: GetRemoteAppVersion
) : IsAppUpdateRequired {

    companion object {
        /**
         * Captures the leading major and minor digits; any suffix, such as a patch part, is
         * accepted and ignored.
         */
        private val versionNamePattern = Regex("^(\\d+)\\.(\\d+).*\$")
    }

    override suspend operator fun invoke(): Boolean {
        val localVersion = versionNameToVersionCode(getLocalAppVersion())
        val remoteVersion = getRemoteAppVersion()?.let { versionNameToVersionCode(it) }
        // False when either name is missing or unparseable; e.g. local 3.0.3 gives 3000000 and
        // remote 3.1 gives 3001000, so the result is true.
        return remoteVersion != null && localVersion != null && remoteVersion > localVersion
    }

    // "major.minor..." -> major * 1_000_000 + minor * 1_000
    private fun versionNameToVersionCode(versionName: String): Int? {
        // Null for names such as "v3.0" or "3".
        val result = versionNamePattern.matchEntire(versionName) ?: return null
        val major = result.groups[1]?.value?.toInt() ?: 0
        val minor = result.groups[2]?.value?.toInt() ?: 0
        return major * 1_000_000 + minor * 1_000
    }

}
