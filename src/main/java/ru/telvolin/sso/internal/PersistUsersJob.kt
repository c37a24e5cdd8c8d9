/*
 * Serializes the given profiles as a JSON list and saves the text under local_users_list in the
 * cache's data source. Anything thrown while encoding or saving is logged, not rethrown.
 */
package ru.telvolin.sso.internal

import kotlinx.serialization.builtins.ListSerializer
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

class PersistUsersJob(
    private val api: ProfileCache,
    private val users: List<AccountProfile>,
) {
    suspend fun execute() {
        try {
            val raw = api.json.encodeToString(
                ListSerializer(AccountProfile.serializer()),
                users
            )
            api.dataSource.save("local_users_list", raw)
        } catch (t: Throwable) {
            SsoServiceLocator.logger?.log(
                SSOLog.Error(
                    message = "[UsersRepository] Error on persist users to account manager",
                    category = SSOLogCategory.SYSTEM,
                    throwable = t
                )
            )
        }
    }
}
