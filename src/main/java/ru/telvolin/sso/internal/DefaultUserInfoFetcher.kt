/*
 * Fetches an ID token payload for an account and turns it into an AccountProfile holding the
 * msisdn, a description and a picture URL. A failed fetch is logged under the SYSTEM category with
 * the account's msisdn and then treated like no payload, so the method returns null. Only a
 * successful fetch yields a profile.
 */
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

internal class DefaultUserInfoFetcher(
    private val api: ProfileCache,
    private val userInfoService: IdTokenFetcherImpl,
    private val tokenProvider: AccountApi,
    private val userStore: AccountTables
) : EventSink {

    private val dispatchers: CoroutineDispatchers = CoroutineDispatchers.instance

    suspend fun fetchUserInfo(
        account: SSOAccount,
        authToken: String,
        clientId: String,
        scopes: String
    ): AccountProfile? {
        val json: String? = userInfoService.fetchIdToken(authToken, clientId, scopes, emptyList(), account)
            .onFailure { t ->
                SsoServiceLocator.logger?.log(
                    SSOLog.Error(
                        message = "Error on update user ${account.msisdn}",
                        category = SSOLogCategory.SYSTEM,
                        e = t
                    )
                )
            }.getOrNull()

        var picture: String? = null
        var info: String? = null

        if (json != null) {
            val parsedJson = JsonPayload(json)
            // A missing key leaves its field null, but the profile is still returned with the
            // msisdn, so a payload with neither key gives a profile whose info and avatarUrl are
            // both null.
            picture = parsedJson.parsed.value?.get("picture")?.toString()
            info = parsedJson.parsed.value?.get("description")?.toString()

            return AccountProfile(
                msisdn = account.msisdn,
                info = info,
                avatarUrl = picture
            )
        }

        return null
    }
}
