// Stand-in for the sign-in SDK's missing internal AvatarSyncAction.
package ru.telvolin.sso.internal

/** Fetches each stored account's user info (avatar, description) for the current client and keeps it in the profile cache. */
internal class AvatarSyncAction(private val userInfoFetcher: DefaultUserInfoFetcher) {
    suspend fun run() {
        val settings = SsoServiceLocator.settings ?: return
        val profiles = SsoServiceLocator.accountsRepository.getAccounts().mapNotNull { account ->
            userInfoFetcher.fetchUserInfo(account, account.token, settings.clientId, settings.scopes.joinToString(" "))
        }
        if (profiles.isNotEmpty()) SsoServiceLocator.profileCache.replaceProfiles(profiles)
    }
}
